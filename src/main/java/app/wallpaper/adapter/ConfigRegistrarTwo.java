/*
 * Binds a MinePictureVerticalEntity row with a fixed layout by handing the AiHistoryRecord it
 * wraps to the base class's shared binding code.
 */
package app.wallpaper.adapter;

import app.wallpaper.R;
import app.model.AiHistoryRecord;
import app.model.entity.MinePictureVerticalEntity;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfigRegistrarTwo extends BaseItemHolder<MinePictureVerticalEntity> {

    public final Function2<Integer, AiHistoryRecord, Unit> callback;

    public ConfigRegistrarTwo(Function2<? super Integer, ? super AiHistoryRecord, Unit> callback) {
        // The same callback goes to the base holder and is also kept here, so getCallback can
        // return it with its two-argument type.
        super(callback);

        this.callback = (Function2<Integer, AiHistoryRecord, Unit>) callback;
    }

    /**
     * @see ItemBinder#getLayoutRes()
     */
    @Override
    public int getLayoutId() {
        return R.layout.my_create_recycle_view_item;
    }

    @Override
    public void onBind(MinePictureVerticalEntity item, ItemViewHolder holder) {
        bindCommon(item.getRecord(), holder);
    }

    @Override
    public Function2<Integer, AiHistoryRecord, Unit> getCallback() {
        return callback;
    }

}
