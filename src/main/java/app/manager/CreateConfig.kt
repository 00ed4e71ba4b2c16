package app.manager

/**
 * Settings of the create pages.
 */
class CreateConfig {
    companion object {
        // Creating needs a signed-in account.
        fun isLoginRequired(): Boolean = true
    }
}
