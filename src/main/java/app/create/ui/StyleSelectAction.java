/*
 * Binds StringTable's style-selection handler as a one-argument Kotlin function. invoke casts the
 * item to CreatePictureStyleItemEntity and forwards it through StringTable's static accessor to
 * the bound receiver.
 */
package app.create.ui;

import app.model.entity.CreatePictureStyleItemEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StyleSelectAction extends FunctionReferenceImpl implements Function1 {
    public StyleSelectAction(Object target) {
        super(1, target, StringTable.class, "onStyleItemSelected", "onStyleItemSelected(Lcom/ai/entity/CreatePictureStyleItemEntity;)V", 0);
    }

    @Override
    public Object invoke(Object item) {
        // An argument of any other type fails the cast with ClassCastException before StringTable
        // is reached; otherwise Unit is returned.
        selectStyle((CreatePictureStyleItemEntity) item);
        return Unit.INSTANCE;
    }

    public final void selectStyle(CreatePictureStyleItemEntity item) {
        StringTable.accessOnStyleItemSelected((StringTable) this.receiver, item);
    }
}
