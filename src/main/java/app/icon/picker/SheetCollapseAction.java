package app.icon.picker;

import app.analytics.FragmentCreateShortcutBinding;

import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import continuation.ContinuationHandle;
import core.UnitValue;
import coroutine.SuspendBlock;
import coroutines.Scope;
import functions.Lambda2;
import support.Checks;
import util.CommonUtils;

/**
 * This coroutine body is launched from CreateShortcutFragment.onViewCreated to collapse the editor
 * sheet.
 */
public final class SheetCollapseAction extends SuspendBlock implements Lambda2 {
   public final CreateShortcutFragment fragment;

   public SheetCollapseAction(CreateShortcutFragment fragment, ContinuationHandle completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final ContinuationHandle create(Object value, ContinuationHandle completion) {
      return new SheetCollapseAction(this.fragment, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Each call builds a fresh instance, so no state is shared between runs. The body never
      // suspends and always yields Unit.
      SheetCollapseAction action = (SheetCollapseAction) this.create((Scope) p1, (ContinuationHandle) p2);
      UnitValue unit = UnitValue.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CommonUtils.throwOnFailure(result);
      FragmentCreateShortcutBinding binding = this.fragment.binding;
      if (binding == null) {
         // A null binding means the fragment's view doesn't exist, so this throws.
         Checks.throwUninitialized("binding");
         throw null;
      }
      BottomSheetBehavior behavior = BottomSheetBehavior.from((LinearLayout) binding.editorSheet);
      Checks.checkExpression("from(...)", behavior);
      // 4 is BottomSheetBehavior.STATE_COLLAPSED.
      behavior.setState(4);
      return UnitValue.INSTANCE;
   }
}
