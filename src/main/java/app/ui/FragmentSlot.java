package app.ui;

import androidx.fragment.app.Fragment;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.List;

/**
 * Immutable pairing of a fragment with an index. LockFragment registers itself with index 0.
 */
public final class FragmentSlot implements PatternLockViewListener {
    public final int index;
    public final Fragment fragment;

    public FragmentSlot(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    // The pattern checks of the two lock screens are not written yet.
    @Override
    public void onStarted() {
    }

    @Override
    public void onProgress(List<PatternLockView.Dot> progressPattern) {
    }

    @Override
    public void onComplete(List<PatternLockView.Dot> pattern) {
    }

    @Override
    public void onCleared() {
    }
}
