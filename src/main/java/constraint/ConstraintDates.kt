/*
 * Shares one formatter that turns a time into a yyyyMMdd day key with US digits.
 */
package constraint

import java.text.SimpleDateFormat
import java.util.Locale

/** Day keys of the per-day counters, e.g. "20240131". */
object ConstraintDates {
    val dayFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
}
