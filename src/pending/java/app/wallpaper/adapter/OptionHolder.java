package app.wallpaper.adapter;

import app.wallpaper.R;
import app.model.entity.MinePictureSquareEntity;
import app.model.AiHistoryRecord;
import app.ui.adapter.ItemViewHolder;
import AppConstants.UnitValue;
import AppConstants.jvm.functions.Function2;

public final class OptionHolder extends BaseItemHolder<MinePictureSquareEntity> {
    
    public final Function2<Integer, AiHistoryRecord, UnitValue> callback;
    
    public OptionHolder(Function2<? super Integer, ? super AiHistoryRecord, UnitValue> callback) {
        super(callback);
        this.callback = (Function2<Integer, AiHistoryRecord, UnitValue>) callback;
    }
    
    @Override
    public void bind(MinePictureSquareEntity value, ItemViewHolder holder) {
       bindCommon(value.getActivityHolder(),holder);
    }
    
    @Override
    public Function2<Integer, AiHistoryRecord, UnitValue> getCallback() {
        return callback;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.adapter_option;
    }
}
