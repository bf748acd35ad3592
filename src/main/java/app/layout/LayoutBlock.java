/*
 * Packs three function bodies into one single-argument function, and the mode field picks which
 * one runs. Mode 0 writes shadow settings into a d_2 receiver; mode 1 places a measurable
 * horizontally, and any other mode places it vertically. The fields first, second and third are
 * untyped and cast inside each branch, so a caller must pair each mode with matching argument
 * types, or invoke fails with ClassCastException. In both layout branches, state from the second
 * field feeds V_2.i, the result and offset update that state's b, and the measurable is then
 * placed at minus the value b reports.
 */
package app.layout;

import C0.j_2;

import N6.d_2;

import a7.n_2;

import h0.A_2;
import h0.B;
import h0.v_2;

import m7.c_2;

import n7.k_2;
import n7.l_2;

import q0.w_2;

import t.P_2;

import y.F_2;
import y.V_2;
import y.q0_2;
import y.s0_2;

public final class LayoutBlock extends l_2 implements c_2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int offset;

    /**
     * The mode is fixed here for the object's lifetime; any value other than 0 or 1 falls to the
     * vertical branch in invoke.
     */
    public LayoutBlock(Object first, Object second, Object third, int offset, int mode) {
        super(1);
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                d_2 layoutParams = (d_2) obj;
                k_2.e("$this$applyShadow", layoutParams);
                Integer elevationValue = (Integer) this.first;
                int elevation = elevationValue.intValue();
                // Each of the four field writes is followed by k(), and a() runs once after the
                // last one, so the receiver sees every step before a().
                layoutParams.z = elevation;
                layoutParams.k();
                Integer ambientShadowColorValue = (Integer) this.second;
                int ambientShadowColor = ambientShadowColorValue.intValue();
                layoutParams.A = ambientShadowColor;
                layoutParams.k();
                Integer spotShadowColorValue = (Integer) this.third;
                int spotShadowColor = spotShadowColorValue.intValue();
                layoutParams.B = spotShadowColor;
                layoutParams.k();
                layoutParams.C = this.offset;
                layoutParams.k();
                layoutParams.a();
                return n_2.a;
            case 1:
                A_2 placeableScope = (A_2) obj;
                k_2.e("$this$layout", placeableScope);
                F_2 rowMeasurePolicy = (F_2) this.second;
                q0_2 layoutResult = (q0_2) rowMeasurePolicy.e.r.c();
                // A null layout result gives a null text layout, which is passed to V_2.i as is.
                w_2 textLayout = layoutResult != null ? layoutResult.a : null;
                boolean isRtl = ((v_2) this.first).getLayoutDirection() == j_2.Rtl;
                B measurable = (B) this.third;
                int width = measurable.q;

                U.c_2 constraints = V_2.i(
                        (v_2) this.first, rowMeasurePolicy.c,
                        rowMeasurePolicy.d, textLayout, isRtl, width);
                // The horizontal pass gives the measurable's q; the vertical branch gives r_3
                // instead.
                rowMeasurePolicy.b.a(P_2.Horizontal, constraints, this.offset, measurable.q);
                // The x position is the negated, u-converted value of b.a.b() and y is 0, so as
                // that value grows the measurable moves toward negative x.
                A_2.d(placeableScope, measurable, p7.a_2.u(-rowMeasurePolicy.b.a.b()), 0);
                return n_2.a;
            default:
                A_2 placeableScope2 = (A_2) obj;
                k_2.e("$this$layout", placeableScope2);
                s0_2 columnState = (s0_2) this.second;
                int crossAxisSize = columnState.c;
                q0_2 layoutResult2 = (q0_2) columnState.e.r.c();
                w_2 textLayout2 = layoutResult2 != null ? layoutResult2.a : null;
                B measurable2 = (B) this.third;
                int width2 = measurable2.q;
                // Unlike the horizontal branch, layout direction is not read here: false is always
                // passed in its place.
                U.c_2 constraints2 = V_2.i(
                            (v_2) this.first, crossAxisSize, columnState.d, textLayout2, false,
                            width2);
                columnState.b.a(P_2.Vertical, constraints2, this.offset, measurable2.r_3);
                // The shift goes on the y axis here, with x fixed at 0.
                A_2.d(placeableScope2, measurable2, 0, p7.a_2.u(-columnState.b.a.b()));
                return n_2.a;
        }
    }
}
