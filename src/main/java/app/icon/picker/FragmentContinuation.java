/*
 * Holds the resumed value and state label for a suspended IconBannerFragment.saveIcon call, and
 * re-enters saveIcon with itself on each resume.
 */
package app.icon.picker;

import suspension.SuspendFrame;

// Continuation frame for IconBannerFragment.saveIcon.
public final class FragmentContinuation extends SuspendFrame {

    public Object result;
    public int label;
    public IconBannerFragment owner;
    public final IconBannerFragment fragment;

    public FragmentContinuation(IconBannerFragment fragment, SuspendFrame completion) {
        super(completion);
        this.fragment = fragment;
    }

    /**
     * The resumed value is stored before re-entry so saveIcon can read it from result.
     */
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // sign bit marks the call as resumed
        label |= 0x80000000;

        return IconBannerFragment.saveIcon(fragment, this);
    }
}
