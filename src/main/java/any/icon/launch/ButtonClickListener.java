/*
 * Handles the two buttons of the agreement screen using a selector fixed at construction. Selector
 * 0 stores the "pa_agree" flag in preferences and lets the fragment continue; any other value
 * finishes the hosting activity.
 */
package any.icon.launch;

import android.content.SharedPreferences;
import android.view.View;

public final class ButtonClickListener implements View.OnClickListener
{
    public final int which;
    public final AgreementFragment fragment;

    public ButtonClickListener(AgreementFragment agreementFragment, int which) {
        this.which = which;
        fragment = agreementFragment;
    }

    @Override
    public final void onClick(View view) {
        AgreementFragment agreementFragment = fragment;
        switch (which) {
            case 0:
                SharedPreferences preferences = prefs.PrefsStore.prefs;
                // The flag is saved before proceed is called, so the agreement is already recorded
                // when the fragment moves on.
                prefs.PrefsStore.setFlag("pa_agree");
                agreementFragment.proceed();
                break;
            default:
                agreementFragment.requireActivity().finish();
                break;
        }
    }
}
