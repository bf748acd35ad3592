/*
 * Walks one of several source kinds behind a single Iterator, with position as the shared cursor.
 * For kinds 0 to 2 it is the next index; for the wrapped kind it counts elements still to skip,
 * which hasNext and next drain first.
 */
package app.util.iter

import androidx.compose.runtime.collection.IdentityArraySet

// kind 0 walks an IdentityArraySet, 1 a list, 2 an array; any other kind wraps an
// iterator whose first `position` elements are skipped.
class MultiIterator(val kind: Int, val source: Any?) : Iterator<Any?> {

    constructor(array: Array<Any?>) : this(2, array)

    /**
     * With sequence.b = 2, the first next returns the third element of sequence.a, if it has one.
     */
    constructor(sequence: v7.b_2<*>) : this(3, sequence.a.iterator()) {
        position = sequence.b
    }

    /**
     * This initializer runs in the primary constructor, before the secondary body sets position,
     * so the skip count survives.
     */
    var position: Int = 0

    override fun hasNext(): Boolean {
        when (kind) {
            0 -> return position < (source as IdentityArraySet<*>).size
            1 -> return position < (source as b7.c_2<*>).h()
            2 -> return position < (source as Array<*>).size
            else -> {
                // If the source ends mid-skip, position stays above zero and hasNext returns
                // false.
                while (position > 0 && (source as Iterator<*>).hasNext()) {
                    (source as Iterator<*>).next()
                    position--
                }
                return (source as Iterator<*>).hasNext()
            }
        }
    }

    override fun next(): Any? {
        when (kind) {
            0 -> {
                // No bounds check: a null slot throws NullPointerException, not
                // NoSuchElementException.
                return (source as IdentityArraySet<*>).values[position++]
                    ?: throw NullPointerException("null cannot be cast to non-null type T of androidx.compose.runtime.collection.IdentityArraySet")
            }
            1 -> {
                if (!hasNext()) throw NoSuchElementException()
                return (source as b7.c_2<*>).get(position++)
            }
            2 -> {
                try {
                    return (source as Array<*>)[position++]
                } catch (exception: ArrayIndexOutOfBoundsException) {
                    // Undoes the increment so position stays at size.
                    position--
                    throw NoSuchElementException(exception.message)
                }
            }
            else -> {
                while (position > 0 && (source as Iterator<*>).hasNext()) {
                    (source as Iterator<*>).next()
                    position--
                }
                return (source as Iterator<*>).next()
            }
        }
    }
}
