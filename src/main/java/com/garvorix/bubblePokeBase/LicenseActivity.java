/*
 * Gates entry on a stored acceptance flag. When pref_license_accepted is true, it starts
 * MenuActivity and finishes. Otherwise it shows a non-cancelable terms dialog with accept and
 * refuse buttons, and the accept handler receives the same preferences object the flag was read
 * from.
 */
package com.garvorix.bubblePokeBase;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.u2c7;

import dialogs.PrefsClickAction;

import preference.DialogActions;
import prefs.PrefsNameProvider;

import settings.LicenseScreen;

import sp.app.bubblePop.R;

public class LicenseActivity extends Activity implements LicenseScreen {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The required super.onCreate call is made inside showLicenseDialog.
        showLicenseDialog(savedInstanceState);
    }

    public final void showLicenseDialog(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences(PrefsNameProvider.getDefaultName(this),0);
        // The default of false means the dialog appears whenever the flag has never been stored.
        if (prefs.getBoolean("pref_license_accepted", false)) {
            this.startActivity(new Intent(this, MenuActivity.class));
            finish();
        } else {
            Context context = this;
            // Set up the message
            Resources res = getResources();
            int dpi = res.getDisplayMetrics().densityDpi;
            // 10 dip of padding, scaled by screen density
            final int padding = (int) ((dpi / 160f) * 10);
            final TextView message = new TextView(context);
            message.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            message.setPadding(padding, padding, padding, padding);
            message.setText(R.string.dialog_accept_terms_of_services);
            try {
                // Makes links in the terms text clickable; if this fails, the error is printed and
                // the dialog still shows, without clickable links.
                message.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set up the dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(message);
            builder.setTitle(R.string.license_title);
            // Back presses and outside touches do not dismiss the dialog, so the user has to
            // choose a button.
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.license_accept, new PrefsClickAction(prefs, 2, this));
            builder.setNegativeButton(R.string.license_refuse, new DialogActions(7, this));
            builder.setOnCancelListener(new u2c7(2, this));
            builder.show();
        }
    }
}
