/*
 * Renders a search screen as a Compose function of a composer (p0) and a flags number (p1).
 * Variant 0 emits the content directly. Any other variant passes a variant-0 instance through
 * O7.d_2.j into ThemeKt.AppTheme. Variant 0 lays out a fixed title text above a search field,
 * inside a box and a column. The field shows a remembered text state, kept apart from a second
 * remembered state seeded from the query LiveData of the SearchViewModel that the fragment's
 * viewModel field yields. The trailing slot is a TrailingIconContent whose icon follows whether
 * the field text is empty.
 */
package app.ads.banner;

import E.H0_2;
import E.V0_2;
import E.d0_2;
import E.g0_2;
import E.r0_2;
import E.y_2;
import E.z_2;

import V.E_2;

import androidx.compose.material3.F_2;
import androidx.compose.material3.Q_2;
import androidx.compose.material3.S_2;
import androidx.compose.material3.T_2;
import androidx.compose.ui.platform.N_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import callbacks.SearchBarFocusListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import theme.ThemeKt;

/** Search screen content (variant 0), or that content wrapped in the app theme (other variants). */
public final class SearchBarContent implements Function2 {
    /**
     * Chooses the branch in invoke: 0 emits the search content, and every other value wraps a
     * fresh variant-0 instance in the app theme.
     */
    public final int variant;
    /**
     * Fragment whose viewModel field supplies the SearchViewModel; it is also handed to the focus
     * listener, the query listener and the trailing icon content.
     */
    public final BannerFragment viewModel;

    public SearchBarContent(int variant, BannerFragment viewModel) {
        this.variant   = variant;
        this.viewModel = viewModel;
    }

    /**
     * p0 must be an E.m_2 that is also a y_2, and p1 a Number, or the casts fail; every return in
     * both branches gives Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        Object ref_p1 = ((E.m_2) p0);
        Number n1 = (Number) p1;
        Unit n2NonNullable = Unit.INSTANCE;
        switch (variant) {
            case 0: {

                E.m_2 composerRef = ((E.m_2) ref_p1);
                // Skip check: when the low two bits of p1 equal 2 (for example 6 & 3 = 2) and A()
                // returns true, R() is called and nothing is emitted. Flags such as 0 or 1 always
                // go on to emit.
                if ((n1.intValue() & 3) == 2) {
                    y_2 composer = ((y_2) composerRef);
                    if (composer.A()) {
                        composer.R();
                        return n2NonNullable;
                    }
                }
                y_2 composer1 = ((y_2) composerRef);
                // Each remembered value below is created and passed to g0 only when C() returns
                // this object or an invalidation check is true; otherwise the value C() returns is
                // reused.
                Object object3 = E.l_2.a;

                composer1.W(733328855);
                // Every modifier chain in this method (box, column, title and search field) starts
                // from this same base modifier.
                Q.j_2 ModifierLCompose = Q.j_2.b;
                h0.t_2 MeasurePolicy1 = v.g.b(Q.a_2.q, false, composer1);
                composer1.W(-1323940314);
                int N1 = composer1.N;

                r0_2 composerContext = composer1.o();
                j0.k_2.o.getClass();
                j0.o_2 Ctor = j0.j_2.b;
                L.c_2 functionN = c0.c_2.m(ModifierLCompose);
                composer1.Y();
                // M selects between n(Ctor) and i0(); the column at 126 repeats the same choice
                // with the same Ctor.
                if (composer1.M) {
                    composer1.n(Ctor);
                } else {
                    composer1.i0();
                }

                j0.i_2 SetRowPolicy = j0.j_2.f;
                z_2.J(composer1, MeasurePolicy1, SetRowPolicy);

                j0.i_2 SetCompositionContext = j0.j_2.e;
                z_2.J(composer1, composerContext, SetCompositionContext);

                j0.i_2 SetRestartGroup = j0.j_2.i;
                // N1 is passed to g0 and b only when M is set or n7.k_2.a reports that C() does
                // not match it, so an unchanged value is not written again.
                if (composer1.M || !n7.k_2.a(composer1.C(), N1)) {
                    composer1.g0(N1);
                    composer1.b(N1, SetRestartGroup);
                }

                n7.i_2.h(0, functionN, new H0_2(composer1), composer1, 2058660585);
                Q.m_2 columnModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.b_2.b(ModifierLCompose));
                Q.b_2 biasAlignment = Q.a_2.v;
                composer1.W(-483455358);
                v.a_2 arrangement = v.b_2.a;
                v.o_2 defaultPolicy = v.i_2.a;
                composer1.W(1089876336);
                Object object5 = defaultPolicy;
                // defaultPolicy is kept when biasAlignment equals Q.a_2.u. Otherwise a column
                // policy is built around biasAlignment.
                boolean z = arrangement.equals(arrangement) && biasAlignment.equals(Q.a_2.u);
                if (!z) {
                    composer1.W(511388516);
                    boolean invalid1 = composer1.f(arrangement) | composer1.f(biasAlignment);
                    Object lambda1 = composer1.C();
                    // The custom v.o_2 is rebuilt only when f() is true for the arrangement or the
                    // alignment, or when C() returns object3. Otherwise the stored policy is
                    // reused, so repeated calls with the same alignment allocate nothing.
                    if (invalid1 || lambda1 == object3) {
                        float spacing = 0;
                        i3.c_2 function11 = new i3.c_2(21, biasAlignment);
                        v.h_2 arrangeFunction = new v.h_2(5, 1);
                        n7.i_2.i(2, "orientation");
                        n7.i_2.i(1, "crossAxisSize");
                        v.o_2 columnPolicy = new v.o_2(
                                arrangeFunction,
                                spacing,
                                function11
                        );
                        lambda1 = columnPolicy;
                        composer1.g0(lambda1);
                    }
                    composer1.t(false);
                    object5 = lambda1;
                }
                composer1.t(false);
                // Whichever policy was chosen is installed for the column through z_2.J with
                // SetRowPolicy, the same setter the outer box used at 77.
                h0.t_2 MeasurePolicy2 = ((h0.t_2) object5);
                composer1.W(-1323940314);
                int N2 = composer1.N;

                r0_2 composerContext1 = composer1.o();
                L.c_2 functionN1 = c0.c_2.m(columnModifier);
                composer1.Y();
                if (composer1.M) {
                    composer1.n(Ctor);
                } else {
                    composer1.i0();
                }

                z_2.J(composer1, MeasurePolicy2, SetRowPolicy);
                z_2.J(composer1, composerContext1, SetCompositionContext);


                // Same conditional write as for the box, now with the column's N2.
                if (composer1.M || !n7.k_2.a(composer1.C(), N2)) {
                    composer1.g0(N2);
                    composer1.b(N2, SetRestartGroup);
                }

                n7.i_2.h(0, functionN1, new H0_2(composer1), composer1, 2058660585);

                Q.m_2 titleModifier = androidx.compose.foundation.layout.a_2.d(
                        ModifierLCompose,
                        0,
                        100,
                        0,
                        20,
                        5
                );


                n7.k_2.e("<this>", titleModifier);
                Q.m_2 Modifier7 = androidx.compose.ui.graphics.a_2.a(titleModifier,
                        0,
                        131068
                );

                // The title style starts from field e of the S_2 read through T_2.a and replaces
                // three things: size from a_2.j(50), weight v0.l_2.r, and colour from appColor.o.
                // Every other span and paragraph field is copied unchanged from that style.
                S_2 materialTheme = ((S_2) composer1.l(T_2.a));

                long spColor;

                q0.y_2 bodyMedium = materialTheme.e;

                long sp50 = android.support.v4.media.session.a_2.j(50);

                v0.l_2 fontWeight = v0.l_2.r;

                androidx.compose.material3.a_2 appColor;
                appColor = (androidx.compose.material3.a_2) composer1.l(androidx.compose.material3.c_2.a);

                spColor = ((V.p_2) appColor.o.getValue()).a;
                q0.y_2 textStyle = (
                        q0.y_2.d
                );

                q0.s_2 bodyMediumSpanStyle = bodyMedium.a;
                v0.j_2 fontStyle = bodyMediumSpanStyle.d;

                q0.l_2 bodyMediumParagraphStyle = bodyMedium.b;
                B0.l_2 textAlign = bodyMediumParagraphStyle.a;
                q0.s_2 colorSpanStyle = bodyMedium.a;
                // Three cases pick the foreground. If spColor equals the colour b() of the theme
                // span's foreground, that foreground object is reused as is. Otherwise, a new
                // B0.c_2 is built from spColor unless spColor equals V.p_2.f, in which case
                // B0.p_2.a is used.
                B0.r_2 foreground = V.p_2.c(spColor, (colorSpanStyle.a.b())) ? colorSpanStyle.a
                        : spColor != V.p_2.f ? new B0.c_2(spColor)
                        : B0.p_2.a;
                q0.o_2 platformTextStyle = bodyMedium.c;
                E_2 shadow = bodyMediumSpanStyle.n;
                X.c_2 drawStyle = bodyMediumSpanStyle.o;
                v0.k_2 fontSynthesis = bodyMediumSpanStyle.e;
                v0.o_2 fontFamily = bodyMediumSpanStyle.f;
                String fontFeatureSettings = bodyMediumSpanStyle.g;
                long letterSpacing = bodyMediumSpanStyle.h;
                B0.a_2 baselineShift = bodyMediumSpanStyle.i;
                B0.s_2 textGeometricTransform = bodyMediumSpanStyle.j;
                x0.b_2 localeList = bodyMediumSpanStyle.k;
                long background = bodyMediumSpanStyle.l;
                B0.m_2 textDecoration = bodyMediumSpanStyle.m;
                // Span arguments follow the constructor's order. The slot after shadow is passed
                // as null rather than copied from bodyMedium.
                q0.s_2 resultSpanStyle = new q0.s_2(
                        foreground,
                        sp50,
                        fontWeight,
                        fontStyle,
                        fontSynthesis,
                        fontFamily,
                        fontFeatureSettings,
                        letterSpacing,
                        baselineShift,
                        textGeometricTransform,
                        localeList,
                        background,
                        textDecoration,
                        shadow,
                        null,
                        drawStyle
                );
                // platformTextStyle may be null; then the paragraph gets a null platform style,
                // while the possibly null platformTextStyle still goes into the new q0.y_2 at 236.
                q0.n_2 platformParagraphStyle = platformTextStyle != null ? platformTextStyle.a : null;
                B0.d_2 hyphens = bodyMediumParagraphStyle.h;
                B0.u_2 textMotion = bodyMediumParagraphStyle.i;
                B0.n_2 textDirection = bodyMediumParagraphStyle.b;
                long lineHeight = bodyMediumParagraphStyle.c;
                B0.t_2 textIndent = bodyMediumParagraphStyle.d;
                B0.j_2 lineHeightStyle = bodyMediumParagraphStyle.f;
                B0.h_2 lineBreak = bodyMediumParagraphStyle.g;
                q0.l_2 resultParagraphStyle = new q0.l_2(
                        textAlign,
                        textDirection,
                        lineHeight,
                        textIndent,
                        platformParagraphStyle,
                        lineHeightStyle,
                        lineBreak,
                        hyphens,
                        textMotion
                );

                q0.y_2 resultTextStyle1 = new q0.y_2(
                        resultSpanStyle,
                        resultParagraphStyle,
                        platformTextStyle
                );

                String text = "AnyIcon";

                // The title is a fixed literal. Only Modifier7 and the style built above are
                // customised; the other arguments are passed as zero, false or null.
                Q_2.b(
                        text,
                        Modifier7,
                        0L,
                        0L,
                        0L,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        resultTextStyle1,
                        composer1,
                        54,
                        65532
                );


                // The fragment's viewModel field is read through getValue() on every variant-0
                // invocation, and its value must be a SearchViewModel or the cast fails.
                SearchViewModel searchViewModel = ((SearchViewModel) this
                        .viewModel
                        .viewModel.getValue());
                LiveData<String> liveData = searchViewModel.query;

                ref_p1 = (liveData);
                n7.k_2.e("<this>", ref_p1);
                y_2 Composer3 = (y_2) composerRef;
                Composer3.W(411178300);
                LifecycleOwner lifecycleOwner = (LifecycleOwner) Composer3.l(N_2.d);

                Composer3.W(-492369756);
                Object rememberedValue = Composer3.C();
                d0_2 policy = d0_2.u;
                // The query state is created only once. Its start value is the LiveData value when
                // isInitialized() is true and "" otherwise; with a fresh SearchViewModel, for
                // example, that value is "". Later invocations reuse the stored state instead of
                // reading the LiveData again.
                if (rememberedValue == object3) {

                    rememberedValue = z_2.C(liveData.isInitialized() ? liveData.getValue() : "",
                            policy
                    );
                    Composer3.g0(rememberedValue);

                }

                Composer3.t(false);
                V0_2 state = (g0_2) rememberedValue;
                // This is the only place the query state is handed on, together with the LiveData
                // and the lifecycle owner from N_2.d. Within this method the state is only read,
                // at the empty check below.
                z_2.b(liveData, lifecycleOwner, new M.c_2(liveData, lifecycleOwner, state, 0), Composer3);
                Composer3.t(false);

                Composer3 = (y_2) composerRef;
                Composer3.W(531909884);
                rememberedValue = Composer3.C();

                if (rememberedValue == object3) {
                    // textState holds the text the field shows. It starts at "" and is kept across
                    // invocations, independently of the query state.
                    rememberedValue = z_2.C("", policy);
                    Composer3.g0(rememberedValue);
                }

                g0_2 textState = (g0_2) rememberedValue;
                Composer3.t(false);
                // Reset the text field when the observed query is empty
                CharSequence queryValue = (CharSequence) state.getValue();
                if (queryValue == null || queryValue.length() == 0) {
                    textState.setValue(
                            (String) state.getValue()
                    );
                }
                float dp16 = 16;
                Q.m_2 Modifier8 = androidx.compose.foundation.layout.a_2.c(ModifierLCompose, dp16, dp16, dp16, 26);
                // The field value is read from textState, not from the query state, so the field
                // and the trailing icon follow what textState holds.
                String stateValue = (String) textState.getValue();
                Composer3.W(531924758);
                // The focus listener is rebuilt only when h(viewModel) is true or nothing is
                // stored yet. It reaches TrailingIconContent as onClear, which uses it for the
                // empty-text icon.
                boolean invalid3 = Composer3.h(viewModel);
                Object lambda1 = Composer3.C();
                if (invalid3 || lambda1 == object3) {

                    lambda1 = new SearchBarFocusListener(5, viewModel);
                    Composer3.g0(lambda1);
                }

                Function0 onSearch1 = (Function0) lambda1;
                Composer3.t(false);
                Composer3.W(411619447);
                Q.m_2 searchFieldModifier = androidx.compose.foundation.layout.b_2.b(
                        androidx.compose.foundation.layout.b_2.c(Modifier8, 60, Float.NaN)
                );
                x.b_2 searchFieldShape = x.c_2.a(50);
                androidx.compose.material3.r_2 fieldDefaults = androidx.compose.material3.r_2.a;
                long fieldColor = V.p_2.e;
                // All three colour arguments are the same V.p_2.e value.
                androidx.compose.material3.m_2 defaultFieldColors = androidx.compose.material3.r_2.c(
                        fieldColor, fieldColor, fieldColor,
                        (Composer3), 2147469311
                );
                // A new SearchQueryListener, holding the fragment and textState, is made on every
                // invocation and passed to F_2.a right after the shown value.
                SearchQueryListener onDoneAction = new SearchQueryListener(viewModel, textState);
                // Placeholder and leading icon come from SearchFieldSlots. The trailing slot wraps
                // a TrailingIconContent built from the current text, so its icon is chosen afresh
                // whenever that text changes between empty and non-empty.
                F_2.a(
                        stateValue,
                        onDoneAction,
                        searchFieldModifier,
                        false,
                        null,
                        SearchFieldSlots.placeholder,
                        SearchFieldSlots.leadingIcon,
                        O7.d_2.j((Composer3), 257164848, new TrailingIconContent(stateValue, onSearch1, viewModel, textState)),
                        null,
                        null,
                        null,
                        true,
                        1,
                        0,
                        null,
                        searchFieldShape,
                        defaultFieldColors,
                        Composer3,
                        918552576
                );
                // These closing calls follow the search field, and nothing more is emitted after
                // them in variant 0.
                Composer3.t(false);
                Composer3.t(false);
                Composer3.t(true);
                Composer3.t(false);
                Composer3.t(false);
                Composer3.t(false);
                Composer3.t(true);
                Composer3.t(false);
                Composer3.t(false);
                return n2NonNullable;

             }
            // Other variants apply the same skip check, then give AppTheme a new
            // SearchBarContent(0, viewModel) wrapped by O7.d_2.j with 400280141, so the themed
            // output is exactly the variant-0 content.
            default: {
                E.m_2 composerRef = ((E.m_2) ref_p1);
                if ((n1.intValue() & 3) == 2) {
                    y_2 composer = ((y_2) composerRef);
                    if (composer.A()) {
                        composer.R();
                        return n2NonNullable;
                    }
                }
                ThemeKt.AppTheme(false, O7.d_2.j(composerRef, 400280141, new SearchBarContent(0, viewModel)), composerRef, 48);
                return n2NonNullable;

            }
        }
    }
}
