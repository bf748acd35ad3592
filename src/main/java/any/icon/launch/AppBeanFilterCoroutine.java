/*
 * A coroutine body that works as a two-argument function over an AppBean and accepts every bean.
 * invoke makes a fresh copy bound to the bean through create, runs that copy's body once and then
 * returns true, whatever the body returned.
 */
package any.icon.launch;

import any.icon.database.app.AppBean;

public final class AppBeanFilterCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object bean;

    public AppBeanFilterCoroutine(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        AppBeanFilterCoroutine copy = new AppBeanFilterCoroutine(2, completion);
        copy.bean = value;
        return copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((AppBeanFilterCoroutine) create((AppBean) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        // The result is fixed at true rather than taken from invokeSuspend, so no bean is ever
        // filtered out.
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value carries a failure; the Unit passed by invoke goes straight
        // through.
        kotlin.ResultKt.throwOnFailure(result);
        AppBean appBean = (AppBean) bean;
        return Boolean.TRUE;
    }
}
