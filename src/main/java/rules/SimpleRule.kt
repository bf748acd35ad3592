/*
 * Ignores first, last and times; with limit 3, a today of 2 passes and a today of 3 fails.
 */
package rules

/** A showing rule on today's count alone: it passes while today's count is below limit. */
class SimpleRule(val limit: Long) : (Long, Long, Long, Long) -> Boolean {
    override fun invoke(first: Long, last: Long, times: Long, today: Long): Boolean = today < limit
}
