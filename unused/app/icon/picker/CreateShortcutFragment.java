// moved from src/main/java/app/icon/picker/CreateShortcutFragment.java: advice.CallStack/Entry exist nowhere and nothing adds entries, so onDestroyView's check never threw
import advice.CallStack;
import advice.Entry;
   /**
    * callStack is public and final, so other code can read its entries but cannot replace the
    * stack itself.
    */
   public final CallStack callStack = new CallStack();
      Entry[] entries = (Entry[]) this.callStack.entries.get();
      if (entries.length > 0) {
         Entry entry = entries[0];
         throw null;
      }
