package com.ai.view;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

// The staggered grid the AI create page lays its items out with while it has content.
public class ExpandStaggeredManager extends StaggeredGridLayoutManager {
    public ExpandStaggeredManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
