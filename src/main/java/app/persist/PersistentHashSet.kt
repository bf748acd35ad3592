/*
 * Presents a read-only set backed by a persistent hash map. Membership and size come from the
 * map's keys, while iteration starts from the root node.
 */
package app.persist

class PersistentHashSet<E> internal constructor(
    val root: Any?,
    val tail: Any?,
    private val map: PersistentHashMap<E, Any?>
) : AbstractSet<E>(), PersistentSet<E> {

    override fun contains(element: E): kotlin.Boolean = map.containsKey(element)

    override val size: Int get() = map.size

    override fun iterator(): kotlin.collections.Iterator<E> {
        return PersistentHashSetIterator(root, map)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        val EMPTY: PersistentHashSet<Any> = PersistentHashSet(
                TrieNode.EMPTY,
                TrieNode.EMPTY,
                PersistentHashMap.EMPTY as PersistentHashMap<Any, Any?>
        )
    }
}
