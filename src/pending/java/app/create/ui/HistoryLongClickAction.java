package app.create.ui;

import app.model.entity.SelectedPictureHistoryBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Generically typed, so the argument needs no cast. Unlike the sibling actions, this returns the
 * receiver's Boolean instead of Unit.
 */
public final class HistoryLongClickAction extends FunctionReferenceImpl
        implements Function1<SelectedPictureHistoryBean, Boolean> {
    public HistoryLongClickAction(Object target) {
        super(1, target, StringTable.class, "onHistoryPictureLongClick", "onHistoryPictureLongClick(Lcom/ai/entity/SelectedPictureHistoryBean;)Z", 0);
    }

    @Override
    public final Boolean invoke(SelectedPictureHistoryBean bean) {
        return StringTable.accessOnHistoryPictureLongClick((StringTable) this.receiver, bean);
    }
}
