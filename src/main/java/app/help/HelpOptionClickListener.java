/*
 * One listener per button, each fixed to an option when built. The which argument is not read, so
 * the behavior depends only on option.
 */
package app.help;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import app.util2.AppUtils;

/**
 * Buttons of the banner's help dialog (the launcher badge on shortcuts): option 0 closes it,
 * option 1 opens the system's home-app settings, where another launcher can be chosen.
 */
public final class HelpOptionClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final int option;

    public HelpOptionClickListener(Context context, int option) {
        this.context = context;
        this.option = option;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (option == 1) {
            AppUtils.tryStartActivity(context, new Intent(Settings.ACTION_HOME_SETTINGS));
        }
        // Every option closes the dialog; option 1 first tries to open the home-app settings.
        dialog.dismiss();
    }
}
