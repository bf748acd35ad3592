/*
 * Icon-picker host fragment that binds a pager, a search box and a tab card into a SearchBinding
 * and shares its state with page callbacks. onCreate fetches the activity-scoped
 * IconPackViewModel, onCreateView builds the binding, and onViewCreated reads the request key and
 * the shared search-text LiveData before posting a delayed IconPickerAction. The packs and
 * recommendedPacks lists decide the pages, after three fixed ones, for LanlaTecPagerAdapter and
 * LanlaTecTab. MultiplexCallback kind 0 reads binding and searchTextData, so onCreateView and
 * onViewCreated must run before a page is selected.
 */
package lanlatec.ui;

import app.iconpack.IconPackViewModel;
import app.iconpack.SearchBinding;

import app.dialog.MenuTintFragment;
import app.icon.picker.IconPickerCallback;

import app.core.AppHolder;
import util.CommonUtils;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import any.box.c.R;

import java.util.ArrayList;
import java.util.List;

import checks.ArgChecks;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LanlaTecFragment extends MenuTintFragment
{
    public IconPackViewModel iconPackModel;
    public SearchBinding binding;
    /**
     * Installed packs, shown from page 3 on; the adapter and the tab titles read null as an empty
     * list.
     */
    public List packs;
    /**
     * Recommended packs, each entry a String array: index 0 titles its tab and index 2 gives its
     * page id.
     */
    public ArrayList recommendedPacks;
    public MutableLiveData searchTextData;
    public String requestKey;
    public boolean ready;
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final FragmentActivity requireActivity = this.requireActivity();
        ArgChecks.checkExpression("requireActivity(...)", (Object)requireActivity);
        // Scoped to the activity, so other fragments of the same activity get this same model
        // instance.
        final IconPackViewModel iconPackModel = (IconPackViewModel)new ViewModelProvider(requireActivity).get(IconPackViewModel.class);
        ArgChecks.checkParameter("<set-?>", (Object)iconPackModel);
        this.iconPackModel = iconPackModel;
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        ArgChecks.checkParameter("inflater", (Object)layoutInflater);
        final View inflate = layoutInflater.inflate(R.layout.fragment_icon_pick, (ViewGroup)null, false);
        // id always holds the view being looked up, so the exception below names the first one
        // that is missing.
        int id = R.id.pager;
        final ViewPager2 viewPager2 = (ViewPager2)CommonUtils.findChildViewById(inflate, id);
        if (viewPager2 != null) {
            id = R.id.search_box;
            final EditText editText = (EditText)CommonUtils.findChildViewById(inflate, id);
            if (editText != null) {
                id = R.id.tab_card;
                final CardView cardView = (CardView)CommonUtils.findChildViewById(inflate, id);
                if (cardView != null) {
                    final LinearLayout linearLayout = (LinearLayout)inflate;
                    final SearchBinding binding = new SearchBinding();
                    binding.first = viewPager2;
                    binding.second = editText;
                    binding.third = cardView;
                    this.binding = binding;
                    ArgChecks.checkExpression("getRoot(...)", (Object)linearLayout);
                    return (View)linearLayout;
                }
            }
        }
        // For example, if the pager and search box are found but the tab card is not, id is
        // R.id.tab_card and the message ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        ArgChecks.checkParameter("view", (Object)view);
        super.onViewCreated(view, bundle);
        // Bundle.getString yields null when the argument is absent, so requestKey can be null and
        // is passed on as null to every page.
        this.requestKey = this.requireArguments().getString("request_key");
        final FragmentActivity requireActivity = this.requireActivity();
        ArgChecks.checkExpression("requireActivity(...)", (Object)requireActivity);
        // The Lazy creates its MutableLiveData on first access; because the view model is
        // activity-scoped, all callers in the activity share one instance.
        final MutableLiveData mutableLiveData = (MutableLiveData)new ViewModelProvider(requireActivity).get(LanlaTecViewModel.class).searchText.getValue();
        ArgChecks.checkParameter("<set-?>", (Object)mutableLiveData);
        this.searchTextData = mutableLiveData;
        final IconPickerAction action = new IconPickerAction(0, this);
        final Handler uiHandler = AppHolder.handler;
        if (uiHandler == null) {
            ArgChecks.throwUninitialized("uiHandler");
            throw null;
        }
        // Runs kind 0 of IconPickerAction on the app-wide handler 300 ms later; the handler must
        // be set before this point or the check above throws.
        uiHandler.postDelayed(action::invoke, 300L);
    }

    /** Shows the installed packs (or their change) in the pager and tabs. */
    public final void onIconPackPresent() {
        new IconPickerCallback(2, this).invoke(this.iconPackModel.getPacksLiveData().getValue());
    }

    /** Starts watching the stored packs; each change refreshes the view model's pack list. */
    public final void loadIconPacks() {
        // The coroutine lives in the fragment's lifecycle scope, so it is cancelled when the
        // fragment is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PackVersionObserver(this, null));
    }
}
