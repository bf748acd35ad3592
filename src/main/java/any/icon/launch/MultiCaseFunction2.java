package any.icon.launch;

import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwnerKt;

import any.icon.ui.ShortcutRouterActivity;

import checks.ArgChecks;

import app.ui.LockFragment;

public final class MultiCaseFunction2 implements functions.PairFunction {

    public final int which;

    public MultiCaseFunction2(int which) {
        this.which = which;
    }

    @Override // functions.PairFunction
    public final Object invoke(Object first, Object second) {
        // 0, 1 and 2 select a case. Every other value falls through to the entry comparator.
        switch (which) {
            case 0:
                FrameLayout layout = (FrameLayout) first;
                LockFragment lockFragment = (LockFragment) second;
                int code = ShortcutRouterActivity.routeCode;
                ArgChecks.checkParam("adFrame", layout);
                ArgChecks.checkParam("fragment", lockFragment);
                // requireContext throws if the fragment is not attached, so this case fails fast
                // when detached.
                ArgChecks.checkValue("requireContext(...)", lockFragment.requireContext());
                LifecycleOwnerKt.getLifecycleScope(lockFragment);
                return core.UnitValue.INSTANCE;
            case 1:
                String str = (String) first;
                coroutine.ContextElement element = (coroutine.ContextElement) second;
                ArgChecks.checkParam("acc", str);
                ArgChecks.checkParam("element", element);
                // Joins elements with ", ". With an empty accumulator the result is just the
                // element, so "" then A gives "A", and "A" then B gives "A, B".
                if (str.length() != 0) {
                    return str + ", " + element;
                }
                return element.toString();
            case 2:
                coroutine.ExecContext fold = (coroutine.ExecContext) first;
                coroutine.ContextElement element2 = (coroutine.ContextElement) second;
                ArgChecks.checkParam("acc", fold);
                ArgChecks.checkParam("element", element2);
                // Drops any existing element with the same key, so the new one replaces it.
                coroutine.ExecContext minusKey = fold.minusKey(element2.getKey());
                coroutine.EmptyContext empty = coroutine.EmptyContext.INSTANCE;
                // If nothing else is left, the element alone is the result.
                if (minusKey == empty) {
                    return element2;
                }
                coroutine.InterceptorKey key = coroutine.InterceptorKey.INSTANCE;
                // An interceptor, if present, is moved to the outermost position. With acc = [X,
                // I] and element Y, the result is Joined(I, Joined(Y, X)).
                coroutine.Interceptor interceptor = (coroutine.Interceptor) minusKey.get(key);
                if (interceptor == null) {
                    return new coroutine.JoinedContext(element2, minusKey);
                }
                coroutine.ExecContext minusKey2 = minusKey.minusKey(key);
                return minusKey2 == empty ? new coroutine.JoinedContext(interceptor, element2) : new coroutine.JoinedContext(interceptor, new coroutine.JoinedContext(element2, minusKey2));
            default:
                records.Entry entry = (records.Entry) first;
                records.Entry otherEntry = (records.Entry) second;
                try {
                    // Orders entries by ascending sortKey and returns only 1, -1 or 0.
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
