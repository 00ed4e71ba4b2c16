/*
 * Wraps StringTable's banner handler as a one-argument Kotlin function, so it can be passed
 * wherever a callback taking one value is expected.
 */
package app.create.ui;

import app.model.TemplateGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BannerClickAction extends FunctionReferenceImpl implements Function1 {
    public BannerClickAction(Object target) {
        // The target passed here becomes this.receiver, which clickBanner casts to StringTable on
        // every call; any other object fails there with ClassCastException.
        super(1, target, StringTable.class, "onClickBanner", "onClickBanner(Lcom/ai/data/ClassifyInfo;)V", 0);
    }

    @Override
    public Object invoke(Object info) {
        clickBanner((TemplateGroup) info);
        return Unit.INSTANCE;
    }

    public final void clickBanner(TemplateGroup info) {
        ((StringTable) this.receiver).onThemeClick(info);
    }
}
