/*
 * Runs one of many unrelated single-argument callbacks, chosen by kind, casting the argument and
 * the captured value to the types that body expects. The bodies include effect results, completion
 * handlers that take a Throwable, pointer and draw callbacks, snapshot bookkeeping, colour
 * conversion and drawable styling from a TypedArray. Most return the unit value a7.n_2.a; some
 * return a new object, true, or a Boolean computed by captured code. Kinds 6 and 7 delegate to
 * private helpers that synchronise on shared locks, as kind 2 does on the recomposer.
 */
package app.flow;

import A7.f0_2;

import E.S_2;
import E.V0_2;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;

import androidx.compose.ui.platform.B0_2;

import kotlin.ranges.RangesKt;

import j0.W_2;
import j0.d0_2;
import j0.e0_2;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.CancellationException;

import r.T_2;

import x7.j0_2;

/**
 * Single-argument lambdas merged into one class; {@code kind} selects which body runs
 * and {@code captured} holds the value the selected body closes over.
 */
public final class SwitchLambda extends n7.l_2 implements m7.c_2 {
    /**
     * Values 0 to 28 each have their own body; any other value falls to the default body, which
     * treats captured as a t.I_2.
     */
    public final int kind;
    /**
     * Its type must match what the chosen kind casts it to, or invoke throws ClassCastException.
     */
    public final Object captured;

    public SwitchLambda(int kind, Object captured) {
        super(1);
        this.kind = kind;
        this.captured = captured;
    }

    @Override public final Object invoke(Object p0) {
        switch (kind) {
            // Reads the provider again on every call, so the center follows the latest value; the
            // receiver is only null-checked.
            case 0: {
                m7.a_2 centerProvider = (m7.a_2) captured;
                n7.k_2.e("$this$magnifier", (C0.b_2) p0);
                U.b_2 center = (U.b_2) centerProvider.invoke();
                return new U.b_2(center.a);
            }
            // Whatever the argument is, the captured E.K_2 is removed from E.L_2.r's frame
            // callbacks.
            case 1: {
                // Throwable param is ignored but present in lambda signature
                E.L_2.r.removeFrameCallback((E.K_2) captured);
                return a7.n_2.a;
            }
            case 2: {
                Throwable th = (Throwable) p0;
                CancellationException cause = new CancellationException("Recomposer effect job completed");
                // Keeps the incoming Throwable as the cause, so the original failure stays
                // reachable from the cancellation.
                cause.initCause(th);
                E.D0 recomposer = (E.D0) captured;
                // All reads and writes of the recomposer's fields in this block happen while
                // holding recomposer.b.
                synchronized (recomposer.b) {
                    x7.a0_2 failedJob = recomposer.c;
                    // With a job present, the state moves to ShuttingDown, the job is cancelled
                    // with the cause, n is cleared and a completion handler is attached; with no
                    // job, the cause is stored in d and the state goes straight to ShutDown.
                    if (failedJob != null) {
                        recomposer.q.f(null, E.x0_2.ShuttingDown);
                        f0_2 unused = E.D0.u;
                        failedJob.c(cause);
                        recomposer.n = null;
                        ((j0_2) failedJob).J(new E.f_2(recomposer, 2, th));
                    } else {
                        recomposer.d = cause;
                        recomposer.q.f(null, E.x0_2.ShutDown);
                    }
                }
                return a7.n_2.a;
            }
            case 3: {
                E.E_2 target = (E.E_2) captured;
                n7.k_2.e("value", p0);
                target.v(p0);
                return a7.n_2.a;
            }
            // LinkedHashSet keeps insertion order and ignores an argument that is already present.
            case 4: {
                LinkedHashSet linkedHashSet = (LinkedHashSet) captured;
                n7.k_2.e("it", p0);
                linkedHashSet.add(p0);
                return a7.n_2.a;
            }
            // Calls b() on the captured object whether the Throwable is null or not.
            case 5: {
                Throwable th = (Throwable) p0;
                ((F7.h_2) captured).b();
                return a7.n_2.a;
            }
            case 6:
                return createSnapshotHandle(p0);
            case 7:
                return recordStateWrite(p0);
            // Each attribute is applied only when present: a non-empty string, a non-null colour
            // list, or a non-null number from P6.b_2.a.
            case 8: {
                N6.d_2 drawable = (N6.d_2) p0;
                n7.k_2.e("$this$apply", drawable);
                P6.b_2 extractor = (P6.b_2) captured;
                TypedArray attrs = extractor.a;
                String string = attrs.getString(extractor.b);
                if (string != null && string.length() != 0) {
                    j3.a_2.o(drawable, string);
                }
                ColorStateList colorStateList = attrs.getColorStateList(extractor.d);
                if (colorStateList != null) {
                    drawable.d(colorStateList);
                }
                Number size = P6.b_2.a(extractor, attrs, extractor.c);
                if (size != null) {
                    int intValue = size.intValue();
                    drawable.o = intValue;
                    // Setting o and then p with a setBounds after each leaves the bounds square; a
                    // size of 24 ends with o = 24, p = 24 and bounds 0, 0, 24, 24.
                    drawable.setBounds(0, 0, intValue, drawable.p);
                    drawable.p = intValue;
                    drawable.setBounds(0, 0, drawable.o, intValue);
                }
                Number padding = P6.b_2.a(extractor, attrs, extractor.e);
                if (padding != null) {
                    drawable.g(padding.intValue());
                }
                ColorStateList contourColor = attrs.getColorStateList(extractor.f);
                if (contourColor != null) {
                    N6.b_2 contour = drawable.f;
                    contour.c = contourColor;
                    if (contour.a(drawable.getState())) {
                        drawable.a();
                    }
                }
                Number contourWidth = P6.b_2.a(extractor, attrs, extractor.g);
                if (contourWidth != null) {
                    int width = drawable.v = contourWidth.intValue();
                    drawable.f.a.setStrokeWidth(width);
                    // The padding grows by the contour width only the first time, because q stays
                    // true afterwards; with u = 4 and width 2 the padding becomes 6.
                    if (!drawable.q) {
                        drawable.q = true;
                        int basePadding = drawable.u;
                        drawable.g(drawable.v + basePadding);
                        drawable.a();
                    }
                    drawable.a();
                }
                ColorStateList backgroundColor = attrs.getColorStateList(extractor.h);
                if (backgroundColor != null) {
                    drawable.c(backgroundColor);
                }
                Number cornerRadius = P6.b_2.a(extractor, attrs, extractor.i);
                if (cornerRadius != null) {
                    // The same radius is written to both s and t, with a() after each write.
                    float radius = drawable.s = cornerRadius.intValue();
                    drawable.a();
                    drawable.t = radius;
                    drawable.a();
                }
                ColorStateList backgroundContourColor = attrs.getColorStateList(extractor.j);
                if (backgroundContourColor != null) {
                    N6.b_2 backgroundContour = drawable.d;
                    backgroundContour.c = backgroundContourColor;
                    if (backgroundContour.a(drawable.getState())) {
                        drawable.a();
                    }
                }
                Number backgroundContourWidth = P6.b_2.a(extractor, attrs, extractor.k);
                if (backgroundContourWidth != null) {
                    int width = drawable.w = backgroundContourWidth.intValue();
                    drawable.d.a.setStrokeWidth(width);
                    drawable.e(true);
                    drawable.a();
                }
                Integer shadowRadius = P6.b_2.a(extractor, attrs, extractor.l);
                Integer shadowDx = P6.b_2.a(extractor, attrs, extractor.m);
                Integer shadowDy = P6.b_2.a(extractor, attrs, extractor.n);
                // Integer.MIN_VALUE marks a missing colour, so a colour whose int value equals it
                // is treated as absent.
                int shadowColor = attrs.getColor(extractor.o, Integer.MIN_VALUE);
                // A shadow is built only when all three dimensions and the colour are present; any
                // missing one skips the whole shadow.
                if (shadowRadius != null && shadowDx != null && shadowDy != null && shadowColor != Integer.MIN_VALUE) {
                    P6.a_2 shadow = new P6.a_2(shadowRadius, shadowDx, shadowDy, shadowColor, 0);
                    // n is cleared while the shadow lambda runs and set again before k() is
                    // called.
                    drawable.n = false;
                    shadow.invoke(drawable);
                    drawable.n = true;
                    drawable.k();
                }
                // Auto-mirroring defaults to false when the attribute is missing, and the value is
                // also kept in l.
                drawable.setAutoMirrored(drawable.l = attrs.getBoolean(extractor.p, false));
                drawable.a();
                return a7.n_2.a;
            }
            // Copies the element's properties into the layer scope field by field; only the shape
            // is null-checked before assignment.
            case 9: {
                V.D_2 layerScope = (V.D_2) p0;
                n7.k_2.e("$this$null", layerScope);
                V.G_2 element = ((V.G_2) captured);
                layerScope.q = element.D;
                layerScope.r = element.E;
                layerScope.s = element.F;
                layerScope.v = element.G;
                layerScope.w = element.H;
                V.F_2 shape = element.I;
                n7.k_2.e("<set-?>", shape);
                layerScope.x = shape;
                layerScope.y = element.J;
                layerScope.t = element.K;
                layerScope.u = element.L;
                return a7.n_2.a;
            }
            case 10: {
                X.d_2 drawScope = (X.d_2) p0;
                n7.k_2.e("$this$null", drawScope);
                ((Z.t_2) captured).b.a(drawScope);
                return a7.n_2.a;
            }
            // Returns an E0.b_2 of tag 2 holding the captured E.A_2 as the effect's result.
            case 11: {
                n7.k_2.e("$this$DisposableEffect", (S_2) p0);
                return new E0.b_2(2, (E.A_2) captured);
            }
            case 12: {
                B0_2 scope = (B0_2) p0;
                n7.k_2.e("it", scope);
                androidx.compose.ui.platform.C_2 delegate = (androidx.compose.ui.platform.C_2) captured;
                // Observation runs only while the scope is still in its r set; otherwise the call
                // does nothing.
                if (scope.r.contains(scope)) {
                    e0_2 snapshotObserver = delegate.d.getSnapshotObserver();
                    C.a_2 observeBlock = new C.a_2(scope, delegate);
                    snapshotObserver.a(scope, delegate.J, observeBlock);
                }
                return a7.n_2.a;
            }
            case 13: {
                n7.k_2.e("$this$DisposableEffect", (S_2) p0);
                return new androidx.compose.ui.platform.J_2((androidx.compose.ui.platform.d0_2) captured);
            }
            // Sends the unit value into the captured z7.b_2 and returns that same value.
            case 14: {
                n7.k_2.e("it", p0);
                a7.n_2 unitValue = a7.n_2.a;
                ((z7.b_2) captured).g(unitValue);
                return unitValue;
            }
            case 15: {
                androidx.compose.ui.platform.o_2 iconService = ((androidx.compose.ui.platform.o_2) (e0.s_2) captured);
                e0.k_2 icon = (e0.k_2) p0;
                // A null icon is replaced with e0.t_2.a before use.
                if (icon == null) {
                    e0.k_2.a.getClass();
                    icon = e0.t_2.a;
                }
                // Below API 24 the icon is not applied at all.
                if (Build.VERSION.SDK_INT >= 24) {
                    androidx.compose.ui.platform.E_2.a.a(iconService.a, icon);
                }
                return a7.n_2.a;
            }
            case 16: {
                Throwable th = (Throwable) p0;
                e0.C_2 owner = (e0.C_2) captured;
                // The stored continuation receives th once and is then cleared, so a second call
                // finds null and does nothing.
                x7.g continuation = owner.s;
                if (continuation != null) {
                    continuation.d(th);
                }
                owner.s = null;
                return a7.n_2.a;
            }
            case 17: {
                Throwable th = (Throwable) p0;
                i1.M_2 owner = (i1.M_2) captured;
                // Only a non-null Throwable is reported through x as an i1.O_2.
                if (th != null) {
                    owner.x.b(new i1.O_2(th));
                }
                // close the lazily created value only if it was ever initialized
                if (owner.z.r != a7.m_2.a) {
                    ((k1.h_2) owner.z.getValue()).close();
                }
                return a7.n_2.a;
            }
            case 18: {
                j0.a_2 childOwner = (j0.a_2) p0;
                n7.k_2.e("childOwner", childOwner);
                // A child for which k() is false contributes nothing.
                if (childOwner.k()) {
                    // When A().b is set, j() runs before the entries are read.
                    if (childOwner.A().b) {
                        childOwner.j();
                    }
                    Iterator iter = childOwner.A().g_2.entrySet().iterator();
                    j0.E_2 holder = (j0.E_2) captured;
                    while (iter.hasNext()) {
                        Map.Entry next = (Map.Entry) iter.next();
                        j0.E_2.a(holder, (h0.j_2) next.getKey(), ((Number) next.getValue()).intValue(), childOwner.h());
                    }
                    W_2 coordinator = childOwner.h().z;
                    n7.k_2.b(coordinator);
                    // Walks the z chain from the child's coordinator up to the holder's own
                    // coordinator, stopping before it and passing each key's value from holder.c
                    // at each step.
                    while (!coordinator.equals(((j0.a_2) holder.a).h())) {
                        Iterator keyIter = holder.b(coordinator).keySet().iterator();
                        while (keyIter.hasNext()) {
                            h0.j_2 key = (h0.j_2) keyIter.next();
                            j0.E_2.a(holder, key, holder.c(coordinator, key), coordinator);
                        }
                        coordinator = coordinator.z;
                        n7.k_2.b(coordinator);
                    }
                }
                return a7.n_2.a;
            }
            case 19: {
                Q.k_2 element = (Q.k_2) p0;
                n7.k_2.e("it", element);
                F.i_2 list = (F.i_2) captured;
                // Adds the element to the list and always returns true.
                list.b(element);
                return true;
            }
            case 20: {
                String string = (String) captured;
                o0.g receiver = (o0.g) p0;
                n7.k_2.e("$this$fakeSemanticsNode", receiver);
                u7.d_2[] properties = o0.p_2.a;
                // Sets the property under key o0.n_2.a to the wrapped captured string.
                receiver.l(o0.n_2.a, K4.a_2.z(string));
                return a7.n_2.a;
            }
            case 21: {
                r.n_2 vector = (r.n_2) p0;
                n7.k_2.e("vector", vector);
                // Clamps before conversion: lightness and alpha to 0..1 and the other two axes to
                // -0.5..0.5; for example a = 1.2, b = 0.5, c = 0.7, d = -0.1 becomes alpha 1,
                // lightness 0.5, 0.5 and -0.1.
                float lightness = RangesKt.coerceIn(vector.b, 0.0f, 1.0f);
                float greenRed = RangesKt.coerceIn(vector.c, -0.5f, 0.5f);
                float blueYellow = RangesKt.coerceIn(vector.d, -0.5f, 0.5f);
                float alpha = RangesKt.coerceIn(vector.a, 0.0f, 1.0f);
                W.d_2 sourceSpace = W.d_2.t;
                // The colour is built in W.d_2.t and then converted to the captured colour space.
                long color = V.p_2.a(V.B.a(lightness, greenRed, blueYellow, alpha, sourceSpace), (W.c_2) captured);
                return new V.p_2(color);
            }
            case 22: {
                n7.k_2.e("$this$DisposableEffect", (S_2) p0);
                return new E0.b_2(3, (T_2) captured);
            }
            case 23: {
                s.j_2 node = (s.j_2) captured;
                long offset = ((U.b_2) p0).a;
                // The offset is read but unused; H runs only when F is set.
                if (node.F) {
                    node.H.invoke();
                }
                return a7.n_2.a;
            }
            case 24: {
                n7.k_2.e("$this$drawBehind", (X.d_2) p0);
                a7.n_2 unitValue = a7.n_2.a;
                ((A7.M_2) captured).m(unitValue);
                return unitValue;
            }
            case 25: {
                o0.g receiver = (o0.g) p0;
                n7.k_2.e("$this$semantics", receiver);
                // Uses s.N_2.a, the same key MagnifierLambda passes as the magnifier key, and
                // supplies a StateReadLambda of kind 1 over the captured state.
                receiver.l(s.N_2.a, new StateReadLambda((V0_2) captured, 1));
                return a7.n_2.a;
            }
            case 26: {
                ((t.e_2) captured).h = (h0.m_2) p0;
                return a7.n_2.a;
            }
            case 27: {
                e0.v_2 change = (e0.v_2) p0;
                n7.k_2.e("it", change);
                // Computes the position with false as the second argument, passes the change and
                // offset to the callback, and only then calls change.a().
                long position = e0.t_2.e(change, false);
                U.b_2 offset = new U.b_2(position);
                ((y.S_2) captured).invoke(change, offset);
                change.a();
                return a7.n_2.a;
            }
            case 28: {
                e0.v_2 change = (e0.v_2) p0;
                n7.k_2.e("it", change);
                // Same body as kind 27.
                long position = e0.t_2.e(change, false);
                U.b_2 offset = new U.b_2(position);
                ((y.S_2) captured).invoke(change, offset);
                change.a();
                return a7.n_2.a;
            }
            default: {
                e0.v_2 change = (e0.v_2) p0;
                n7.k_2.e("it", change);
                t.I_2 node = (t.I_2) captured;
                // The result comes entirely from the node's G function.
                return (Boolean) node.G.invoke(change);
            }
        }
    }

    /**
     * Handles the next O.n_2.d id under the O.n_2.b lock, so each id is handed out once; with d =
     * 5 the handle gets id 5 and d becomes 6.
     */
    private final Object createSnapshotHandle(Object p0) {
        O.k_2 invalid = (O.k_2) p0;
        n7.k_2.e("invalid", invalid);
        int id;
        synchronized (O.n_2.b) {
            id = O.n_2.d;
            O.n_2.d = id + 1;
        }
        return new O.f_2(id, invalid, (m7.c_2) captured);
    }

    /**
     * Needs observer.x and its b to be non-null, and records the argument while holding
     * observer.v.
     */
    private final Object recordStateWrite(Object p0) {
        n7.k_2.e("state", p0);
        E1.b_2 observer = (E1.b_2) captured;
        synchronized ((F.i_2) observer.v) {
            O.w_2 scopeMap = (O.w_2) observer.x;
            n7.k_2.b(scopeMap);
            d0_2 scope = scopeMap.b;
            n7.k_2.b(scope);
            int token = scopeMap.d;
            F.a_2 reads = scopeMap.c;
            // Creates the reads holder on first use for this scope, stores it in c and registers
            // it in f, so later calls reuse the same instance.
            if (reads == null) {
                reads = new F.a_2();
                scopeMap.c = reads;
                scopeMap.f.k(scope, reads);
            }
            scopeMap.c(p0, token, scope, reads);
        }
        return a7.n_2.a;
    }
}
