/*
 * Holds a paged list of text templates from a response and makes it Parcelable at three levels:
 * the bean, its Data page and each Item. Writing runs bean, then Data, then each Item in list
 * order. Each level's reading constructor or CREATOR must read values in exactly that order, or
 * later fields are read from the wrong offsets.
 */
package com.fenronor.rbcamera.bean

import android.os.Parcel
import android.os.Parcelable
import com.common.base.base.BaseResponse

/**
 * 文字模板列表
 */
data class WordTplListBean(
    var data: Data? = null
) : BaseResponse(), Parcelable {
    data class Data(
        var `data`: List<Item>? = null,
        var page: Int? = null,
        var total: Int? = null
    ) : Parcelable {
        data class Item(
            var covers: List<String>? = null,
            var images: List<String>? = null,
            var sid: String? = null,
            var title: String? = null
        ) : Parcelable {
            /**
             * Reads in the same order that writeToParcel writes: two string lists, then sid, then
             * title. A list written as null comes back as null.
             */
            constructor(parcel: Parcel) : this(
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString()
            ) {
            }

            override fun toString(): String {
                return "Data(covers=$covers, images=$images, sid=$sid, title=$title)"
            }

            /**
             * Unlike Data, no presence flags are written here, because writeStringList and
             * writeString encode null themselves.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeStringList(covers)
                parcel.writeStringList(images)
                parcel.writeString(sid)
                parcel.writeString(title)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Naming the companion CREATOR gives Item the static CREATOR field that Android's
             * Parcelable machinery looks up when it rebuilds the object.
             */
            companion object CREATOR : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item {
                    return Item(parcel)
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Each nullable field is preceded by a 0/1 presence flag; the list also carries its size
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { Item.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        ) {
        }

        /**
         * Each var is copied into a local so its null check still holds for the write. For
         * example, two items, page 1 and total null produce 1, 2, the first item's fields, the
         * second item's fields, 1, 1, 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val list = `data`
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                for (item in list) {
                    item.writeToParcel(parcel, flags)
                }
            }
            val page = page
            if (page == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(page)
            }
            val total = total
            if (total == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(total)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Only data is written; no inherited BaseResponse state goes into the parcel. CREATOR reads
     * the leading 1 or 0 flag first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WordTplListBean> {
        override fun createFromParcel(parcel: Parcel): WordTplListBean {
            // A 0 flag gives a bean whose data is null; otherwise Data's reader reads the rest.
            return WordTplListBean(
                if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<WordTplListBean?> {
            return arrayOfNulls(size)
        }
    }
}
