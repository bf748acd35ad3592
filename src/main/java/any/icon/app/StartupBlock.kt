package any.icon.app

import callbacks.CaseListener
import remote.RemoteConfigHolder

/**
 * Background part of the app start: fetches remote config and applies it (update offer, promo
 * card), so screens opened from shortcuts see it too.
 */
suspend fun startupBlock(app: IconApp) {
    RemoteConfigHolder.config.fetchAndActivate().addOnCompleteListener(CaseListener(16))
}
