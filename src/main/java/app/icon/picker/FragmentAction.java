/*
 * Runs one of three actions for an IconBannerFragment, with the action fixed at construction by
 * caseIndex. Case 0 builds and returns a progress dialog. Case 1 shows a toast and opens the
 * system app-details screen for this app. Any other index starts SaveIconSuspend. Only case 0
 * returns something other than the shared UnitValue, so callers of case 0 must keep the returned
 * Dialog.
 */
package app.icon.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleOwnerKt;

import any.box.c.R;
import checks.ArgChecks;
import compat.DialogParams;
import dialogs.DialogBuilder;
import functions.Function0;
import jobs.Launcher;
import toasts.ToastUtils;
import values.UnitValue;

// Fragment actions selected by caseIndex: progress dialog, storage permission settings, icon save.
public final class FragmentAction implements Function0 {

    public final int caseIndex;
    public final IconBannerFragment fragment;

    public FragmentAction(IconBannerFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    public final Object invoke() {
        UnitValue unit = UnitValue.instance;

        switch (caseIndex) {
        case 0: {
            DialogBuilder builder = new DialogBuilder(fragment.requireContext());
            DialogParams params = (DialogParams) builder.params;
            // Clearing view makes the builder use the progress layout resource instead, and
            // cancelable false keeps the dialog open on back press or outside touch.
            params.view = null;
            params.viewLayoutResId = R.layout.dialog_progress;
            params.cancelable = false;
            Dialog dialog = builder.create();
            Window window = dialog.getWindow();
            // getWindow can return null, in which case the size change is skipped rather than
            // failing; otherwise both dimensions wrap the progress layout instead of using the
            // default dialog width.
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attributes);
            }
            return dialog;
        }
        case 1: {
            Handler handler = ToastUtils.handler;
            ToastUtils.show(R.string.allow_us_permissions_storage);
            Context context = fragment.requireContext();
            ArgChecks.checkExpression("requireContext(...)", context);
            String packagename = fragment.requireContext().getPackageName();
            ArgChecks.checkExpression("getPackageName(...)", packagename);
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package: URI carries this app's own package name, which the details-settings
            // action needs to pick the app to show.
            Uri uri = Uri.fromParts("package", packagename, null);
            ArgChecks.checkExpression("fromParts(...)", uri);
            intent.setData(uri);
            context.startActivity(intent);
            break;
        }
        default: {
            // The job runs in the fragment's lifecycle scope, so it is cancelled when that
            // lifecycle is destroyed.
            Launcher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, new SaveIconSuspend(fragment, null), 3);
            break;
        }
        }

        return unit;
    }
}
