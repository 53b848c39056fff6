/*
 * Packs a record (two strings, an Int, a list of SteelTubeBean.Data entries, two more strings, a
 * Double and a final string) into a Parcelable. writeToParcel writes the fields in declaration
 * order. CREATOR reads them back in exactly that order.
 */
package com.fenronor.rbcamera.bean

import android.os.Parcel
import android.os.Parcelable

class SteelTubeDetailsBean(
    var title: String,
    var type: Int,
    var originalPath: String,
    var pointList: List<SteelTubeBean.Data?>,
    var pointStr: String,
    var sLength: Double,
    var company: String,
    var details: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeString(originalPath)
        // The point list uses the same layout as SteelTubeBean: a count, then a 0/1 marker per
        // entry, then the Data fields only for non-null entries.
        parcel.writeInt(pointList.size)
        pointList.forEach {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }
        parcel.writeString(pointStr)
        parcel.writeDouble(sLength)
        parcel.writeString(company)
        parcel.writeString(details)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SteelTubeDetailsBean> {
        override fun createFromParcel(parcel: Parcel): SteelTubeDetailsBean {
            // Constructor arguments are evaluated in order, so the reads follow writeToParcel;
            // each !! throws a NullPointerException if readString returns null.
            return SteelTubeDetailsBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                ArrayList<SteelTubeBean.Data?>().apply {
                    // The apply block runs when this argument is evaluated, after originalPath and
                    // before pointStr, so the parcel position stays aligned.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(if (parcel.readInt() == 0) null else SteelTubeBean.Data.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<SteelTubeDetailsBean?> {
            return arrayOfNulls(size)
        }
    }
}
