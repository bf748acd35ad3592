/*
 * Single Observer class that dispatches each change on kind. Kind 0 dismisses the
 * ShortcutDialogFragment target without using the value. Every other kind casts target and
 * forwards the value to its invoke.
 */
package app.icon.picker;

import androidx.lifecycle.Observer;

import app.shortcut.MultiCaseLambda;
import kotlin.jvm.functions.Function1;

public final class TaggedObserver implements Observer {
   public final int kind;
   public final Object target;

   public TaggedObserver(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onChanged(Object obj) {
      switch(this.kind) {
      case 0:
         // The value must be an Integer or null; anything else fails this cast before the dismiss.
         Integer result = (Integer)obj;
         ((ShortcutDialogFragment)this.target).dismissAllowingStateLoss();
         break;
      case 1:
         ((Function1)this.target).invoke(obj);
         break;
      case 2:
         ((StateUpdater)this.target).invoke(obj);
         break;
      case 3:
         ((StateUpdater)this.target).invoke(obj);
         break;
      case 4:
         ((StateUpdater)this.target).invoke(obj);
         break;
      case 5:
         ((IconPickerCallback)this.target).invoke(obj);
         break;
      case 6:
         ((Function1)this.target).invoke(obj);
         break;
      case 7:
         ((MultiCaseLambda)this.target).invoke(obj);
         break;
      case 8:
         ((IconPickerCallback)this.target).invoke(obj);
         break;
      // Any kind above 8 or below 0 lands here, so target must then be an IconPickerCallback.
      default:
         ((IconPickerCallback)this.target).invoke(obj);
      }

   }
}
