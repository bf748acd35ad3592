package app.ads.banner;

/** Invokes the wrapped callback when it is not null. */
public final class SafeCallback implements m7.a_2 {
    public final m7.a_2 callback;

    public SafeCallback(final m7.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        m7.a_2 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
        return a7.n_2.a;
    }
}
