/*
 * Binds each EmojiCategoryBean to a tab label in item_emoji_hub_tab, showing its name and
 * selection state and passing the bean to callback when tapped.
 */
package app.wallpaper.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.wallpaper.R;
import app.model.entity.EmojiCategoryBean;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextChipDelegate extends ItemBinder<EmojiCategoryBean> {

    public final Function1<EmojiCategoryBean, Unit> callback;

    public TextChipDelegate(Function1<? super EmojiCategoryBean, Unit> callback) {
        // The unchecked cast narrows the wildcard type so the stored callback can be invoked with
        // the bound item.
        this.callback = (Function1<EmojiCategoryBean, Unit>) callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_emoji_hub_tab;
    }

    @Override
    public void onBind(EmojiCategoryBean item, ItemViewHolder holder) {
        TextView textView = holder.itemView.findViewById(R.id.tv_tab_label);

        // Dynamically set width to 12% of screen width
        int screenWidth = textView.getContext().getResources().getDisplayMetrics().widthPixels;
        if (screenWidth > 0) {
            // The params object is changed in place, so the new width takes effect on the view's
            // next layout; a 1080-pixel-wide display gives (int)(1080 * 0.12) = 129 pixels.
            textView.getLayoutParams().width = (int) (screenWidth * 0.12);
        }

        textView.setText(item.getName());
        // The selected state lets a color state list such as skin_tint_tab pick a different text
        // color for the chosen tab.
        textView.setSelected(item.isSelected());

        // Tint text based on selection
        textView.setTextColor(ContextCompat.getColorStateList(
                textView.getContext(),
                R.color.skin_tint_tab
        ));

        textView.setOnClickListener(v -> callback.invoke(item));
    }
}
