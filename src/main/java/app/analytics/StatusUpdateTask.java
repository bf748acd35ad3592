/*
 * Handles one upload result: when the sender has a status listener, exactly code 200 counts as
 * success for the manager. Either way the key and value leave the index store and the key leaves
 * the pending set, so the upload is no longer tracked.
 */
package app.analytics;

public final class StatusUpdateTask extends SafeRunnable
{

    public StatusUpdateTask(SenderState sender, int statusCode, String key, String value)
    {
        this.sender = sender;
        this.statusCode = statusCode;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void safeRun()
    {
        if (sender.statusListener != null)
        {
            boolean flag;
            // Any other code, including other 2xx codes such as 204, is reported as a failure.
            if (statusCode == 200)
                flag = true;
            else
                flag = false;
            SenderManager.setUploadSucceeded(flag);
        }
        sender.indexStore.removeKey(key, value);
        sender.pendingKeys.remove(key);
    }

    public final int statusCode;
    public final String key;
    public final String value;
    public final SenderState sender;
}
