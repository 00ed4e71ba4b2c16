package app.common.core.util

import com.google.gson.Gson

/** The app's one shared Gson. */
object GsonProvider {
    val gson = Gson()
}
