/*
 * A base activity that tints each menu icon to match the current theme before the menu is shown.
 * Each time the options menu is prepared, every item with an icon gets a colour filter: white in
 * night mode and black otherwise. The configuration and menu-creation overrides only check their
 * argument and defer to the superclass.
 */
package any.icon.launch;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import checks.ArgChecks;

import util.CommonUtils;

public abstract class TintedMenuActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        ArgChecks.checkParameter("newConfig", newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        ArgChecks.checkParameter("menu", menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        ArgChecks.checkParameter("menu", menu);
        int size = menu.size();
        for (int index = 0; index < size; index++) {
            MenuItem item = menu.getItem(index);
            ArgChecks.checkExpression("getItem(index)", item);
            // white icons in night mode, black otherwise
            int color = CommonUtils.isNightMode(app.core.AppHolder.getContext()) ? -1 : -16777216;
            Drawable icon = item.getIcon();
            if (icon != null) {
                // mutate gives this icon its own state, so the filter is not shared with other
                // users of the same drawable resource.
                icon.mutate();
                // SRC_ATOP keeps the icon's alpha and paints its visible pixels in the chosen
                // colour.
                icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
