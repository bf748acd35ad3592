/*
 * Holds the search query as LiveData that starts out as an empty string, so it reads as
 * initialized from creation.
 */
package app.ads.banner;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SearchViewModel extends ViewModel {

    /** Current search query, initially empty. */
    public final MutableLiveData query;

    public SearchViewModel() {
        this.query = new MutableLiveData("");
    }
}
