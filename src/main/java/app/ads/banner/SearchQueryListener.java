/*
 * Takes each query string and writes it first to the searchQuery of the fragment's view model and
 * then to queryState. It returns a7.n_2.a.
 */
package app.ads.banner;

import E.g0_2;

public final class SearchQueryListener implements m7.c_2 {
    public final BannerFragment fragment;
    public final g0_2 queryState;

    public SearchQueryListener(final BannerFragment fragment, final g0_2 queryState) {
        this.fragment = fragment;
        this.queryState = queryState;
    }

    @Override
    public final Object invoke(final Object it) {
        String query = (String) it;
        n7.k_2.e("it", query);
        BannerFragment fragment = this.fragment;
        BannerFragment.viewModelOf(fragment).searchQuery.setValue(query);
        this.queryState.setValue(query);
        return a7.n_2.a;
    }
}
