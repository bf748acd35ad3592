package app.ads

import any.box.common.ad.AdLoadingView
import app.icon.picker.IconEditorFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/** Loads an ad into the icon editor's ad slot; the ad view takes the place of the loading animation. */
class AdLoadingViewTask(private val fragment: IconEditorFragment, private val view: AdLoadingView) {
    suspend fun run() {
        val context = fragment.context ?: return
        val adView = AdView(context).apply {
            setAdSize(AdSize.MEDIUM_RECTANGLE)
            adUnitId = "ca-app-pub-0000000000000000/0000000000"
            loadAd(AdRequest.Builder().build())
        }
        view.removeAllViews()
        view.addView(adView)
    }
}
