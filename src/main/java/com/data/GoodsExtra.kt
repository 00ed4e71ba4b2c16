/*
 * Holds optional display and pricing strings for one goods item and lets Android copy it through a
 * Parcel. writeToParcel writes all thirteen fields as strings in constructor order. CREATOR reads
 * them back in that same order, so the two sequences must be changed together.
 */
package com.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming the class and its members.
 */
@Keep
data class GoodsExtra(
    val position: String,
    val tag: String?,
    val bottom: String?,
    val unitPrice: String?,
    val newUnitPrice: String?,
    val underLine: String?,
    val leftPrice: String?,
    val rightPrice: String?,
    val unitSuffix: String?,
    val isHidden: String?,
    val payMode: String?,
    val bindGoodsId: String?,
    val everyPrice: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsExtra> = object : Parcelable.Creator<GoodsExtra> {
            // Fields are read by position: position is non-null and is always written, so the !!
            // holds, while every other field may come back null.
            override fun createFromParcel(source: Parcel): GoodsExtra = GoodsExtra(
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
            )

            // Used to create arrays during unparceling, and every slot starts as null.
            override fun newArray(size: Int): Array<GoodsExtra?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(position)
        writeString(tag)
        writeString(bottom)
        writeString(unitPrice)
        writeString(newUnitPrice)
        writeString(underLine)
        writeString(leftPrice)
        writeString(rightPrice)
        writeString(unitSuffix)
        writeString(isHidden)
        writeString(payMode)
        writeString(bindGoodsId)
        writeString(everyPrice)
    }
}
