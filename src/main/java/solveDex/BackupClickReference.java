/*
 * Lets a list delegate call a fragment's backup-cell handler through Kotlin's Function1: invoke
 * casts its argument to PictureSquareBean and forwards it, with the receiver held by the base
 * class, to the static EmojiFragment.onItemBackupsClick.
 */
package solveDex;

import app.model.entity.PictureSquareBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Adapts EmojiFragment.onItemBackupsClick into a one-argument Function1. The receiver must be
 * an EmojiFragment.
 */
public final class BackupClickReference extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object o) {
        // Any other argument type throws ClassCastException here.
        onClick((PictureSquareBean) o);
        return Unit.INSTANCE;
    }

    public final void onClick(PictureSquareBean p1) {
        EmojiFragment.onItemBackupsClick((EmojiFragment) this.receiver, p1);
    }

    public BackupClickReference(Object receiver) {
        super(1, receiver, EmojiFragment.class, "onItemBackupsClick", "onItemBackupsClick(Lcom/ai/entity/EmojiBlank;)V", 0);
    }
}
