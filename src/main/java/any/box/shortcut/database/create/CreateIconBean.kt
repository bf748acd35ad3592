/*
 * Parcelable icon style settings for tint, scale, colors, mask and border, with defaults for a
 * plain untinted icon, and with parcel creation delegated to BeanCreator(18) for the fields
 * writeToParcel writes.
 */
package any.box.shortcut.database.create

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel.BeanCreator

@Keep
data class CreateIconBean(
    var id: String,//图标资源id
    var tint_able: Boolean = false,//图标是否可以变色 true 则变色 color有效
    var color: Int = Color.WHITE,//图标变色颜色
    var scale: Float = 1f,//图标缩放比例
    var bg_color: Int = Color.TRANSPARENT,//背景色
    var banner_color: Int = Color.TRANSPARENT,//banner色
    var mask_id: String = "mask_null",//蒙版 null则无蒙版
    var border: Float = 0F,//边框大小
    var border_color: Int = 0x55FFFFFF,//边框颜色
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // tint_able is stored as an int, 1 for true and 0 for false, and every field must be read
        // back in this exact order.
        dest.writeInt(if (tint_able) 1 else 0)
        dest.writeInt(color)
        dest.writeFloat(scale)
        dest.writeInt(bg_color)
        dest.writeInt(banner_color)
        dest.writeString(mask_id)
        dest.writeFloat(border)
        dest.writeInt(border_color)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CreateIconBean> by BeanCreator(18)
}
