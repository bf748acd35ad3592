/*
 * Parcelable record of an icon pack's package, version, count and name, with parcel creation
 * delegated to BeanCreator(15).
 */
package any.box.shortcut.create.lanlatec.pack

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel.BeanCreator

@Keep
data class IconPackVersion(
    val pkg: String,
    val version: Long,
    val count: Long,
    val name: String
) : Parcelable {

    /**
     * Fields are written as string, long, long, string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pkg)
        dest.writeLong(version)
        dest.writeLong(count)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IconPackVersion> by BeanCreator(15)
}
