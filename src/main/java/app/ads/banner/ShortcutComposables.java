/*
 * Holds four composable bodies chosen by variant. Variant 0 builds a layout node and calls F_2.a
 * inside it. Variant 1 passes a resource string to Q_2.b, and variant 2 passes a cached vector
 * icon to material3 f_2.a. Any other variant passes the icon from j3.a_2.m() with a modifier built
 * from remembered state, an indication and an EmptyAction. Instances 0 to 2 are shared as static
 * fields that ComposableSingletons wraps. The screen body creates variant 3 itself. Every branch
 * first tests the second argument's low bits and may return early after composer.R().
 */
package app.ads.banner;

import E.H0_2;
import E.T_2;
import E.d0_2;
import E.r0_2;
import E.y_2;
import E.z_2;

import V.H_2;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.material3.F_2;
import androidx.compose.material3.Q_2;
import androidx.compose.ui.platform.N_2;

public final class ShortcutComposables implements m7.e_2 {
    public final int variant;

    public static final ShortcutComposables screenContent = new ShortcutComposables(0);

    public static final ShortcutComposables titleContent = new ShortcutComposables(1);

    public static final ShortcutComposables searchIconContent = new ShortcutComposables(2);

    public ShortcutComposables(final int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(final Object what, final Object i) {
        final a7.n_2 result = a7.n_2.a;
        switch (this.variant) {
            case 0: { // screen
                E.m_2 composerRef = (E.m_2) what;
                // The body runs unless the low two bits of i equal 2 and composer.A() is true. For
                // example, i = 6 gives 6 & 3 = 2, so A() decides; i = 7 gives 3, so the body
                // always runs.
                if ((((Number) i).intValue() & 0x3) == 0x2) {
                    y_2 composer = (y_2) composerRef;
                    if (composer.A()) {
                        composer.R();
                        return result;
                    }
                }
                y_2 composer = (y_2) composerRef;
                composer.W(733328855);
                Q.j_2 modifier = Q.j_2.b;
                boolean propagateMinConstraints = false;
                h0.t_2 measurePolicy = v.g.b(Q.a_2.q, propagateMinConstraints, composer);
                composer.W(-1323940314);
                int compositeKeyHash = composer.N;
                r0_2 localMap = composer.o();
                j0.k_2.o.getClass();
                j0.o_2 nodeFactory = j0.j_2.b;
                L.c_2 materializerOf = c0.c_2.m(modifier);
                composer.Y();
                // M selects whether n receives nodeFactory or i0 runs instead; the z_2.J calls
                // below follow in either case.
                if (composer.M) {
                    composer.n(nodeFactory);
                } else {
                    composer.i0();
                }
                z_2.J(composer, measurePolicy, j0.j_2.f);
                z_2.J(composer, localMap, j0.j_2.e);
                j0.i_2 setCompositeKeyHash = j0.j_2.i;
                // The key hash is written through g0 and b only when M is true or the value from
                // C() differs, so an unchanged hash causes no write.
                if (composer.M || !n7.k_2.a(composer.C(), compositeKeyHash)) {
                    composer.g0(compositeKeyHash);
                    composer.b(compositeKeyHash, setCompositeKeyHash);
                }
                int i2 = 0;
                n7.i_2.h(i2, materializerOf, new H0_2(composer), composer, 2058660585);
                Q.m_2 modifier3 = androidx.compose.foundation.layout.a_2.b(8);
                composer.W(411619447);
                Q.m_2 fieldModifier = androidx.compose.foundation.layout.b_2.b(
                        androidx.compose.foundation.layout.b_2.c(modifier3, 60, Float.NaN));
                x.b_2 shape = x.c_2.a(50);
                androidx.compose.material3.r_2 rVar = androidx.compose.material3.r_2.a;
                long color = V.p_2.e;
                androidx.compose.material3.m_2 mVar = androidx.compose.material3.r_2.c(color, color, color, composer, 2147469311);
                // F_2.a receives an empty string, a TextChangeValidator that ignores changes,
                // buttonContent and iconContent from ComposableSingletons, and a variant 3
                // instance wrapped by O7.d_2.j under its own tag.
                F_2.a("", new TextChangeValidator(), fieldModifier, false, null, ComposableSingletons.buttonContent,
                        ComposableSingletons.iconContent, O7.d_2.j(composer, 257164848, new ShortcutComposables(3)),
                        null, null, null, true, 1, 0, null, shape, mVar, composer, 918552582);
                // These five t calls close the groups opened above in this branch, innermost
                // first. Adding or removing a W or Y call above needs a matching change here.
                composer.t(false);
                composer.t(false);
                composer.t(true);
                composer.t(false);
                composer.t(false);
                return result;
            }

            case 1: { // title
                E.m_2 composerRef = (E.m_2) what;
                if ((((Number) i).intValue() & 0x3) == 0x2) {
                    y_2 composer = (y_2) composerRef;
                    if (composer.A()) {
                        composer.R();
                        return result;
                    }
                }
                T_2 compositionLocal = N_2.a;
                y_2 composer = (y_2) composerRef;
                composer.l(compositionLocal);
                // The string is read, by a fixed resource id, from the Context supplied through
                // N_2.b.
                Context context = (Context) composer.l(N_2.b);
                Resources res = context.getResources();
                n7.k_2.d("LocalContext.current.resources", res);
                String string = res.getString(2131886577);
                n7.k_2.d("resources.getString(id)", string);
                Q_2.b(string, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, composerRef, 0, 131070);
                return result;
            }

            case 2: { // searchIcon
                E.m_2 composerRef = (E.m_2) what;
                if ((((Number) i).intValue() & 0x3) == 0x2) {
                    y_2 composer = (y_2) composerRef;
                    if (composer.A()) {
                        composer.R();
                        return result;
                    }
                }
                Z.d_2 icon = p7.a_2.a;
                // The icon is built only while p7.a_2.a is null and is then stored there, so later
                // runs of this or any other instance reuse the same object.
                if (icon == null) {
                    Z.c_2 builder = new Z.c_2("Filled.Search");
                    int defaultWidth = Z.y_2.a;
                    H_2 pathBuilder = new H_2(V.p_2.b);
                    // Two subpaths are added, each started by h and ended by f. Z.c_2.a then adds
                    // the collected nodes in context.r to the builder together with pathBuilder.
                    D3.b_2 context = new D3.b_2(4);
                    context.h(15.5F, 14.0F);
                    context.d(new Z.m_2(3));
                    context.d(new Z.n_2(-0.28F, -0.27F));
                    context.d(new Z.h_2(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F));
                    context.d(new Z.h_2(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F));
                    context.d(new Z.k_2(3.0F, 5.91F, 3.0F, 9.5F));
                    context.d(new Z.k_2(5.91F, 16.0F, 9.5F, 16.0F));
                    context.d(new Z.l_2(1.61F, 3.09F, -0.59F, 4.23F, -1.57F));
                    context.d(new Z.n_2(0.27F, 0.28F));
                    context.d(new Z.p_2(3));
                    context.d(new Z.n_2(5.0F, 4.99F));
                    context.g(20.49F, 19.0F);
                    context.d(new Z.n_2(-4.99F, -5.0F));
                    context.f();
                    context.h(9.5F, 14.0F);
                    context.d(new Z.h_2(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F));
                    context.d(new Z.k_2(7.01F, 5.0F, 9.5F, 5.0F));
                    context.d(new Z.k_2(14.0F, 7.01F, 14.0F, 9.5F));
                    context.d(new Z.k_2(11.99F, 14.0F, 9.5F, 14.0F));
                    context.f();
                    Z.c_2.a(builder, context.r, pathBuilder);
                    icon = builder.b();
                    p7.a_2.a = icon;
                }
                androidx.compose.material3.f_2.a(icon, null, 0L, composerRef, 48, 12);
                return result;
            }

            default: { // button
                E.m_2 composerRef = (E.m_2) what;
                // This is the same early-return test as in the other branches, written with the
                // operands swapped.
                if ((3 & ((Number) i).intValue()) == 0x2) {
                    y_2 composer = (y_2) composerRef;
                    if (composer.A()) {
                        composer.R();
                        return result;
                    }
                }
                d0_2 empty = E.l_2.a;
                y_2 composer = (y_2) composerRef;
                composer.W(-367224823);
                // Each W call in this branch is matched by a later t(false). The two inner pairs
                // wrap the remembered state and callback, and the outer pair wraps the whole body.
                Z.d_2 icon = j3.a_2.m();
                composer.W(-981670972);
                Object rememberedValue = composer.C();
                // C() returns the value stored at this position. When it equals empty (E.l_2.a), a
                // new u.l_2 is made and stored with g0, so later runs reuse the same state object.
                if (rememberedValue == empty) {
                    rememberedValue = new u.l_2();
                    composer.g0(rememberedValue);
                }
                u.l_2 state = (u.l_2) rememberedValue;
                composer.t(false);
                C.f_2 indication = C.v_2.a(composer, 6, 6);
                composer.W(-981666686);
                boolean changed = composer.f(null);
                Object rememberedCallback = composer.C();
                // The callback is replaced when f(null) reports a change or when nothing is stored
                // yet; otherwise the stored EmptyAction is reused.
                if (changed || rememberedCallback == empty) {
                    rememberedCallback = new EmptyAction();
                    composer.g0(rememberedCallback);
                }
                m7.a_2 callback = (m7.a_2) rememberedCallback;
                composer.t(false);
                androidx.compose.material3.f_2.a(icon, androidx.compose.foundation.a_2.b(state, indication, callback),
                        0L, composer, 48, 8);
                composer.t(false);
                return result;
            }
        }
    }
}
