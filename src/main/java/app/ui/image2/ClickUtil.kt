package app.ui.image2

import android.view.View
import app.toast.util.ClickThrottle

// Click listeners that drop a tap coming within ClickThrottle's interval of the last tap let through.
object ClickUtil {
    @JvmField val instance = this
    @JvmField val Companion = this

    fun <T : View, R> T.onClick(block: (T) -> R) = setOnClickListener { if (ClickThrottle.isClickAllowed()) block(this) }

    // Takes a view that may be missing (a findViewById result); nothing is bound then.
    fun <R> click(view: View?, block: (View) -> R) = view?.onClick(block)

    fun <T : View, R> bind(view: T, block: (T) -> R) = view.onClick(block)

    fun <T : View, R> bindClick(view: T, block: (T) -> R) = view.onClick(block)

    fun <T : View, R> setClick(view: T, block: (T) -> R) = view.onClick(block)

    fun <T : View, R> setClickListener(view: T, block: (T) -> R) = view.onClick(block)

    fun <T : View, R> setOnClick(view: T, block: (T) -> R) = view.onClick(block)

    fun <T : View, R> setClickCallback(view: T, block: (T) -> R) = view.onClick(block)

    // Form with the interval; bit 0 of mask set means the interval was left out (500 ms).
    @JvmStatic
    fun <T : View, R> setThrottledClick(view: T, interval: Long, block: (T) -> R, mask: Int, marker: Any?) =
        view.setOnClickListener { if (ClickThrottle.isElapsed(if (mask and 1 != 0) 500L else interval)) block(view) }
}
