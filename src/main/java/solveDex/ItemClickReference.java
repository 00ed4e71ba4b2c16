/*
 * Lets a list delegate call a fragment's item handler through Kotlin's Function1: invoke casts its
 * argument to ImageItem and passes it, with the stored receiver, to the static
 * EmojiFragment.onItemViewClick, which removes that item from history.
 */
package solveDex;

import app.image.model.ImageItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Adapts EmojiFragment.onItemViewClick into a one-argument Function1. The receiver must be an
 * EmojiFragment.
 */
public final class ItemClickReference extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object o) {
        onClick((ImageItem) o);
        return Unit.INSTANCE;
    }

    public final void onClick(ImageItem p1) {
        EmojiFragment.onItemViewClick((EmojiFragment) this.receiver, p1);
    }

    public ItemClickReference(Object receiver) {
        super(1, receiver, EmojiFragment.class, "onItemViewClick", "onItemViewClick(Lcom/vanniktech/emoji/Emoji;)V", 0);
    }

}
