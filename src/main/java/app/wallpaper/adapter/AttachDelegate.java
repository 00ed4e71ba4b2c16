/*
 * Renders an item_attach row whose only job is to call onAttach each time its view is attached to
 * a window, while detaching does nothing.
 */
package app.wallpaper.adapter;

import android.view.View;

import app.wallpaper.R;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AttachDelegate extends ItemBinder<Object> {

    public final Function0<Unit> onAttach;

    /**
     * One listener is shared by every view this binder binds, and keeping that one instance is
     * what lets onBind remove it by identity.
     */
    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {

            AttachDelegate.this.getOnAttach().invoke();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {

        }
    };

    public AttachDelegate(Function0<Unit> onAttach) {
        this.onAttach = onAttach;
    }

    public final Function0<Unit> getOnAttach() {
        return onAttach;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_attach;
    }

    @Override
    public void onBind(Object item, ItemViewHolder holder) {
        View view = holder.itemView;
        // Removing before adding stops a recycled view that is bound again from holding the
        // listener twice and firing onAttach twice per attach.
        view.removeOnAttachStateChangeListener(attachListener);
        view.addOnAttachStateChangeListener(attachListener);
    }
}
