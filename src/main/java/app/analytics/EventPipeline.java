/*
 * Stage that queues each event it handles as an EventTask, tagged 14 in mode 0 and 10 otherwise.
 * The constructor taking a plain BaseStage gives mode 0 with no cache and no filters. The one
 * taking another EventPipeline gives mode 1 with an empty HashMap cache and an ordered filter
 * list: sampler, error limit, origin, session cache and user property.
 */
package app.analytics;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;

public final class EventPipeline extends BaseStage {

    public static final EventType[] SESSION_EVENTS = {EventType.SESSION_INFO, EventType.APP_INFO,
            EventType.REPORTED_ID, EventType.DEVICE_PROPERTIES,
            EventType.NOTIFICATION, EventType.REFERRER,
            EventType.LAUNCH_OPTIONS, EventType.CONSENT,
            EventType.APP_STATE, EventType.NETWORK,
            EventType.LOCALE, EventType.TIMEZONE,
            EventType.APP_ORIENTATION, EventType.DYNAMIC_SESSION_INFO,
            EventType.LOCATION, EventType.USER_ID,
            EventType.BIRTHDATE, EventType.GENDER};

    public static final EventType[] ORIGIN_EVENTS = {EventType.ORIGIN_ATTRIBUTE};
    public final int mode;

    public AbstractMap cache;
    public Object filters;

    public EventPipeline(BaseStage parent) {
        super(parent);
        // Mode 0 leaves cache and filters null.
        this.mode = 0;
    }
    @Override
    public final void handle(Event event) {
        switch (this.mode) {
            default: {
                this.enqueue(new EventTask(this, 10, event));
                break;
            }
            case 0: {
                this.enqueue(new EventTask(this, 14, event));
                break;
            }
        }
    }

    public EventPipeline(EventPipeline eventPipeline) {
        super(eventPipeline);
        this.mode = 1;
        this.cache = new HashMap();
        ArrayList arrayList;
        // filters is declared as Object; the ArrayList built here fixes the order in which the
        // five filters are listed.
        this.filters = arrayList = new ArrayList();
        arrayList.add(new EventSampler());
        ErrorLimitFilter errorLimitFilter = new ErrorLimitFilter();
        errorLimitFilter.errorCount = 0;
        arrayList.add(errorLimitFilter);
        arrayList.add(new OriginFilter());
        arrayList.add(new SessionCache());
        arrayList.add(new UserPropertyFilter());
    }
}
