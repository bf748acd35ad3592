package app.icon.picker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import core.LazyValue;
import app.data.ProviderFactory;
import functions.SingleArgFunction;
import app.analytics.IoUtils;

import java.util.ArrayList;

/**
 * Holds the edited icon and the streams the editor observes. Survives configuration changes
 * because it is activity-scoped.
 */
public final class IconEditorViewModel extends ViewModel {
   public final LazyValue iconState;
   public final MutableLiveData iconStyle;
   public final MutableLiveData iconChanged;
   public final MutableLiveData maskNames;
   public final MutableLiveData maskPositions;

   public IconEditorViewModel() {
      super();
      // The IconState instance is created lazily on first access and then reused for the model's
      // lifetime.
      this.iconState = IoUtils.lazy(new ProviderFactory(4));
      this.iconStyle = new MutableLiveData();
      this.iconChanged = new MutableLiveData();
      this.maskNames = new MutableLiveData(new ArrayList());
      // Starts as two zeros.
      this.maskPositions = new MutableLiveData(new int[2]);
   }

   /**
    * Mutates the shared state in place, then posts that same instance. postValue may be called off
    * the main thread. Several posts before dispatch collapse into the last one.
    */
   public final void updateIcon(SingleArgFunction update) {
      IconState state = (IconState)this.iconState.getValue();
      update.invoke(state);
      this.iconChanged.postValue(state);
   }
}
