/*
 * Provides one app-wide preferences DataStore file named "sort" and the key of the saved icon-pack
 * order. The file-level delegate keeps a single DataStore for that name, and dataStore reaches it
 * through AppHolder's context, so callers such as PackOrderSaver need no Context of their own.
 */
package app.iconpack

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.core.AppHolder

private val Context.dataStore_: DataStore<Preferences> by preferencesDataStore(name = "sort")

/** Where the user's order of the installed icon packs is saved (a JSON list of package names). */
object SortOrderStore {
    @JvmStatic
    val dataStore: DataStore<Preferences>
        get() = AppHolder.getContext().dataStore_

    // Saved order is read and written under this name, so renaming it leaves earlier saved data
    // unread.
    @JvmField
    val ORDER_KEY = stringPreferencesKey("sort")
}
