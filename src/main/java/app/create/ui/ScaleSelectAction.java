/*
 * Binds StringTable's scale-selection handler as a one-argument Kotlin function. invoke casts the
 * item to CreatePictureScaleItemEntity and forwards it through StringTable's static accessor to
 * the bound receiver.
 */
package app.create.ui;

import app.model.entity.CreatePictureScaleItemEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ScaleSelectAction extends FunctionReferenceImpl implements Function1 {
    public ScaleSelectAction(Object target) {
        super(1, target, StringTable.class, "onScaleItemSelected", "onScaleItemSelected(Lcom/ai/entity/CreatePictureScaleItemEntity;)V", 0);
    }

    @Override
    public Object invoke(Object item) {
        // An argument of any other type fails the cast with ClassCastException before StringTable
        // is reached; otherwise Unit is returned.
        selectScale((CreatePictureScaleItemEntity) item);
        return Unit.INSTANCE;
    }

    public final void selectScale(CreatePictureScaleItemEntity item) {
        StringTable.accessOnScaleItemSelected((StringTable) this.receiver, item);
    }
}
