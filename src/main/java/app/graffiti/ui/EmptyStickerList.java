package app.graffiti.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.editor.sticker.view.StickerView;

/** Creates the initially empty list of sticker views placed on the image. */
public final class EmptyStickerList extends Lambda<List<StickerView>> implements Function0<List<StickerView>> {
    public static final EmptyStickerList INSTANCE = new EmptyStickerList();

    public EmptyStickerList() {
        super(0);
    }

    @Override
    public final List<StickerView> invoke() {
        return new ArrayList<>();
    }
}
