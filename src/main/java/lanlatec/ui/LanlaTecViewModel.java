package lanlatec.ui;

import app.analytics.IoUtils;

import app.data.ProviderFactory;

import lang.LazyValue;

import androidx.lifecycle.ViewModel;

public final class LanlaTecViewModel extends ViewModel
{
    public final LazyValue searchText;
    
    public LanlaTecViewModel() {
        // The search text holder is built on first access, not when the model is constructed.
        this.searchText = IoUtils.lazyOf(new ProviderFactory(6));
    }
}
