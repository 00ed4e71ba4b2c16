/*
 * Groups VipGoods entries under one equity with its name and version. It parcels the whole list by
 * writing a count and then each item inline.
 */
package com.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class VipGoodsGroup(
    val equityId: String,
    val equityName: String,
    val equityVersion: Int,
    val goods: List<VipGoods>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipGoodsGroup> = object : Parcelable.Creator<VipGoodsGroup> {
            // Reads the count first and then that many nested VipGoods. For example, a count of 2
            // reads two full item records, and a count of 0 gives an empty list.
            override fun createFromParcel(source: Parcel): VipGoodsGroup = VipGoodsGroup(
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt().let { size ->
                    ArrayList<VipGoods>(size).apply {
                        repeat(size) {
                            add(VipGoods.CREATOR.createFromParcel(source))
                        }
                    }
                }
            )

            override fun newArray(size: Int): Array<out VipGoodsGroup?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(equityId)
        writeString(equityName)
        writeInt(equityVersion)
        // The size must come before the items so the reader knows how many records to read.
        writeInt(goods.size)
        goods.forEach { it.writeToParcel(dest, flags) }
    }
}
