package app.manager

import app.lantazo.ActivityAttachListener
import org.json.JSONObject

/**
 * Settings of the create pages, from the create config (the synced copy, else the bundled asset).
 */
class CreateConfig : ActivityAttachListener<Boolean>() {
    override fun getFileName(): String = "ai_create_config.json"

    // Creating needs a signed-in account unless the config says otherwise.
    override fun parse(cfgJson: JSONObject): Boolean = cfgJson.optBoolean("login_required", true).also { value = it }

    companion object {
        private val config = CreateConfig()

        // Read on each create, so a config synced since is followed.
        fun isLoginRequired(): Boolean = config.load().get() ?: true
    }
}
