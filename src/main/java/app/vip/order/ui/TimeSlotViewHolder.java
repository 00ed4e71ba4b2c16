/*
 * Shows one time-slot option. bind stores the row position, marks the container and icon selected
 * or not, and sets the label, its color state list and the icon from the item. A click on the
 * container hands the stored position to the adapter's callback, which updates the selection.
 */
package app.vip.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimeSlotViewHolder extends RecyclerView.ViewHolder {

    public int position;
    public final LinearLayout layout;
    public final TextView title;
    public final ImageView icon;

    public TimeSlotViewHolder(View itemView, final Function1<? super Integer, Unit> clickCallback) {
        super(itemView);
        this.layout = (LinearLayout) itemView.findViewById(2131363037);
        this.title = (TextView) itemView.findViewById(2131363760);
        this.icon = (ImageView) itemView.findViewById(2131362429);
        if (layout != null) {
            this.layout.setOnClickListener(v -> dispatchClick(clickCallback, this, v));
        }
    }

    // Reports the holder's current position to the callback
    public static final void dispatchClick(Function1 callback, TimeSlotViewHolder holder, View view) {
        // Uses the position from the latest bind, not a position looked up at click time.
        callback.invoke(holder.position);
    }

    public final void bind(TimeSlotAdapter.TimeSlotItem item, boolean selected, int pos) {
        this.position = pos;
        if (layout != null) {
            // The selected flag lets selector backgrounds on the container show which option is
            // chosen.
            layout.setSelected(selected);
        }
        if (title != null) {
            title.setText(item.getText());
        }
        icon.setSelected(selected);
        int colorRes = item.getTextColorRes();
        // Loading the color as a ColorStateList lets the title color follow the view's selected
        // state instead of staying fixed.
        title.setTextColor(ContextCompat.getColorStateList(layout.getContext(), colorRes));
        icon.setImageResource(item.getIconRes());
    }
}
