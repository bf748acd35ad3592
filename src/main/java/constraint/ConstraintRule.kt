/*
 * Evaluates one rule as a function of the four counters; of them, only last and times are read.
 */
package constraint

/**
 * A showing rule over the stored counters of key (first time, last time, total count, today's
 * count). Kind 0: the total count is below limit. Kind 1: at least limit ms passed since the last time.
 */
class ConstraintRule(val kind: Int, val limit: Long, val key: String) : (Long, Long, Long, Long) -> Boolean {
    override fun invoke(first: Long, last: Long, times: Long, today: Long): Boolean = when (kind) {
        0 -> times < limit
        else -> last == -1L || System.currentTimeMillis() - last >= limit
    }
}
