package app.main.view

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.image2.ClickUtil

object ViewHelper {
    // Shows text with the characters from start (inclusive) to end (exclusive) in the given colour resource.
    @JvmStatic
    fun setHighlightText(view: TextView, text: String, start: Int, end: Int, colorRes: Int) {
        val ssb = SpannableStringBuilder(text)
        ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(view.context, colorRes)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = ssb
    }

    // A click listener that drops repeated taps, as ClickUtil does.
    @JvmStatic
    fun <T : View> setOnSingleClick(view: T, block: (T) -> Unit) {
        ClickUtil.setOnClick(view, block)
    }
}
