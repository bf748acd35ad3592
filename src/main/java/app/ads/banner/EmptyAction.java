/*
 * Does nothing when invoked and returns a7.n_2.a.
 */
package app.ads.banner;

public final class EmptyAction implements m7.a_2 {
    @Override
    public final Object invoke() {
        return a7.n_2.a;
    }
}
