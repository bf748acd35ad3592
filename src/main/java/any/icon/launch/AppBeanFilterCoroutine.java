package any.icon.launch;

import any.icon.database.app.AppBean;

/**
 * A filter that accepts every bean.
 */
public final class AppBeanFilterCoroutine extends suspension.SuspendBlock implements functions.PairFunction {

    public Object bean;

    public AppBeanFilterCoroutine(int arity, coroutine.ResumeHandle completion) {
        super(arity, completion);
    }

    @Override
    public final coroutine.ResumeHandle create(Object value, coroutine.ResumeHandle completion) {
        // The copy always has arity 2, whatever arity this instance was built with.
        AppBeanFilterCoroutine copy = new AppBeanFilterCoroutine(2, completion);
        copy.bean = value;
        return copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((AppBeanFilterCoroutine) create((AppBean) value, (coroutine.ResumeHandle) completion)).invokeSuspend(core.UnitValue.INSTANCE);
        // Returns TRUE regardless of what invokeSuspend yields.
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        util.ViewBindings.checkResult(result);
        AppBean appBean = (AppBean) bean;
        return Boolean.TRUE;
    }
}
