package app.ads.banner;

// Accepts any text change without acting on it.
public final class TextChangeValidator implements m7.c_2 {
    /**
     * The cast throws ClassCastException for a non-string value. A string value is ignored.
     */
    @Override
    public final Object invoke(Object it) {
        n7.k_2.e("it", (String) it);
        return a7.n_2.a;
    }
}
