/*
 * Runs startup initializers through one process-wide instance. discoverInitializers picks
 * initializer classes out of a Bundle by matching each entry's value against a marker string.
 * initialize then creates each class depth first, after its declared dependencies. Results are
 * stored in initialized, so create runs at most once per class, and a shared in-progress set
 * detects dependency cycles.
 */
package app.startup;

import tasks.AdapterCollectTask;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object lock;
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final HashMap initialized;
    public final HashSet initializerClasses;

    static {
        lock = new Object();
    }

    public AppInitializer(Context context) {
        // Only the application context is kept, never the possibly shorter-lived context passed
        // in.
        this.appContext = context.getApplicationContext();
        this.initializerClasses = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        // This is double-checked locking: the volatile field makes the unlocked read see a fully
        // built instance, and the second check inside the lock stops two threads from both
        // creating one. The context argument matters only on the first call.
        if (AppInitializer.instance == null) {
            Object local;
            local = AppInitializer.lock;
            synchronized (local) {
                if (AppInitializer.instance == null) {
                    AppInitializer.instance = new AppInitializer(context);
                }
            }
        }
        return AppInitializer.instance;
    }

    public final void discoverInitializers(Bundle savedInstances) {
        String fromRes = this.appContext.getString(R.string.androidx_startup);
        // With a null Bundle nothing is discovered or created.
        if (savedInstances != null) {
            try {
                HashSet hashSet = new HashSet();
                Iterator<String> iterator = savedInstances.keySet().iterator();
                while (iterator.hasNext()) {
                    String it = iterator.next();
                    // Entries whose value is the startup marker name an initializer class
                    if (fromRes.equals(savedInstances.getString(it, null))) {
                        // A key that names no loadable class aborts discovery, with the
                        // ClassNotFoundException wrapped in AdapterCollectTask.
                        Class component = Class.forName(it);
                        if (Initializer.class.isAssignableFrom(component)) {
                            this.initializerClasses.add(component);
                        }
                    }
                }
                for (Object clazz : this.initializerClasses) {
                    // One in-progress set is shared by every top-level call, and it is empty
                    // between successful calls because each class is removed once created.
                    initialize((Class) clazz, hashSet);
                }
            } catch (ClassNotFoundException classNotFoundException) {
                throw new AdapterCollectTask(classNotFoundException);
            }
        }
    }

    public final Object initialize(Class clazz, HashSet pendingDiscoveryQueue) {
        boolean tracing = androidx.tracing.Trace.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(clazz.getSimpleName());
            }
            // A class already in progress means the dependency graph has a cycle
            if (pendingDiscoveryQueue.contains(clazz)) {
                String message = "Cannot initialize " + clazz.getName() + ". Cycle detected.";
                throw new IllegalStateException(message);
            }
            Object dependency;
            if (!this.initialized.containsKey(clazz)) {
                pendingDiscoveryQueue.add(clazz);
                try {
                    Initializer initializer = (Initializer) clazz.getDeclaredConstructor().newInstance();
                    List list = initializer.dependencies();
                    if (!list.isEmpty()) {
                        for (Object item : list) {
                            Class dependencyClass = (Class) item;
                            if (!this.initialized.containsKey(dependencyClass)) {
                                initialize(dependencyClass, pendingDiscoveryQueue);
                            }
                        }
                    }
                    // create runs only once every dependency is in initialized, and the class
                    // leaves the in-progress set only on success.
                    dependency = initializer.create(this.appContext);
                    pendingDiscoveryQueue.remove(clazz);
                    this.initialized.put(clazz, dependency);
                } catch (Throwable th) {
                    throw new AdapterCollectTask(th);
                }
            } else {
                dependency = this.initialized.get(clazz);
            }
            return dependency;
        } finally {
            Trace.endSection();
        }
    }
}
