/*
 * A coroutine body that only checks its resume value and returns Unit. invoke builds a fresh
 * instance through create, which ignores the scope argument, runs it once and itself returns Unit.
 */
package any.icon.launch;

import scopes.Scope;

public final class EmptyCoroutine extends suspension.SuspendBlock implements functions.PairFunction {
    public EmptyCoroutine(int arity, coroutine.ResumeHandle completion) {
        super(arity, completion);
    }

    @Override
    public final coroutine.ResumeHandle create(Object value, coroutine.ResumeHandle completion) {
        return new EmptyCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        EmptyCoroutine coroutine = (EmptyCoroutine) create((Scope) value, (coroutine.ResumeHandle) completion);
        core.UnitValue unitValue = core.UnitValue.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Called only for its check on the resume value; its return value is not used.
        util.ViewBindings.checkResult(result);
        return core.UnitValue.INSTANCE;
    }
}
