/*
 * Builds the icon suggestion list for a shortcut being created. Three searches run concurrently on
 * the IO dispatcher, and their results merge into a TreeSet that SortComparator(0) both orders and
 * de-duplicates. When fewer than 60 icons result, searches for each word of the query top it up.
 */
package app.icon.picker

import bean.CreateBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.util.TreeSet
import search.LikePatterns

internal class SearchSuggestionsCoroutine(
    private val creator: CreateBean
) {
    /**
     * Collects icons from three sources in parallel; when fewer than 60 are found,
     * adds search results for each word of the query.
     */
    suspend fun run() = coroutineScope {
        val dAppPackIcons = async(Dispatchers.IO) { IconPackQueryCoroutine(creator, null).invoke(this, null) as List<HistoryIcon>? }
        val dPackIcons = async(Dispatchers.IO) { PackIconSearchCoroutine(creator, null).invoke(this, null) as List<HistoryIcon> }
        val dFontIcons = async(Dispatchers.IO) { FontIconSearchCoroutine(creator, null).invoke(this, null) as List<HistoryIcon> }

        // The TreeSet drops any icon the comparator ranks equal to one already present, so
        // overlapping results count once toward the 60 threshold.
        val sourceList = TreeSet<HistoryIcon>(SortComparator(0))

        // This source may return null, so it is added only when present.
        dAppPackIcons.await()?.let {
            sourceList.addAll(it)
        }
        sourceList.addAll(dPackIcons.await())
        sourceList.addAll(dFontIcons.await())

        // The size is checked once, so the per-word additions can push the total past 60.
        if (sourceList.size < 60) {
            for (q in creator.query.split(" ")) {
                sourceList += IconSearch.searchPackIcons(LikePatterns.pattern(q), LikePatterns.alternatePattern(q), 5) as List<HistoryIcon>
                sourceList += IconSearch.searchFontIcons(LikePatterns.pattern(q), LikePatterns.alternatePattern(q), 5) as List<HistoryIcon>
            }
        }
        sourceList.toList()
    }
}
