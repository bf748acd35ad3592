package app.ui;

import androidx.fragment.app.Fragment;

/**
 * Immutable pairing of a fragment with an index. LockFragment registers itself with index 0.
 */
public final class FragmentSlot {
    public final int index;
    public final Fragment fragment;

    public FragmentSlot(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
