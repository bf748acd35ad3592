/*
 * Caches one Backend per name. On the first request for a name it takes a CctBackendFactory from
 * backendSource.j, builds a BackendContext from the config's Context and clocks plus that name,
 * and stores what the factory creates. The method is synchronized, so concurrent first calls for
 * one name yield a single backend.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.gms.internal.ads.Kh;

import java.util.HashMap;

public final class BackendRegistry {
    public final HashMap backends;
    public final Kh backendSource;
    public final BackendContextFactory config;

    public BackendRegistry(Context context, BackendContextFactory contextFactory) {
        Kh kh = new Kh(context, 6);
        this.backends = new HashMap();
        this.backendSource = kh;
        this.config = contextFactory;
    }

    public final synchronized Backend getOrCreateBackend(String str) {
        if (this.backends.containsKey(str)) {
            return (Backend) this.backends.get(str);
        }
        CctBackendFactory factory = this.backendSource.j(str);
        // Nothing is cached when the factory is missing, so a later call repeats the lookup.
        if (factory == null) {
            return null;
        }
        BackendContextFactory contextFactory = this.config;
        BackendContext backendContext = new BackendContext(contextFactory.context, contextFactory.wallClock, contextFactory.monotonicClock, str);
        Backend backend = factory.create(backendContext);
        this.backends.put(str, backend);
        return backend;
    }
}
