package app.main.helper

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

// Gaussian blur of a copy of the bitmap; the radius is capped at 25 as the blur script allows.
// The callers pass a flag (true or false) whose role they do not show; it changes nothing here.
// A null bitmap throws NullPointerException, as the non-null parameter check did.
object ImageBlur {
    @JvmStatic
    fun blur(context: Context, bitmap: Bitmap?, radius: Int, flag: Boolean): Bitmap {
        val source = bitmap!!.copy(Bitmap.Config.ARGB_8888, true)
        val rs = RenderScript.create(context)
        val input = Allocation.createFromBitmap(rs, source)
        val output = Allocation.createTyped(rs, input.type)
        ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)).apply {
            setRadius(radius.coerceIn(1, 25).toFloat())
            setInput(input)
            forEach(output)
        }
        output.copyTo(source)
        rs.destroy()
        return source
    }
}
