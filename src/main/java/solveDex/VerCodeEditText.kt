/*
 * Draws a row of rounded boxes, one per code character, and paints each typed character centered
 * in its own box. The box where the next character goes gets an outline. The view registers itself
 * as its own TextWatcher. Each callback stores the text length as currentIndex and requests a
 * redraw. afterTextChanged also trims input longer than figures and reports completion to the
 * listener. onMeasure must run before onDraw, because it sets itemWidth, which the drawing uses to
 * place every box.
 */
package solveDex

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import ad.config.core.AdPresenter
import ad.config.core.AppStyleable

class VerCodeEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatEditText(
    context, attrs, defStyleAttr
), TextWatcher {

    /** default is 4  */
    private var figures = 0

    /** default is 1dp  */
    private var selectedBackgroundWidth = 0
    private var selectedBackgroundColor = 0
    private var verCodeMargin = 0
    private var radius = 0f
    private lateinit var backgroundPaint: Paint
    private lateinit var selectedPaint: Paint
    /**
     * Width of one box including padding; set only in onMeasure and zero before the first measure.
     */
    private var itemWidth = 0
    /**
     * Equals the text length; once it reaches figures, no box index matches, so no box is
     * outlined.
     */
    private var currentIndex = 0
    private var verificationListener: OnVerificationCodeChangedListener? = null

    init {
        initAttributes(attrs)
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                android.R.color.transparent
            )
        )
        // Must follow initAttributes, because the paints take selectedBackgroundColor and
        // selectedBackgroundWidth as they stand at this point.
        initPaint()
        isFocusableInTouchMode = true
        // Self-registration makes every edit drive the three callbacks below.
        super.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        currentIndex = text!!.length
        postInvalidate()
    }

    override fun onTextChanged(s: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        currentIndex = text!!.length
        postInvalidate()
        if (verificationListener != null) {
            // Forwards the view's whole current text rather than s.
            verificationListener!!.onTextChanged(text, start, lengthBefore, lengthAfter)
        }
    }

    override fun afterTextChanged(s: Editable) {
        currentIndex = text!!.length
        postInvalidate()
        // Completion fires only when the length equals figures exactly; shorter text reports
        // nothing.
        if (text!!.length == figures) {
            verificationListener?.onInputCompleted(text)
        } else if (text!!.length > figures) {
            // Detached during the trim so the delete does not re-enter this method. With figures
            // 4, text "12345" is cut from 4 to 5, leaving "1234", and then completion fires.
            removeTextChangedListener(this)
            text!!.delete(figures, text!!.length)
            addTextChangedListener(this@VerCodeEditText)
            verificationListener?.onInputCompleted(text)
        }
    }

    override fun onDraw(canvas: Canvas) {
        currentIndex = text!!.length
        // Box width is itemWidth minus horizontal padding, and box i starts at
        // i*(width+verCodeMargin). With itemWidth 235, no padding and margin 20, box 2 spans 510
        // to 745.
        val width = itemWidth - paddingLeft - paddingRight
        val height = measuredHeight - paddingTop - paddingBottom
        for (i in 0 until figures) {
            canvas.save()
            val left = width * i + verCodeMargin * i
            val right = left + width
            canvas.drawRoundRect(
                left.toFloat(), 0f, right.toFloat(), height.toFloat(),
                radius, radius, backgroundPaint
            )
            val bgWidth = selectedBackgroundWidth / 2
            // Inset by half the stroke width so the outline stays inside the box edges.
            if (i == currentIndex) canvas.drawRoundRect(
                (left + bgWidth).toFloat(), bgWidth.toFloat(),
                (right - bgWidth).toFloat(), (height - bgWidth).toFloat(), radius, radius, selectedPaint
            )
            canvas.restore()
        }
        val content = text.toString()
        for (i in 0 until content.length) {
            canvas.save()
            val left = width * i + verCodeMargin * i
            val sufX = (width / 2 + left).toFloat()
            // Reuses the view's own paint, so text size and typeface follow the EditText settings.
            val textPaint: TextPaint = paint
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.color = currentTextColor
            val fontMetrics = textPaint.fontMetrics
            // Centers the glyphs vertically. With height 235, top -30 and bottom 8, the baseline
            // is (235-8-30)/2+30 = 128.5.
            val baseLineY = (height - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top
            canvas.drawText(content[i].toString(), sufX, baseLineY, textPaint)
            canvas.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        // Without an exact width, the view takes the full screen width. figures must be above zero
        // because it is a divisor here. Width 1000, margin 20 and figures 4 give itemWidth
        // (1000-60)/4 = 235.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY)
            width = getScreenWidth(context)
        itemWidth = (width - verCodeMargin * (figures - 1)) / figures
        var height = MeasureSpec.getSize(heightMeasureSpec)
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY)
            // Without an exact height, the boxes come out square.
            height = itemWidth
        setMeasuredDimension(width, height)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            requestFocus()
            // Moves the caret to the end so new input appends to the code.
            setSelection(text!!.length)
            showKeyboard(context)
            // Returning false leaves the down event unconsumed, so this view gets no further
            // events of that gesture.
            return false
        }
        return super.onTouchEvent(event)
    }

    fun setFigures(figures: Int) {
        this.figures = figures
        postInvalidate()
    }

    fun setOnVerificationCodeChangedListener(listener: OnVerificationCodeChangedListener?) {
        verificationListener = listener
    }

    fun setSelectedBackgroundColor(@ColorRes id: Int) {
        selectedBackgroundColor = getColorValue(id)
        postInvalidate()
    }

    fun setVerCodeMargin(margin: Int) {
        verCodeMargin = margin
        postInvalidate()
    }

    private fun initAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, AppStyleable.VerCodeEditText)
        figures = typedArray.getInteger(AppStyleable.VerCodeEditText_figures, 4)
        // Dimensions arrive as float pixels and are truncated to whole pixels.
        verCodeMargin = typedArray.getDimension(AppStyleable.VerCodeEditText_verCodeMargin, 0f).toInt()
        radius = typedArray.getDimension(AppStyleable.VerCodeEditText_radius, dipToPx(6).toFloat())
        selectedBackgroundWidth = typedArray.getDimension(
            AppStyleable.VerCodeEditText_selectedBackgroundWidth, dipToPx(1).toFloat()).toInt()
        selectedBackgroundColor = typedArray.getColor(AppStyleable.VerCodeEditText_selectedBackgroundColor,
            getColorValue(AdPresenter.color_ff9f9f9))
        typedArray.recycle()

        // Fixed left to right, matching onDraw, which puts index 0 at the left edge.
        layoutDirection = LAYOUT_DIRECTION_LTR
    }

    private fun showKeyboard(context: Context) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED)
    }

    private fun getColorValue(@ColorRes id: Int): Int {
        return ContextCompat.getColor(context, id)
    }

    @Suppress("SameParameterValue")
    private fun dipToPx(dip: Int): Int {
        // Truncates the result, so 6dp at density 2.75 gives 16 rather than 16.5.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dip.toFloat(),
            resources.displayMetrics).toInt()
    }

    fun getScreenWidth(context: Context): Int {
        // Reads the default display's full pixel width; onMeasure uses it when the width is not
        // exact.
        val metric = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metric)
        return metric.widthPixels
    }

    // Called before the login screens close: puts the keyboard away.
    fun clear() {
        hideKeyboard()
    }

    private fun hideKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    private fun initPaint() {
        selectedPaint = Paint()
        selectedPaint.color = selectedBackgroundColor
        selectedPaint.style = Paint.Style.STROKE
        selectedPaint.strokeWidth = selectedBackgroundWidth.toFloat()
        backgroundPaint = Paint()
        // Unselected boxes use a fixed fill color that no attribute can change.
        backgroundPaint.color = Color.parseColor("#F9F9F9")
    }

    /**
     * Lets the host receive every text change and a completion call once the code holds figures
     * characters.
     */
    interface OnVerificationCodeChangedListener {
        fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int)

        fun onInputCompleted(sequence: CharSequence?)
    }
}
