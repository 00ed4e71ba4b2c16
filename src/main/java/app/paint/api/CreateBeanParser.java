/*
 * Turns a creation response into an AiCreateBean by delegating to createBeanFrom. createAiPaint
 * passes this stateless singleton to the upload.
 */
package app.paint.api;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CreateBeanParser extends Lambda<AiPaintApi.AiCreateBean>
        implements Function1<Object, AiPaintApi.AiCreateBean> {
    public static final CreateBeanParser INSTANCE = new CreateBeanParser();

    public CreateBeanParser() {
        super(1);
    }

    @Override
    public final AiPaintApi.AiCreateBean invoke(Object it) {
        return AiPaintApi.accessCreateBeanFrom(AiPaintApi.INSTANCE, it);
    }
}
