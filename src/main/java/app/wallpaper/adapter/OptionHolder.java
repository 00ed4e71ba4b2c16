/*
 * Binds a MinePictureSquareEntity in the adapter_option layout. It hands the entity's record to
 * bindCommon, which sets visibility, background, image and click handling.
 */
package app.wallpaper.adapter;

import app.wallpaper.R;
import app.model.entity.MinePictureSquareEntity;
import app.model.AiHistoryRecord;
import app.ui.adapter.ItemViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionHolder extends BaseItemHolder<MinePictureSquareEntity> {
    
    public final Function2<Integer, AiHistoryRecord, Unit> callback;
    
    public OptionHolder(Function2<? super Integer, ? super AiHistoryRecord, Unit> callback) {
        super(callback);
        // getCallback returns this field, so the click handler set up in bindCommon depends on
        // this assignment.
        this.callback = (Function2<Integer, AiHistoryRecord, Unit>) callback;
    }
    
    @Override
    public void onBind(MinePictureSquareEntity value, ItemViewHolder holder) {
       // getRecord() must not be null, because bindCommon reads its type at once.
       bindCommon(value.getRecord(),holder);
    }
    
    @Override
    public Function2<Integer, AiHistoryRecord, Unit> getCallback() {
        return callback;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.adapter_option;
    }
}
