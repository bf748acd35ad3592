/*
 * Lets a Kotlin Function1 be registered as a LiveData Observer, forwarding each onChanged value to
 * its invoke. Equality and hashing come from the wrapped function rather than from the wrapper, so
 * two wrappers around equal functions compare equal.
 */
package app.ads2;

import androidx.lifecycle.Observer;

import app.ui.WindowInsetsLambda;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Adapts a Function1 to a LiveData Observer. Kind 0 treats the delegate as a
 * WindowInsetsLambda; any other kind uses it as-is.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    /**
     * For kind 0 every method casts the delegate, so a delegate that is not a WindowInsetsLambda
     * throws ClassCastException on first use rather than at construction.
     */
    public final int kind;
    public final Function1 delegate;

    public FunctionObserver(Function1 callback, int kind) {
        this.kind = kind;
        this.delegate = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // Matches any Observer that is also a FunctionAdapter by comparing against its
                // delegate, not against the other wrapper itself.
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((WindowInsetsLambda) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                break;
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                break;
        }
        return false;
    }

    @Override
    public final Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return (WindowInsetsLambda) this.delegate;
            default:
                return this.delegate;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same delegate that equals compares, which keeps the two consistent.
        switch (this.kind) {
            case 0:
                return ((WindowInsetsLambda) this.delegate).hashCode();
            default:
                return this.delegate.hashCode();
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ((WindowInsetsLambda) this.delegate).invoke(obj);
                break;
            default:
                this.delegate.invoke(obj);
                break;
        }
    }
}
