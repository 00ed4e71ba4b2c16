/*
 * Describes one purchasable membership goods item with its prices, duration, flags, images and an
 * optional GoodsExtra, and makes it Parcelable. The write order (six strings, two ints, two string
 * lists, then a presence marker for the extra) must match the read order in CREATOR exactly.
 */
package com.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class VipGoods(
    val equityId: String,
    val goodsId: String,
    val goodsName: String,
    val price: String,
    val oriPrice: String,
    val disPrice: String,
    val days: Int,
    val isTrial: Int,
    val flags: List<String>,
    val images: List<String>,
    val extra: GoodsExtra?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipGoods> = object : Parcelable.Creator<VipGoods> {
            // Each !! assumes the writer stored a value. The last int decides whether GoodsExtra's
            // own creator reads the fields that follow: a 0 leaves extra null and reads nothing
            // more, while a 1 reads thirteen more strings.
            override fun createFromParcel(source: Parcel): VipGoods = VipGoods(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.createStringArrayList()!!,
                source.createStringArrayList()!!,
                if (source.readInt() == 0) null else GoodsExtra.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<out VipGoods?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(equityId)
        writeString(goodsId)
        writeString(goodsName)
        writeString(price)
        writeString(oriPrice)
        writeString(disPrice)
        writeInt(days)
        writeInt(isTrial)
        // The qualifier is needed because the writeToParcel parameter named flags hides the list
        // property here.
        writeStringList(this@VipGoods.flags)
        writeStringList(images)
        // A leading 0/1 marks whether the optional extra follows
        val goodsExtra = extra
        if (goodsExtra == null) {
            writeInt(0)
        } else {
            writeInt(1)
            goodsExtra.writeToParcel(dest, flags)
        }
    }
}
