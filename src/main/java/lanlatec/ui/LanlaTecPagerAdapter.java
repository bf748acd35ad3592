/*
 * ViewPager2 adapter that builds the picker's pages from the host fragment's lists: three fixed
 * pages, then installed packs, then recommended packs. getItemId gives each page a stable id, and
 * containsItem checks an id against the current layout, so the adapter can keep or drop saved
 * pages when the lists change.
 */
package lanlatec.ui;

import any.box.shortcut.create.lanlatec.pack.IconPackVersion;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.iconpack.IconPackFragment;
import app.iconpack.IconPackPreviewFragment;
import iconlist.IconListFragment;
import imagepick.ImagePickFragment;

import java.util.ArrayList;
import java.util.List;

import checks.ArgChecks;


public final class LanlaTecPagerAdapter extends FragmentStateAdapter
{
    public final LanlaTecFragment fragment;
    
    public LanlaTecPagerAdapter(final LanlaTecFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }
    
    @Override
    public final int getItemCount() {
        // With 2 installed packs and 1 recommended pack this gives 6 pages: 0 to 2 fixed, 3 and 4
        // the packs, 5 the recommended one.
        return count(this.fragment.packs) + count(this.fragment.recommendedPacks) + 3;
    }
    
    @Override
    public final long getItemId(final int position) {
        long id;
        if (position == 0) {
            id = 0L;
        }
        else if (position == 1) {
            id = 1L;
        }
        else if (position == 2) {
            id = 2L;
        }
        else {
            final LanlaTecFragment fragment = this.fragment;
            // Positions 3 through packs size plus 2 map to installed pack number position minus 3.
            if (position < count(fragment.packs) + 3 && 3 <= position) {
                final List<IconPackVersion> loadedPacks = fragment.packs;
                ArgChecks.checkNotNull(loadedPacks);
                // Pack pages use the hash of the package name, so a pack keeps its id when the
                // list is reordered.
                id = loadedPacks.get(position - 3).getPkg().hashCode();
            }
            else {
                final ArrayList loadedResult = fragment.recommendedPacks;
                ArgChecks.checkNotNull(loadedResult);
                // Recommended-pack pages are indexed past the packs, and each takes its id from the
                // third string of its entry.
                id = ((String[])loadedResult.get(position - 3 - count(fragment.packs)))[2].hashCode();
            }
        }
        return id;
    }

    /**
     * Treats a null list as empty, so page counts work before the lists are loaded.
     */
    private static int count(final List list) {
        return list == null ? 0 : list.size();
    }

    /**
     * Page 0 orders the icon packs, 1 picks an image, 2 a font icon (the page the picker preloads),
     * then one page per installed pack and one preview per recommended pack that is not installed.
     * Every page gets its position and the picker's request key.
     */
    @Override
    public final Fragment createFragment(final int position) {
        final Fragment page;
        final Bundle args = new Bundle();
        if (position == 0) {
            // This is the LanlaTecFragment of package app.lanlatec, not the host class.
            page = new app.lanlatec.LanlaTecFragment();
        } else if (position == 1) {
            page = new ImagePickFragment();
        } else if (position == 2) {
            page = new IconListFragment();
        } else if (position >= count(this.fragment.packs) + 3) {
            page = new IconPackPreviewFragment();
            args.putStringArray("data", (String[]) this.fragment.recommendedPacks.get(position - 3 - count(this.fragment.packs)));
        } else {
            page = new IconPackFragment();
            args.putParcelable("data", (IconPackVersion) this.fragment.packs.get(position - 3));
        }
        args.putInt("position", position);
        args.putString("request_key", this.fragment.requestKey);
        page.setArguments(args);
        return page;
    }

    @Override
    public final boolean containsItem(final long itemId) {
        // Scans every position and recomputes its id, so each call costs one getItemId per page.
        for (int position = 0; position < getItemCount(); position++) {
            if (getItemId(position) == itemId) {
                return true;
            }
        }
        return false;
    }
}
