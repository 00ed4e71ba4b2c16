/*
 * Shows VIP goods as selectable cards, keeps one selected position and reports it through the
 * onItemClick callback. setGoods filters the incoming goods, records trial start times in
 * PageCache and countdownEnds, sizes the cards, picks a flagged item as the selection and redraws.
 * Each bind paints name, price, tag and selection colors, and for trial goods launches a
 * CountdownJob in the adapter's MainScope at most once per goods id, tracked by shownIds. Clicks
 * go from a holder's root view through onClick into selectedPosition and a full redraw, and
 * refresh cancels the scope and with it every running countdown.
 */
package app.ui.util.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.data.GoodsExtra;
import com.data.VipGoods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.R;
import lib.tools.android.util.AccountRouter;
import app.ui.storage.PageCache;
import app.camera.home.StringDecryptor;

import app.cache8.AppContext;
import app.main.ui.util.HtmlImageGetter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ConfigRegistrarSix extends RecyclerView.Adapter<ConfigRegistrarSix.GoodsViewHolder> {
    /**
     * Picks the smaller item layout and skips the width override; it is read in
     * onCreateViewHolder, so it only affects holders created after setCompact.
     */
    public boolean compact;
    /**
     * Main-dispatcher scope that owns every CountdownJob, so their text updates run on the UI
     * thread and one cancel in refresh stops them all.
     */
    public final CoroutineScope eventRecord;
    public List<VipGoods> goodsList;
    /**
     * Card width in pixels for the full-size layout, screen width divided by 3.5 at first and
     * recomputed by setGoods.
     */
    public float itemWidth;
    public final Function2<VipGoods, Integer, Unit> onItemClick;
    /**
     * Starts at 0, so the first card counts as selected until setGoods or a click changes it.
     */
    public int selectedPosition;
    /**
     * Trial start time in epoch milliseconds per goods id, filled by setGoods; startCountdown
     * turns it into the remaining time.
     */
    public final HashMap<String, Long> countdownEnds = new HashMap<>();
    /**
     * Goods ids whose countdown has been launched; entries are never removed, so each id gets at
     * most one job per adapter.
     */
    public final ArrayList<String> shownIds = new ArrayList<>();

    public ConfigRegistrarSix(Function2<? super VipGoods, ? super Integer, Unit> onItemClick) {
        super();
        this.onItemClick = (Function2<VipGoods, Integer, Unit>) onItemClick;
        this.itemWidth = AccountRouter.screenWidth() / 3.5f;
        this.goodsList = new ArrayList();
        this.eventRecord = CoroutineScopeKt.MainScope();
    }

    @Override
    public int getItemCount() {
        List<VipGoods> list = this.goodsList;
        return list == null ? null : Integer.valueOf(list.size());
    }

    /**
     * Returns null rather than throwing when selectedPosition is outside the list, because
     * getOrNull checks the bounds.
     */
    public final VipGoods selectedGoods() {
        List<VipGoods> list = this.goodsList;
        if (list == null) {
            return null;
        }
        return (VipGoods) CollectionsKt.getOrNull(list, this.selectedPosition);
    }

    public final class GoodsViewHolder extends RecyclerView.ViewHolder {
        public final TextView hoursView;
        public final LinearLayout countdownLayout;
        public final TextView secondsView;
        public int position;
        public final ViewGroup root;
        public final TextView minutesView;
        public int selectedTextColor;
        public int normalTextColor;
        public final ImageView checkView;
        public final TextView nameView;
        public final TextView priceView;
        public final TextView oldPriceView;
        public final TextView unitView;
        public final TextView tagView;

        public GoodsViewHolder(View itemView, Function1<? super Integer, Unit> onClick) {
            super(itemView);
            this.root = (ViewGroup) itemView.findViewById(R.id.root);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
            this.priceView = (TextView) itemView.findViewById(R.id.tv_price_common);
            this.unitView = (TextView) itemView.findViewById(R.id.tv_unit);
            this.oldPriceView = (TextView) itemView.findViewById(R.id.tv_price_2);
            this.checkView = (ImageView) itemView.findViewById(R.id.check_icon);
            this.tagView = (TextView) itemView.findViewById(R.id.iv_tag);
            this.countdownLayout = (LinearLayout) this.itemView.findViewById(R.id.countdownLayout);
            this.hoursView = (TextView) this.itemView.findViewById(R.id.tv_hour);
            this.minutesView = (TextView) this.itemView.findViewById(R.id.tv_minute);
            this.secondsView = (TextView) this.itemView.findViewById(R.id.tv_second);
            // -1 marks a holder that has not been bound yet.
            this.position = -1;
            this.selectedTextColor = -1;
            this.normalTextColor = -1;
            // The listener reads position when the click happens, so a recycled holder reports the
            // index from its latest bind.
            this.root.setOnClickListener(view -> onClick.invoke(this.position));
            this.normalTextColor = ContextCompat.getColor(itemView.getContext(), R.color.color_15);
            this.selectedTextColor = ContextCompat.getColor(itemView.getContext(), com.bytedance.sdk.openadsdk.R.color.white);
        }

        /**
         * Paints one card; position is stored first because the click listener depends on it.
         */
        public final void bind(VipGoods goods, boolean selected, int position) {
            this.position = position;
            ViewGroup viewGroup = this.root;
            if (viewGroup != null) {
                viewGroup.setSelected(selected);
            }
            TextView textView = this.nameView;
            if (textView != null) {
                textView.setText(goods.getGoodsName());
            }
            // Only isTrial == 1 shows the countdown row (0 is VISIBLE, 8 is GONE).
            if (goods.isTrial() == 1) {
                this.countdownLayout.setVisibility(0);
                startCountdown(goods);
            } else {
                this.countdownLayout.setVisibility(8);
            }
            // With a null extra, the price, unit, old price and tag views keep whatever an earlier
            // bind of this recycled holder set.
            GoodsExtra extra = goods.getExtra();
            if (extra != null) {
                // The HTML new unit price wins over the HTML unit price; HtmlImageGetter resolves
                // image tags, and any exception leaves the price text unchanged.
                try {
                    CharSequence newUnitPrice = extra.getNewUnitPrice();
                    if (newUnitPrice != null && newUnitPrice.length() != 0) {
                        this.priceView.setText(Html.fromHtml(extra.getNewUnitPrice(), null, new HtmlImageGetter(this.priceView.getContext(), null)));
                    } else {
                        CharSequence unitPrice = extra.getUnitPrice();
                        if (unitPrice != null && unitPrice.length() != 0) {
                            this.priceView.setText(Html.fromHtml(extra.getUnitPrice(), null, new HtmlImageGetter(this.priceView.getContext(), null)));
                        }
                    }
                } catch (Exception unused) {
                }
                // Visibility follows the same order: with neither HTML price set, the plain price,
                // its unit suffix and the old price view are shown.
                CharSequence newUnitPrice = extra.getNewUnitPrice();
                if (newUnitPrice == null || newUnitPrice.length() == 0) {
                    CharSequence unitPrice = extra.getUnitPrice();
                    if (unitPrice == null || unitPrice.length() == 0) {
                        // No formatted unit price: show the plain price with its suffix.
                        this.oldPriceView.setVisibility(0);
                        this.priceView.setText(goods.getPrice());
                        this.unitView.setText(extra.getUnitSuffix());
                        this.unitView.setVisibility(0);
                    } else {
                        // The HTML price set above is shown alone, with unit and old price hidden.
                        this.priceView.setVisibility(0);
                        this.unitView.setVisibility(8);
                        this.oldPriceView.setVisibility(8);
                    }
                } else {
                    this.priceView.setVisibility(0);
                    this.unitView.setVisibility(8);
                    this.oldPriceView.setVisibility(8);
                }
                CharSequence tag = extra.getTag();
                if (tag == null || tag.length() == 0) {
                    this.tagView.setVisibility(8);
                } else {
                    this.tagView.setVisibility(0);
                    this.tagView.setText(extra.getTag());
                }
            }
            // Selected cards get the checked drawable and the selected text color, then return
            // before the unselected styling below.
            if (selected) {
                ImageView imageView = this.checkView;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.bg_options);
                }
                int i = this.selectedTextColor;
                TextView textView3 = this.nameView;
                if (textView3 != null) {
                    textView3.setTextColor(i);
                }
                this.priceView.setTextColor(i);
                this.unitView.setTextColor(i);
                this.oldPriceView.setTextColor(i);
                return;
            }
            ImageView imageView2 = this.checkView;
            if (imageView2 != null) {
                imageView2.setImageResource(R.drawable.bg_options_false);
            }
            int i2 = this.normalTextColor;
            TextView textView4 = this.nameView;
            if (textView4 != null) {
                textView4.setTextColor(i2);
            }
            this.priceView.setTextColor(i2);
            this.unitView.setTextColor(i2);
            this.oldPriceView.setTextColor(i2);
        }

        // Starts the one-hour trial countdown once per goods id.
        public final void startCountdown(VipGoods goods) {
            // Rebinding the same goods, on this or another holder, does not start a second job.
            if (ConfigRegistrarSix.this.shownIds.contains(goods.getGoodsId())) {
                return;
            }
            ConfigRegistrarSix.this.shownIds.add(goods.getGoodsId());
            // The map holds the trial start, so remaining is one hour minus the elapsed time: a
            // start 20 minutes ago gives 3600000 - 1200000 = 2400000 ms; with no entry the full
            // hour is used.
            Long endTime = (Long) ConfigRegistrarSix.this.countdownEnds.get(goods.getGoodsId());
            long remaining = endTime != null ? 3600000 - (System.currentTimeMillis() - endTime.longValue()) : 3600000L;
            // The job counts down this shared LongRef; it also keeps a reference to this holder
            // and writes into its views.
            Ref.LongRef trialState = new Ref.LongRef();
            trialState.element = remaining;
            // 60000 and 1000 become the job's first and second divisors.
            BuildersKt.launch(ConfigRegistrarSix.this.eventRecord, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CountdownJob(trialState, 60000L, 1000L, this, null));
        }
    }

    // Cancels all running countdowns.
    public final void refresh() {
        CoroutineScopeKt.cancel(this.eventRecord, null);
    }

    public final void setCompact(boolean compact) {
        this.compact = compact;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Without a fixed width the full layout would ignore itemWidth; holders made before a
        // later setGoods keep their old width.
        View view = LayoutInflater.from(parent.getContext()).inflate(this.compact ? R.layout.item_option_vip_small : R.layout.item_option_vip, parent, false);
        if (!this.compact) {
            view.getLayoutParams().width = (int) this.itemWidth;
        }
        // Adapts the holder's Function1 callback to the adapter's onClick.
        return new GoodsViewHolder(view, position -> {
            onClick(position);
            return Unit.INSTANCE;
        });
    }

    public final void setGoods(List<VipGoods> goods) {
        VipGoods flagged;
        // The list is cleared in place, so the adapter always works on its own list, not the
        // caller's.
        this.goodsList.clear();
        for (VipGoods item : goods) {
            // A goods item is kept only when its extra exists, isHidden equals one decrypted
            // constant and position differs from another.
            if (item.getExtra() != null
                    && Intrinsics.areEqual(item.getExtra().isHidden(), StringDecryptor.decrypt(""))
                    && !Intrinsics.areEqual(item.getExtra().getPosition(), StringDecryptor.decrypt(""))) {
                this.goodsList.add(item);
                if (item.isTrial() == 1) {
                    long trialStart = PageCache.instance.getTrialStart(AppContext.getContext(), item.getGoodsId());
                    // A trial start older than one hour is restarted.
                    if (trialStart == 0 || System.currentTimeMillis() - trialStart > 3600000) {
                        trialStart = System.currentTimeMillis();
                        PageCache.instance.setTrialStart(AppContext.getContext(), item.getGoodsId(), trialStart);
                    }
                    // Stores the start time, possibly just reset, which startCountdown later uses
                    // for the remaining time.
                    this.countdownEnds.put(item.getGoodsId(), Long.valueOf(trialStart));
                }
            }
        }
        // More than three cards get narrower cards: on a 1080 px screen that is 1080 / 3.8 ≈ 284
        // px instead of 1080 / 3.5 ≈ 308 px.
        if (this.goodsList.size() > 3) {
            this.itemWidth = AccountRouter.screenWidth() / 3.8f;
        } else {
            this.itemWidth = AccountRouter.screenWidth() / 3.5f;
        }
        // Finds the first item in the passed list whose flags contain a decrypted marker,
        // including items the filter dropped.
        Iterator<VipGoods> iterator = goods.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                flagged = null;
                break;
            }
            VipGoods candidate = iterator.next();
            if (candidate.getFlags().contains(StringDecryptor.decrypt(""))) {
                flagged = candidate;
                break;
            }
        }
        // If nothing is flagged, the previous selectedPosition is kept.
        if (flagged != null) {
            this.selectedPosition = goods.indexOf(flagged);
        }
        // The index is checked against the passed list, and the callback gets the item from that
        // list.
        int i = this.selectedPosition;
        if (i >= 0) {
            if (i < goods.size()) {
                this.onItemClick.invoke(goods.get(this.selectedPosition), Integer.valueOf(this.selectedPosition));
            }
        }
        // Every card is redrawn, which applies the new selection and widths.
        notifyDataSetChanged();
    }

    private final void onClick(int position) {
        // The position is stored before the range check, so a position outside the list still
        // replaces the old selection.
        this.selectedPosition = position;
        int itemCount = getItemCount();
        if (this.selectedPosition >= 0 && this.selectedPosition < itemCount) {
            List<VipGoods> goods = this.goodsList;
            if (goods != null) {
                this.onItemClick.invoke(goods.get(this.selectedPosition), Integer.valueOf(this.selectedPosition));
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int i) {
        // Selection is decided per row by comparing with selectedPosition, so one
        // notifyDataSetChanged updates all check marks.
        List<VipGoods> list = this.goodsList;
        holder.bind(list == null ? null : (VipGoods) list.get(i), this.selectedPosition == i, i);
    }
}
