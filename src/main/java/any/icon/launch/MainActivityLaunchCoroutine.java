/*
 * A coroutine body that starts a MainActivityLaunchJob for the captured MainActivity in the
 * application-wide scope. create makes a copy bound to the same activity and ignores the scope
 * argument. invoke runs that copy's body at once and returns Unit. The job is launched in
 * AppScope, not in the scope passed to invoke.
 */
package any.icon.launch;

import any.icon.ui.MainActivity;

import scopes.AppScope;
import scopes.Launcher;
import scopes.Scope;

public final class MainActivityLaunchCoroutine extends suspension.SuspendBlock implements functions.PairFunction {

    public final MainActivity activity;

    public MainActivityLaunchCoroutine(MainActivity mainActivity, coroutine.ResumeHandle completion) {
        super(2, completion);
        activity = mainActivity;
    }

    @Override
    public final coroutine.ResumeHandle create(Object value, coroutine.ResumeHandle completion) {
        return new MainActivityLaunchCoroutine(activity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        MainActivityLaunchCoroutine coroutine = (MainActivityLaunchCoroutine) create((Scope) value, (coroutine.ResumeHandle) completion);
        core.UnitValue unitValue = core.UnitValue.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        util.ViewBindings.checkResult(result);
        // Uses AppScope.INSTANCE rather than the scope handed to invoke, which create discards.
        Scope target = AppScope.INSTANCE;
        Launcher.launch(target, null, new MainActivityLaunchJob(activity), 3);
        return core.UnitValue.INSTANCE;
    }
}
