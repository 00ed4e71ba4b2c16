package app.discover.device

import android.content.res.Resources

object DeviceHelper {
    // A tablet: the display's smallest width is at least 600dp.
    @JvmStatic
    fun isPad(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600
}
