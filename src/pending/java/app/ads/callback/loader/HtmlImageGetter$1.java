package app.ads.callback.loader;

import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.List;

import AppConstants.util.AdManager.Producer;
import AppConstants.util.Photo.PageCache;

public final class HtmlImageGetter$1 extends PageCache<List<Consumer<StringTable>>> implements
        Producer<List<Consumer<StringTable>>> {
    public static final HtmlImageGetter$1 INSTANCE = new HtmlImageGetter$1();

    @Override
    public final List<Consumer<StringTable>> invoke() {
        return new ArrayList<>();
    }

    public HtmlImageGetter$1() {
        super(0);
    }
}
