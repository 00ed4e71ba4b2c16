/*
 * Dialog fragment that explains a missing permission using the first item in its list, with a
 * button that opens system settings. Items and listeners must be set before the view is created,
 * because bindViews reads the items once, from onViewCreated. Clicks on both buttons pass a
 * throttle check first. The done button opens settings before the caller's click listener is told,
 * and dismissal is forwarded to the dismiss listener.
 */
package app.permission.request;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import app.core3.PermissionHelper;
import app.toast.util.ClickThrottle;
import fullscreen.dialog.BaseDialogFragment;

public final class PermissionDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Only index 0 is read, so a non-null list must hold at least one item.
     */
    public List<? extends PermissionItem> items;
    public TextView subTitle;
    public TextView titleView;
    public TextView doneBtn;
    public TextView exitBtn;
    public DismissListener dismissListener;
    public View.OnClickListener clickListener;

    public final void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return ArgChecks.permission_item_dialog;
    }

    @Override
    public void onClick(final View v) {
        // Throttled clicks are dropped entirely, so neither settings nor the caller's listener
        // sees them.
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }

        if (v.getId() == BlockCache.tv_done_btn) {
            PermissionHelper helper = PermissionHelper.getInstance(getContext());
            helper.openSettings(getContext(), 1100);
        }

        // The caller's listener sees every allowed click on either button; for the done button,
        // settings have already been opened by then.
        final View.OnClickListener listener = this.clickListener;
        if (listener != null) {
            listener.onClick(v);
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // The base dismissal handling runs before the listener is told.
        super.onDismiss(dialog);

        final DismissListener listener = this.dismissListener;
        if (listener != null && listener != null) {
            listener.onDismiss(dialog);
        }
    }

    @Override
    public void onViewCreated(final View v, final Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        this.bindViews();
    }

    /**
     * Each view is looked up afresh from getContentView, and a null root leaves that field null,
     * which the checks below tolerate.
     */
    public final void bindViews() {
        View root = getContentView();
        this.titleView = root == null ? null : (TextView) root.findViewById(BlockCache.tv_title);
        root = getContentView();
        this.subTitle = root == null ? null : (TextView) root.findViewById(BlockCache.tv_title_sub);
        root = getContentView();
        this.doneBtn = root == null ? null : (TextView) root.findViewById(BlockCache.tv_done_btn);
        root = getContentView();
        this.exitBtn = root == null ? null : (TextView) root.findViewById(BlockCache.tv_exit_btn);

        List<? extends PermissionItem> items = this.items;
        if (items != null) {
            final PermissionItem item = items.get(0);
            if (titleView != null) {
                // The item's title string fills the format placeholder of both the title and the
                // subtitle template, so both lines name the same permission.
                final Object[] args = new Object[]{this.getString(item.titleRes)};
                String content1 = String.format(this.getString(PageCache.permission_title), Arrays.copyOf(args, args.length));
                this.titleView.setText(content1);
            }

            if (subTitle != null) {
                final Object[] array = new Object[]{this.getString(item.titleRes)};
                String content2 = String.format(this.getString(PageCache.permission_title_sub), Arrays.copyOf(array, array.length));
                this.subTitle.setText(content2);
            }
        }

        // Both buttons route to onClick on this fragment, which tells them apart by id.
        if (doneBtn != null) {
            doneBtn.setOnClickListener(this);
        }

        if (exitBtn != null) {
            exitBtn.setOnClickListener(this);
        }
    }

    /**
     * Takes effect on the texts only if called before onViewCreated runs bindViews.
     */
    public final void setItems(List<? extends PermissionItem> items) {
        this.items = items;
    }

    public interface DismissListener {
        void onDismiss(DialogInterface dialog);

    }

}
