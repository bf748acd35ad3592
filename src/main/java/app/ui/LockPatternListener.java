/*
 * Turns each completed pattern into a string with PatternLockUtils and acts on it; onStarted,
 * onProgress and onCleared do nothing. The index-0 path compares the string with
 * AppHolder.getLockCode(). The index-1 path drives PatternLockFragment's stage and input fields,
 * holding the first drawing in input until a matching second one is saved to PrefsStore under
 * LOCK_CODE.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

import any.box.c.R;

import app.core.AppHolder;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;

import java.util.List;

import prefs.PrefsStore;

/**
 * Listens to the patterns drawn on LockFragment (index 0) and PatternLockFragment (index 1).
 */
public final class LockPatternListener implements PatternLockViewListener {
    /** Fewest dots of a pattern that may be set. */
    public static final int MIN_DOTS = 4;

    /**
     * 0 takes the LockFragment path; any other value casts fragment to PatternLockFragment, which
     * throws if fragment is not one.
     */
    public final int index;
    public final Fragment fragment;

    public LockPatternListener(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onProgress(List<PatternLockView.Dot> progressPattern) {
    }

    /**
     * Index 0 (LockFragment): the saved lock code opens the shortcut (result "lock"), another
     * pattern is cleared. Index 1 (PatternLockFragment): the first drawing (START) waits for the
     * buttons (START_DONE); the second (CHECK) saves the pattern if it matches (CHECKED_DONE,
     * result "result"), else entry starts over.
     */
    @Override
    public void onComplete(List<PatternLockView.Dot> pattern) {
        if (index == 0) {
            LockFragment lockFragment = (LockFragment) fragment;
            PatternLockView lockView = lockFragment.getBinding().lockView;
            // A null lock code never matches, since equals(null) is false, so the pattern is
            // cleared.
            if (PatternLockUtils.patternToString(lockView, pattern).equals(AppHolder.getLockCode())) {
                FragmentKt.setFragmentResult(lockFragment, "lock", new Bundle());
            } else {
                lockView.clearPattern();
            }
            return;
        }
        PatternLockFragment lock = (PatternLockFragment) fragment;
        FragmentPatternLockBinding binding = lock.getBinding();
        String code = PatternLockUtils.patternToString(binding.patternView, pattern);
        // In START_DONE and CHECKED_DONE a drawing changes nothing, and both stages disable the
        // pattern view.
        if (lock.stage == LockStage.START) {
            // With MIN_DOTS at 4, a three-dot pattern is cleared with the too-short hint and the
            // stage stays START.
            if (pattern.size() < MIN_DOTS) {
                binding.patternView.clearPattern();
                binding.hintText.setText(R.string.lock_too_short);
                return;
            }
            lock.input = code;
            lock.stage = LockStage.START_DONE;
            binding.hintText.setText(R.string.lock_0);
            binding.patternView.setEnabled(false);
            binding.cancelButton.setText(R.string.lock_redraw);
            binding.confirmButton.setText(R.string.lock_continue);
            binding.confirmButton.setEnabled(true);
        } else if (lock.stage == LockStage.CHECK) {
            // Exact string match means the same dots in the same order, so the first pattern drawn
            // in reverse fails.
            if (code.equals(lock.input)) {
                // apply() writes in the background, and the fragment result is set right away
                // without waiting for the write.
                PrefsStore.prefs.edit().putString(PrefsStore.LOCK_CODE, code).apply();
                lock.stage = LockStage.CHECKED_DONE;
                binding.patternView.setEnabled(false);
                binding.confirmButton.setEnabled(true);
                FragmentKt.setFragmentResult(lock, "result", new Bundle());
            } else {
                binding.patternView.clearPattern();
                // Both drawings are dropped; the view stays enabled, so the next drawing is taken
                // as a new first one.
                lock.input = "";
                lock.stage = LockStage.START;
                binding.hintText.setText(R.string.lock_mismatch);
            }
        }
    }

    @Override
    public void onCleared() {
    }
}
