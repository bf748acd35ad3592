/*
 * Records a streaming HTTP error: the text is formatted by SenderState, the report identifier
 * comes from the event task's tag, and the result is either reported at once or kept in
 * preferences under three keys. Which one happens depends on whether the analytics config is
 * initialized when the task runs.
 */
package app.analytics;

import app.constraint.EventTask;

import prefs.PreferenceStore;

import util.FileUtils;

public final class StreamingHttpErrorTask extends app.analytics.SafeRunnable
{

    public StreamingHttpErrorTask(int i, EventTask eventtask, String s)
    {
        holder = eventtask;
        errorCode = i;
        errorText = s;
    }

    @Override
    public final void safeRun()
    {
        EventTask eventtask = holder;
        SenderState senderstate = (SenderState)eventtask.target;
        String s = errorText;
        String s1 = SenderState.formatErrorMessage(s);
        // The tag must be a String or this cast throws.
        String s2 = (String)eventtask.tag;
        // Before initialization the error is stored instead of reported; each new error overwrites
        // all three stored values, so only the latest is kept.
        if (AnalyticsCore.getInstance().config.initialized.get())
        {
            FileUtils.reportStreamingError(s1, errorCode, s2, true);
        } else
        {
            PreferenceStore.putInt(errorCode, "last_streaming_http_error_code");
            PreferenceStore.putString("last_streaming_http_error_message", s1);
            PreferenceStore.putString("last_streaming_http_report_identifier", s2);
        }
    }

    public final EventTask holder;
    public final int errorCode;
    public final String errorText;
}
