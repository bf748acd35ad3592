/*
 * Loads icon suggestions in two dispatcher hops. The list is built on IO, then handed to
 * ListPrepender on the main thread through a shared Ref.
 */
package app.icon.picker

import bean.CreateBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadSuggestionsCoroutine(
    private val creator: CreateBean,
    private val iconFragment: IconEditorFragment
) {
    suspend fun run() {
        // The Ref, not the list, is handed on, so ListPrepender reads whatever element holds when
        // it runs.
        val sourceList = Ref.ObjectRef<List<HistoryIcon>>()
        // The suggestion list must be complete before prepending starts, because the second step
        // reads the Ref filled here.
        sourceList.element = withContext(Dispatchers.IO) {
            SearchSuggestionsCoroutine(creator).run()
        }
        // The join runs on the main thread, where the editor also moves the current icon to the
        // front of the same list, so neither change is lost to the other.
        withContext(Dispatchers.Main) {
            ListPrepender(iconFragment, sourceList, null).invoke(this, null)
        }
    }
}
