/*
 * Fragment showing one page of the icon grid. onCreateView inflates a RecyclerView; onViewCreated
 * reads the page position and request key, sets up a grid and an IconAdapter, and posts an
 * ObserveViewModelAction. That action and the CollectStateAction it creates share the adapter
 * holder and the job holder made here.
 */
package iconlist;

import app.core.AppHolder;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import any.box.c.R;

import sizing.ScreenSizing;

import bindings.ListBinding;

import kotlin.jvm.internal.Ref;

import app.dialog.MenuTintFragment;

public final class IconListFragment extends MenuTintFragment {

    /**
     * Matched against each emitted pair in CollectStateAction to pick this page's updates.
     */
    public int position;
    public String requestKey;
    public ListBinding binding;

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        final View inflate = layoutInflater.inflate(R.layout.layout_list, (ViewGroup) null, false);
        if (inflate != null) {
            final RecyclerView recyclerView = (RecyclerView) inflate;
            this.binding = new ListBinding(recyclerView, recyclerView);
            return recyclerView;
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle arguments = this.getArguments();
        int position;
        if (arguments != null) {
            // With no arguments at all, the page defaults to position 0.
            position = arguments.getInt("position");
        }
        else {
            position = 0;
        }
        this.position = position;
        // requireArguments throws if there are no arguments, so the request key is required while
        // the position is not.
        this.requestKey = this.requireArguments().getString("request_key");
        final Context context = view.getContext();
        final int columns = ScreenSizing.columnCount(context, 70.0f);
        this.getActivity();
        // GridLayoutManager extends LinearLayoutManager, so the vertical orientation can be set
        // through the base type.
        final LinearLayoutManager linearLayoutManager = new GridLayoutManager(this.getActivity(), columns);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Held in a Ref so the posted actions reach the same adapter.
        final Ref.ObjectRef adapterHolder = new Ref.ObjectRef();
        adapterHolder.element = new IconAdapter(this.requestKey);
        this.binding.recyclerView.setAdapter((IconAdapter) adapterHolder.element);
        final RecyclerView list = this.binding.recyclerView;
        // 40 is scaled by densityDpi / 160 into pixels; at 480 dpi that is 3, giving 120 px of
        // bottom padding.
        list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), (int)(40.0f * ((AppHolder.getContext().getResources().getDisplayMetrics().densityDpi / 160.0f))));
        final Ref.ObjectRef jobHolder = new Ref.ObjectRef();
        final Handler uiHandler = AppHolder.handler;
        // A zero delay still defers the observer setup to a later turn of the handler's loop.
        uiHandler.postDelayed(new ObserveViewModelAction(this, jobHolder, adapterHolder)::invoke, 0L);
    }
}
