/*
 * Reads and writes long counters in the private "constraints" preferences file, opened on first
 * use; putLong saves asynchronously through apply.
 */
package constraint

import android.content.Context
import app.core.AppHolder

/** The stored counters of the showing rules. */
object ConstraintPrefs {
    private val prefs by lazy { AppHolder.getContext().getSharedPreferences("constraints", Context.MODE_PRIVATE) }

    fun getLong(key: String, default: Long): Long = prefs.getLong(key, default)

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}
