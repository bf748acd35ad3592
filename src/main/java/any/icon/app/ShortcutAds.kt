package any.icon.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdLoadingFunction
import app.ads.SuccessDoneFunction
import app.ads.WrapperIntentFactory
import app.ads2.AdState
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The shortcut screens' ad-related hooks that IconApp puts into AppHooks. Their bodies are the
 * function-reference classes in app.ads, whose receiver is this object.
 */
object ShortcutAds {

    private val wrapIntent = WrapperIntentFactory(
        5, this, ShortcutAds::class.java, "intentWrapper",
        "intentWrapper(Landroid/content/Intent;Ljava/lang/String;Ljava/lang/String;Landroid/graphics/Bitmap;Z)Landroid/content/Intent;", 0
    ) as Function5<Any?, Any?, Any?, Any?, Any?, Any?>

    private val checkSuccess = SuccessDoneFunction(
        3, this, ShortcutAds::class.java, "successDone",
        "successDone(Landroid/graphics/Bitmap;Ljava/lang/String;Landroidx/appcompat/app/AppCompatActivity;)Z", 0
    ) as Function3<Any?, Any?, Any?, Any?>

    /** AppHooks.intentWrapper: the router's ACTION_WRAPPER intent around a shortcut's target intent. */
    val intentWrapper = AppHooks.IntentWrapper { intent: Intent, label: String?, from: String, bitmap: Bitmap?, lock: Boolean ->
        wrapIntent(intent, label, from, bitmap, lock) as Intent
    }

    /** AppHooks.successDone: called once a shortcut was made; true when it showed something itself. */
    val successDone = AppHooks.SuccessDone { bitmap: Bitmap, label: String?, activity: AppCompatActivity ->
        checkSuccess(bitmap, label, activity) as Boolean
    }

    /** AppHooks.editorAd: adds the ad view to the icon editor. */
    val loadAd = AdLoadingFunction(
        2, this, ShortcutAds::class.java, "loadAd",
        "loadAd(Lapp/icon/picker/IconEditorFragment;Landroid/widget/FrameLayout;)V", 0, 0
    )

    /** AppHooks.beforeCreate: runs before a shortcut is created: with ads on, an interstitial, until it is closed. */
    suspend fun beforeCreate(activity: Activity) {
        if (!AdState.shouldShowAds()) return
        suspendCancellableCoroutine<Unit> { cont ->
            val done = { if (cont.isActive) cont.resume(Unit) }
            InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        interstitialAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() = done()
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) = done()
                        })
                        interstitialAd.show(activity)
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) = done()
                })
        }
    }
}
