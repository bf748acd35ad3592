package lanlatec.ui;

import androidx.annotation.NonNull;

import any.box.c.R;
import any.box.shortcut.create.lanlatec.pack.IconPackVersion;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/**
 * Immutable pairing of a tab colour with the picker fragment it belongs to.
 */
public final class LanlaTecTab implements TabLayoutMediator.TabConfigurationStrategy
{
    public final LanlaTecFragment fragment;
    public final int color;
    
    public LanlaTecTab(final int color, final LanlaTecFragment fragment) {
        this.color = color;
        this.fragment = fragment;
    }

    /** Titles the picker's tabs: the three fixed pages, one per installed pack, one per recommended pack. */
    @Override
    public void onConfigureTab(@NonNull final TabLayout.Tab tab, final int position) {
        final List<IconPackVersion> packs = this.fragment.packs;
        final int packCount = packs == null ? 0 : packs.size();
        if (position == 0) {
            tab.setText(R.string.tab_icon_packs);
        } else if (position == 1) {
            tab.setText(R.string.tab_image);
        } else if (position == 2) {
            tab.setText(R.string.tab_icons);
        } else if (position < packCount + 3) {
            tab.setText(packs.get(position - 3).getName());
        } else {
            tab.setText(((String[]) this.fragment.recommendedPacks.get(position - 3 - packCount))[0]);
        }
    }
}
