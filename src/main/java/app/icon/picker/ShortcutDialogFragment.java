/*
 * Bottom-sheet dialog that hosts CreateShortcutFragment. setupDialog installs DialogKeyListener so
 * that back first collapses the editor sheet. onViewCreated turns off system-window fitting and
 * passes the CreateBean from its "data" argument on as "param1" to a CreateShortcutFragment placed
 * in R.id.content. It also subscribes to the "shortcut_success" event to dismiss itself. onResume
 * restyles the system bars each time the dialog resumes.
 */
package app.icon.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import any.box.c.R;

import util.CommonUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import bean.CreateBean;
import app.dialog.SheetDialogFragment;
import checks.ArgChecks;

public final class ShortcutDialogFragment extends SheetDialogFragment {
   @Override
   public final void setupDialog(Dialog dialog, int style) {
      ArgChecks.checkParameter("dialog", dialog);
      super.setupDialog(dialog, style);
      dialog.setOnKeyListener(new DialogKeyListener(dialog));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      ArgChecks.checkParameter("inflater", inflater);
      return inflater.inflate(R.layout.content_empty, container, false);
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      ArgChecks.checkParameter("dialog", dialog);
      super.onDismiss(dialog);
   }

   @Override
   public final void onResume() {
      super.onResume();
      Dialog dialog = this.getDialog();
      ArgChecks.checkNotNull(dialog);
      Window window = dialog.getWindow();
      ArgChecks.checkNotNull(window);
      View decorView = window.getDecorView();
      int sdk = Build.VERSION.SDK_INT;
      // Navigation bar appearance is set to not light, so its icons are drawn for a dark
      // background whatever the theme.
      new WindowInsetsControllerCompat(window, decorView).setAppearanceLightNavigationBars(false);
      View decorView1 = window.getDecorView();
      int sdk1 = Build.VERSION.SDK_INT;
      // A second controller sets the status bar style to the inverse of CommonUtils.isNightMode for this context.
      WindowInsetsControllerCompat appearance = new WindowInsetsControllerCompat(window, decorView1);
      Context context = this.requireContext();
      ArgChecks.checkExpression("requireContext(...)", context);
      appearance.setAppearanceLightStatusBars(!CommonUtils.isNightMode(context));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      ArgChecks.checkParameter("view", view);
      super.onViewCreated(view, savedInstanceState);
      Dialog dialog = this.getDialog();
      ArgChecks.checkNotNull(dialog);
      Window window = dialog.getWindow();
      ArgChecks.checkNotNull(window);
      if (Build.VERSION.SDK_INT >= 30) {
         // Both SDK branches stop the decor from fitting system windows, so the sheet content can
         // draw behind the system bars.
         WindowCompat.setDecorFitsSystemWindows(window, false);
      } else {
         WindowCompat.setDecorFitsSystemWindows(window, false);
      }

      Bundle arguments = this.getArguments();
      View containerView = null;
      // The bean must arrive under "data"; without arguments it is null and reaches checkNotNull.
      CreateBean bean = arguments != null ? (CreateBean) arguments.getParcelable("data") : null;
      ArgChecks.checkNotNull(bean);
      FragmentManager childFragmentManager = this.getChildFragmentManager();
      childFragmentManager.getClass();
      FragmentTransaction transaction = childFragmentManager.beginTransaction();
      Fragment fragment = new CreateShortcutFragment();
      Bundle fragmentArgs = new Bundle();
      fragmentArgs.putParcelable("param1", bean);
      fragment.setArguments(fragmentArgs);
      transaction.replace(R.id.content, fragment);
      // commitAllowingStateLoss still commits after the state was saved, at the cost that the
      // transaction may be lost if the fragment is restored.
      transaction.commitAllowingStateLoss();
      Dialog currentDialog = this.getDialog();
      if (currentDialog != null) {
         // container is looked up on the dialog itself, not on this fragment's view, and its
         // fitsSystemWindows is turned off to match the decor setting.
         containerView = (FrameLayout) currentDialog.findViewById(R.id.container);
      }

      if (containerView != null) {
         containerView.setFitsSystemWindows(false);
      }

      // Observed with this fragment as lifecycle owner, so the subscription ends with it. Any
      // posted value dismisses the dialog through TaggedObserver kind 0.
      LiveEventBus.get("shortcut_success").observe(this, new TaggedObserver(0, this));
   }
}
