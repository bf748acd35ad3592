/*
 * Reads the default locale or the default time zone and hands the result to a callback: a
 * LocaleInfo when kind is 0, and the zone id string otherwise. Because the work runs through
 * SafeRunnable, an exception from the lookup or from the callback is logged and not rethrown.
 */
package app.analytics;

import java.util.Locale;
import java.util.TimeZone;

public final class LocaleTimeZoneReporter extends SafeRunnable {
    public final Callback listener;
    public final int kind;

    // Kind 0 reports the default locale, any other kind the default time zone id.
    public LocaleTimeZoneReporter(Callback callback, int flag) {
        super();
        this.kind = flag;
        this.listener = callback;
    }

    @Override
    public final void safeRun() {
        switch (kind) {
            case 0: {
                LocaleInfo localeInfo = new LocaleInfo(Locale.getDefault().getLanguage(), Locale.getDefault().getCountry());
                this.listener.accept(localeInfo);
                break;
            }
            default: {
                String timeZoneId = TimeZone.getDefault().getID();
                this.listener.accept(timeZoneId);
            }
        }
    }
}
