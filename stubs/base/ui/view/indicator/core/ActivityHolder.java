// Stand-in: BaseIndicatorView of the viewpagerindicator library under another name; the page count and current page it draws.
package base.ui.view.indicator.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ai.widget.indicator.option.PagerIndicatorOptions;

public abstract class ActivityHolder extends View {
    private int pageSize;
    private int currentPosition;
    private PagerIndicatorOptions mIndicatorOptions = new PagerIndicatorOptions();

    public ActivityHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public PagerIndicatorOptions getMIndicatorOptions() {
        return mIndicatorOptions;
    }

    public void setIndicatorOptions(PagerIndicatorOptions options) {
        mIndicatorOptions = options;
    }

    public void setSliderWidth(int sliderWidth) {
        mIndicatorOptions.setSliderWidth(sliderWidth, sliderWidth);
    }

    public void onPageSelected(int position) {
        currentPosition = position;
        invalidate();
    }

    // Takes the page count from the options and draws again (the library's notifyDataChanged).
    public void getItems() {
        pageSize = mIndicatorOptions.getSliderItemCount();
        requestLayout();
        invalidate();
    }
}
