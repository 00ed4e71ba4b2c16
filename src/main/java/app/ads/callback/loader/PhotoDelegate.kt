package app.ads.callback.loader

/**
 * Turns a raw result (the bytes, or a failed result) back into a Result.
 */
object PhotoDelegate {
    fun unwrap(raw: Any?): Result<ByteArray> = runCatching {
        raw as? ByteArray ?: throw IllegalStateException(raw.toString())
    }
}
