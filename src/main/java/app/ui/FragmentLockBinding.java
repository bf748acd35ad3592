/*
 * Holds the views of the inflated lock screen. lockView is the pattern view that
 * LockPatternListener checks, and appIcon and bg are what LockCoroutine fills with the cached icon
 * and its colour; adCard and adFrame are held alongside them. getRoot() returns the
 * ConstraintLayout as the fragment's view.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.andrognito.patternlockview.PatternLockView;
import com.google.android.material.card.MaterialCardView;

/** Binding of fragment_lock, the screen that unlocks a locked shortcut. */
public final class FragmentLockBinding {
    public final ConstraintLayout root;
    public final MaterialCardView adCard;
    public final FrameLayout adFrame;
    public final AppCompatImageView appIcon;
    public final AppCompatImageView bg;
    public final PatternLockView lockView;

    public FragmentLockBinding(ConstraintLayout root, MaterialCardView adCard, FrameLayout adFrame,
            AppCompatImageView appIcon, AppCompatImageView bg, PatternLockView lockView) {
        this.root = root;
        this.adCard = adCard;
        this.adFrame = adFrame;
        this.appIcon = appIcon;
        this.bg = bg;
        this.lockView = lockView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
