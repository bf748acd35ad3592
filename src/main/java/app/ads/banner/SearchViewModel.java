package app.ads.banner;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SearchViewModel extends ViewModel {

    /** Current search query, initially empty. */
    public final MutableLiveData query;

    public SearchViewModel() {
        // Constructed with "", so isInitialized is true from the start.
        this.query = new MutableLiveData("");
    }

    /**
     * Called about once a second while the list screen is started. The list already follows the
     * app table (its paging source is invalidated when the table changes), so nothing has to be
     * reloaded here.
     */
    public void refresh() {
    }
}
