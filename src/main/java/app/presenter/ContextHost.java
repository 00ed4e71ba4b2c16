/*
 * Fragment counterpart of the activity base. It lends its context to view attachers added through
 * addViewAttacher, which attaches each attacher once. In onDestroyView it detaches, releases and
 * forgets all of them before the superclass tears down the view.
 */
package app.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.LinkedList;

import ui.loading.ContextHolder;
import ui.loading.ViewAttacher;

/**
 * 上下文宿主
 * Fragment持有者
 */
public class ContextHost extends Fragment implements ContextHolder {

    /* 视图附着器列表 */
    public final LinkedList<ViewAttacher> views = new LinkedList<>();

    @Override
    public Context getHostContext() {
        // Returns null while the fragment is not attached to a host.
        return getContext();
    }

    @Override
    public void onDestroyView() {
        for (ViewAttacher viewAttacher : views) {
            viewAttacher.detach(this);
            viewAttacher.release();
        }
        views.clear();
        super.onDestroyView();
    }

    /**
     * 添加视图附着器
     */
    public final void addViewAttacher(final ViewAttacher viewAttacher) {
        if (!views.contains(viewAttacher)) {
            viewAttacher.attach(this);
            views.add(viewAttacher);
        }
    }
}
