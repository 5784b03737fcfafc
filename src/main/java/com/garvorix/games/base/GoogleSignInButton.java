package com.garvorix.games.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import attrs.ButtonStyleable;

import signin.SignInButtonView;

/**
 * Layout that holds a sign-in button and forwards its clicks to the listener set on this layout.
 */
public class GoogleSignInButton extends LinearLayout implements View.OnClickListener {

    public View.OnClickListener clickListener = null;

    public GoogleSignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // create the actual button
        SignInButtonView btn = new SignInButtonView(getContext(),
                null, 0);

        btn.scopes = null;
        // The inner button takes this layout's id, so listeners that check ids see it as this view.
        btn.setId(getId());
        Context ctx = getContext();

        // No AttributeSet and no default style are passed, so only theme values or the defaults
        // below apply.
        final TypedArray array = ctx.getTheme().obtainStyledAttributes(null, ButtonStyleable.ATTRS, 0, 0);

        try {
            // Defaults when the theme sets nothing: size 0 and color scheme 2.
            btn.buttonSize = array.getInt(0, 0);
            btn.colorScheme = array.getInt(1, 2);
        } finally {
            // Release the TypedArray so that it can be reused.
            array.recycle();
        }

        btn.setButtonAppearance(btn.buttonSize, btn.colorScheme);
        btn.setOnClickListener(this);

        this.addView(btn);
    }

    @Override
    public final void onClick(View v) {
        // Clicks are dropped until a listener is set; the view passed on is the inner button, which
        // carries this layout's id.
        if (this.clickListener != null) {
            this.clickListener.onClick(v);
        }
    }

    /**
     * Stores the listener instead of attaching it to the layout, so only the inner button's clicks
     * reach it.
     */
    @Override
    public void setOnClickListener(View.OnClickListener c) {
        this.clickListener = c;
    }
}
