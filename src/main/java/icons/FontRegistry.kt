package icons

/** The icon fonts loaded at start-up, by mapping prefix. */
object FontRegistry {
    val fonts: MutableMap<String, IconFont> = HashMap()

    /** The font of an icon name such as "avb_home", or null. */
    fun fontOf(iconName: String): IconFont? = fonts[iconName.take(3)]
}
