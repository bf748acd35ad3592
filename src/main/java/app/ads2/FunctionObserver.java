package app.ads2;

import androidx.lifecycle.Observer;

import app.ui.WindowInsetsLambda;

import callbacks.SingleArgCallback;

import functional.FunctionType;

import runtime.FunctionDelegateHolder;

/**
 * Adapts a SingleArgCallback to a LiveData Observer. Kind 0 treats the delegate as a
 * WindowInsetsLambda; any other kind uses it as-is.
 */
public final class FunctionObserver implements Observer, FunctionDelegateHolder {
    public final int kind;
    public final SingleArgCallback delegate;

    public FunctionObserver(SingleArgCallback callback, int i) {
        this.kind = i;
        this.delegate = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                if ((obj instanceof Observer) && (obj instanceof FunctionDelegateHolder)) {
                    return ((WindowInsetsLambda) this.delegate).equals(((FunctionDelegateHolder) obj).getFunctionDelegate());
                }
                break;
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionDelegateHolder)) {
                    return this.delegate.equals(((FunctionDelegateHolder) obj).getFunctionDelegate());
                }
                break;
        }
        return false;
    }

    @Override
    public final FunctionType getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return (WindowInsetsLambda) this.delegate;
            default:
                return this.delegate;
        }
    }

    @Override
    public final int hashCode() {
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
