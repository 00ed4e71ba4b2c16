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

    // An outside layout the ad pages may show their ad in: its view, the ids of its parts, and whether an ad was bound to it.
    public ViewGroup view;
    public int containerId;
    public int title;
    public int desc;
    public int icon;
    public int media;
    public int button;
    public int choice;
    public int clickViewId;
    public boolean bound;

    public boolean isBound() {
        return bound;
    }

    public abstract boolean isValid();
}
