package app.icon.picker;

import androidx.lifecycle.Observer;

import activity.ShortcutChangeHandler;
import editor.EditorChangeHandler;

/**
 * One Observer type serves several targets. kind chooses the cast of target, so a mismatched pair
 * throws ClassCastException on the first value.
 */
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
         // For kind 0 the value must be an Integer or the cast throws. Any value closes the
         // dialog.
         Integer result = (Integer)obj;
         ((ShortcutDialogFragment)this.target).dismissInternal(true, false);
         break;
      case 1:
         ((ResultHandler)this.target).invoke(obj);
         break;
      case 2:
         ((ChangeHandler)this.target).invoke(obj);
         break;
      case 3:
         ((ChangeHandler)this.target).invoke(obj);
         break;
      case 4:
         ((ChangeHandler)this.target).invoke(obj);
         break;
      case 5:
         ((IconPickerCallback)this.target).invoke(obj);
         break;
      case 6:
         ((EditorChangeHandler)this.target).invoke(obj);
         break;
      case 7:
         ((ShortcutChangeHandler)this.target).invoke(obj);
         break;
      case 8:
         ((IconPickerCallback)this.target).invoke(obj);
         break;
      // Unknown kinds are handled like 5 and 8.
      default:
         ((IconPickerCallback)this.target).invoke(obj);
      }

   }
}
