/*
 * Binds MinePictureLandscapeEntity rows with the item_wallpaper_category layout by handing each
 * entity's record to the inherited bindCommon. The click callback goes to the superclass
 * constructor and is also kept in a field that getCallback returns.
 */
package app.wallpaper.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.model.entity.MinePictureLandscapeEntity;
import app.model.AiHistoryRecord;
import app.ui.adapter.ItemViewHolder;

public final class CategoryBinder extends BaseItemHolder<MinePictureLandscapeEntity> {
    public final Function2<Integer, AiHistoryRecord, Unit> clickCallback;

    public CategoryBinder(Function2<? super Integer, ? super AiHistoryRecord, Unit> clickCallback) {
        super(clickCallback);
        // The unchecked cast only narrows the wildcard type so the field can be returned as
        // getCallback's type.
        this.clickCallback = (Function2<Integer, AiHistoryRecord, Unit>) clickCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wallpaper_category;
    }

    @Override
    public void onBind(MinePictureLandscapeEntity item, ItemViewHolder holder) {
        bindCommon(item.getRecord(), holder);
    }

    @Override
    public Function2<Integer, AiHistoryRecord, Unit> getCallback() {
        return this.clickCallback;
    }
}
