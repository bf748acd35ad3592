/*
 * Holds a pending start state, end state and progress for a MotionLayout and pushes them onto it
 * in apply(). An id of -1 or a progress of NaN means unset. apply() first handles the state pair,
 * choosing a path by which ids are set, and then the progress. When only a start id is given and
 * the layout has LayoutStates, it picks and applies the first constraint variant that matches.
 */
package app.motion;

import android.util.Log;
import android.util.SparseArray;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import constraints.LayoutConstraints;
import constraints.LayoutState;
import constraints.LayoutStates;
import constraints.LayoutVariant;

public final class MotionStateApplier {
    public final MotionLayout layout;
    public int endId;
    public int startId;
    public float progress;
    public float targetProgress;

    public MotionStateApplier(MotionLayout l) {
        this.progress = Float.NaN;
        this.targetProgress = Float.NaN;
        this.layout = l;
        this.startId = -1;
        this.endId = -1;
    }

    /**
     * The state part is skipped only when both ids are -1; the progress part below still runs.
     */
    public final void apply() {
        if (!(this.startId == -1 && this.endId == -1)) {
            TransitionState transitionState = TransitionState.SETUP;
            // Only the end id set leads to x(endId), only the start id set leads to the block
            // below, and both set lead to u(startId, endId).
            if (this.startId == -1) {
                this.layout.x(this.endId);
            } else if (this.endId == -1) {
                this.layout.setState(transitionState);
                this.layout.M = this.startId;
                this.layout.L = -1;
                this.layout.N = -1;
                // With LayoutStates present, constraints come from its state groups; otherwise
                // they come from I.constraintsFor(startId), and with neither present nothing is
                // applied.
                LayoutStates layoutStates = this.layout.A;
                if (layoutStates != null) {
                    int currentId;
                    LayoutConstraints constraintSet;
                    currentId = this.startId;
                    int measuredWidth = -1;
                    float currentId2 = (float) -1;
                    int measuredHeight = -1;
                    SparseArray states = (SparseArray) layoutStates.states;
                    ConstraintLayout target = (ConstraintLayout) layoutStates.layout;
                    // A start id that differs from the recorded one is recorded, and its group's
                    // first matching variant is applied, or the group's default constraints if
                    // none match. matches is asked with -1 for both dimensions.
                    if (layoutStates.currentStateId != currentId) {
                        int i;
                        layoutStates.currentStateId = currentId;
                        LayoutState group = (LayoutState) states.get(currentId);
                        for (i = 0; i < group.variants.size(); i++) {
                            if (((LayoutVariant) group.variants.get(i)).matches(currentId2, currentId2)) {
                                measuredWidth = i;
                                break;
                            }
                        }
                        // measuredWidth now holds the index of the first variant that matched, or
                        // -1; with match results false, true, true it is 1, and that variant's
                        // constraints are used.
                        if (measuredWidth == -1) {
                            constraintSet = group.defaultConstraints;
                        } else {
                            constraintSet = ((LayoutVariant) group.variants.get(measuredWidth)).constraints;
                        }
                        if (measuredWidth != -1) {
                            measuredHeight = ((LayoutVariant) group.variants.get(measuredWidth)).setId;
                        }
                        // A null constraint set is only logged, and currentVariant keeps its old
                        // value.
                        if (constraintSet == null) {
                            i = layoutStates.currentStateId;
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("NO Constraint set found ! id=");
                            stringBuilder.append(i);
                            stringBuilder.append(", dim =");
                            stringBuilder.append(currentId2);
                            stringBuilder.append(", ");
                            stringBuilder.append(currentId2);
                            Log.v("ConstraintLayoutStates", stringBuilder.toString());
                        } else {
                            layoutStates.currentVariant = measuredWidth;
                            constraintSet.applyTo(target);
                        }
                    } else {
                        // When the start id is already current, the recorded variant is kept while
                        // it still matches. Otherwise the first matching variant is applied if its
                        // index differs. Here no match leaves both the constraints and
                        // currentVariant unchanged, unlike the default-constraints fallback above.
                        LayoutState group2;
                        int i2;
                        if (currentId == -1) {
                            group2 = (LayoutState) states.valueAt(0);
                        } else {
                            group2 = (LayoutState) states.get(layoutStates.currentStateId);
                        }
                        if (layoutStates.currentVariant == -1 || !((LayoutVariant) group2.variants.get(layoutStates.currentVariant)).matches(currentId2, currentId2)) {
                            for (i2 = 0; i2 < group2.variants.size(); i2++) {
                                if (((LayoutVariant) group2.variants.get(i2)).matches(currentId2, currentId2)) {
                                    measuredWidth = i2;
                                    break;
                                }
                            }
                            if (layoutStates.currentVariant != measuredWidth) {
                                LayoutConstraints constraintSet2 = measuredWidth == -1 ? null : ((LayoutVariant) group2.variants.get(measuredWidth)).constraints;
                                if (measuredWidth != -1) {
                                    measuredHeight = ((LayoutVariant) group2.variants.get(measuredWidth)).setId;
                                }
                                if (constraintSet2 != null) {
                                    layoutStates.currentVariant = measuredWidth;
                                    constraintSet2.applyTo(target);
                                }
                            }
                        }
                    }
                } else if (this.layout.I != null) {
                    this.layout.I.constraintsFor(this.startId).applyTo(this.layout);
                }
            } else {
                this.layout.u(this.startId, this.endId);
            }
            // All three state paths end with SETUP set on the layout.
            this.layout.setState(transitionState);
        }
        // With a target progress, t(progress, targetProgress) runs and all four fields reset to
        // unset, so a following apply() does nothing. A progress alone is applied with setProgress
        // and kept, so repeated calls apply it again.
        if (!Float.isNaN(this.targetProgress)) {
            this.layout.t(this.progress, this.targetProgress);
            this.progress = Float.NaN;
            this.targetProgress = Float.NaN;
            this.startId = -1;
            this.endId = -1;
        } else if (!Float.isNaN(this.progress)) {
            this.layout.setProgress(this.progress);
        }
    }
}
