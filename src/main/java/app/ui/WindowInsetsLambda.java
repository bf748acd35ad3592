package app.ui;

import app.ads2.AdState;

import checks.ArgChecks;

import config.InsetsConfig;

import insets.InsetterBuilder;
import insets.SideApplier;
import insets.TypeBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util2.AppUtils;

/**
 * One Function1 covers many insetter lambdas, with kind selecting the body. Builder kinds call
 * InsetterBuilder.type with a nested type kind: 0→1, 2→3, 4→5, 7→8, 9→12, 10→13, 11→14, 15→16,
 * 17→19, 18→20 and 21→22.
 */
public final class WindowInsetsLambda implements Function1 {
    public final int kind;

    public WindowInsetsLambda(int arg) {
        this.kind = arg;
    }

    /**
     * The argument must match kind. Builder kinds cast it to InsetterBuilder and type kinds to
     * TypeBuilder, so a mismatch throws ClassCastException.
     */
    @Override
    public final Object invoke(Object it) {
        switch (this.kind) {
            case 0:
                InsetterBuilder insetterBuilder = (InsetterBuilder) it;
                ArgChecks.checkParameter("$this$applyInsetter", insetterBuilder);
                // The nested kind must be a type kind. A builder kind here would receive a
                // TypeBuilder and fail its cast.
                InsetterBuilder.type(insetterBuilder, false, true, new WindowInsetsLambda(1), 220);
                return Unit.INSTANCE;
            case 1:
                TypeBuilder receiver = (TypeBuilder) it;
                ArgChecks.checkParameter("$this$type", receiver);
                // Kind 1 differs from the other type kinds. Instead of calling padding(), it adds
                // the receiver's types to config.spec with 15 and stores the config back.
                InsetsConfig config = receiver.config;
                ((SideApplier) config.spec).add(receiver.types, 15);
                receiver.config = config;
                return Unit.INSTANCE;
            case 2:
                InsetterBuilder insetterBuilder2 = (InsetterBuilder) it;
                ArgChecks.checkParameter("$this$applyInsetter", insetterBuilder2);
                InsetterBuilder.type(insetterBuilder2, false, true, new WindowInsetsLambda(3), 216);
                return Unit.INSTANCE;
            case 3:
                TypeBuilder receiver2 = (TypeBuilder) it;
                ArgChecks.checkParameter("$this$type", receiver2);
                receiver2.padding();
                return Unit.INSTANCE;
            case 4:
                InsetterBuilder insetterBuilder3 = (InsetterBuilder) it;
                ArgChecks.checkParameter("$this$applyInsetter", insetterBuilder3);
                InsetterBuilder.type(insetterBuilder3, false, false, new WindowInsetsLambda(5), 216);
                return Unit.INSTANCE;
            case 5:
                TypeBuilder receiver3 = (TypeBuilder) it;
                ArgChecks.checkParameter("$this$type", receiver3);
                receiver3.padding();
                return Unit.INSTANCE;
            case 6:
                AppUtils.enabled = (Boolean) it;
                AppUtils.enabled = AdState.isEnabled();
                AdState.isEnabled();
                return Unit.INSTANCE;
            case 7:
                InsetterBuilder insetterBuilder4 = (InsetterBuilder) it;
                ArgChecks.checkParameter("$this$applyInsetter", insetterBuilder4);
                InsetterBuilder.type(insetterBuilder4, false, true, new WindowInsetsLambda(8), 220);
                return Unit.INSTANCE;
            case 8:
                TypeBuilder receiver4 = (TypeBuilder) it;
                ArgChecks.checkParameter("$this$type", receiver4);
                receiver4.padding();
                return Unit.INSTANCE;
            case 9:
                InsetterBuilder insetterBuilder5 = (InsetterBuilder) it;
                ArgChecks.checkParameter("$this$applyInsetter", insetterBuilder5);
                InsetterBuilder.type(insetterBuilder5, true, false, new WindowInsetsLambda(12), 218);
                return Unit.INSTANCE;
            case 10:
                InsetterBuilder insetterBuilder6 = (InsetterBuilder) it;
                ArgChecks.checkParameter("$this$applyInsetter", insetterBuilder6);
                InsetterBuilder.type(insetterBuilder6, false, false, new WindowInsetsLambda(13), 216);
                return Unit.INSTANCE;
            case 11:
                InsetterBuilder insetterBuilder7 = (InsetterBuilder) it;
                ArgChecks.checkParameter("$this$applyInsetter", insetterBuilder7);
                InsetterBuilder.type(insetterBuilder7, false, false, new WindowInsetsLambda(14), 216);
                return Unit.INSTANCE;
            case 12:
                TypeBuilder receiver5 = (TypeBuilder) it;
                ArgChecks.checkParameter("$this$type", receiver5);
                receiver5.padding();
                return Unit.INSTANCE;
            case 13:
                TypeBuilder receiver6 = (TypeBuilder) it;
                ArgChecks.checkParameter("$this$type", receiver6);
                receiver6.padding();
                return Unit.INSTANCE;
            case 14:
                TypeBuilder receiver7 = (TypeBuilder) it;
                ArgChecks.checkParameter("$this$type", receiver7);
                receiver7.padding();
                return Unit.INSTANCE;
            case 15:
                InsetterBuilder insetterBuilder8 = (InsetterBuilder) it;
                ArgChecks.checkParameter("$this$applyInsetter", insetterBuilder8);
                InsetterBuilder.type(insetterBuilder8, false, true, new WindowInsetsLambda(16), 216);
                return Unit.INSTANCE;
            case 16:
                TypeBuilder receiver8 = (TypeBuilder) it;
                ArgChecks.checkParameter("$this$type", receiver8);
                receiver8.padding();
                return Unit.INSTANCE;
            case 17:
                InsetterBuilder insetterBuilder9 = (InsetterBuilder) it;
                ArgChecks.checkParameter("$this$applyInsetter", insetterBuilder9);
                // Kinds 9 and 17 are the only builders that pass true as the first flag. Both pass
                // 218.
                InsetterBuilder.type(insetterBuilder9, true, true, new WindowInsetsLambda(19), 218);
                return Unit.INSTANCE;
            case 18:
                InsetterBuilder insetterBuilder10 = (InsetterBuilder) it;
                ArgChecks.checkParameter("$this$applyInsetter", insetterBuilder10);
                // Kinds 18 and 21 pass 253. The other builders pass 216, 218 or 220.
                InsetterBuilder.type(insetterBuilder10, false, false, new WindowInsetsLambda(20), 253);
                return Unit.INSTANCE;
            case 19:
                TypeBuilder receiver9 = (TypeBuilder) it;
                ArgChecks.checkParameter("$this$type", receiver9);
                receiver9.padding();
                return Unit.INSTANCE;
            case 20:
                TypeBuilder receiver10 = (TypeBuilder) it;
                ArgChecks.checkParameter("$this$type", receiver10);
                receiver10.padding();
                return Unit.INSTANCE;
            case 21:
                InsetterBuilder insetterBuilder11 = (InsetterBuilder) it;
                ArgChecks.checkParameter("$this$applyInsetter", insetterBuilder11);
                InsetterBuilder.type(insetterBuilder11, false, false, new WindowInsetsLambda(22), 253);
                return Unit.INSTANCE;
            case 22:
                TypeBuilder receiver11 = (TypeBuilder) it;
                ArgChecks.checkParameter("$this$type", receiver11);
                receiver11.padding();
                return Unit.INSTANCE;
            // Any other kind acts as a null test and returns true only for a null argument.
            default:
                return Boolean.valueOf(it == null);
        }
    }
}
