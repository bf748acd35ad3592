/*
 * Static helpers, all in the companion object so Java callers can reach them as static members.
 * They store icon widgets in a private app directory named icon_widget: saveIconWidget writes a
 * PNG icon and a JSON meta array per key, loadIconWidget reads both back, and moveDirectory
 * renames a key's folder. Further helpers start intents against preferred packages, split long log
 * text into chunks, check bounds and arguments, and convert numbers. The only mutable state that
 * code here reads is loggingDisabled, which logLong checks. A key can only be loaded after
 * saveIconWidget has written both of its files.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.core.AppHolder
import java.nio.file.FileAlreadyExistsException as FileExistsException
import results.IconWidgetFailure
import results.IconWidgetResult
import results.IconWidgetSuccess
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.logging.Level
import java.util.logging.Logger

abstract class AppUtils {
    companion object {
        @JvmField
        var loggingDisabled: Boolean = false
        @JvmField
        @Volatile
        public var enabled: Boolean = true
        /**
         * Compares byteCount bytes of a from aOffset with b from bOffset and returns false at the
         * first difference. A byteCount of zero or less returns true. An offset range past either
         * array's end throws ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun regionMatches(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
            var index = 0
            while (index < byteCount) {
                if (a[index + aOffset] == b[index + bOffset]) {
                    ++index
                    continue
                }
                return false
            }
            return true
        }
        // Reads the icon bitmap and the stored meta entries of a saved widget.
        @JvmStatic
        fun loadIconWidget(context: Context, id: String): IconWidgetResult = runCatching {
            // The folder is icon_widget/<id>, the same layout that saveIconWidget writes.
            context.getDir("icon_widget", 0).let { dsWidget ->
                val folder = File(dsWidget.path, id)
                // BitmapFactory.decodeFile returns null rather than throwing when the icon is
                // missing or unreadable, so the first list element can be null while the result is
                // still a success.
                val bitmap = BitmapFactory.decodeFile(File(folder.path, "icon").path)
                // A missing meta file throws here, and runCatching turns that into an
                // IconWidgetFailure.
                val json = File(folder.absolutePath, "meta").readText()
                val gsonBuilder = GsonBuilder()
                gsonBuilder.disableHtmlEscaping()
                val items: ArrayList<*> = gsonBuilder.create().fromJson<ArrayList<*>>(json, object : TypeToken<ArrayList<String>>() {}.type)!!
                // Gives [bitmap, label, intentUri], the bitmap followed by the meta array in the
                // order saveIconWidget stored it.
                arrayListOf<Any?>(bitmap).apply { addAll(items) }
            }
        }.fold(
            onSuccess = { IconWidgetSuccess(it) },
            onFailure = { IconWidgetFailure(it) }
        )
        /**
         * Creates the key's folder if needed and writes two files into it: icon as a PNG and meta
         * as a JSON array of [label, intent URI]. Any IO error propagates to the caller.
         */
        @JvmStatic
        public fun saveIconWidget(context: Context, key: String, bitmap: Bitmap, label: String, intent: Intent) {
            val dsWidget = File(context.getDir("icon_widget", 0).path, key).apply {
                if (exists().not()) {
                    mkdirs()
                }
            }
            // Only the "current" key is emptied first, so files other than icon and meta do not
            // survive from an earlier save. Other keys keep their extra files and only have the
            // two files overwritten.
            if (key == "current") {
                dsWidget.listFiles().forEach {
                    it.delete()
                }
            }
            val iconPath = "icon"
            val metaPath = "meta"
            File(dsWidget.path, iconPath).apply {
                // createNewFile does nothing if the file already exists. FileOutputStream then
                // truncates it, so an older, longer icon leaves no trailing bytes.
                createNewFile()
                // The quality value 100 has no effect for PNG, which is lossless.
                FileOutputStream(this).use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
            }
            File(dsWidget.path, metaPath).apply {
                createNewFile()
                FileOutputStream(this).use { stream ->
                    val meta = arrayOf(label, intent.toUri(0))
                    val gsonBuilder = GsonBuilder()
                    gsonBuilder.disableHtmlEscaping()
                    val bytes = gsonBuilder.create().toJson(meta).toByteArray(Charsets.UTF_8)
                    stream.write(bytes)
                }
            }
        }
        /**
         * Resolves both names inside the icon_widget directory, so callers pass widget keys rather
         * than paths.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun moveDirectory(context: Context, src: String, dest: String) {
            val dsWidget = context.getDir("icon_widget", 0)
            val old = File(dsWidget.path, src)
            val new = File(dsWidget.path, dest)
            moveDirectory(old, new)
        }
        /**
         * Throws if the source is missing or not a directory, or if the destination already
         * exists. A plain rename is tried first, and copy-and-delete is used only when the rename
         * fails.
         */
        @Throws(IOException::class)
        private fun moveDirectory(srcDir: File, destDir: File) {
            if (srcDir.exists().not()) {
                throw FileNotFoundException("Source '$srcDir' does not exist")
            } else if (srcDir.isDirectory().not()) {
                throw IOException("Source '$srcDir' is not a directory")
            } else if (destDir.exists()) {
                throw FileExistsException("Destination '$destDir' already exists")
            } else if (srcDir.renameTo(destDir).not()) {
                // Blocks a copy into a path under the source, which would copy the tree into
                // itself.
                if (destDir.canonicalPath.startsWith(srcDir.canonicalPath)) {
                    throw IOException("Cannot move directory: $srcDir to a subdirectory of itself: $destDir")
                } else {
                    if (srcDir.exists().not()) {
                        throw FileNotFoundException("Source '$srcDir' does not exist")
                    }
                    if (srcDir.isDirectory().not()) {
                        throw IOException("Source '$srcDir' exists but is not a directory")
                    }
                    // Compares canonical paths, so two different spellings of the same directory
                    // are caught.
                    if (srcDir.canonicalPath.equals(destDir.canonicalPath)) {
                        throw IOException("Source '$srcDir' and destination '$destDir' are the same")
                    }
                    val list = if (destDir.canonicalPath.startsWith(srcDir.canonicalPath)) srcDir.listFiles() else null
                    val arrayList = list?.let {
                        it.size.takeIf { size -> size > 0 }
                            ?.let { ArrayList<String>(it) }
                            ?.apply {
                                addAll(list.map { file ->
                                    File(destDir, file.name).canonicalPath
                                })
                            }
                    }
                    // copyRecursively fails if a target file already exists. The earlier
                    // destDir.exists check normally rules that out.
                    srcDir.copyRecursively(destDir)
                    srcDir.deleteRecursively()
                    // The copy may have succeeded even though deletion failed. In that case both
                    // trees exist and the caller gets an IOException.
                    if (srcDir.exists()) {
                        throw IOException("Failed to delete original directory '${srcDir}' after copy to '$destDir'")
                    }
                }
            }
        }
        /**
         * Works on a clone, so the caller's intent keeps its original package. MATCH_DEFAULT_ONLY
         * counts only activities that accept CATEGORY_DEFAULT, which is what implicit
         * startActivity resolves against.
         */
        @JvmStatic
        fun canHandlePackage(intent: Intent, packageName: String): Boolean {
            val packageManager = AppHolder.getContext().packageManager
            val intent2 = intent.clone() as Intent
            intent2.setPackage(packageName)
            return packageManager.queryIntentActivities(intent2, PackageManager.MATCH_DEFAULT_ONLY).size > 0
        }
        /**
         * Tries the packages in the given order and starts the first one that can handle the
         * intent. It sets that package on the caller's intent, so the change stays after the call.
         * If no package matches, or none are passed, it falls back to tryStartActivity with the
         * intent unchanged.
         */
        @JvmStatic
        fun startFirstAvailable(context: Context, intent: Intent, vararg packages: String): Boolean {
            var packageName: String
            var i = 0
            val n = packages.size
            while (i < n) {
                packageName = packages[i]
                if (canHandlePackage(intent, packageName)) {
                    intent.setPackage(packageName)
                    context.startActivity(intent)
                    return true
                }
                ++i
            }
            return tryStartActivity(context, intent)
        }
        /**
         * Prefers a market: details URI pinned to the store package. When that package cannot
         * handle it, returns an https store-page intent instead, pinned only if the store package
         * can handle that one.
         */
        @JvmStatic
        fun marketIntent(packageName: String): Intent {
            val sb = StringBuilder()
            sb.append("market://details?id=")
            sb.append(packageName)
            val uri = Uri.parse(sb.toString())
            val pre_INSTALL_CHECK = Intent("android.intent.action.VIEW")
            pre_INSTALL_CHECK.setData(uri)
            val gservicesPackage = "com.android.vending"
            if (canHandlePackage(pre_INSTALL_CHECK, gservicesPackage)) {
                pre_INSTALL_CHECK.setPackage(gservicesPackage)
            } else {
                val viewIntent = Intent("android.intent.action.VIEW")
                val stringBuilder = StringBuilder()
                stringBuilder.apply {
                    append("https://play.google.com/store/apps/details?id=")
                    append(packageName)
                }
                Uri.parse(stringBuilder.toString()).let(viewIntent::setData)
                if (canHandlePackage(viewIntent, gservicesPackage)) {
                    viewIntent.setPackage(gservicesPackage)
                }
                return viewIntent
            }
            return pre_INSTALL_CHECK
        }
        /**
         * Returns true only if some activity resolves and startActivity does not throw. Any
         * exception or error is swallowed and reported as false.
         */
        @JvmStatic
        fun tryStartActivity(context: Context, intent: Intent): Boolean {
            try {
                val packageManager = context.getPackageManager()
                val resolveActivity = intent.resolveActivity(packageManager)
                if (resolveActivity != null) {
                    context.startActivity(intent)
                    return true
                }
            } catch (e: Exception) {
            } catch (th: Throwable) {
            }
            return false
        }
        @JvmStatic
        fun roundToInt(f: Float): Int {
            if (f.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives -2. Infinite values clamp
            // to Int.MAX_VALUE or Int.MIN_VALUE.
            val round = Math.round(f)
            return round
        }
        // Maps a single-bit type flag to its bit index.
        @JvmStatic
        fun typeToIndex(i: Int): Int {
            // 1 gives 0, 2 gives 1, 4 gives 2, and so on up to 256, which gives 8. Zero, combined
            // flags such as 3, and any larger value throw IllegalArgumentException.
            if (i != 1) {
                if (i != 2) {
                    if (i != 4) {
                        if (i != 8) {
                            if (i != 16) {
                                if (i != 32) {
                                    if (i != 64) {
                                        if (i != 128) {
                                            return if (i == 256) 8 else {
                                                val stringBuilder = StringBuilder()
                                                stringBuilder.append("type needs to be >= FIRST and <= LAST, type=")
                                                stringBuilder.append(i)
                                                throw IllegalArgumentException(stringBuilder.toString())
                                            }
                                        } else {
                                            return 7
                                        }
                                    } else {
                                        return 6
                                    }
                                } else {
                                    return 5
                                }
                            } else {
                                return 4
                            }
                        } else {
                            return 3
                        }
                    } else {
                        return 2
                    }
                } else {
                    return 1
                }
            } else {
                return 0
            }
        }
        /**
         * Priority 6 is android.util.Log.ERROR, so this always passes the priority filter in
         * logLong.
         */
        @JvmStatic
        fun logError(str: String?) {
            logLong(6, str)
        }
        // Logs in chunks of at most 4000 characters.
        @JvmStatic
        fun logLong(priority: Int, file: String?) {
            if (loggingDisabled) return
            // Priorities below 5 (WARN), such as DEBUG and INFO, are dropped silently.
            if (5 <= priority) {
                val segmentLength = 4000
                // Null and empty strings both give length 0, so the loop never runs and file!! is
                // never reached on null.
                val length = if (android.text.TextUtils.isEmpty(file)) 0 else file!!.length
                var i = 0
                while (i < length) {
                    // The end index is capped at length. For 9000 characters the chunks are
                    // [0,4000), [4000,8000) and [8000,9000).
                    val length2 = if (segmentLength > length - i) length else i + segmentLength
                    // Log.println returns the number of bytes written. A result of zero or less
                    // stops the remaining chunks.
                    if (android.util.Log.println(priority, "FlurryAgent", file!!.substring(i, length2)) <= 0) {
                        break
                    }
                    i = length2
                }
            }
        }
        @JvmStatic
        @Throws(NullPointerException::class)
        fun requireNonNull(message: String?, obj: Any?) {
            if (obj == null) {
                throw NullPointerException(message)
            }
        }
        /**
         * Checks that count elements starting at offset fit inside arrayLength, using Long
         * arithmetic.
         */
        @JvmStatic
        fun checkOffsetAndCount(arrayLength: Long, offset: Long, count: Long) {
            val available = arrayLength - offset
            // In Kotlin, infix or binds tighter than <, so this reads (offset or count) < 0. The
            // sign bit is set if either value is negative. Example: size 10, offset 4, count 7
            // leaves 6 available, which is less than 7, so it throws.
            if (offset or count < 0 ||
                offset > arrayLength ||
                available < count) {
                throw java.lang.ArrayIndexOutOfBoundsException(
                    "size=$arrayLength offset=$offset byteCount=$count")
            }
        }
        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order, so (-1, 3, 10) throws IndexOutOfBoundsException
            // while (5, 3, 10) reaches the next check and throws IllegalArgumentException.
            if (fromIndex < 0 || toIndex > size)
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            if (fromIndex > toIndex)
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
        // Lenient message formatting: replaces "%s" placeholders with the arguments
        // and appends any remaining arguments in square brackets.
        @JvmStatic
        fun lenientFormat(vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (index in values.indices) {
                val value = values[index]
                val text: String
                if (value == null) {
                    text = "null"
                } else {
                    // A toString that throws does not abort formatting. A warning is logged and a
                    // marker naming the class and the exception is used instead.
                    text = try {
                        value.toString()
                    } catch (e: Exception) {
                        val objectToString = value.javaClass.name + "@" +
                            Integer.toHexString(System.identityHashCode(value))
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                "Exception during lenientFormat for " + objectToString, e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
                values[index] = text
            }
            // The template has no %s, so the loop below breaks at once and every value goes into
            // the bracket list. For example, (1, null) gives "expected a non-null reference [1,
            // null]".
            val template = "expected a non-null reference"
            // Pre-sizes the builder at about 16 characters per value plus the template length, to
            // limit growth.
            val builder = StringBuilder(values.size * 16 + template.length)
            var templateStart = 0
            var i = 0
            while (i < values.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                i++
                templateStart = placeholderStart + 2
            }
            builder.append(template, templateStart, template.length)
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i])
                var rest = i + 1
                while (rest < values.size) {
                    builder.append(", ")
                    builder.append(values[rest])
                    rest++
                }
                builder.append(']')
            }
            return builder.toString()
        }
        // Decodes a zigzag-encoded 64-bit value.
        @JvmStatic
        fun decodeZigZag64(n: Long): Long {
            // Shifting right drops the sign bit, and the XOR with -(n and 1) flips all bits for
            // odd inputs. So 0 gives 0, 1 gives -1, 2 gives 1, and 3 gives 1 xor -1, which is -2.
            return (n ushr 1) xor -(1L and n)
        }
    }
}
