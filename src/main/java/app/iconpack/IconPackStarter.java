/*
 * Keeps the application context and starts an IconPackScanner coroutine in GlobalScope on the IO
 * dispatcher, so the scan is not bound to the lifetime of any screen.
 */
package app.iconpack;

import android.content.Context;

import app.core.AppHolder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public abstract class IconPackStarter {
    /**
     * Read once, when the class is first initialised.
     */
    public static final Context appContext = AppHolder.getContext();

    public static void launchLoader() {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new IconPackScanner(2, null));
    }
}
