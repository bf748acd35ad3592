// moved from src/main/java/app/icon/picker/ShortcutDialogFragment.java: unused local; activity.ShortcutActivity exists nowhere
import activity.ShortcutActivity;
      /**
       * requireActivity throws IllegalStateException when the fragment is not attached to an
       * activity.
       */
      boolean fromShortcutActivity = this.requireActivity() instanceof ShortcutActivity;
