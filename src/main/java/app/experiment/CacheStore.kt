/*
 * Reads and writes rows of table "a", matched by column k and by a module name passed through
 * Base64Xor.encode into m_n, with values stored as blobs that CacheRecord.XorCodec decodes.
 * upsertAll and getByKey use dbLock.tryLock and skip their work when the lock is held, while the
 * delete and count methods wait on the CacheStore class monitor instead. Every method swallows
 * exceptions, so a failure shows up as null, an empty collection, zero or a write that did not
 * happen. upsertAll calls queryValue for each record to choose between insert, update and no
 * write.
 */
package app.experiment

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import experiment.ConfigRegistrarFive.Base64Xor
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class CacheStore(database: SQLiteDatabase?) : BaseDao(database) {

    /**
     * Only upsertAll and getByKey take this lock, and both use tryLock, so a contended call
     * returns at once instead of waiting.
     */
    @JvmField
    val dbLock: Lock = ReentrantLock()

    /**
     * insert 数据
     *
     */
    fun upsertAll(contents: List<CacheRecord>) {
        if (contents.isEmpty()) {
            return
        }
        // When another thread holds dbLock, the whole batch is dropped with no signal to the
        // caller.
        if (dbLock.tryLock()) {
            try {
                database.beginTransaction()
                contents.forEach {
                    // A null result means no row has this key and module, so the record is
                    // inserted. A stored value equal to the new one causes no write; for example,
                    // stored "x" and new "x" is skipped.
                    val v = queryValue(it.name, it.key)
                    if (null == v) { // 插入
                        database.insert("a", null, it.toContentValues())
                    } else if (!TextUtils.equals(it.value, v)) { // 更新
                        // The module is encoded the same way as in queryValue, so the update
                        // reaches the row that lookup found.
                        database.update("a", it.toContentValues(), "k=? AND m_n=?", arrayOf(it.key, Base64Xor.encode(it.name)))
                    }
                }
                database.setTransactionSuccessful()
            } catch (e: Exception) {
            } finally {
                // When an exception skips setTransactionSuccessful, ending the transaction rolls
                // back every earlier insert and update in the batch. The lock is released only
                // after the transaction has ended.
                endTransactionQuietly()
                dbLock.unlock()
            }
        }
    }

    fun queryModules(keys: Set<String>): Set<String> {
        val modules = mutableSetOf<String>()
        // Adds one " k=? " per key, joined by OR, so the placeholders line up with
        // keys.toTypedArray(). Two keys give " k=?  OR  k=? ". An empty set leaves the selection
        // empty, which Android treats as no WHERE clause, so m_n from every row is returned.
        val where = StringBuilder()
        keys.forEach {
            if (where.isNotEmpty()) {
                where.append(" OR ")
            }
            where.append(" k=? ")
        }
        var cursor: Cursor? = null
        try {
            cursor = database.query("a", arrayOf("m_n"), where.toString(), keys.toTypedArray(), null, null, null)
            if (cursor?.moveToFirst() == true) {
                do {
                    // Adds m_n exactly as stored, without decoding it. The set merges duplicate
                    // modules.
                    modules.add(cursor.getString(0))
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
        } finally {
            cursor?.close()
        }
        return modules
    }

    /**
     * Returns null without waiting when the lock is held elsewhere.
     */
    @Synchronized
    fun getByKey(key: String): String? {
        // Runs under both the instance monitor and dbLock. Returns the first matching row for the
        // key, from any module.
        if (dbLock.tryLock()) {
            var cursor: Cursor? = null
            try {
                cursor = database.query("a", arrayOf("v"), "k=?", arrayOf(key),
                        null, null, null)
                if (cursor?.moveToFirst() == true) {
                    return CacheRecord.XorCodec.decode(cursor.getBlob(0))
                }
            } catch (e: Exception) {
            } finally {
                closeCursor(cursor)
                dbLock.unlock()
            }
        }
        return null
    }

    fun queryValue(module: String, key: String): String? {
        var cursor: Cursor? = null
        try {
            cursor = database.query("a",
                    arrayOf("v"),
                    "k=? AND m_n=?",
                    arrayOf(key, Base64Xor.encode(module)), null, null, null)
            if (cursor?.moveToFirst() == true) {
                return CacheRecord.XorCodec.decode(cursor.getBlob(0))
            }
        } catch (e: Exception) {
        } finally {
            closeCursor(cursor)
        }
        return null
    }

    fun loadByModule(module: String, expirationTime: Long): Map<String, String> {
        val data = hashMapOf<String, String>()
        var cursor: Cursor? = null
        try {
            // ut must equal the exact string form of expirationTime. This is not a range check.
            cursor = database.query("a", arrayOf("k", "v"),
                    "m_n=? AND ut=?",
                    arrayOf(Base64Xor.encode(module), expirationTime.toString()),
                    null, null, null)
            if (cursor?.moveToFirst() == true) {
                do {
                    data[cursor.getString(0)] = CacheRecord.XorCodec.decode(cursor.getBlob(1))
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
        } finally {
            closeCursor(cursor)
        }
        return data
    }


    /**
     * delete数据
     */
    fun deleteKeys(key: Set<String>) {
        if (key.isEmpty()) {
            return
        }
        // The class monitor serializes these calls across all instances but not against holders of
        // dbLock.
        synchronized(CacheStore::class.java) {
            try {
                database.beginTransaction()
                key.forEach { _key ->
                    database.delete("a", "k=? ", arrayOf(_key))
                }
                database.setTransactionSuccessful()
            } catch (e: Exception) {
            } finally {
                endTransactionQuietly()
            }
        }
    }

    fun deleteRecords(records: List<CacheRecord>?) {
        if (records.isNullOrEmpty()) {
            return
        }
        synchronized(CacheStore::class.java) {
            try {
                database.beginTransaction()
                records.forEach {
                    database.delete("a", "k=? AND m_n=?", arrayOf(it.key, Base64Xor.encode(it.name)))
                }
                database.setTransactionSuccessful()
            } catch (e: Exception) {
            } finally {
                endTransactionQuietly()
            }
        }
    }

    fun incrementCounts(keys: Map<String, Int>?) {
        if (keys.isNullOrEmpty()) {
            return
        }
        synchronized(CacheStore::class.java) {
            try {
                database.beginTransaction()
                // Each key has its own try, so a failed key is skipped without aborting the others
                // or the transaction. A key with no row is ignored.
                keys.forEach { (_key, _count) ->
                    var cursor: Cursor? = null
                    try {
                        cursor = database.query("a", arrayOf("v_c"), "k=?", arrayOf(_key), null, null, null)
                        if (cursor?.moveToFirst() == true) {
                            val count = cursor.getInt(0)
                            val cv = ContentValues()
                            // Adds the delta to v_c read from the first matching row, then writes
                            // the sum to every row with that key. For example, 3 plus 2 stores 5.
                            cv.put("v_c", count.plus(_count))
                            database.update("a", cv, "k=?", arrayOf(_key))
                        }
                    } catch (e: Exception) {
                    } finally {
                        closeCursor(cursor)
                    }
                }
                database.setTransactionSuccessful()
            } catch (e: Exception) {
            } finally {
                endTransactionQuietly()
            }
        }
    }

    /**
     * count数据的数量
     */
    fun count(): Int {
        var cursor: Cursor? = null
        try {
            // Loads k for every row and returns the cursor's row count. An empty table fails
            // moveToFirst and gives 0.
            cursor = database.query("a", arrayOf("k"), null, null, null, null, null, null)
            if (cursor?.moveToFirst() == true) {
                return cursor.count
            }
        } catch (e: Exception) {
        } finally {
            closeCursor(cursor)
        }
        return 0
    }

}
