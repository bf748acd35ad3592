package any.icon.launch;

import any.icon.ui.ShortcutRouterActivity;

import scopes.AppScope;
import scopes.Launcher;
import scopes.Scope;

/**
 * Launches StartupJob for the activity. The scope passed in is not kept.
 */
public final class OwnerLaunchCoroutine extends suspension.SuspendBlock implements functions.PairFunction {

    public final ShortcutRouterActivity activity;

    public OwnerLaunchCoroutine(ShortcutRouterActivity shortcutRouterActivity, coroutine.ResumeHandle completion) {
        super(2, completion);
        activity = shortcutRouterActivity;
    }

    @Override
    public final coroutine.ResumeHandle create(Object value, coroutine.ResumeHandle completion) {
        return new OwnerLaunchCoroutine(activity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call runs a fresh copy bound to the given completion. The result of invokeSuspend
        // is ignored.
        OwnerLaunchCoroutine coroutine = (OwnerLaunchCoroutine) create((Scope) value, (coroutine.ResumeHandle) completion);
        core.UnitValue unitValue = core.UnitValue.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        util.ViewBindings.checkResult(result);
        Scope target = AppScope.INSTANCE;
        // Launched on AppScope, not on the scope passed to invoke.
        Launcher.launch(target, null, new StartupJob(activity, null), 3);
        return core.UnitValue.INSTANCE;
    }
}
