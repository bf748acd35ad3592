/*
 * Holds the views of the pattern-setting sheet, which LockPatternListener drives through the two
 * drawings. It clears or disables patternView, sets the stage's message in hintText, and changes
 * the text and enabled state of cancelButton and confirmButton as the stage moves on. getRoot()
 * returns the LinearLayout as the sheet's view.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.google.android.material.button.MaterialButton;

/** Binding of fragment_pattern_lock, the sheet that sets the lock pattern. */
public final class FragmentPatternLockBinding {
    public final LinearLayout root;
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final PatternLockView patternView;
    public final TextView hintText;

    public FragmentPatternLockBinding(LinearLayout root, MaterialButton cancelButton, MaterialButton confirmButton,
            PatternLockView patternView, TextView hintText) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.patternView = patternView;
        this.hintText = hintText;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
