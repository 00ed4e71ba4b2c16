/*
 * Binds one pager page that holds a list of ImageItems as an inner eight-column grid, with each
 * cell bound by StringTable. Taps on any cell reach the callback given to this binder.
 */
package app.wallpaper.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.model.ImageItem;
import app.wallpaper.R;
import app.model.entity.EmojiViewPager2Bean;
import app.ui.adapter.MultiTypeAdapter;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyEmojiHolder extends ItemBinder<EmojiViewPager2Bean> {

    public final Function1<ImageItem, Unit> callback;

    public LazyEmojiHolder(Function1<? super ImageItem, Unit> callback) {
        this.callback = (Function1<ImageItem, Unit>) callback;
    }

    /**
     * @see ItemBinder#getLayoutRes()
     */
    @Override
    public int getLayoutId() {
        return R.layout.wallpaper_layout_colors_pager_item;
    }

    @Override
    public void onBind(EmojiViewPager2Bean item, ItemViewHolder holder) {
        RecyclerView recyclerView = holder.itemView.findViewById(R.id.recyclerView);
        // A fresh adapter is built on every bind, so a recycled page keeps no items or state from
        // the page it showed before.
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(ImageItem.class,new StringTable( callback));
        recyclerView.setAdapter(adapter);
        // With eight columns, a page of 16 items fills two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 8));
        adapter.getItems().clear();
        adapter.getItems().addAll(item.getList());
    }

}
