// Stand-in: IndicatorOptions of the viewpagerindicator library under another name; the indicator's settings.
package com.ai.widget.indicator.option;

public class PagerIndicatorOptions {
    private int sliderColor;
    private int normalSliderWidth;
    private int checkedSliderWidth;
    private int indicatorStyle;
    private int sliderAnimationDuration;
    private int sliderItemCount;

    public void setSliderColor(int sliderColor) {
        this.sliderColor = sliderColor;
    }

    public void setSliderWidth(int normalSliderWidth, int checkedSliderWidth) {
        this.normalSliderWidth = normalSliderWidth;
        this.checkedSliderWidth = checkedSliderWidth;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    public void setSliderAnimationDuration(int sliderAnimationDuration) {
        this.sliderAnimationDuration = sliderAnimationDuration;
    }

    public int getSliderItemCount() {
        return sliderItemCount;
    }

    public void setSliderItemCount(int sliderItemCount) {
        this.sliderItemCount = sliderItemCount;
    }
}
