/*
 * Parcelable image record that carries source and cropped paths, a point string and an edit flag
 * between Android components.
 */
package com.fenronor.rbcamera.bean

import android.os.Parcel
import android.os.Parcelable

data class ImageBean constructor(
    var originalPath: String? = "", // 源路径
    var cropPath: String? = "", // 裁剪后的路径
    var pointString: String? = "",
    var isEdit: Boolean? = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(originalPath)
        out.writeString(cropPath)
        out.writeString(pointString)
        // The nullable flag is written as a presence int and then, if present, its value, so null,
        // false and true all survive the round trip.
        out.run {
            if (isEdit == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isEdit!!) 1 else 0)
            }
        }

    }

    class Creator : Parcelable.Creator<ImageBean> {
        override fun createFromParcel(parcel: Parcel): ImageBean {
            return with(parcel) {
                // Reads fields in the order writeToParcel writes them; for example, true arrives
                // as 1 then 1, and null as a single 0.
                ImageBean(
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<ImageBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageBean> = Creator()
    }
}
