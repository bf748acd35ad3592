/*
 * Runs once from the fragment's posted handler message and starts observing the activity-scoped
 * search source with the fragment's view lifecycle. Each emission is passed to a
 * CollectStateAction that shares this action's job and adapter holders.
 */
package iconlist;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.icon.picker.TaggedObserver;

import lanlatec.ui.LanlaTecViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class ObserveViewModelAction implements Function0<Object> {
    public final IconListFragment fragment;
    public final Ref.ObjectRef jobHolder;
    public final Ref.ObjectRef resultHolder;

    public ObserveViewModelAction(IconListFragment fragment, Ref.ObjectRef jobHolder, Ref.ObjectRef resultHolder) {
        this.fragment = fragment;
        this.jobHolder = jobHolder;
        this.resultHolder = resultHolder;
    }

    @Override
    public final Object invoke() {
        IconListFragment fragment = this.fragment;
        // The fragment may have been detached by the time the posted message runs, and then
        // nothing is observed.
        if (fragment.getActivity() != null) {
            FragmentActivity activity = fragment.requireActivity();
            // The view model's searchText holds a LiveData as its value, and that inner LiveData
            // is the one observed.
            LiveData searchText = ((MutableLiveData) new ViewModelProvider(activity).get(LanlaTecViewModel.class).searchText.getValue());
            // The view lifecycle ends the observation when the view is destroyed, even if the
            // fragment stays alive.
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            CollectStateAction action = new CollectStateAction(fragment, this.jobHolder, this.resultHolder);
            searchText.observe(viewLifecycleOwner, new TaggedObserver(6, action));
        }

        return Unit.INSTANCE;
    }
}
