/*
 * Runs the block on a new MutablePreferences built from a copied map.
 */
package app.data2

suspend fun PreferencesCopyCoroutine(preferences: MutablePreferences, block: suspend MutablePreferences.() -> Unit): MutablePreferences {
    val value = MutablePreferences(preferences.asMap().toMutableMap(), false)
    return value.apply { block() }
}
