/*
 * Shows TreeNode titles as single-choice labels that lock after one selection. A tap while the
 * device is online does four things: it marks that row as selected, disables the list, redraws
 * every row and passes the node and its position to onItemClick. While the list is disabled,
 * further taps do nothing and the other labels use the unselected text color. reset, which
 * setItems also runs, clears the selection and unlocks the list. The context is captured in
 * onCreateViewHolder, so getContext throws until the first holder has been created.
 */
package app.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.model.TreeNode;
import app.toast.util.ToastMessenger;
import app.ui.image2.ClickUtil;
import app.network.info.NetworkUtils;

public final class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LabelHolder> {
    /**
     * May be null, in which case getItemCount reports an empty list.
     */
    public ArrayList<TreeNode> items;
    public Context context;
    public Function2<? super TreeNode, ? super Integer, Unit> onItemClick;
    /**
     * True until a label is chosen. False blocks further selections and switches the other labels
     * to the dimmed text color.
     */
    public boolean enabled;
    /**
     * -1 means no row is selected; any other value is the row drawn in the selected style.
     */
    public int selectedPosition;
    
    public LabelAdapter(ArrayList<TreeNode> items) {
        this.selectedPosition = -1;
        this.enabled = true;
        this.items = items;
    }
    
    public final Context getContext() {
        Context context = this.context;
        // Reading this before onCreateViewHolder has stored a context throws, in the same way as
        // an uninitialized Kotlin lateinit property.
        if (context != null) return context;
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }
    
    public final void setContext(Context context) {
        this.context = context;
    }
    
    public final Function2<TreeNode, Integer, Unit> getOnItemClick() {
        return (Function2<TreeNode, Integer, Unit>) this.onItemClick;
    }
    
    public final void setOnItemClick(Function2<? super TreeNode, ? super Integer, Unit> function2) {
        this.onItemClick = function2;
    }
    
    public final boolean isEnabled() {
        return this.enabled;
    }
    
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    public final void setItems(ArrayList<TreeNode> items) {
        this.items = items;
        reset();
    }
    
    public final void setSelectedPosition(int selectedPosition) {
        // Only stores the value; the caller must notify the adapter for the change to show.
        this.selectedPosition = selectedPosition;
    }
    
    public final void reset() {
        this.selectedPosition = -1;
        this.enabled = true;
        // A full redraw is needed because both the selected row and every other row's text color
        // may change.
        notifyDataSetChanged();
    }
    
    @Override
    public LabelAdapter.LabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent each time a holder is created, and the rest of the
        // class reads it from there.
        setContext(parent.getContext());
        return new LabelAdapter.LabelHolder(LayoutInflater.from((Context) getContext()).inflate(R.layout.item_label_list, parent, false));
    }
    
    @Override
    public void onBindViewHolder(LabelAdapter.LabelHolder holder, int position) {
        TreeNode data = items.get(position);
        // The selected row always gets white text on the selected background, whether or not the
        // list is enabled.
        if (position == selectedPosition) {
            holder.getLabel().setTextColor(getContext().getResources().getColor(com.bytedance.sdk.openadsdk.R.color.white));
            holder.getLabel().setBackground(getContext().getResources().getDrawable(R.drawable.btn_selected));
        } else {
            // Other rows use the selection color while a choice is still open, and the unselection
            // color once the list is locked.
            if (enabled) {
                holder.getLabel().setTextColor(getContext().getResources().getColor(R.color.txt_color_selection));
            } else {
                holder.getLabel().setTextColor(getContext().getResources().getColor(R.color.txt_color_unselection));
            }
            holder.getLabel().setBackground(getContext().getResources().getDrawable(R.drawable.btn_unselected));
        }
        holder.getLabel().setText(data.getTitle());
        // Only the first tap while online selects an item; further taps are ignored until reset()
        ClickUtil.INSTANCE.setClick(holder.getLabel(), (Function1)(new Function1<TextView, Unit>() {
            @Override
            public Unit invoke(TextView it) {
                // An offline tap only shows a toast and leaves the selection state untouched, so
                // the user can tap again later.
                if (!NetworkUtils.isConnected(getContext())) {
                    ToastMessenger.show(getContext(), R.string.no_internet);
                    return Unit.INSTANCE;
                }
                // Only the first tap that passes this check counts until reset. enabled is cleared
                // before notifyDataSetChanged so the redraw already uses the locked colors.
                if (isEnabled()) {
                    setEnabled(false);
                    setSelectedPosition(position);
                    notifyDataSetChanged();
                    Function2<TreeNode, Integer, Unit> function2 = getOnItemClick();
                    if (function2 != null) {
                        // The node and position are the ones captured when this holder was last
                        // bound.
                        function2.invoke(data, position);
                    }
                }
                return Unit.INSTANCE;
            }
        }));
    }
    
    @Override
    public int getItemCount() {
        ArrayList<TreeNode> arrayList = items;
        return (arrayList != null) ? arrayList.size() : 0;
    }
    
    public final static class LabelHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder so that binding only restyles the label and sets its text.
         */
        public final TextView label;
        
        public LabelHolder(View view) {
            super(view);
            TextView labelRes = view.findViewById(R.id.item_label_list_label);
            this.label = labelRes;
        }
        
        public final TextView getLabel() {
            return this.label;
        }
    }
}
