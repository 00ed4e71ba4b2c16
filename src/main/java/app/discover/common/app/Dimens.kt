package app.discover.common.app

import android.content.Context
import app.util.DimensionConverter

// dp to pixels for this context's display.
fun Context.dp(value: Int): Int = DimensionConverter.dp(this, value.toFloat())
