package lanlatec.ui;

import any.box.shortcut.create.lanlatec.pack.IconPackVersion;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import checks.ArgChecks;

import collections.CollectionUtils;

public final class LanlaTecPagerAdapter extends FragmentStateAdapter
{
    public final LanlaTecFragment fragment;
    
    public LanlaTecPagerAdapter(final LanlaTecFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }
    
    @Override
    public final int getItemCount() {
        // Three fixed pages come before one page per loaded pack, so four packs give seven pages.
        return CollectionUtils.count(this.fragment.packs) + 3;
    }
    
    @Override
    public final long getItemId(final int position) {
        long id;
        // The fixed pages keep constant ids 0, 1 and 2, so their fragments are kept when the data
        // changes.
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
            if (position < CollectionUtils.count(fragment.packs) + 6 && 3 <= position) {
                final List<IconPackVersion> loadedPacks = fragment.packs;
                ArgChecks.checkNotNull(loadedPacks);
                // A pack page takes the hash of its package name as its id, so its fragment
                // follows the pack rather than the position.
                id = loadedPacks.get(position - 3).getPkg().hashCode();
            }
            else {
                final ArrayList loadedResult = fragment.searchResults;
                ArgChecks.checkNotNull(loadedResult);
                // Search result pages are indexed past the packs, and each takes its id from the
                // third string of its entry.
                id = ((String[])loadedResult.get(position - 3 - CollectionUtils.count(fragment.packs)))[2].hashCode();
            }
        }
        return id;
    }
}
