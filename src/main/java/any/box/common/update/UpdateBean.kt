/*
 * Immutable record of an integer code and its text content.
 */
package any.box.common.update

import androidx.annotation.Keep

@Keep
data class UpdateBean(
    val code: Int,
    val content: String
)
