/*
 * Builds highlighted display text for an app's label from a search query and stores it on the
 * AppBean. invoke binds a copy to the bean through create and runs invokeSuspend. That method
 * lowercases label and query with Locale.ROOT so matching ignores case, and wraps the matched text
 * in a start and an end marker character. It then swaps the markers for red bold HTML tags and
 * sets the parsed result as the bean's display text. The same bean is returned, so a list of beans
 * can be mapped straight to highlighted beans.
 */
package any.icon.launch;

import android.text.Html;

import any.icon.database.app.AppBean;

import checks.ArgChecks;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class AppLabelHighlightCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object bean;
    /**
     * Every copy made by create shares this query; only the bean changes from call to call.
     */
    public final String query;

    public AppLabelHighlightCoroutine(String query, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.query = query;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        AppLabelHighlightCoroutine copy = new AppLabelHighlightCoroutine(query, completion);
        copy.bean = value;
        return copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((AppLabelHighlightCoroutine) create((AppBean) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        AppBean appBean = (AppBean) bean;
        String label = appBean.getLabel();
        ArgChecks.checkParameter("label", label);
        ArgChecks.checkParameter("sub", query);
        // Locale.ROOT keeps lowercasing independent of the device language, so label and query
        // fold the same way.
        Locale locale = Locale.ROOT;
        String lowerCase = label.toLowerCase(locale);
        ArgChecks.checkExpression("toLowerCase(...)", lowerCase);
        String lowerCase2 = query.toLowerCase(locale);
        ArgChecks.checkExpression("toLowerCase(...)", lowerCase2);
        int searchFrom = 0;
        int matchIndex = kotlin.text.StringsKt.indexOf(lowerCase, lowerCase2, 0, false);
        String html;
        // mark the match with placeholder characters, then swap them for highlight tags
        if (matchIndex >= 0) {
            // End of the match in the unmarked label. For label "Camera" and query "me", the match
            // index is 2 and the end is 4.
            int length = query.length() + matchIndex;
            StringBuffer stringBuffer = new StringBuffer(label);
            stringBuffer.insert(matchIndex, "\u706a");
            String stringBuffer2 = stringBuffer.toString();
            ArgChecks.checkExpression("toString(...)", stringBuffer2);
            StringBuffer stringBuffer3 = new StringBuffer(stringBuffer2);
            // Plus one because the start marker inserted before it pushed every later character
            // one place right. For "Camera" the end marker goes at 5, so the output is "Ca", then
            // "me" in red bold, then "ra".
            stringBuffer3.insert(length + 1, "\u7e9b");
            String stringBuffer4 = stringBuffer3.toString();
            ArgChecks.checkExpression("toString(...)", stringBuffer4);
            html = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(stringBuffer4, "\u706a", "<font color='#cc0000'><b>", false), "\u7e9b", "</b></font>", false);
        } else {
            // no whole match: highlight each space-separated word on its own
            Iterator it = ((List) kotlin.text.StringsKt.split(query, new String[]{" "}, false, 0)).iterator();
            while (it.hasNext()) {
                String word = kotlin.text.StringsKt.trim((CharSequence) it.next()).toString();
                Locale wordLocale = Locale.ROOT;
                String lowerCase3 = label.toLowerCase(wordLocale);
                ArgChecks.checkExpression("toLowerCase(...)", lowerCase3);
                String lowerCase4 = word.toLowerCase(wordLocale);
                ArgChecks.checkExpression("toLowerCase(...)", lowerCase4);
                // The search starts at searchFrom so each word is looked for after the previous
                // highlight, in a label that already holds the earlier markers.
                int wordIndex = kotlin.text.StringsKt.indexOf(lowerCase3, lowerCase4, searchFrom, false);
                if (wordIndex >= 0) {
                    // Position just past the word once the start marker is in place. For label
                    // "Photo Share" and query "ph sh", "ph" at 0 gives 3; "sh" is then found at 8
                    // in the marked label and gives 11.
                    searchFrom = word.length() + wordIndex + 1;
                    StringBuffer stringBuffer = new StringBuffer(label);
                    stringBuffer.insert(wordIndex, "\u706a");
                    String stringBuffer2 = stringBuffer.toString();
                    ArgChecks.checkExpression("toString(...)", stringBuffer2);
                    StringBuffer stringBuffer3 = new StringBuffer(stringBuffer2);
                    stringBuffer3.insert(searchFrom, "\u7e9b");
                    // The label is replaced by its marked form, so later words are searched in it
                    // and skip past earlier markers.
                    label = stringBuffer3.toString();
                    ArgChecks.checkExpression("toString(...)", label);
                }
            }
            html = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(label, "\u706a", "<font color='#cc0000'><b>", false), "\u7e9b", "</b></font>", false);
        }
        // Html.fromHtml turns the font and bold tags into styled text; a label with no match gets
        // no tags and is only parsed as HTML.
        appBean.setDisplayText(Html.fromHtml(html));
        return appBean;
    }
}
