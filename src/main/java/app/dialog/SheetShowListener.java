/*
 * Runs once the dialog is shown, when the Material sheet container exists. It forces the sheet
 * open at its full size, so the user never sees a peek state.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import any.box.L.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Opens the sheet of an ExpandableSheetFragment fully when it is shown: expanded, with no collapsed
 * step, and as tall as the fragment's preferred height or, for a full-screen one, the screen.
 */
public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final ExpandableSheetFragment fragment;
    public final BottomSheetDialog dialog;

    public SheetShowListener(ExpandableSheetFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // design_bottom_sheet is the Material container of the sheet content; if it is absent, the
        // height step is skipped but the sheet is still expanded.
        FrameLayout sheet = this.dialog.findViewById(R.id.design_bottom_sheet);
        // A subclass's preferred height wins; otherwise a full-screen sheet fills the screen.
        int height = this.fragment.getPreferredHeight();
        if (height <= 0 && this.fragment.isFullScreen()) {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // MATCH_PARENT is negative, which is why the full-screen case is tested alongside height >
        // 0. A preferred 600 gives 600, 0 with full-screen fills the screen, and 0 otherwise keeps
        // the layout's own height.
        if (sheet != null && (height > 0 || this.fragment.isFullScreen())) {
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            params.height = height;
            sheet.setLayoutParams(params);
        }
        BottomSheetBehavior<FrameLayout> behavior = this.dialog.getBehavior();
        // Skipping the collapsed state makes a downward drag from expanded hide the sheet instead
        // of stopping at the peek height.
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
