/*
 * Decides whether to offer a rate-app card for the package in pkg, and records each time one is
 * offered. A card is produced only when the SDK level is at least mini, the package is not
 * installed, and every constraint rule passes on the counters stored under the "ra_<id>" key. When
 * a card is produced, the last time, total count, first time (set once) and today's count are
 * updated and "ra_show" is logged. Any throwable, including a failed require, makes getCard return
 * null.
 */
package any.icon

import app.core.AppHolder
import cards.Card
import constraint.ConstraintDates
import constraint.ConstraintPrefs
import constraint.ConstraintRule
import rules.SimpleRule
import androidx.annotation.Keep
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.content.pm.PackageManager
import analytics.AnalyticsLogger

@Keep
data class RACard(
    val id: String,
    val mini: Int,
    val pkg: String,
    val img: String
) {
    fun getCard(context: Context): Card? {
        return try {
            // A failed require throws IllegalArgumentException, which the outer catch turns into
            // null; for example, mini 30 on an SDK 29 device returns null.
            require(Build.VERSION.SDK_INT >= mini)
            require(id != null && pkg != null && img != null)
            var card: Card? = null
            var pi: PackageInfo? = null
            try {
                // NameNotFoundException leaves pi null, and that is the only case that goes on;
                // for an installed package card stays null.
                pi =
                    AppHolder.getContext().packageManager.getPackageInfo(
                        pkg,
                        0
                    )
            } catch (e: PackageManager.NameNotFoundException) {
            }
            // Only offered while the target app is not installed
            if (pi == null) {
                // The rules read counters under this key and the updates write under markKey, so
                // the two strings must stay equal or the rules would read counters that are never
                // written.
                val key = "ra_$id"
                AppHolder.getContext()
                // The rules run in array order and all() stops at the first false, so later rules
                // are not called once one rejects.
                val rules: Array<(Long, Long, Long, Long) -> Boolean> = arrayOf(
                    ConstraintRule(0, 5L, key),
                    SimpleRule(1),
                    ConstraintRule(1, 60000L, key)
                )
                // Each rule gets the stored first time, last time, total count and today's count
                val allowed = rules.all { rule ->
                    rule(
                        ConstraintPrefs.getLong("__C_CONSTRAINT_${key}_C_FIRST", -1L),
                        ConstraintPrefs.getLong("__C_CONSTRAINT_${key}_C_LAST", -1L),
                        ConstraintPrefs.getLong("__C_CONSTRAINT_${key}_C_TIMES", 0L),
                        ConstraintPrefs.getLong(
                            "__C_CONSTRAINT_${ConstraintDates.dayFormat.format(System.currentTimeMillis())}_${key}_C_TIMES",
                            0L
                        )
                    )
                }
                // Counters change only after every rule passes, so a rejected check does not count
                // as a showing.
                if (allowed) {
                    val markKey = "ra_$id"
                    AppHolder.getContext()
                    // FIRST is read before any write so its -1 default marks the first showing; on
                    // that showing TIMES goes from 0 to 1 and FIRST is set to now.
                    val first = ConstraintPrefs.getLong("__C_CONSTRAINT_${markKey}_C_FIRST", -1L)
                    ConstraintPrefs.putLong("__C_CONSTRAINT_${markKey}_C_LAST", System.currentTimeMillis())
                    val times = ConstraintPrefs.getLong("__C_CONSTRAINT_${markKey}_C_TIMES", 0L)
                    ConstraintPrefs.putLong("__C_CONSTRAINT_${markKey}_C_TIMES", times + 1L)
                    if (first == -1L) {
                        ConstraintPrefs.putLong("__C_CONSTRAINT_${markKey}_C_FIRST", System.currentTimeMillis())
                    }
                    // The daily key embeds the formatted date, so each new day starts a fresh key
                    // whose count begins at 0.
                    val dayFormat = ConstraintDates.dayFormat
                    val todayTimes = ConstraintPrefs.getLong(
                        "__C_CONSTRAINT_${dayFormat.format(System.currentTimeMillis())}_${markKey}_C_TIMES",
                        0L
                    )
                    ConstraintPrefs.putLong(
                        "__C_CONSTRAINT_${dayFormat.format(System.currentTimeMillis())}_${markKey}_C_TIMES",
                        todayTimes + 1L
                    )
                    AnalyticsLogger.logEvent("ra_show", null)
                    card = RateAppCard(context, this)
                }
            }

            // Still null here when the package is installed or a rule rejected.
            card
        } catch (e: Throwable) {
            // Throwable is caught, so errors from the prefs, the analytics call or the card
            // constructor also yield null.
            null
        }
    }

    companion object
}
