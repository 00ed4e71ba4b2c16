/*
 * Binds a TemplateGroup into one of two row layouts chosen by its count flag, and forwards row
 * clicks to a callback supplied by the caller. getViewType picks the layout for each item, and
 * onBind then looks up that layout's views, loading the banner and icon images with Glide and
 * setting the title and description text.
 */
package app.wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.wallpaper.R;
import app.model.TemplateGroup;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AccountRouter extends ItemBinder<TemplateGroup> {

    /**
     * Receives the bound TemplateGroup each time its row is tapped.
     */
    public final Function1<TemplateGroup, Unit> callback;

    public AccountRouter(Function1<? super TemplateGroup, Unit> callback) {
        this.callback = (Function1<TemplateGroup, Unit>) callback;
    }

    /**
     * @see ItemBinder#getLayoutRes()
     */
    @Override
    public int getLayoutId() {
        return 0; // layout is picked per item in getViewType
    }

    @Override
    public int getViewType(TemplateGroup model) {
        // A count of zero selects the single-image layout and any other value selects the
        // two-image layout. Returning the layout resource id itself gives the two kinds of row
        // distinct view types.
        return (model.getIsCount() == 0) ? R.layout.mine_picture_child_view_v2 : R.layout.mine_picture_child_view;
    }

    @Override
    public void onBind(TemplateGroup model, ItemViewHolder holder) {
        View root = holder.itemView;

        root.setOnClickListener(v -> getCallback().invoke(model));

        // This test must match the one in getViewType, since each branch looks up the ids of the
        // layout that was picked there.
        if (model.getIsCount() == 0) {
            ImageView imageView = root.findViewById(R.id.video_player_specialty_image);
            TextView title = root.findViewById(R.id.title);
            TextView subtitle = root.findViewById(R.id.detail);

            final String imageUrl = model.getBanner();
            // A null banner URL skips loading and leaves the image view showing whatever it
            // already shows.
            if (imageUrl != null)
                Glide.with(root.getContext()).load(imageUrl).into(imageView);

            if (title != null) title.setText(model.getTitle());
            if (subtitle != null) subtitle.setText(model.getDesc());
        } else {
            ImageView image1 = root.findViewById(R.id.image_1);
            ImageView image2 = root.findViewById(R.id.image_2);
            TextView title = root.findViewById(R.id.title);
            TextView subtitle = root.findViewById(R.id.detail);

            final String imageUrl = model.getBanner();
            if (imageUrl != null)
                Glide.with(root.getContext()).load(imageUrl).into(image1);
            final String image2Url = model.getIcon();
            if (image2Url != null)
                Glide.with(root.getContext()).load(image2Url).into(image2);

            if (title != null) title.setText(model.getTitle());
            if (subtitle != null) subtitle.setText(model.getDesc());
        }
    }

    public Function1<TemplateGroup, Unit> getCallback() {
        return callback;
    }

}
