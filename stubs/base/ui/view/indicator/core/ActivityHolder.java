// Stand-in: BaseIndicatorView of the viewpagerindicator library under another name; the page count and current page it draws.
package base.ui.view.indicator.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class ActivityHolder extends View {
    private int pageSize;
    private int currentPosition;

    public ActivityHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
