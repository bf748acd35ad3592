/*
 * Emits the trailing icon of the search field and picks one of two icons by whether label is
 * empty. Either icon is made clickable through androidx.compose.foundation.a_2.b, with a
 * remembered u.l_2 and an indication from C.v_2.a. An empty label shows the icon from j3.a_2.m()
 * and runs onClear wrapped in a SafeCallback. A non-empty label shows a vector named
 * "Filled.Clear" and runs a ClearQueryAction built from the fragment and textState.
 */
package app.ads.banner;

import E.g0_2;
import E.y_2;

import V.H_2;

import actions.ClearQueryAction;

import com.google.android.gms.internal.play_billing.B;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Composable content for the trailing icon slot of the search bar. */
public final class TrailingIconContent implements Function2 {
    /**
     * The icon choice depends only on this text: length 0 picks the onClear icon, and any longer
     * text picks the clear icon.
     */
    public final String      label;
    public final Function0    onClear;
    public final BannerFragment state;
    /**
     * Not read here; it is passed on to ClearQueryAction together with the fragment.
     */
    public final g0_2 textState;

    public TrailingIconContent(String label, Function0 onClear, BannerFragment state, g0_2 textState) {
        this.label     = label;
        this.onClear   = onClear;
        this.state     = state;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        E.m_2 composerRef = (E.m_2) p0;
        Number n1 = (Number) p1;

        // Same skip rule as the search content: low two bits equal to 2 plus A() returning true
        // call R() and emit nothing.
        if ((n1.intValue() & 3) == 2) {
            y_2 composer = ((y_2) composerRef);
            if (composer.A()) {
                composer.R();
                return Unit.INSTANCE;
            }
        }
        Object object_1 = E.l_2.a;
        y_2 composer1;
        // length() <= 0 holds only for "", so, for example, "a" (length 1) takes the clear-icon
        // branch.
        if (this.label.length() <= 0) {

            composer1 = ((y_2) composerRef);
            composer1.W(-367224823);
            Z.d_2 imageVector_1 = j3.a_2.m();
            composer1.W(-981670972);
            Object object3 = composer1.C();

            if (object3 == object_1) {
                object3 = new u.l_2();
                composer1.g0(object3);
            }
            u.l_2 mutableInteractionSource1 = (u.l_2) object3;
            composer1.t(false);
            C.f_2 LocalIndication1 = C.v_2.a(composer1, 6, 6);
            composer1.W(-981666686);
            Function0 onClick2 = onClear;
            boolean z2 = composer1.f(onClick2);
            Object object4 = composer1.C();
            // The SafeCallback wrapper is rebuilt only when f(onClick2) is true or C() returns the
            // empty marker. A changed onClear therefore replaces the stored wrapper, and an
            // unchanged one is reused.
            if (z2 || object4 == object_1) {
                Function0 lambda1 = new SafeCallback(onClick2);
                object4 = lambda1;
                composer1.g0(lambda1);
            }
            Function0 function01 = (Function0) object4;
            composer1.t(false);
            Q.m_2 composable1 = androidx.compose.foundation.a_2.b(
                    mutableInteractionSource1,
                    LocalIndication1,
                    function01
            );
            androidx.compose.material3.f_2.a(imageVector_1, composable1, 0L, composer1, 48, 8);


        } else {

            composer1 = ((y_2) composerRef);
            composer1.W(-367671223);

            // The "Filled.Clear" icon is built once and cached
            Z.d_2 ImageVector1 = B.a;
            // B.a is static, so once any instance has built the vector on this path, every later
            // invocation of any instance reuses it while B.a stays non-null.
            if (ImageVector1 == null) {
                Z.c_2 iconBuilder = new Z.c_2("Filled.Clear");
                int fillType = Z.y_2.a;
                H_2 fill = new H_2(V.p_2.b);
                D3.b_2 pathBuilder = new D3.b_2(4);
                pathBuilder.h(19.0F, 6.41F);
                pathBuilder.g(17.59F, 5.0F);
                pathBuilder.g(12.0F, 10.59F);
                pathBuilder.g(6.41F, 5.0F);
                pathBuilder.g(5.0F, 6.41F);
                pathBuilder.g(10.59F, 12.0F);
                pathBuilder.g(5.0F, 17.59F);
                pathBuilder.g(6.41F, 19.0F);
                pathBuilder.g(12.0F, 13.41F);
                pathBuilder.g(17.59F, 19.0F);
                pathBuilder.g(19.0F, 17.59F);
                pathBuilder.g(13.41F, 12.0F);
                // f() runs after the last point, so the list in r that is added with fill V.p_2.b
                // is complete.
                pathBuilder.f();
                Z.c_2.a(iconBuilder, pathBuilder.r, fill);
                ImageVector1 = iconBuilder.b();
                B.a = ImageVector1;
            }

            composer1.W(-981685468);
            Object object2 = composer1.C();
            if (object2 == object_1) {
                object2 = new u.l_2();
                composer1.g0(object2);
            }
            u.l_2 MutableInteractionSource1 = (u.l_2) object2;
            composer1.t(false);

            C.f_2 Indication = C.v_2.a(composer1, 6, 6);

            // Unlike the empty-label branch, this click action is not remembered: a new
            // ClearQueryAction is created on every invocation.
            Function0 Function01 = new ClearQueryAction(state, textState);

            Q.m_2 ModifierLCompose = androidx.compose.foundation.a_2.b(MutableInteractionSource1, Indication, Function01);

            androidx.compose.material3.f_2.a(ImageVector1, ModifierLCompose, 0L, composer1, 48, 8);

        }
        // Runs after either branch, so both branch paths end with the same t(false) call.
        composer1.t(false);
        return Unit.INSTANCE;
    }
}
