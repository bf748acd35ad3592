/*
 * Adds one follow-up task to the base event handling, chosen by the kind fixed at construction:
 * after the base onEvent runs, kinds 0 and 3 submit a CallbackTask, kind 1 submits an EventTask
 * with fresh EventData, and kind 2 or any other value adds nothing.
 */
package app.analytics;

public final class EventDispatchTask extends EventQueue {
    public final int kind;

    public EventDispatchTask(int kind) {
        this.kind = kind;
    }

    @Override // app.analytics.EventQueue
    public void onEvent(InfoCallback infoCallback) {
        switch (this.kind) {
            case 0:
                super.onEvent(infoCallback);
                submit(new CallbackTask(infoCallback, 0));
                return;
            case 1:
                super.onEvent(infoCallback);
                EventData eventData = new EventData();
                submit(new EventTask(infoCallback, eventData, 4));
                return;
            case 2:
            default:
                super.onEvent(infoCallback);
                return;
            case 3:
                super.onEvent(infoCallback);
                submit(new CallbackTask(infoCallback, 1));
                return;
        }
    }
}
