/*
 * A TextSwitcher whose TextViews all share one colour. The constructor loads in and out
 * animations, keeps their end state and gives them an accelerating interpolator. It then sets
 * itself as factory, so makeView builds each child. makeView styles each new TextView and records
 * it in viewList. setTextColor stores the colour and recolours every recorded view.
 */
package solveDex;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：色彩文字切换控件
 */
public final class ColorTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * TextView列表
     */
    public List<TextView> viewList;

    /**
     * Opaque red by default; this initializer runs after super returns, so it is set before
     * setFactory calls makeView.
     */
    public int textColor = 0xFFFF0000;

    public final List<TextView> getViewList() {
        return viewList;
    }

    /**
     * Replacing the list means setTextColor no longer reaches the children recorded in the old
     * list.
     */
    public final void setViewList(List<TextView> list) {
        this.viewList = list;
    }

    public ColorTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
		
		 /*
         * 进入动画
		 */
        Animation animIn = AnimationUtils.loadAnimation(context, 2130772040);
        // Fill-after keeps the final transform once the animation ends, instead of snapping back.
        animIn.setFillAfter(true);
        animIn.setInterpolator(new AccelerateInterpolator());

		/*
         * 退出动画
		 */
        Animation animOut = AnimationUtils.loadAnimation(context, 2130772041);
        animOut.setFillAfter(true);
        animOut.setInterpolator(new AccelerateInterpolator());

        setInAnimation(animIn);
        setOutAnimation(animOut);

		/*
         * 显示TextView的控件
		 */
        setFactory(this);
    }

    @Override
    public View makeView() {
        // The list starts null and is created on the first makeView call, which setFactory
        // triggers during construction.
        if ( viewList == null ) {
            viewList = new ArrayList<TextView>();
        }

        TextView tv = new TextView(getContext());
        tv.setTextSize(16f);
        tv.setGravity(Gravity.TOP);
        // Adds 1.5 pixels and multiplies line height by 1.5.
        tv.setLineSpacing(1.5f, 1.5f);

        TextPaint tp = tv.getPaint();
        tp.setFakeBoldText(true);
        tv.setTextColor(this.textColor);
        // Height is fixed at five lines whatever the text length.
        tv.setLines(5);

        if ( viewList != null ) {
            viewList.add(tv);
        }

        return tv;
    }

    /**
     * Views made after this call pick up the colour through textColor in makeView.
     */
    public final void setTextColor(int color) {
        this.textColor = color;
        if ( viewList != null ) {
            for (TextView tv : viewList) {
                tv.setTextColor(color);
            }
        }
    }

}
