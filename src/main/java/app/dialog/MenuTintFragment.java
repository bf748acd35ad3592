/*
 * Base fragment that inflates the home menu into its options menu, tints each menu icon white or
 * black by night mode, and logs a show event when its view is created.
 */
package app.dialog;

import app.core.AppHolder;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import checks.ArgChecks;

import util.CommonUtils;

import analytics.AnalyticsLogger;

import app.icon.picker.IconPickerCallback;

public class MenuTintFragment extends Fragment {

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        ArgChecks.checkParameter("menu", menu);
        ArgChecks.checkParameter("inflater", menuInflater);
        super.onCreateOptionsMenu(menu, menuInflater);
        // The home (BannerFragment) is the only fragment that asks for an options menu.
        menuInflater.inflate(any.icon.R.menu.menu_home, menu);
        // White icons in night mode, black otherwise
        boolean nightMode = CommonUtils.isNightMode(AppHolder.getContext());
        int color = nightMode ? -1 : -16777216;
        int size = menu.size();
        for (int index = 0; index < size; index++) {
            MenuItem item = menu.getItem(index);
            ArgChecks.checkExpression("getItem(index)", item);
            Drawable icon = item.getIcon();
            if (icon != null) {
                // mutate() gives this icon its own drawable state so the color filter does not
                // spread to other drawables sharing the same resource state; SRC_ATOP keeps the
                // icon's shape and alpha while replacing its color.
                icon.mutate();
                icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ArgChecks.checkParameter("view", view);
        super.onViewCreated(view, bundle);
        AnalyticsLogger.logEvent("fm_show", new IconPickerCallback(13, this));
    }
}
