package app.preview2;

import app.image.model.ImageItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Item click callback for the thumbnails; does nothing.
public final class NoOpConsumer
        extends Lambda
        implements Function1 {
    /**
     * Shared stateless instance.
     */
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    public NoOpConsumer() {
        super(1);
    }

    public final void onItemClick(ImageItem it) {
    }

    /**
     * Casts its argument to ImageItem, ignores it, and always returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object p1) {
        onItemClick((ImageItem) p1);
        return Unit.INSTANCE;
    }
}
