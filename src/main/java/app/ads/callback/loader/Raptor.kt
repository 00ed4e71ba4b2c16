package app.ads.callback.loader

import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the mapping payload: {"token": "...", "mapping": {"<product id>": "<ad position id>"}}.
 * The token is sent with the next fetch.
 */
object Raptor {
    @JvmStatic
    fun resolveProductIdToAdPosIdMapping(content: String?): Pair<String?, Map<String, String>>? {
        if (content.isNullOrEmpty()) return null
        return try {
            val json = JSONObject(content)
            val mapping = json.optJSONObject("mapping") ?: return null
            Pair(json.optString("token", null), mapping.keys().asSequence().associateWith { mapping.getString(it) })
        } catch (e: JSONException) {
            null
        }
    }
}
