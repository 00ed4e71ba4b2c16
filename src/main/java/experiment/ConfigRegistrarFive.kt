/*
 * Holds one record's fields and turns them into ContentValues for storage. Only the name is
 * obscured on the way out, by the companion object. An instance can come from an ItemTable, whose
 * entries are joined into the comma-separated data string, from a SampleTable under the fixed
 * module name, from explicit values, or from a name alone. dataAsInts parses data back into
 * numbers. XOR with the same constant applied twice restores each byte, so decode undoes encode.
 */
package experiment

import android.content.ContentValues
import android.text.TextUtils
import android.util.Base64

class ConfigRegistrarFive {
    val name: String
    var c3: Int = 0
    var data: String = ""
    var lastSeenTime: Long = 0
    var modeIndex: Int = 0
    var c4: Long = 0

    /**
     * Entries 3, 5 and 8 give data "3,5,8". A count of 0 leaves data empty, and lastSeenTime stays
     * 0.
     */
    constructor(item: ItemTable) {
        name = item.name
        c3 = item.c3
        modeIndex = item.modeIndex
        c4 = item.c4
        val sb = StringBuilder()
        for (i in 0 until item.count) {
            if (sb.isNotEmpty()) {
                sb.append(",")
            }
            sb.append(item.itemAt(i))
        }
        data = sb.toString()
    }

    /**
     * Only name and data are set, so c3, modeIndex, lastSeenTime and c4 keep their zero defaults.
     */
    constructor(sample: SampleTable) {
        name = moduleName
        data = sample.data
    }

    constructor(name: String, c3: Int, data: String, lastSeenTime: Long, modeIndex: Int) {
        this.name = name
        this.c3 = c3
        this.data = data
        this.lastSeenTime = lastSeenTime
        this.modeIndex = modeIndex
    }

    constructor(name: String) {
        this.name = name
        this.data = ""
    }

    override fun toString(): String {
        return super.toString()
    }

    /**
     * Returns null for empty data. For "1,2," the split gives "1", "2" and "", the trailing empty
     * piece is dropped, and the result is [1, 2]. A piece that is not an integer throws
     * NumberFormatException.
     */
    fun dataAsInts(): IntArray? {
        if (TextUtils.isEmpty(data)) return null
        return data.split(",".toRegex()).dropLastWhile { it.isEmpty() }.map { it.toInt() }.toIntArray()
    }

    fun toContentValues(): ContentValues {
        val cv = ContentValues()
        cv.put("m_n", encode(name))
        cv.put("c3", c3)
        cv.put("d", data)
        cv.put("l_s_t", lastSeenTime)
        cv.put("m_i", modeIndex)
        return cv
    }

    /**
     * Obscures strings by XOR-ing each byte with a fixed value and encoding the result as Base64.
     */
    companion object Base64Xor {
        const val MODULE_NAME = "module_m_b_a"
        val moduleName: String get() = MODULE_NAME

        private const val key = 0x23

        /**
         * Changes the given array in place and returns that same array, so callers may ignore the
         * return value as encode and decode do.
         */
        fun xor(data: ByteArray): ByteArray {
            for (i in data.indices) {
                data[i] = (data[i].toInt() xor key).toByte()
            }
            return data
        }

        fun encode(value: String): String {
            val data = value.toByteArray()
            xor(data)
            return Base64.encodeToString(data, Base64.DEFAULT)
        }

        fun decode(value: String): String {
            val data = Base64.decode(value, Base64.DEFAULT)
            xor(data)
            return String(data)
        }
    }
}
