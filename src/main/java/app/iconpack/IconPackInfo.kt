/*
 * Equality and hashing come from the data class and cover all four fields, while getKey and
 * packageName both return pkg alone.
 */
package app.iconpack

/**
 * One row of the icon-pack settings list: an installed pack, the "more" header, or a recommended
 * pack that is not installed (custom, with an icon URL as iconSource).
 */
data class IconPackInfo(
    val title: String,
    val iconSource: String,
    val pkg: String,
    val isCustom: Boolean = false
) {
    fun getKey(): String = pkg

    fun packageName(): String = pkg
}
