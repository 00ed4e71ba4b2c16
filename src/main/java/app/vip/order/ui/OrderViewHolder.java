/*
 * Shows one VIP order row. The constructor looks up the row's text and image views once, and bind
 * fills them from a VipOrder with label-prefixed texts, formatted dates and a status icon. bind
 * also stores the row position, which the action view's click listener passes to the callback, so
 * bind must run before a click reports a meaningful position.
 */
package app.vip.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ai.app.CameraApp;
import com.data.VipOrder;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.ui.base.BaseRecyclerAdapter;
import app.camera.home.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OrderViewHolder extends BaseRecyclerAdapter.BaseViewHolder2 {
    /**
     * Written by bind and read by dispatchClick; it stays 0 until the first bind.
     */
    public int position;
    public final TextView nameView;
    public final TextView payTimeView;
    public final TextView timeView;
    public final TextView orderIdView;
    public final ImageView actionView;
    public final TextView priceView;
    public final ImageView statusIcon;
    public final TextView statusText;

    public OrderViewHolder(View itemView, final Function1<? super Integer, Unit> clickCallback) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(2131363751);
        payTimeView = (TextView) itemView.findViewById(2131363758);
        timeView = (TextView) itemView.findViewById(2131363799);
        orderIdView = (TextView) itemView.findViewById(2131363756);
        actionView = (ImageView) itemView.findViewById(2131362409);
        priceView = (TextView) itemView.findViewById(2131363765);
        statusIcon = (ImageView) itemView.findViewById(2131362440);
        statusText = (TextView) itemView.findViewById(2131363768);
        // Each looked-up view may be null, so each is checked before use; without an action view
        // the row gets no click listener.
        if (actionView != null) {
            actionView.setOnClickListener(v -> dispatchClick(clickCallback, this, v));
        }
    }

    // Reports the holder's current position to the callback
    public static final void dispatchClick(Function1 callback, OrderViewHolder holder, View view) {
        // The position is read at click time, so it is the value from the latest bind: a holder
        // rebound from row 2 to row 7 reports 7.
        callback.invoke(holder.position);
    }

    public final void bind(VipOrder item, int position) {
        this.position = position;

        if (nameView != null) nameView.setText(item.getGoodsName());
        if (timeView != null) {
            // Both ends go through formatTime, so the start and end of the period appear in the
            // same pattern.
            String time = CameraApp.Companion.getContext().getString(2131886887)
                + formatTime(item.getStartTime())
                + "-"
                + formatTime(item.getEndTime());
            timeView.setText(time);
        }
        // Intrinsics.stringPlus turns a null label or value into the text "null" instead of
        // throwing; the label is built even when the view is missing.
        String payTimeLabel = Intrinsics.stringPlus(CameraApp.Companion.getContext().getString(2131887199), formatPayTime(item.getPayTime()));
        if (payTimeView != null) payTimeView.setText(payTimeLabel);
        String orderIdText = Intrinsics.stringPlus(CameraApp.Companion.getContext().getString(2131887197), item.getOrderId());
        if (orderIdView != null) orderIdView.setText(orderIdText);
        String priceText = Intrinsics.stringPlus(CameraApp.Companion.getContext().getString(2131887202), item.getPrice());
        if (priceView != null) priceView.setText(priceText);

        // An order status of 5 shows the status text and one fixed icon regardless of dates; any
        // other status hides the text and picks the icon from where the current time falls against
        // the order's start and end.
        if (item.getOrderStatus() == 5) {
            if (statusText != null) statusText.setVisibility(View.VISIBLE);
            if (statusIcon != null) statusIcon.setImageResource(2131231669);
        } else {
            if (statusText != null) statusText.setVisibility(View.GONE);
            long now = System.currentTimeMillis();
            // Example: with start 1000 and end 2000, now 500 takes the first icon, now 1500 the
            // second and now 2500 the third.
            if (now < item.getStartTime()) {
                if (statusIcon != null) statusIcon.setImageResource(2131231672);
            } else if (now > item.getStartTime() && now < item.getEndTime()) {
                if (statusIcon != null) statusIcon.setImageResource(2131231670);
            } else if (now > item.getEndTime()) {
                if (statusIcon != null) statusIcon.setImageResource(2131231671);
            }
        }
    }

    /**
     * A new SimpleDateFormat is built on every call from the pattern StringDecryptor returns,
     * using the default locale and time zone, and ms is read as epoch milliseconds.
     */
    public final String formatPayTime(long ms) {
        String pattern = StringDecryptor.decrypt("");
        SimpleDateFormat fmt = new SimpleDateFormat(pattern);
        return fmt.format(new Date(ms));
    }

    /**
     * Same steps as formatPayTime, used here for the start and end of the order period.
     */
    public final String formatTime(long ms) {
        String pattern = StringDecryptor.decrypt("");
        SimpleDateFormat fmt = new SimpleDateFormat(pattern);
        return fmt.format(new Date(ms));
    }
}
