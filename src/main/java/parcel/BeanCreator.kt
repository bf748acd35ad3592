/*
 * Rebuilds one bean type, chosen by kind, from a Parcel and makes arrays of that type, casting
 * both results to T.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import any.box.shortcut.create.lanlatec.pack.IconPackVersion
import app.iconpack.IconPackItem
import any.box.shortcut.database.create.CreateIconBean
import any.icon.database.app.AppBean

/**
 * Parcelable creator of the app's beans; kind 3 reads an AppBean, 15 an IconPackVersion, 14 an
 * IconPackItem and any other kind (18) a CreateIconBean, each in the order its writeToParcel
 * wrote it.
 */
@Suppress("UNCHECKED_CAST")
class BeanCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(source: Parcel): T {
        return when (kind) {
            // Fields are read in the order they were written; for kind 3 that is two strings then
            // an int, and a null string in either string slot throws at !!.
            3 -> AppBean(source.readString()!!, source.readString()!!, source.readInt())
            15 -> IconPackVersion(source.readString()!!, source.readLong(), source.readLong(), source.readString()!!)
            14 -> IconPackItem(source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!)
            else -> CreateIconBean(
                source.readString()!!,
                source.readInt() != 0,
                source.readInt(),
                source.readFloat(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readFloat(),
                source.readInt()
            )
        } as T
    }

    /**
     * Returns arrays of the same type that createFromParcel returns, with every slot null, as
     * Parcelable requires.
     */
    override fun newArray(size: Int): Array<T?> {
        return when (kind) {
            3 -> arrayOfNulls<AppBean>(size)
            15 -> arrayOfNulls<IconPackVersion>(size)
            14 -> arrayOfNulls<IconPackItem>(size)
            else -> arrayOfNulls<CreateIconBean>(size)
        } as Array<T?>
    }
}
