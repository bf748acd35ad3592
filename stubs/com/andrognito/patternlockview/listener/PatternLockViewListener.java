// Stand-in for com.andrognito.patternlockview (not served): the callbacks a PatternLockView sends
// while the user draws a pattern. Written from the app's callers.
package com.andrognito.patternlockview.listener;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public interface PatternLockViewListener {

    /** The finger went down on the first dot. */
    void onStarted();

    /** A dot was added; the list holds the dots drawn so far. */
    void onProgress(List<PatternLockView.Dot> progressPattern);

    /** The finger was lifted; the list holds the whole drawn pattern. */
    void onComplete(List<PatternLockView.Dot> pattern);

    /** The pattern was cleared. */
    void onCleared();
}
