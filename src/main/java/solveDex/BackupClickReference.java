package solveDex;

import app.model.entity.PictureSquareBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import u935u932u935u94du924u92f.u937u935u94du93fu94d.u930u924u92fu91au94du93eu938u930u935.u92fu947u915u935u924u92du94d_2;

/**
 * Adapts EmojiFragment.onItemBackupsClick into a one-argument ClickCallback. The receiver must be
 * an EmojiFragment.
 */
public final class BackupClickReference extends u92fu947u915u935u924u92du94d_2 implements Function1 {
    @Override
    public Object invoke(Object o) {
        // Any argument that is not a PictureSquareBean throws ClassCastException.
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
