/*
 * Coroutine body launched by CreateShortcutFragment that sets the editor sheet's
 * BottomSheetBehavior to state 4. It never suspends, so invoke runs it straight through on the
 * caller's thread.
 */
package app.icon.picker;

import any.box.c.databinding.FragmentCreateShortcutBinding;

import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import checks.ArgChecks;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SheetCollapseAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CreateShortcutFragment fragment;

   public SheetCollapseAction(CreateShortcutFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SheetCollapseAction(this.fragment, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // A fresh instance is created for each start so that the given continuation is attached; the
      // scope argument is not used.
      SheetCollapseAction action = (SheetCollapseAction) this.create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before doing any work.
      ResultKt.throwOnFailure(result);
      // Needs the fragment's view to exist; onCreateView sets binding before onViewCreated
      // launches this.
      FragmentCreateShortcutBinding binding = this.fragment.binding;
      if (binding == null) {
         ArgChecks.throwUninitialized("binding");
         throw null;
      }
      BottomSheetBehavior behavior = BottomSheetBehavior.from((LinearLayout) binding.editorSheet);
      ArgChecks.checkExpression("from(...)", behavior);
      behavior.setState(4);
      return Unit.INSTANCE;
   }
}
