package app.image3;

import android.view.ViewGroup;

public abstract class LayoutMetrics {

    public ViewGroup parent;
    public int width;
    public int height;

    public int top;
    public int left;
    public int bottom;
    public int right;

    public int columns;
    public int spacing;

    public abstract boolean isValid();
}
