/*
 * Stores every checked-state change of the attached button in the static
 * IconBannerFragment.pinRequested flag.
 */
package app.icon.picker;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        IconBannerFragment.pinRequested = checked;
    }
}
