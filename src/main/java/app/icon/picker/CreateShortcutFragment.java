/*
 * Builds the shortcut-creation screen from a CreateBean passed in its arguments under "param1".
 * onCreate fetches the activity-scoped IconEditorViewModel and posts the bean to it. onCreateView
 * inflates the layout and checks that its four containers exist. onViewCreated fills those
 * containers with banner, editor and icon-pick child fragments, then launches SheetCollapseAction
 * on the lifecycle scope. The three public fields are filled in that order, so onViewCreated and
 * SheetCollapseAction depend on onCreate and onCreateView having run first.
 */
package app.icon.picker;

import any.box.c.databinding.FragmentCreateShortcutBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import any.box.c.R;

import bean.CreateBean;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import lanlatec.ui.LanlaTecFragment;
import checks.ArgChecks;
import analytics.AnalyticsLogger;
import util.CommonUtils;

public final class CreateShortcutFragment extends Fragment {
   /**
    * Set in onCreateView. SheetCollapseAction reads it to reach the editor sheet, so it is only
    * usable once the view exists.
    */
   public FragmentCreateShortcutBinding binding;
   /**
    * Activity-scoped, so any fragment of the same activity that asks ViewModelProvider for
    * IconEditorViewModel gets this same instance.
    */
   public IconEditorViewModel viewModel;
   public CreateBean createBean;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      FragmentActivity activity = this.requireActivity();
      ArgChecks.checkExpression("requireActivity(...)", activity);
      IconEditorViewModel model = new ViewModelProvider(activity).get(IconEditorViewModel.class);
      ArgChecks.checkParameter("<set-?>", model);
      this.viewModel = model;
      Bundle arguments = this.getArguments();
      CreateBean bean;
      // Without an arguments bundle, bean stays null and reaches the checkNotNull below instead of
      // being stored.
      if (arguments != null) {
         bean = (CreateBean) arguments.getParcelable("param1");
      } else {
         bean = null;
      }
      ArgChecks.checkNotNull(bean);
      this.createBean = bean;
      IconEditorViewModel iconModel = this.viewModel;
      if (iconModel == null) {
         ArgChecks.throwUninitialized("iconModel");
         throw null;
      }
      // postValue hands the bean to observers asynchronously on the main thread, so they do not
      // see it within this call.
      iconModel.createBean.postValue(bean);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      ArgChecks.checkParameter("inflater", inflater);
      View view = inflater.inflate(R.layout.fragment_create_shortcut, null, false);
      // banner is reused to hold the ID currently being looked up. When a lookup returns null the
      // nested checks fall through with that ID, so a missing editor container leaves R.id.editor
      // and the exception names it.
      int banner = R.id.banner;
      FrameLayout bannerView = (FrameLayout) CommonUtils.findChildViewById(view, banner);
      if (bannerView != null) {
         banner = R.id.editor;
         FrameLayout editorView = (FrameLayout) CommonUtils.findChildViewById(view, banner);
         if (editorView != null) {
            banner = R.id.editor_sheet;
            LinearLayout editorSheet = (LinearLayout) CommonUtils.findChildViewById(view, banner);
            if (editorSheet != null) {
               banner = R.id.icon_pick;
               FrameLayout lanlaTecView = (FrameLayout) CommonUtils.findChildViewById(view, banner);
               if (lanlaTecView != null) {
                  ConstraintLayout root;
                  this.binding = new FragmentCreateShortcutBinding(root = (ConstraintLayout) view, bannerView, editorView, editorSheet, lanlaTecView);
                  ArgChecks.checkExpression("let(...)", root);
                  return root;
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(banner);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      ArgChecks.checkParameter("view", view);
      super.onViewCreated(view, savedInstanceState);
      AnalyticsLogger.logEvent("show_create", null);
      IconEditorViewModel iconModel = this.viewModel;
      if (iconModel == null) {
         ArgChecks.throwUninitialized("iconModel");
         throw null;
      }
      // Registers an IconPickerCallback of kind 0, bound to this fragment, with the view model
      // before the child fragments are added.
      iconModel.updateIcon(new IconPickerCallback(0, this));
      FragmentManager childFragmentManager = this.getChildFragmentManager();
      ArgChecks.checkExpression("getChildFragmentManager(...)", childFragmentManager);
      FragmentTransaction transaction = childFragmentManager.beginTransaction();
      CreateBean bean = this.createBean;
      if (bean == null) {
         ArgChecks.throwUninitialized("createBean");
         throw null;
      }
      Fragment bannerFragment = new IconBannerFragment();
      Bundle bannerArgs = new Bundle();
      bannerArgs.putParcelable("key", bean);
      bannerFragment.setArguments(bannerArgs);
      // The banner fragment gets the same CreateBean under "key", while the editor fragment takes
      // no arguments.
      transaction.replace(R.id.banner, bannerFragment);
      transaction.replace(R.id.editor, new IconEditorFragment());
      Fragment pickFragment = new LanlaTecFragment();
      Bundle pickArgs = new Bundle();
      pickArgs.putString("request_key", null);
      pickFragment.setArguments(pickArgs);
      transaction.replace(R.id.icon_pick, pickFragment);
      // commit() schedules the transaction instead of running it, so the child fragments attach
      // after this method returns.
      transaction.commit();
      // The collapse action reads binding, which onCreateView has already set by the time
      // onViewCreated runs.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SheetCollapseAction(this, null));
   }
}
