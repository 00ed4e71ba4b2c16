/*
 * Binds StringTable's history-picture long-click handler as a one-argument Kotlin function,
 * forwarding the cast bean through StringTable's static accessor to the bound receiver.
 */
package app.create.ui;

import app.model.entity.SelectedPictureHistoryBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Unlike the sibling actions, this returns the
 * receiver's Boolean instead of Unit.
 */
public final class HistoryLongClickAction extends FunctionReferenceImpl
        implements Function1 {
    public HistoryLongClickAction(Object target) {
        super(1, target, StringTable.class, "onHistoryPictureLongClick", "onHistoryPictureLongClick(Lcom/ai/entity/SelectedPictureHistoryBean;)Z", 0);
    }

    @Override
    public final Object invoke(Object bean) {
        // The handler's result is handed straight back, so the caller gets whatever the handler
        // returned; an argument of the wrong type fails the cast first.
        return StringTable.accessOnHistoryPictureLongClick((StringTable) this.receiver, (SelectedPictureHistoryBean) bean);
    }
}
