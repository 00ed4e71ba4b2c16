package app.ai.lantazo

/** The words shown while a picture is being made; callers shuffle the list in place. */
object WordBank {
    val words = Words()

    class Words {
        val list: ArrayList<CharSequence> = ArrayList()
    }
}
