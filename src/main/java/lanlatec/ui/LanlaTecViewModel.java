/*
 * View model whose searchText is a Lazy built by ProviderFactory kind 6; LanlaTecFragment reads
 * its value as a shared MutableLiveData.
 */
package lanlatec.ui;

import app.data.ProviderFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.lifecycle.ViewModel;

public final class LanlaTecViewModel extends ViewModel
{
    public final Lazy searchText;
    
    public LanlaTecViewModel() {
        this.searchText = LazyKt.lazy(new ProviderFactory(6));
    }
}
