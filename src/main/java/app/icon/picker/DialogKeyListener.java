/*
 * Key listener for a dialog that holds the editor sheet. Pressing back while the sheet is expanded
 * collapses it and consumes the key; otherwise the key is left to the dialog's own handling.
 */
package app.icon.picker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import any.box.c.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import checks.ArgChecks;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
   public final Dialog dialog;

   public DialogKeyListener(Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
      // back key collapses an expanded editor sheet first
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         int editorSheetId = R.id.editor_sheet;
         View editor = this.dialog.findViewById(editorSheetId);
         // If the dialog has no editor_sheet view, the key falls through unhandled.
         if (editor != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(editor);
            ArgChecks.checkExpression("from(...)", behavior);
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
               behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
               return true;
            }
         }
      }

      // Returning false lets the dialog apply its default back handling.
      return false;
   }
}
