/*
 * Holds a list of optional Data records, each made of five nullable Ints, in a BaseResponse that
 * can also be sent through an Android Parcel. Writing and reading must use the same order. The
 * outer writeToParcel writes the list size, then a 0/1 marker for each element, and hands each
 * non-null element to Data.writeToParcel. CREATOR reads the size and the markers back, and
 * Data.createFromParcel reads each element's fields from the same position.
 */
package com.fenronor.rbcamera.bean

import android.os.Parcel
import android.os.Parcelable

import com.common.base.base.BaseResponse

data class SteelTubeBean(
    var data: List<Data?> = listOf()
) : BaseResponse(), Parcelable {
    data class Data(
        var h: Int? = null,
        var score: Int? = null,
        var w: Int? = null,
        var x: Int? = null,
        var y: Int? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Each nullable field is written as a 0/1 presence flag, and its value follows only
            // when it is present; h = 5 writes 1, 5, while h = null writes only 0, so one Data
            // takes five to ten ints.
            parcel.writeInt(if (h == null) 0 else 1)
            h?.let { parcel.writeInt(it) }
            parcel.writeInt(if (score == null) 0 else 1)
            score?.let { parcel.writeInt(it) }
            parcel.writeInt(if (w == null) 0 else 1)
            w?.let { parcel.writeInt(it) }
            parcel.writeInt(if (x == null) 0 else 1)
            x?.let { parcel.writeInt(it) }
            parcel.writeInt(if (y == null) 0 else 1)
            y?.let { parcel.writeInt(it) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Arguments are evaluated left to right, so the flag and value pairs come back in
                // h, score, w, x, y order, matching writeToParcel; in each expression the flag is
                // read before the value.
                return Data(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then a 0/1 null marker before each element
        parcel.writeInt(data.size)
        data.forEach {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The element is written inline with no length of its own, so the reader must
                // consume exactly the same fields to stay aligned.
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SteelTubeBean> {
        override fun createFromParcel(parcel: Parcel): SteelTubeBean {
            val size = parcel.readInt()
            val list = ArrayList<Data?>(size)
            for (i in 0 until size) {
                // For the list [Data(h = 1), null] the parcel holds 2, 1, 1, 1, 0, 0, 0, 0, 0: the
                // size, the marker, the element's five fields, then the marker for null.
                list.add(if (parcel.readInt() == 0) null else Data.createFromParcel(parcel))
            }
            return SteelTubeBean(list)
        }

        override fun newArray(size: Int): Array<SteelTubeBean?> {
            return arrayOfNulls(size)
        }
    }
}
