/*
 * Activity-scoped state for the icon editor: one lazily built IconState plus the LiveData channels
 * that the fragment observes.
 */
package app.icon.picker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.data.ProviderFactory;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class IconEditorViewModel extends ViewModel {
   public final Lazy iconState;
   public final MutableLiveData createBean;
   public final MutableLiveData iconChanged;
   public final MutableLiveData history;
   public final MutableLiveData iconBottomLeft;
   public final MutableLiveData showLabel = new MutableLiveData();

   public IconEditorViewModel() {
      super();
      this.iconState = LazyKt.lazy(new ProviderFactory(4));
      this.createBean = new MutableLiveData();
      this.iconChanged = new MutableLiveData();
      this.history = new MutableLiveData(new ArrayList());
      this.iconBottomLeft = new MutableLiveData(new int[2]);
   }

   /**
    * Mutates the single IconState in place and posts that same instance; postValue delivers on the
    * main thread later, and several posts made before then reach observers as one.
    */
   public final void updateIcon(Function1<? super IconState, ?> update) {
      IconState state = (IconState)this.iconState.getValue();
      update.invoke(state);
      this.iconChanged.postValue(state);
   }
}
