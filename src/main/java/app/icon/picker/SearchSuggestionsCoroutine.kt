package app.icon.picker

import any.box.shortcut.create.CreateBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.util.TreeSet

internal class SearchSuggestionsCoroutine(
    private val creator: CreateBean
) {
    /**
     * Collects icons from three sources in parallel; when fewer than 60 are found,
     * adds search results for each word of the query.
     */
    suspend fun run() = coroutineScope {
        val dImageIcons = async(Dispatchers.IO) { IconPackQueryCoroutine(creator).run() }
        val dLocalIcons = async(Dispatchers.IO) { IconsAltLoadCoroutine(creator).run() }
        val dIconPacks = async(Dispatchers.IO) { IconsLoadCoroutine(creator).run() }

        // The TreeSet orders entries by SortComparator(0) and drops any that compare equal, so the
        // sources merge without duplicates.
        val sourceList = TreeSet(SortComparator(0))

        // Only the icon-pack query may return null; the other two results are added directly.
        dImageIcons.await()?.let {
            sourceList.addAll(it)
        }
        sourceList.addAll(dLocalIcons.await())
        sourceList.addAll(dIconPacks.await())

        if (sourceList.size < 60) {
            // split(" ") yields an empty word for an empty query or for doubled spaces.
            for (q in creator.query.split(" ")) {
                sourceList += IconSearch.searchIcons(QueryVariants.primary(q), QueryVariants.alternate(q), 5)
                sourceList += IconSearch.searchFonts(QueryVariants.primary(q), QueryVariants.alternate(q), 5)
            }
        }
        sourceList.toList()
    }
}
