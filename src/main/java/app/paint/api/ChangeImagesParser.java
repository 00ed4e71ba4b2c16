/*
 * Turns a response object into AiResultBean items by delegating to changeImagesFrom on the shared
 * AiPaintApi instance. One stateless singleton serves every getAiPaintResult call.
 */
package app.paint.api;

import app.base.common.net.ConfigRegistrarFive;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChangeImagesParser extends Lambda<ConfigRegistrarFive<AiPaintApi.AiResultBean>>
        implements Function1<Object, ConfigRegistrarFive<AiPaintApi.AiResultBean>> {
    public static final ChangeImagesParser INSTANCE = new ChangeImagesParser();

    public ChangeImagesParser() {
        super(1);
    }

    @Override
    public final ConfigRegistrarFive<AiPaintApi.AiResultBean> invoke(Object it) {
        return AiPaintApi.accessChangeImagesFrom(AiPaintApi.INSTANCE, it);
    }
}
