package app.data2

/**
 * The cast throws if the block returns null or anything else.
 */
suspend fun PreferencesEditCoroutine(preferences: MutablePreferences, block: suspend MutablePreferences.() -> Any?): MutablePreferences {
    // The block hands back the preferences to keep; those are then flagged.
    val result = preferences.block() as MutablePreferences
    result.state.mutated.set(true)
    return result
}
