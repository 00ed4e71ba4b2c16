/*
 * Binds a shared card for AiHistoryRecord items: a click reports the row's layout position and
 * record through the callback from getCallback(). The record's type picks one of three views to
 * show and a matching rounded gradient background. Subclasses turn their own model into a record
 * in onBind, call bindCommon, and supply getCallback.
 */
package app.wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.wallpaper.R;
import app.welnotia.db.entity.DrawLevel;
import app.model.AiHistoryRecord;
import app.ui.image2.ClickUtil;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class BaseItemHolder<Model> extends ItemBinder<Model> {
    
    // The callback is not stored here; subclasses provide it through getCallback().
    public BaseItemHolder(Function2<? super Integer, ? super AiHistoryRecord, Unit> callback) {}
    
    public final void bindCommon(AiHistoryRecord value, ItemViewHolder holder){
        ClickUtil.INSTANCE.bindClick(holder.itemView, firstView -> {
            // The position is read when the click happens, not at bind time, so it reflects the
            // row's current place in the layout.
            getCallback().invoke(holder.getLayoutPosition(), value);
            return Unit.INSTANCE;
        });
        ImageView iv = holder.itemView.findViewById(R.id.iv);
        View typeOne = holder.itemView.findViewById(R.id.type_one);
        View typeTwo = holder.itemView.findViewById(R.id.type_two);
        // Holders are recycled, so all three views are hidden first. Otherwise a view shown for an
        // earlier item would stay visible. A type that matches no level leaves all three hidden
        // and keeps whatever background was last set.
        iv.setVisibility(View.INVISIBLE);
        typeOne.setVisibility(View.INVISIBLE);
        typeTwo.setVisibility(View.INVISIBLE);
        int type = value.getType();
        if (type == DrawLevel.LEVEL.getLevelOne()) {
            typeOne.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundResource(R.drawable.bg_gradient_blue_round_10);
        } else if (type == DrawLevel.LEVEL.getLevelTwo()) {
            typeTwo.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundResource(R.drawable.bg_gradient_purple_round_10);
        } else if (type == DrawLevel.LEVEL.getLevelThree()) {
            iv.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundResource(R.drawable.bg_gradient_orange_round_10);
            // Only the third level loads a picture. Glide loads the record's URL into iv using the
            // item view's context.
            Glide.with(holder.itemView.getContext()).load(value.getUrl()).into(iv);
        }
    }
    
    /**
     * bindCommon calls this on every click, so it must not return null.
     */
    public abstract Function2<Integer, AiHistoryRecord, Unit> getCallback();
    
}
