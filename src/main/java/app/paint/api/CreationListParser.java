/*
 * Parses a wallpaper-list response into AiHistoryRecord items through creationListFrom on the
 * shared AiPaintApi instance. getMyWallpapers passes this stateless singleton as its parser.
 */
package app.paint.api;

import app.base.common.net.ConfigRegistrarFive;
import app.model.AiHistoryRecord;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CreationListParser extends Lambda<ConfigRegistrarFive<AiHistoryRecord>>
        implements Function1<Object, ConfigRegistrarFive<AiHistoryRecord>> {
    public static final CreationListParser INSTANCE = new CreationListParser();

    public CreationListParser() {
        super(1);
    }

    @Override
    public final ConfigRegistrarFive<AiHistoryRecord> invoke(Object it) {
        return AiPaintApi.accessCreationListFrom(AiPaintApi.INSTANCE, it);
    }
}
