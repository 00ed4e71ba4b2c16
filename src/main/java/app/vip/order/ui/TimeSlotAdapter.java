/*
 * Backs a small single-choice list of two fixed time-slot options built when the adapter is
 * created. selectedPosition marks the chosen row, and each view holder gets a callback that sets
 * it and redraws the whole list. onBindViewHolder tells each holder whether it is the chosen one,
 * and getSelectedItem reads that option back for the caller.
 */
package app.vip.order.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.app.CameraApp;

import java.util.ArrayList;

import app.camera.home.StringDecryptor;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotViewHolder> {
    /**
     * Starts at 0, so the first option counts as selected before any click; getSelectedItem throws
     * IndexOutOfBoundsException if this lies outside 0 to items.size() - 1.
     */
    public int selectedPosition;
    /**
     * Each option carries a type, a label, a text color resource and an icon resource; the labels
     * are read from the application context when the adapter is constructed.
     */
    public ArrayList<TimeSlotItem> items = CollectionsKt.arrayListOf(new TimeSlotItem[]{
        new TimeSlotItem(43, CameraApp.Companion.getContext().getString(2131886886), 2131100147, 2131232260),
        new TimeSlotItem(52, CameraApp.Companion.getContext().getString(2131886885), 2131100148, 2131232259)
    });

    /**
     * Only stores the value and does not redraw; the callback in onCreateViewHolder calls
     * notifyDataSetChanged itself afterwards.
     */
    public static final void setSelectedPosition(TimeSlotAdapter adapter, int position) {
        adapter.selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final TimeSlotItem getSelectedItem() {
        return items.get(selectedPosition);
    }

    @Override
    public void onBindViewHolder(TimeSlotViewHolder holder, int position) {
        TimeSlotItem item = items.get(position);
        // Only the row whose position equals selectedPosition is bound as selected.
        holder.bind(item, selectedPosition == position, position);
    }

    @Override
    public TimeSlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(2131559451, parent, false);

        // 点击回调：更新选中状态并刷新列表
        final class SelectCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // The holder passes its position as an Integer, which is unboxed through Number.
                setSelectedPosition(((Number) o).intValue());
                return Unit.INSTANCE;
            }

            public final void setSelectedPosition(int newPos) {
                TimeSlotAdapter.setSelectedPosition(TimeSlotAdapter.this, newPos);
                // notifyDataSetChanged rebinds every row, so the old choice is drawn unselected
                // and the new one selected: clicking row 1 while row 0 is chosen redraws both.
                TimeSlotAdapter.this.notifyDataSetChanged();
            }

            public SelectCallback() {
                // The value passed to Lambda is the function's arity, one parameter here.
                super(1);
            }
        }

        // Each holder gets its own callback object, but every one writes to this adapter's
        // selectedPosition.
        return new TimeSlotViewHolder(itemView, new SelectCallback());
    }

    /**
     * Immutable value for one option, compared by all four fields.
     */
    public static final class TimeSlotItem {
        public final int type;
        public final String text;
        public final int textColorRes;
        public final int iconRes;

        public TimeSlotItem(int type, String text, @ColorRes int textColorRes, @DrawableRes int iconRes) {
            this.type = type;
            this.text = text;
            this.textColorRes = textColorRes;
            this.iconRes = iconRes;
        }

        public final int getType() { return type; }
        public final String getText() { return text; }
        public final int getIconRes() { return iconRes; }
        public final int getTextColorRes() { return textColorRes; }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof TimeSlotItem)) return false;
            TimeSlotItem o = (TimeSlotItem) other;
            if (this.type != o.type) return false;
            if (!Intrinsics.areEqual(this.text, o.text)) return false;
            if (this.textColorRes != o.textColorRes) return false;
            return this.iconRes == o.iconRes;
        }

        @Override
        public int hashCode() {
            // Combines the fields with multiplier 31, so items that are equal under equals also
            // get equal hashes.
            int res = type * 31 + text.hashCode();
            res = res * 31 + textColorRes;
            res = res * 31 + iconRes;
            return res;
        }

        @Override
        public String toString() {
            // Joins the four field values with separator pieces from StringDecryptor and ends with
            // a closing parenthesis.
            return StringDecryptor.decrypt("")
                    + type + StringDecryptor.decrypt("")
                    + text + StringDecryptor.decrypt("")
                    + textColorRes + StringDecryptor.decrypt("")
                    + iconRes + ")";
        }
    }
}
