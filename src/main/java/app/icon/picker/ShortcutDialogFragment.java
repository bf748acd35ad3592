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

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import any.box.c.R;

import com.google.android.gms.internal.measurement.C1_2;
import com.jeremyliao.liveeventbus.LiveEventBus;

import activity.ShortcutActivity;
import bean.CreateBean;
import insets.BarController;
import insets.BarControllerApi23;
import insets.BarControllerApi26;
import insets.DecorFitsApi30;
import insets.DecorFitsLegacy;
import app.dialog.SheetDialogFragment;
import support.Checks;
import ui.BarAppearance;

/**
 * A sheet dialog that hosts CreateShortcutFragment in R.id.content and closes when
 * "shortcut_success" is posted.
 */
public final class ShortcutDialogFragment extends SheetDialogFragment {
   @Override
   public final void setupDialog(Dialog dialog, int style) {
      Checks.checkParameter("dialog", dialog);
      super.setupDialog(dialog, style);
      // This makes back collapse an expanded editor sheet before it can close the dialog.
      dialog.setOnKeyListener(new DialogKeyListener(dialog));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Checks.checkParameter("inflater", inflater);
      // This is only a placeholder layout. The real content is the child fragment added in
      // onViewCreated.
      return inflater.inflate(R.layout.content_empty, container, false);
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      Checks.checkParameter("dialog", dialog);
      boolean fromShortcutActivity = this.requireActivity() instanceof ShortcutActivity;
      super.onDismiss(dialog);
   }

   @Override
   public final void onResume() {
      super.onResume();
      Dialog dialog = this.mDialog;
      // onResume runs with the dialog already built, so a null mDialog fails here.
      Checks.checkNotNull(dialog);
      Window window = dialog.getWindow();
      Checks.checkNotNull(window);
      View decorView = window.getDecorView();
      // The controller is picked by API level: 30+, 26+, 23+, then older. The navigation bar gets
      // non-light styling.
      int sdk = Build.VERSION.SDK_INT;
      (sdk >= 30 ? new BarController(window)
            : sdk >= 26 ? new BarControllerApi26(window, decorView)
            : sdk >= 23 ? new BarControllerApi23(window, decorView) : new BarController(window, decorView)).setLightNavigationBars(false);
      View decorView1 = window.getDecorView();
      int sdk1 = Build.VERSION.SDK_INT;
      // A second controller sets the status bar style to the inverse of C1_2.n for this context.
      BarAppearance appearance = sdk1 >= 30 ? new BarController(window)
            : sdk1 >= 26 ? new BarControllerApi26(window, decorView1)
            : sdk1 >= 23 ? new BarControllerApi23(window, decorView1) : new BarController(window, decorView1);
      Context context = this.requireContext();
      Checks.checkExpression("requireContext(...)", context);
      appearance.setLightStatusBars(!C1_2.n(context));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Checks.checkParameter("view", view);
      super.onViewCreated(view, savedInstanceState);
      Dialog dialog = this.mDialog;
      Checks.checkNotNull(dialog);
      Window window = dialog.getWindow();
      Checks.checkNotNull(window);
      // The window draws under the system bars. The container below also stops fitting system
      // windows, so insets aren't applied as its padding.
      if (Build.VERSION.SDK_INT >= 30) {
         DecorFitsApi30.setDecorFitsSystemWindows(window, false);
      } else {
         DecorFitsLegacy.setDecorFitsSystemWindows(window, false);
      }

      Bundle arguments = this.getArguments();
      View containerView = null;
      // The bean is required under "data" and is forwarded as "param1", which
      // CreateShortcutFragment reads.
      CreateBean bean = arguments != null ? (CreateBean) arguments.getParcelable("data") : null;
      Checks.checkNotNull(bean);
      FragmentManager childFragmentManager = this.getChildFragmentManager();
      childFragmentManager.getClass();
      BackStackRecord transaction = new BackStackRecord(childFragmentManager);
      Fragment fragment = new CreateShortcutFragment();
      Bundle fragmentArgs = new Bundle();
      fragmentArgs.putParcelable("param1", bean);
      fragment.setArguments(fragmentArgs);
      transaction.d(fragment, R.id.content);
      transaction.f(true);
      Dialog currentDialog = this.mDialog;
      if (currentDialog != null) {
         containerView = (FrameLayout) currentDialog.findViewById(R.id.container);
      }

      if (containerView != null) {
         containerView.setFitsSystemWindows(false);
      }

      // The observer is tied to this fragment's lifecycle. Kind 0 closes the dialog on each
      // "shortcut_success" event.
      LiveEventBus.get("shortcut_success").observe(this, new TaggedObserver(0, this));
   }
}
