package app.ads.callback.loader;

import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.List;

import AppConstants.util.AdManager.Producer;
import AppConstants.util.Photo.PageCache;

public final class HtmlImageGetter$2 extends PageCache<List<Consumer<Throwable>>> implements
        Producer<List<Consumer<Throwable>>> {
    public static final HtmlImageGetter$2 INSTANCE = new HtmlImageGetter$2();

    @Override
    public final List<Consumer<Throwable>> invoke() {
        return new ArrayList<>();
    }

    public HtmlImageGetter$2() {
        super(0);
    }
}
