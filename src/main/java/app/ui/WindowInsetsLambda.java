/*
 * One Function1 standing for many small lambdas, selected by kind. Builder kinds 0, 2, 4, 7, 9,
 * 10, 11, 15, 17, 18 and 21 receive an InsetterDsl, register one inset-type mask and pass a new
 * instance of their paired applier kind. Applier kinds receive an InsetterApplyTypeDsl and choose
 * margin or padding. Kind 6 handles an ad flag, and any unlisted kind reports whether its argument
 * is null. Each kind casts its argument, so a receiver of the wrong type throws
 * ClassCastException.
 */
package app.ui;

import app.ads2.AdState;

import checks.ArgChecks;

import androidx.core.view.WindowInsetsCompat;

import dev.chrisbanes.insetter.InsetterApplyTypeDsl;
import dev.chrisbanes.insetter.InsetterDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util2.AppUtils;

public final class WindowInsetsLambda implements Function1 {
    /**
     * The kind is fixed at construction, so one instance always runs the same branch.
     */
    public final int kind;
    // Inset types of the type(...) calls, read from their Kotlin default masks: 220, 216, 218, 253.
    static final int NAV_CUTOUT = WindowInsetsCompat.Type.navigationBars() | WindowInsetsCompat.Type.displayCutout();
    /**
     * BARS_CUTOUT is NAV_CUTOUT plus status bars; STATUS_CUTOUT keeps only status bars and cutout,
     * and NAV keeps only navigation bars.
     */
    static final int BARS_CUTOUT = NAV_CUTOUT | WindowInsetsCompat.Type.statusBars();
    static final int STATUS_CUTOUT = WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout();
    static final int NAV = WindowInsetsCompat.Type.navigationBars();

    public WindowInsetsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.kind) {
            // Kind 0 pairs navigation bars and cutout with applier 1, the only margin applier.
            // Kinds 2, 4, 10, 11 and 15 pair all bars plus cutout with padding appliers 3, 5, 13,
            // 14 and 16.
            case 0:
                InsetterDsl insetterBuilder = (InsetterDsl) it;
                ArgChecks.checkParameter("$this$applyInsetter", insetterBuilder);
                insetterBuilder.type(NAV_CUTOUT, new WindowInsetsLambda(1));
                return Unit.INSTANCE;
            case 1:
                InsetterApplyTypeDsl receiver = (InsetterApplyTypeDsl) it;
                ArgChecks.checkParameter("$this$type", receiver);
                // Kind 1 differs from the other type kinds: it applies the types as margin on all
                // sides instead of padding.
                receiver.margin(false);
                return Unit.INSTANCE;
            case 2:
                InsetterDsl insetterBuilder2 = (InsetterDsl) it;
                ArgChecks.checkParameter("$this$applyInsetter", insetterBuilder2);
                insetterBuilder2.type(BARS_CUTOUT, new WindowInsetsLambda(3));
                return Unit.INSTANCE;
            case 3:
                InsetterApplyTypeDsl receiver2 = (InsetterApplyTypeDsl) it;
                ArgChecks.checkParameter("$this$type", receiver2);
                // Every padding applier has this same body, so the padding kinds differ from one
                // another only in the mask their builder chose.
                receiver2.padding(false);
                return Unit.INSTANCE;
            case 4:
                InsetterDsl insetterBuilder3 = (InsetterDsl) it;
                ArgChecks.checkParameter("$this$applyInsetter", insetterBuilder3);
                insetterBuilder3.type(BARS_CUTOUT, new WindowInsetsLambda(5));
                return Unit.INSTANCE;
            case 5:
                InsetterApplyTypeDsl receiver3 = (InsetterApplyTypeDsl) it;
                ArgChecks.checkParameter("$this$type", receiver3);
                receiver3.padding(false);
                return Unit.INSTANCE;
            // Kind 6 casts its argument to Boolean, so any other type throws ClassCastException;
            // AppUtils.enabled ends with the value returned by AdState.shouldShowAds().
            case 6:
                AppUtils.enabled = (Boolean) it;
                AppUtils.enabled = AdState.shouldShowAds();
                AdState.shouldShowAds();
                return Unit.INSTANCE;
            // Uses the same types as kind 0, but applies them as padding through kind 8.
            case 7:
                InsetterDsl insetterBuilder4 = (InsetterDsl) it;
                ArgChecks.checkParameter("$this$applyInsetter", insetterBuilder4);
                insetterBuilder4.type(NAV_CUTOUT, new WindowInsetsLambda(8));
                return Unit.INSTANCE;
            case 8:
                InsetterApplyTypeDsl receiver4 = (InsetterApplyTypeDsl) it;
                ArgChecks.checkParameter("$this$type", receiver4);
                receiver4.padding(false);
                return Unit.INSTANCE;
            // Kinds 9 and 17 cover only the status bars and cutout, through padding kinds 12 and
            // 19.
            case 9:
                InsetterDsl insetterBuilder5 = (InsetterDsl) it;
                ArgChecks.checkParameter("$this$applyInsetter", insetterBuilder5);
                insetterBuilder5.type(STATUS_CUTOUT, new WindowInsetsLambda(12));
                return Unit.INSTANCE;
            case 10:
                InsetterDsl insetterBuilder6 = (InsetterDsl) it;
                ArgChecks.checkParameter("$this$applyInsetter", insetterBuilder6);
                insetterBuilder6.type(BARS_CUTOUT, new WindowInsetsLambda(13));
                return Unit.INSTANCE;
            case 11:
                InsetterDsl insetterBuilder7 = (InsetterDsl) it;
                ArgChecks.checkParameter("$this$applyInsetter", insetterBuilder7);
                insetterBuilder7.type(BARS_CUTOUT, new WindowInsetsLambda(14));
                return Unit.INSTANCE;
            case 12:
                InsetterApplyTypeDsl receiver5 = (InsetterApplyTypeDsl) it;
                ArgChecks.checkParameter("$this$type", receiver5);
                receiver5.padding(false);
                return Unit.INSTANCE;
            case 13:
                InsetterApplyTypeDsl receiver6 = (InsetterApplyTypeDsl) it;
                ArgChecks.checkParameter("$this$type", receiver6);
                receiver6.padding(false);
                return Unit.INSTANCE;
            case 14:
                InsetterApplyTypeDsl receiver7 = (InsetterApplyTypeDsl) it;
                ArgChecks.checkParameter("$this$type", receiver7);
                receiver7.padding(false);
                return Unit.INSTANCE;
            case 15:
                InsetterDsl insetterBuilder8 = (InsetterDsl) it;
                ArgChecks.checkParameter("$this$applyInsetter", insetterBuilder8);
                insetterBuilder8.type(BARS_CUTOUT, new WindowInsetsLambda(16));
                return Unit.INSTANCE;
            case 16:
                InsetterApplyTypeDsl receiver8 = (InsetterApplyTypeDsl) it;
                ArgChecks.checkParameter("$this$type", receiver8);
                receiver8.padding(false);
                return Unit.INSTANCE;
            case 17:
                InsetterDsl insetterBuilder9 = (InsetterDsl) it;
                ArgChecks.checkParameter("$this$applyInsetter", insetterBuilder9);
                insetterBuilder9.type(STATUS_CUTOUT, new WindowInsetsLambda(19));
                return Unit.INSTANCE;
            // Kinds 18 and 21 cover only the navigation bars, without the cutout, through padding
            // kinds 20 and 22.
            case 18:
                InsetterDsl insetterBuilder10 = (InsetterDsl) it;
                ArgChecks.checkParameter("$this$applyInsetter", insetterBuilder10);
                insetterBuilder10.type(NAV, new WindowInsetsLambda(20));
                return Unit.INSTANCE;
            case 19:
                InsetterApplyTypeDsl receiver9 = (InsetterApplyTypeDsl) it;
                ArgChecks.checkParameter("$this$type", receiver9);
                receiver9.padding(false);
                return Unit.INSTANCE;
            case 20:
                InsetterApplyTypeDsl receiver10 = (InsetterApplyTypeDsl) it;
                ArgChecks.checkParameter("$this$type", receiver10);
                receiver10.padding(false);
                return Unit.INSTANCE;
            case 21:
                InsetterDsl insetterBuilder11 = (InsetterDsl) it;
                ArgChecks.checkParameter("$this$applyInsetter", insetterBuilder11);
                insetterBuilder11.type(NAV, new WindowInsetsLambda(22));
                return Unit.INSTANCE;
            case 22:
                InsetterApplyTypeDsl receiver11 = (InsetterApplyTypeDsl) it;
                ArgChecks.checkParameter("$this$type", receiver11);
                receiver11.padding(false);
                return Unit.INSTANCE;
            // Any kind above 22, or below 0, lands here and returns true only for a null argument,
            // whatever its type.
            default:
                return Boolean.valueOf(it == null);
        }
    }
}
