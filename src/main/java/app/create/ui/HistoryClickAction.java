/*
 * Binds StringTable's history-picture click handler as a one-argument Kotlin function. invoke
 * casts its argument to SelectedPictureHistoryBean, forwards it through StringTable's static
 * accessor to the bound receiver, and returns Unit.
 */
package app.create.ui;

import app.model.entity.SelectedPictureHistoryBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HistoryClickAction extends FunctionReferenceImpl implements Function1 {
    public HistoryClickAction(Object target) {
        super(1, target, StringTable.class, "onHistoryPictureClick", "onHistoryPictureClick(Lcom/ai/entity/SelectedPictureHistoryBean;)V", 0);
    }

    @Override
    public Object invoke(Object bean) {
        clickHistory((SelectedPictureHistoryBean) bean);
        return Unit.INSTANCE;
    }

    public final void clickHistory(SelectedPictureHistoryBean bean) {
        StringTable.accessOnHistoryPictureClick((StringTable) this.receiver, bean);
    }
}
