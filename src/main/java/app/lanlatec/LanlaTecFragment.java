/*
 * Shows the icon pack settings list and lets the user reorder packs by dragging. onViewCreated
 * wraps a LanlaTecAdapter in a drag-and-drop manager and attaches both to the list. onResume
 * subscribes a callback, given this fragment, to the view model's icons data. onPause cancels any
 * drag in flight, and onDestroyView tears the setup down. The view model is shared with the
 * activity, and the adapter sends each reorder back to it.
 */
package app.lanlatec;

import app.iconpack.IconPackViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import any.box.c.R;

import any.box.c.databinding.FragmentIconPickSettingBinding;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import app.dialog.MenuTintFragment;
import app.ui.WindowInsetsLambda;
import app.icon.picker.IconPickerCallback;
import app.icon.picker.TaggedObserver;
import dev.chrisbanes.insetter.InsetterDslKt;

import checks.ArgChecks;
import androidx.viewbinding.ViewBindings;

public final class LanlaTecFragment extends MenuTintFragment {
  /**
   * Set in onCreateView. Each later use checks it first and throws through
   * ArgChecks.throwUninitialized while it is still null.
   */
  public FragmentIconPickSettingBinding binding;
  public LanlaTecAdapter mAdapter;
  public LinearLayoutManager mLayoutManager;
  /**
   * Created in onViewCreated. onPause and onDestroyView read it, so they throw if onViewCreated
   * never ran.
   */
  public RecyclerViewDragDropManager mRecyclerViewDragDropManager;
  public RecyclerView.Adapter mWrappedAdapter;
  public IconPackViewModel viewModel;

  @Override // androidx.fragment.app.Fragment
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    FragmentActivity requireActivity = requireActivity();
    ArgChecks.checkExpression("requireActivity(...)", requireActivity);
    // Scoping the view model to the activity gives this fragment the same instance as other
    // screens of that activity.
    this.viewModel = (IconPackViewModel) new ViewModelProvider(requireActivity).get(IconPackViewModel.class);
  }

  @Override // androidx.fragment.app.Fragment
  public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
    ArgChecks.checkParameter("inflater", inflater);
    // Inflates with no parent, so the root gets no layout params from a container. The root must
    // be a FrameLayout holding a RecyclerView with id list; otherwise the NullPointerException
    // below names the missing id.
    View inflate = inflater.inflate(R.layout.fragment_icon_pick_setting, (ViewGroup) null, false);
    int listId = R.id.list;
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, listId);
    if (recyclerView != null) {
      FrameLayout root = (FrameLayout) inflate;
      this.binding = new FragmentIconPickSettingBinding(root, recyclerView);
      ArgChecks.checkExpression("getRoot(...)", root);
      return root;
    }
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(listId)));
  }

  @Override // androidx.fragment.app.Fragment
  public final void onDestroyView() {
    RecyclerViewDragDropManager recyclerViewDragDropManager = this.mRecyclerViewDragDropManager;
    if (recyclerViewDragDropManager == null) {
      ArgChecks.throwUninitialized("mRecyclerViewDragDropManager");
      throw null;
    }
    if (recyclerViewDragDropManager == null) {
      ArgChecks.throwUninitialized("mRecyclerViewDragDropManager");
      throw null;
    }
    // Tear-down runs in reverse of setup. The drag manager is released first, then the list drops
    // its animator and adapter, and last the wrapper chain around the adapter is released.
    recyclerViewDragDropManager.release();
    FragmentIconPickSettingBinding binding = this.binding;
    if (binding == null) {
      ArgChecks.throwUninitialized("binding");
      throw null;
    }
    RecyclerView recyclerView = binding.list;
    // This null check guards only the detach steps; the wrapper is still released below.
    if (recyclerView != null) {
      recyclerView.setItemAnimator(null);
      FragmentIconPickSettingBinding binding2 = this.binding;
      if (binding2 == null) {
        ArgChecks.throwUninitialized("binding");
        throw null;
      }
      binding2.list.setAdapter(null);
    }
    RecyclerView.Adapter wrappedAdapter = this.mWrappedAdapter;
    if (wrappedAdapter == null) {
      ArgChecks.throwUninitialized("mWrappedAdapter");
      throw null;
    }
    if (wrappedAdapter == null) {
      ArgChecks.throwUninitialized("mWrappedAdapter");
      throw null;
    }
    WrapperAdapterUtils.releaseAll(wrappedAdapter);
    super.onDestroyView();
  }

  @Override // androidx.fragment.app.Fragment
  public final void onPause() {
    RecyclerViewDragDropManager recyclerViewDragDropManager = this.mRecyclerViewDragDropManager;
    if (recyclerViewDragDropManager == null) {
      ArgChecks.throwUninitialized("mRecyclerViewDragDropManager");
      throw null;
    }
    // Cancels a drag that is still in progress, so no drag carries over a pause.
    recyclerViewDragDropManager.cancelDrag();
    super.onPause();
  }

  @Override // androidx.fragment.app.Fragment
  public final void onResume() {
    super.onResume();
    IconPackViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      // The view outlives a pause, so the observer added at the last resume goes first.
      ((MutableLiveData) viewModel.getIconsLiveData()).removeObservers(getViewLifecycleOwner());
      ((MutableLiveData) viewModel.getIconsLiveData()).observe(getViewLifecycleOwner(), new TaggedObserver(9, new IconPickerCallback(8, this)));
    } else {
      ArgChecks.throwUninitialized("viewModel");
      throw null;
    }
  }

  @Override // androidx.fragment.app.Fragment
  public final void onViewCreated(View view, Bundle bundle) {
    ArgChecks.checkParameter("view", view);
    super.onViewCreated(view, bundle);
    requireContext();
    // The layout manager, drag manager and adapter are built fresh for each new view. They rely on
    // onCreate having already set viewModel.
    this.mLayoutManager = new LinearLayoutManager(requireContext());
    this.mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
    IconPackViewModel iconPackViewModel = this.viewModel;
    if (iconPackViewModel == null) {
      ArgChecks.throwUninitialized("viewModel");
      throw null;
    }
    // The RecyclerView gets the drag manager's wrapper, not this adapter directly. Drag callbacks
    // reach LanlaTecAdapter through that wrapper.
    LanlaTecAdapter lanlaTecAdapter = new LanlaTecAdapter(iconPackViewModel);
    this.mAdapter = lanlaTecAdapter;
    RecyclerViewDragDropManager recyclerViewDragDropManager = this.mRecyclerViewDragDropManager;
    if (recyclerViewDragDropManager == null) {
      ArgChecks.throwUninitialized("mRecyclerViewDragDropManager");
      throw null;
    }
    this.mWrappedAdapter = recyclerViewDragDropManager.createWrappedAdapter(lanlaTecAdapter);
    DraggableItemAnimator draggableItemAnimator = new DraggableItemAnimator();
    FragmentIconPickSettingBinding binding = this.binding;
    if (binding == null) {
      ArgChecks.throwUninitialized("binding");
      throw null;
    }
    LinearLayoutManager linearLayoutManager = this.mLayoutManager;
    if (linearLayoutManager == null) {
      ArgChecks.throwUninitialized("mLayoutManager");
      throw null;
    }
    // The layout manager, wrapped adapter and animator are all set on the list before the drag
    // manager attaches to it.
    binding.list.setLayoutManager(linearLayoutManager);
    FragmentIconPickSettingBinding binding2 = this.binding;
    if (binding2 == null) {
      ArgChecks.throwUninitialized("binding");
      throw null;
    }
    RecyclerView.Adapter wrappedAdapter = this.mWrappedAdapter;
    if (wrappedAdapter == null) {
      ArgChecks.throwUninitialized("mWrappedAdapter");
      throw null;
    }
    binding2.list.setAdapter(wrappedAdapter);
    FragmentIconPickSettingBinding binding3 = this.binding;
    if (binding3 == null) {
      ArgChecks.throwUninitialized("binding");
      throw null;
    }
    binding3.list.setItemAnimator(draggableItemAnimator);
    RecyclerViewDragDropManager recyclerViewDragDropManager2 = this.mRecyclerViewDragDropManager;
    if (recyclerViewDragDropManager2 == null) {
      ArgChecks.throwUninitialized("mRecyclerViewDragDropManager");
      throw null;
    }
    FragmentIconPickSettingBinding binding4 = this.binding;
    if (binding4 == null) {
      ArgChecks.throwUninitialized("binding");
      throw null;
    }
    // Attached last, once the list already has its layout manager, wrapped adapter and animator.
    recyclerViewDragDropManager2.attachRecyclerView(binding4.list);
    FragmentIconPickSettingBinding binding5 = this.binding;
    if (binding5 == null) {
      ArgChecks.throwUninitialized("binding");
      throw null;
    }
    // Applies window insets to the list through the insetter library, using the setup held by
    // WindowInsetsLambda.
    InsetterDslKt.applyInsetter(binding5.list, new WindowInsetsLambda(4));
  }
}
