/*
 * Sets up process-wide state when the app process starts. attachBaseContext stores the app and a
 * main-thread Handler in AppHolder before onCreate runs, so initialization code that reads
 * AppHolder already finds them. onCreate then fills FontRegistry from font classes named in string
 * resources, configures WebView, ads, Remote Config and the shortcut hooks in AppHooks, and
 * registers a package-change receiver. It ends by starting startupBlock in the background. The
 * class also registers itself for activity lifecycle callbacks, but the only ones with code skip
 * activities by class name and do nothing else.
 */
package any.icon.app

import services.AppServices
import startup.AppInitializer
import app.core.AppHolder
import icons.IconFont
import icons.FontRegistry
import process.ProcessInfo
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.webkit.WebView
import any.icon.R
import any.icon.ui.ShortcutRouterActivity
import any.icon.ui.MainActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.lang.reflect.Modifier
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.shortcut.PackageChangeReceiver
import androidx.core.content.ContextCompat
import provider.CardProvider
import setup.StartupConfig
import remote.RemoteConfigHolder

class IconApp : Application(), Application.ActivityLifecycleCallbacks {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppHolder.app = this
        // attachBaseContext runs on the main thread, so the no-argument Handler binds to the main
        // looper and work posted to it runs there.
        AppHolder.handler = Handler()
    }

    override fun onCreate() {
        super.onCreate()
        AppInitializer.initialize(this)

        // Font classes are named in string resources; each is loaded reflectively and registered by its prefix
        intArrayOf(
            R.string.avenir_book,
            R.string.avenir_book_oblique,
            R.string.avenir_light,
            R.string.avenir_light_orbique,
            R.string.avenir_medium,
            R.string.avenir_medium_oblique,
            R.string.avenir_next_regular,
            R.string.avenir_next_italic,
            R.string.avenir_next_medium,
            R.string.avenir_next_medium_italic,
            R.string.avenir_next_demi,
            R.string.avenir_next_demi_italic,
            R.string.avenir_next_bold,
            R.string.avenir_next_bold_italic,
        ).forEach {

            // The font loop reads AppHolder.getContext(), which was set in attachBaseContext. If a
            // resource names a class that does not exist, Class.forName throws, and nothing here
            // catches it.
            val cls = Class.forName(AppHolder.getContext().getString(it))
            // A Kotlin object exposes a static final INSTANCE field, so its singleton is reused.
            // Otherwise runCatching yields null and a new instance is built through the
            // no-argument constructor.
            val field = cls.runCatching { getField("INSTANCE") }.getOrNull()
            val font = (if (field != null && Modifier.isFinal(field.modifiers) && Modifier.isStatic(field.modifiers)) {
                field.get(null)
            } else {
                cls.newInstance()
            }) as IconFont
            val prefix = font.mappingPrefix
            // A prefix such as "abc" passes and anything else throws. Because the registry is
            // keyed by prefix, a later font with the same prefix replaces an earlier one.
            require(font.mappingPrefix.length == 3) { "The mapping prefix of a font must be 3 characters long." }
            FontRegistry.fonts[prefix] = font
        }

        // setDataDirectorySuffix exists from API 28. Processes whose name differs from the package
        // name get their own WebView data directory, because a data directory cannot be shared
        // across processes. The call must come before any WebView is used in the process.
        if (Build.VERSION.SDK_INT >= 28) {
            if (packageName != ProcessInfo.processName) WebView.setDataDirectorySuffix(
                ProcessInfo.processName
            )
        }
        registerActivityLifecycleCallbacks(this)
        MobileAds.initialize(this) { }
        // Ad requests from the listed device ID are served as test ads.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .setTestDeviceIds(
                    listOf(
                        "6AFB570604E40E572404C962761F2335"
                    )
                )
                .build()
        )
        AppServices.initialize(
            this
        )
        val startupConfig = StartupConfig()
        startupConfig.enabled = true
        startupConfig.install(this)
        // Later readers of RemoteConfigHolder.config get this instance. The default "ad" = true
        // applies until a fetched value is activated, and a minimum fetch interval of 0 sends
        // every fetch to the server instead of using the cache.
        RemoteConfigHolder.config = FirebaseRemoteConfig.getInstance()
        RemoteConfigHolder.config.setDefaultsAsync(mapOf("ad" to true))
        RemoteConfigHolder.config.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings
                .Builder()
                .setMinimumFetchIntervalInSeconds(0L)
                .build()
        )
        AppHooks.let {
            it.routerActivity = ShortcutRouterActivity::class.java
            it.intentWrapper = ShortcutAds.intentWrapper
            it.successDone = ShortcutAds.successDone
            it.editorAd = ShortcutAds.loadAd
            it.successCards = CardProvider.cardsProvider
            // beforeCreate is a function reference, while the other hooks take the current values
            // of the ShortcutAds and CardProvider properties.
            it.beforeCreate = ShortcutAds::beforeCreate
        }
        // Package broadcasts come from the system, so the receiver is registered as exported;
        // ContextCompat passes the flag only on versions that accept it.
        ContextCompat.registerReceiver(
            this, PackageChangeReceiver, IntentFilter().apply {
                addAction(Intent.ACTION_PACKAGE_ADDED)
                addAction(Intent.ACTION_PACKAGE_REPLACED)
                addAction(Intent.ACTION_PACKAGE_REMOVED)
                // This string is the value of Intent.ACTION_PACKAGE_FULLY_REMOVED.
                addAction("android.intent.action.PACKAGE_FULLY_REMOVED")
                // package broadcasts carry the package as a "package:" URI, which the filter must accept
                addDataScheme("package")
            }, ContextCompat.RECEIVER_EXPORTED)
        // GlobalScope.launch runs on Dispatchers.Default, so onCreate returns without waiting for
        // startupBlock.
        GlobalScope.launch { startupBlock(this@IconApp) }
    }

    override fun onActivityPaused(activity: Activity) {
        // Activities whose class name contains "google" or "facebook" (for example
        // com.google.android.gms.ads.AdActivity) return early.
        for (s in listOf("google", "facebook")) {
            if (activity.componentName.className.contains(s)) {
                return
            }
        }
        if (activity is MainActivity) {
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
        // The same class-name filter as in onActivityPaused.
        for (s in listOf("google", "facebook")) {
            if (activity.componentName.className.contains(s)) {
                return
            }
        }
        if (activity is MainActivity) {
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
