/*
 * Shows one icon pack as a vertical grid inside a tab. onCreateView inflates a bare RecyclerView
 * and wraps it in binding. onViewCreated then reads the arguments, builds the adapter with the
 * request key, and sets the grid layout, the adapter and the bottom padding. onResume subscribes
 * to the search text held by the activity-scoped view model, so every fragment of that activity
 * shares one query. The binding checks in onViewCreated rely on onCreateView having run first,
 * which the fragment lifecycle guarantees.
 */
package app.iconpack;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import any.box.c.R;
import any.box.shortcut.create.lanlatec.pack.IconPackVersion;

import bindings.ListBinding;
import app.shortcut.MultiCaseLambda;
import checks.ArgChecks;
import kotlin.jvm.internal.Ref;
import sizing.ScreenSizing;
import lanlatec.ui.LanlaTecTabFragment;
import lanlatec.ui.LanlaTecViewModel;
import app.icon.picker.TaggedObserver;
import app.core.AppHolder;

public final class IconPackFragment extends LanlaTecTabFragment {
    public IconPackAdapter adapter;
    public ListBinding binding;
    public String requestKey;
    public int position;
    public IconPackVersion version;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArgChecks.checkParameter("inflater", inflater);
        View view = inflater.inflate(R.layout.layout_list, null, false);
        if (view == null) {
            NullPointerException nullPointerException = new NullPointerException("rootView");
            throw nullPointerException;
        }
        // The layout's root is the RecyclerView itself, so it fills both slots of the binding and
        // is also the fragment's view.
        RecyclerView recyclerView = (RecyclerView) view;
        this.binding = new ListBinding(recyclerView, recyclerView);
        return recyclerView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Ref.ObjectRef iconPack = new Ref.ObjectRef();
        FragmentActivity activity = requireActivity();
        ArgChecks.checkExpression("requireActivity(...)", activity);
        // The value of searchText is itself a LiveData, and that inner LiveData is the one
        // observed.
        LiveData liveData = (MutableLiveData) new ViewModelProvider(activity).get(LanlaTecViewModel.class).searchText.getValue();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // iconPack is a fresh holder that starts empty. It is handed to the callback so the
        // callback can keep a value across emissions.
        MultiCaseLambda callback = new MultiCaseLambda(this, 1, iconPack);
        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed.
        liveData.observe(viewLifecycleOwner, new TaggedObserver(7, callback));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ArgChecks.checkParameter("view", view);
        super.onViewCreated(view, savedInstanceState);
        BaseBundle arguments = getArguments();
        this.position = arguments != null ? arguments.getInt("position") : 0;
        // requireArguments throws IllegalStateException when no arguments were set, while position
        // above falls back to 0.
        String key = requireArguments().getString("request_key");
        this.adapter = new IconPackAdapter(key);
        Context context = view.getContext();
        ArgChecks.checkExpression("getContext(...)", context);
        // As many 80 dp columns as fit across the screen.
        int columns = ScreenSizing.columnCount(context, 80.0F);
        getActivity();
        LinearLayoutManager manager = new GridLayoutManager(getActivity(), columns);
        manager.setOrientation(RecyclerView.VERTICAL);
        ListBinding listBinding = this.binding;
        if (listBinding == null) {
            ArgChecks.throwUninitialized("binding");
            throw null;
        }
        listBinding.recyclerView.setLayoutManager(manager);
        ListBinding listBinding1 = this.binding;
        if (listBinding1 == null) {
            ArgChecks.throwUninitialized("binding");
            throw null;
        }
        IconPackAdapter iconPackAdapter = this.adapter;
        if (iconPackAdapter == null) {
            ArgChecks.throwUninitialized("adapter");
            throw null;
        }
        listBinding1.recyclerView.setAdapter(iconPackAdapter);
        ListBinding listBinding2 = this.binding;
        if (listBinding2 == null) {
            ArgChecks.throwUninitialized("binding");
            throw null;
        }
        View rootView = listBinding2.recyclerView;
        // The bottom padding is 40 dp in pixels, and densityDpi / 160 is the density scale. The
        // float division matters: at 420 dpi it gives 2.625 * 40 = 105 px, where integer division
        // would give 2 * 40 = 80. The metrics come from the application context, not the view.
        rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(), rootView.getPaddingRight(),
                (int) (((float) AppHolder.getContext().getResources().getDisplayMetrics().densityDpi / 160) * 40));
        Bundle bundle = getArguments();
        // version stays null when there are no arguments or no "data" entry.
        this.version = bundle != null ? (IconPackVersion) bundle.getParcelable("data") : null;
    }
}
