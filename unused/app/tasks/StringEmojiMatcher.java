// moved from src/main/java/app/tasks/StringEmojiMatcher.java: emoji2 1.3 EmojiProcessCallback role (package-private library interface; emoji2 1.2.0 is served) and its imports
import android.text.TextUtils;

import androidx.emoji2.text.l_2;
import androidx.emoji2.text.t_2;

public final class StringEmojiMatcher implements l_2 {


    @Override public Object a() {
        return this;
    }

    /**
     * Only the span from start to end is compared. A match sets flag 4 and returns false, and any
     * other span returns true.
     */
    @Override
    public boolean e(CharSequence sequence, int start, int end, t_2 metadata) {
        CharSequence subSequence = sequence.subSequence(start, end);
        // With the no-argument constructor, text stays null, so no non-null span ever matches.
        if (TextUtils.equals(subSequence, this.text)) {
            // Keep the two low bits and set flag 4 on the matched metadata.
            metadata.c = (metadata.c & 3) | 4;
            return false;
        }
        return true;
    }

