/*
 * Holds one emoji's text, shortcodes, x and y values and duplicate flag, plus child variants that
 * are linked back to it as their parent. The init block sets each variant's parent, base climbs
 * those links to the top emoji, and equality and hashing cover every field except parent.
 * Parcelling writes the fields, then the variants without their parent, then the parent chain.
 * ParcelCreator reads them back in the same order, and init relinks the variants.
 */
package app.catalog.items.groups

import android.os.Parcel
import android.os.Parcelable
import app.catalog.items.ImageItem

class GoogleEmoji(override val unicode: String,
    val shortcodes: List<String>,
    val x: Int,
    val y: Int,
    val isDuplicate: Boolean,
    override val variants: List<GoogleEmoji> = emptyList(),
    var parent: GoogleEmoji? = null):
    ImageItem, Parcelable {
    // Follows the parent chain up to the root emoji
    override val base: GoogleEmoji by lazy(LazyThreadSafetyMode.NONE) {
        var root: GoogleEmoji = this
        while (true) {
            root = root.parent ?: break
        }
        root
    }

    init {
        // Overwrites any parent a variant already had, so a variant shared by two emojis points at
        // whichever was built last.
        variants.forEach {
            it.parent = this
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GoogleEmoji

        // parent is left out here and in hashCode: a variant's parent lists that variant again, so
        // comparing it would loop between the two.
        if (unicode != other.unicode) return false
        if (shortcodes != other.shortcodes) return false
        if (x != other.x) return false
        if (y != other.y) return false
        if (isDuplicate != other.isDuplicate) return false
        if (variants != other.variants) return false

        return true
    }

    override fun hashCode(): Int {
        var result = unicode.hashCode()
        result = 31 * result + shortcodes.hashCode()
        result = 31 * result + x
        result = 31 * result + y
        result = 31 * result + isDuplicate.hashCode()
        result = 31 * result + variants.hashCode()
        return result
    }

    override fun toString(): String {
        return "GoogleEmoji(unicode='$unicode', shortcodes=$shortcodes, x=$x, y=$y, isDuplicate=$isDuplicate, variants=$variants)"
    }



    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        writeTo(out, flags, true)
    }

    // A variant's parent is the emoji writing it and is restored by init, so it is not written again.
    private fun writeTo(out: Parcel, flags: Int, includeParent: Boolean) {
        out.writeString(unicode)
        out.writeStringList(shortcodes)
        out.writeInt(x)
        out.writeInt(y)
        out.writeInt(if (isDuplicate) 1 else 0)
        out.writeInt(variants.size)
        variants.forEach { it.writeTo(out, flags, false) }

        parent.also { parent ->
            if (parent == null || !includeParent) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // Written with includeParent true, so every ancestor follows in turn, each with
                // its own variants.
                parent.writeToParcel(out, flags)
            }
        }
    }

    class ParcelCreator : Parcelable.Creator<GoogleEmoji> {
        override fun newArray(size: Int): Array<out GoogleEmoji?> {
            return arrayOfNulls(size)
        }
        override fun createFromParcel(parcel: Parcel): GoogleEmoji {
            val unicode = parcel.readString()!!
            val shortcodes = parcel.createStringArrayList()!!
            val x = parcel.readInt()
            val y = parcel.readInt()
            val isDuplicate = parcel.readInt() != 0

            // Must mirror writeTo: count, variants, then the parent flag; a variant record always
            // ends with flag 0 because it was written without its parent.
            val size = parcel.readInt()
            val variants = ArrayList<GoogleEmoji>(size).apply {
                repeat(size) {
                    add(CREATOR.createFromParcel(parcel))
                }
            }

            val isParent = parcel.readInt() != 0
            val parent = if (isParent) {
                CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            // Passing variants here runs init, which sets each one's parent to this new emoji.
            return GoogleEmoji(unicode, shortcodes, x, y, isDuplicate, variants, parent)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoogleEmoji> = ParcelCreator()
    }
}
