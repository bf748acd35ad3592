/*
 * A single two-argument function class whose behaviour is picked by the selector passed at
 * construction. Selector 0 checks an ad frame and a lock fragment. Selector 1 adds a context
 * element's text to a comma-separated string. Selector 2 adds an element to a coroutine context
 * while keeping any continuation interceptor last. Any other value compares two records by
 * sortKey. Each case casts both arguments to its own types, so a caller must pair the selector
 * with matching arguments.
 */
package any.icon.launch;

import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwnerKt;

import any.icon.ui.ShortcutRouterActivity;

import checks.ArgChecks;

import app.ui.LockFragment;

public final class MultiCaseFunction2 implements kotlin.jvm.functions.Function2 {

    public final int which;

    public MultiCaseFunction2(int which) {
        this.which = which;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (which) {
            case 0:
                FrameLayout layout = (FrameLayout) first;
                LockFragment lockFragment = (LockFragment) second;
                int code = ShortcutRouterActivity.routeCode;
                ArgChecks.checkParameter("adFrame", layout);
                ArgChecks.checkParameter("fragment", lockFragment);
                ArgChecks.checkExpression("requireContext(...)", lockFragment.requireContext());
                LifecycleOwnerKt.getLifecycleScope(lockFragment);
                return kotlin.Unit.INSTANCE;
            case 1:
                String str = (String) first;
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) second;
                ArgChecks.checkParameter("acc", str);
                ArgChecks.checkParameter("element", element);
                // An empty accumulator means this is the first element, so no leading comma is
                // added. Folding elements A and then B gives "A, B".
                if (str.length() != 0) {
                    return str + ", " + element;
                }
                return element.toString();
            case 2:
                kotlin.coroutines.CoroutineContext fold = (kotlin.coroutines.CoroutineContext) first;
                kotlin.coroutines.CoroutineContext.Element element2 = (kotlin.coroutines.CoroutineContext.Element) second;
                ArgChecks.checkParameter("acc", fold);
                ArgChecks.checkParameter("element", element2);
                // Any element with the same key is removed first, so the new element replaces it
                // instead of appearing twice.
                kotlin.coroutines.CoroutineContext minusKey = fold.minusKey(element2.getKey());
                kotlin.coroutines.EmptyCoroutineContext empty = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
                // When nothing else remains, the element on its own is the whole context.
                if (minusKey == empty) {
                    return element2;
                }
                kotlin.coroutines.ContinuationInterceptor.Key key = kotlin.coroutines.ContinuationInterceptor.Key;
                kotlin.coroutines.ContinuationInterceptor interceptor = (kotlin.coroutines.ContinuationInterceptor) minusKey.get(key);
                if (interceptor == null) {
                    return new kotlin.coroutines.CombinedContext(minusKey, element2);
                }
                // The interceptor is taken out and added back outermost, so it stays last however
                // many elements are added. A context holding a name and a dispatcher, plus a new
                // job, becomes name, job, then the dispatcher.
                kotlin.coroutines.CoroutineContext minusKey2 = minusKey.minusKey(key);
                return minusKey2 == empty ? new kotlin.coroutines.CombinedContext(element2, interceptor) : new kotlin.coroutines.CombinedContext(new kotlin.coroutines.CombinedContext(minusKey2, element2), interceptor);
            default:
                records.Entry entry = (records.Entry) first;
                records.Entry otherEntry = (records.Entry) second;
                try {
                    // The difference is reduced to its sign. For keys 5 and 9 the difference is
                    // -4, which gives -1.
                    long diff = entry.sortKey - otherEntry.sortKey;
                    if (diff > 0L) {
                        return 1;
                    }
                    if (diff < 0L) {
                        return -1;
                    }
                    return 0;
                } catch (Throwable unused) {
                    return 0;
                }
        }
    }
}
