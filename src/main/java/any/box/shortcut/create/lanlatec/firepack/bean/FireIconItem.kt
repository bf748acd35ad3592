/*
 * Mutable record of an icon's data, keyword, MIME type and protocol.
 */
package any.box.shortcut.create.lanlatec.firepack.bean

import androidx.annotation.Keep

@Keep
data class FireIconItem(
    var data: String,
    var keyword: String,
    var mimeType: String,
    var protocol: String
)
