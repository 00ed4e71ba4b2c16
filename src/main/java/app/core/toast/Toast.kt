package app.core.toast

import android.content.Context
import android.widget.Toast
import app.toast.util.ToastUtils

fun Context.showToast(text: CharSequence) {
    ToastUtils.showToast(this, text, Toast.LENGTH_SHORT)
}
