/*
 * Binds TemplateGroup title rows with the item_know_more_title layout by running the inherited
 * AccountRouter bind, then restyling the row: the image becomes invisible and the two texts get 24
 * sp and 12 sp. The callback goes to the superclass and is kept for getCallback.
 */
package app.wallpaper.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.model.TemplateGroup;
import app.ui.adapter.ItemViewHolder;

public final class TitleHolder extends AccountRouter {
    public final Function1<TemplateGroup, Unit> clickCallback;

    public TitleHolder(Function1<? super TemplateGroup, Unit> clickCallback) {
        super(clickCallback);
        this.clickCallback = (Function1<TemplateGroup, Unit>) clickCallback;
    }

    @Override
    public int getViewType(TemplateGroup item) {
        return R.layout.item_know_more_title;
    }

    @Override
    public void onBind(TemplateGroup item, ItemViewHolder holder) {
        // Runs first so the styling below is applied after, and wins over, the inherited bind.
        super.onBind(item, holder);

        // 设置顶部标题样式
        View itemView = holder.itemView;

        // Visibility 4 is View.INVISIBLE, so the image is hidden but keeps its layout space.
        itemView.findViewById(R.id.image1).setVisibility(4);

        TextView textView = itemView.findViewById(R.id.text1);
        TextView textView2 = itemView.findViewById(R.id.text2);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
    }

    @Override
    public Function1<TemplateGroup, Unit> getCallback() {
        return this.clickCallback;
    }
}
