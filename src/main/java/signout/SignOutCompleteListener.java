package signout;

import com.garvorix.games.PlayGameSignInOutPreference;

import platform.GameServicesActivity;

import playgames.SignOutListener;

import sp.app.bubblePop.R;

/**
 * Finishes a sign-out: kind 0 for the menu (target a GameServicesActivity), kind 1 for the settings'
 * Play Games entry (target a PlayGameSignInOutPreference).
 */
public final class SignOutCompleteListener implements SignOutListener {

    public final Object target;
    public final int kind;

    public SignOutCompleteListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSignOutComplete() {
        switch (this.kind) {
            case 0: {
                GameServicesActivity activity = (GameServicesActivity) this.target;
                activity.signedIn = false;
                // The menu already showed the bars when it asked; showing them again is harmless.
                activity.showSignedOutBars();
                return;
            }
            case 1: {
                PlayGameSignInOutPreference preference = (PlayGameSignInOutPreference) this.target;
                preference.setSummary(preference.getContext().getString(R.string.signed_out));
                return;
            }
        }
    }
}
