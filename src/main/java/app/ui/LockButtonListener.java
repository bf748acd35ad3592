/*
 * Handles the two buttons of a PatternLockFragment: kind selects the behavior, and lock.stage
 * decides what each tap does. Kind 0 steps back: from START_DONE it clears the drawn pattern and
 * the input and returns to START; from any other stage it dismisses. Any other kind moves forward:
 * START_DONE goes to CHECK for a second drawing, CHECKED_DONE dismisses, and START and CHECK do
 * nothing.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import any.box.c.R;

import com.andrognito.patternlockview.PatternLockView;
import com.google.android.material.button.MaterialButton;

public final class LockButtonListener implements View.OnClickListener {
    public final int kind;
    public final PatternLockFragment lock;

    public LockButtonListener(PatternLockFragment lock, int kind) {
        this.kind = kind;
        this.lock = lock;
    }

    @Override
    public final void onClick(View view) {
        MaterialButton materialButton;
        switch (this.kind) {
            default:
                // Clears the pattern view and enables it again for the confirming drawing, and
                // disables the confirm button.
                if (this.lock.stage == LockStage.START_DONE) {
                    ((PatternLockView) this.lock.getBinding().patternView).clearPattern();
                    ((PatternLockView) this.lock.getBinding().patternView).setEnabled(true);
                    ((TextView) this.lock.getBinding().hintText).setText(R.string.lock_1);
                    ((MaterialButton) this.lock.getBinding().cancelButton).setText(R.string.cancel);
                    materialButton = (MaterialButton) this.lock.getBinding().confirmButton;
                    materialButton.setEnabled(false);
                    ((MaterialButton) this.lock.getBinding().confirmButton).setText(R.string.confirm);
                    this.lock.stage = LockStage.CHECK;
                }
                // This check runs after the stage update above, but a stage just set to CHECK
                // cannot match, so one tap never both advances and dismisses.
                if (this.lock.stage == LockStage.CHECKED_DONE) {
                    this.lock.dismiss();
                    return;
                }
                return;
            case 0:
                if (this.lock.stage == LockStage.START_DONE) {
                    ((PatternLockView) this.lock.getBinding().patternView).clearPattern();
                    ((PatternLockView) this.lock.getBinding().patternView).setEnabled(true);
                    ((MaterialButton) this.lock.getBinding().cancelButton).setText(R.string.cancel);
                    // Clearing input and returning to START restart the flow from the first
                    // drawing.
                    this.lock.input = "";
                    PatternLockFragment patternLockFragment = this.lock;
                    patternLockFragment.stage = LockStage.START;
                    ((TextView) patternLockFragment.getBinding().hintText).setText(R.string.lock_0);
                } else {
                    this.lock.dismiss();
                }
                return;
        }
    }
}
