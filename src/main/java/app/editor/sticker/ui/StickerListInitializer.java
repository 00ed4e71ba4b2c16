/*
 * Supplies a fresh empty ArrayList as the lazy sticker list in StickerFragment.
 */
package app.editor.sticker.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.editor.sticker.view.StickerView;

public final class StickerListInitializer
        extends Lambda<List<StickerView>> implements Function0<List<StickerView>> {

    public static final StickerListInitializer INSTANCE = new StickerListInitializer();

    @Override
    public List<StickerView> invoke() {
        return new ArrayList<StickerView>();
    }

    public StickerListInitializer() {
        // Arity 0 marks this as a function that takes no arguments.
        super(0);
    }
}
