/*
 * Holds an app's package, label and version as a parcelable value; priority and displayText are
 * left out of both the parcel and data-class equality.
 */
package any.icon.database.app

import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import androidx.annotation.Keep
import parcel.BeanCreator

@Keep
data class AppBean(val pkg: String, val label: String, val version: Int) : Parcelable {

    var priority: Int = 0
    var displayText: Spanned? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppBean> = BeanCreator(3)
    }

    override fun describeContents(): Int = 0

    /**
     * Whatever reads this parcel must take the fields in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pkg)
        dest.writeString(label)
        dest.writeInt(version)
    }
}
