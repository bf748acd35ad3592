/*
 * Builds the icon editor screen: onCreate fetches the activity-scoped IconEditorViewModel,
 * onCreateView inflates the layout and wraps its views in a FragmentIconEditorBinding, and
 * onViewCreated wires lists, listeners and LiveData observers to that binding and model. The mask
 * list and the history list are horizontal RecyclerViews fed by MaskAdapter and
 * IconHistoryAdapter. Values posted to the model's iconChanged, history and createBean flow back
 * through observers tied to the view lifecycle. The getters throw until their field is set, so
 * onCreate must run before getViewModel, and onCreateView before getBinding.
 */
package app.icon.picker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import any.box.c.R;

import app.ads.AdLoadingFunction;
import banner.BannerView;
import checks.ArgChecks;
import app.dialog.MenuTintFragment;
import app.ui.ClickActions;
import util.CommonUtils;

import any.box.c.databinding.FragmentIconEditorBinding;
import any.icon.app.AppHooks;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.slider.Slider;

import java.util.ArrayList;

/**
 * The binding is replaced on each onCreateView, and onViewCreated attaches its listeners to that
 * new binding, so they target the current view tree.
 */
public final class IconEditorFragment extends MenuTintFragment {
   public FragmentIconEditorBinding binding;
   public IconEditorViewModel iconModel;
   public MaskAdapter maskAdapter;
   public IconHistoryAdapter historyAdapter;

   public IconEditorFragment() {
      super();
   }

   /**
    * Fails instead of returning null when called before onCreateView has stored a binding.
    */
   public final FragmentIconEditorBinding getBinding() {
      FragmentIconEditorBinding binding = this.binding;
      if (binding != null) {
         return binding;
      } else {
         ArgChecks.throwUninitialized("binding");
         throw null;
      }
   }

   /**
    * Same guard as getBinding, for the model that is only set in onCreate.
    */
   public final IconEditorViewModel getViewModel() {
      IconEditorViewModel model = this.iconModel;
      if (model != null) {
         return model;
      } else {
         ArgChecks.throwUninitialized("iconModel");
         throw null;
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      FragmentActivity activity = this.requireActivity();
      ArgChecks.checkExpression("requireActivity(...)", activity);
      // A provider scoped to the activity returns one IconEditorViewModel per activity, so
      // fragments of that activity that ask the same way share its state, and the model outlives
      // this fragment's view.
      this.iconModel = (IconEditorViewModel)(new ViewModelProvider(activity)).get(IconEditorViewModel.class);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      ArgChecks.checkParameter("inflater", inflater);
      // Inflated with attachToRoot false, because the fragment manager adds the returned root to
      // the container itself.
      View view = inflater.inflate(R.layout.fragment_icon_editor, container, false);
      // Each lookup first stores its ID in id, so when a view is absent the nested checks fall
      // through with id still naming that view, and the message below reports its resource name.
      int id = R.id.ad_frame;
      FrameLayout adFrame = (FrameLayout)CommonUtils.findChildViewById(view, id);
      if (adFrame != null) {
         id = R.id.border_slider;
         Slider borderSlider = (Slider)CommonUtils.findChildViewById(view, id);
         if (borderSlider != null) {
            id = R.id.cards;
            FrameLayout cards = (FrameLayout)CommonUtils.findChildViewById(view, id);
            if (cards != null) {
               id = R.id.history;
               RecyclerView history = (RecyclerView)CommonUtils.findChildViewById(view, id);
               if (history != null) {
                  id = R.id.icon_color;
                  AppCompatImageView iconColor = (AppCompatImageView)CommonUtils.findChildViewById(view, id);
                  if (iconColor != null) {
                     id = R.id.icon_scale;
                     Slider iconScale = (Slider)CommonUtils.findChildViewById(view, id);
                     if (iconScale != null) {
                        id = R.id.icon_view;
                        // icon_view and pick_mask are only checked for presence and are not passed
                        // to the binding.
                        if ((AppCompatTextView)CommonUtils.findChildViewById(view, id) != null) {
                           id = R.id.lock_check_box;
                           MaterialCheckBox lockCheckBox = (MaterialCheckBox)CommonUtils.findChildViewById(view, id);
                           if (lockCheckBox != null) {
                              id = R.id.lock_layout;
                              LinearLayout lockLayout = (LinearLayout)CommonUtils.findChildViewById(view, id);
                              if (lockLayout != null) {
                                 id = R.id.lock_settings;
                                 MaterialButton lockSettings = (MaterialButton)CommonUtils.findChildViewById(view, id);
                                 if (lockSettings != null) {
                                    id = R.id.mask_border_color;
                                    AppCompatImageView maskBorderColor = (AppCompatImageView)CommonUtils.findChildViewById(view, id);
                                    if (maskBorderColor != null) {
                                       id = R.id.mask_color;
                                       AppCompatImageView maskColor = (AppCompatImageView)CommonUtils.findChildViewById(view, id);
                                       if (maskColor != null) {
                                          id = R.id.mask_list;
                                          RecyclerView maskList = (RecyclerView)CommonUtils.findChildViewById(view, id);
                                          if (maskList != null) {
                                             id = R.id.mask_slider;
                                             Slider maskSlider = (Slider)CommonUtils.findChildViewById(view, id);
                                             if (maskSlider != null) {
                                                id = R.id.pick_icon;
                                                AppCompatImageView pickIcon = (AppCompatImageView)CommonUtils.findChildViewById(view, id);
                                                if (pickIcon != null) {
                                                   id = R.id.pick_mask;
                                                   if ((AppCompatImageView)CommonUtils.findChildViewById(view, id) != null) {
                                                      id = R.id.style;
                                                      MaterialButton style = (MaterialButton)CommonUtils.findChildViewById(view, id);
                                                      if (style != null) {
                                                         // The layout's root must be a FrameLayout, or this
                                                         // cast throws.
                                                         FrameLayout root = (FrameLayout)view;
                                                         this.binding = new FragmentIconEditorBinding(root, adFrame, borderSlider, cards, history, iconColor, iconScale, lockCheckBox, lockLayout, lockSettings, maskBorderColor, maskColor, maskList, maskSlider, pickIcon, style);
                                                         ArgChecks.checkExpression("getRoot(...)", root);
                                                         return root;
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; id still holds the ID of that lookup.
      String resourceName = view.getResources().getResourceName(id);
      String message = "Missing required view with ID: ".concat(resourceName);
      throw new NullPointerException(message);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      ArgChecks.checkParameter("view", view);
      super.onViewCreated(view, savedInstanceState);
      // An ad loader must be registered in AppHooks.editorAd before the view is created; without
      // one nothing below is wired and the method throws.
      AdLoadingFunction adLoader = AppHooks.editorAd;
      if (adLoader != null) {
         adLoader.invoke(this, this.getBinding().adFrame);
         // requireContext throws if the fragment is detached, so the getContext result used on the
         // next line is not null.
         this.requireContext();
         LinearLayoutManager maskLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
         this.getBinding().maskList.setLayoutManager(maskLayoutManager);
         MaskAdapter maskAdapter = new MaskAdapter();
         // No catalog mask has this name, so every mask row binds dimmed until a click sets a
         // selection.
         String selectedMask = "";
         maskAdapter.selectedMask = selectedMask;
         this.getBinding().maskList.setAdapter(maskAdapter);
         this.maskAdapter = maskAdapter;
         this.requireContext();
         LinearLayoutManager historyLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
         this.getBinding().history.setLayoutManager(historyLayoutManager);
         IconEditorViewModel viewModel = this.getViewModel();
         IconHistoryAdapter historyAdapter = new IconHistoryAdapter(viewModel);
         this.getBinding().history.setAdapter(historyAdapter);
         this.historyAdapter = historyAdapter;
         // Observers are bound to the view lifecycle owner, so they are removed at onDestroyView,
         // and a recreated view registers fresh ones without doubling them.
         LiveData liveData = this.getViewModel().iconChanged;
         LifecycleOwner owner = this.getViewLifecycleOwner();
         StateUpdater updater = new StateUpdater(this, 0);
         liveData.observe(owner, new TaggedObserver(2, updater));
         // The model's history list outlives the view, so it is emptied in place each time the
         // view is created; the clear posts no new value, but the history observer registered next
         // receives the current, now empty, list once the view starts.
         ArrayList history = (ArrayList)this.getViewModel().history.getValue();
         if (history != null) {
            history.clear();
         }

         liveData = this.getViewModel().history;
         owner = this.getViewLifecycleOwner();
         updater = new StateUpdater(this, 1);
         liveData.observe(owner, new TaggedObserver(3, updater));
         liveData = this.getViewModel().createBean;
         owner = this.getViewLifecycleOwner();
         updater = new StateUpdater(this, 2);
         liveData.observe(owner, new TaggedObserver(4, updater));
         this.getBinding().pickIcon.setOnClickListener(new ClickActions(1));
         this.getBinding().iconScale.addOnChangeListener(new SliderListener(this, 0));
         this.getBinding().iconColor.setOnClickListener(new ClickHandler(this, 1));
         this.getBinding().maskColor.setOnClickListener(new ClickHandler(this, 2));
         this.getBinding().maskBorderColor.setOnClickListener(new ClickHandler(this, 3));
         // Results arrive under the keys "icon", "mask" and "mack_border", and a sender must use
         // exactly these strings.
         FragmentKt.setFragmentResultListener(this, "icon", new ResultHandler(this, 1));
         FragmentKt.setFragmentResultListener(this, "mask", new ResultHandler(this, 2));
         FragmentKt.setFragmentResultListener(this, "mack_border", new ResultHandler(this, 3));
         this.getBinding().maskSlider.addOnChangeListener(new SliderListener(this, 1));
         this.getBinding().borderSlider.addOnChangeListener(new SliderListener(this, 2));
         this.getBinding().style.setOnClickListener(new ClickHandler(this, 4));
         Context context = this.requireContext();
         ArgChecks.checkExpression("requireContext(...)", context);
         // BannerView builds its view lazily; reading the value creates it before it is added into
         // the cards frame.
         View bannerView = (View)new BannerView(context, 0).view.getValue();
         this.getBinding().cards.addView(bannerView);
         // Resets the static IconBannerFragment.shown flag each time the editor view is created.
         IconBannerFragment.shown = false;
         this.getBinding().lockCheckBox.setOnCheckedChangeListener(new CheckChangeListener());
         this.getBinding().lockLayout.setOnClickListener(new ClickHandler(this, 5));
         this.getBinding().lockSettings.setOnClickListener(new ClickHandler(this, 0));
      } else {
         ArgChecks.throwUninitialized("AdLoader");
         throw null;
      }
   }
}
