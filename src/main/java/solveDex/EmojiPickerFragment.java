/*
 * Shows emoji pages in a ViewPager2 under a horizontal strip of category chips and keeps the two
 * in step. onCreateView inflates the binding, setupViews wires the adapters and the bitmap page
 * indicator, and observeAdRegistry subscribes to the registry's LiveData before asking it to load
 * categories. Each delivered list replaces the pages and the chips, and the first chip is
 * selected. Tapping a chip moves the pager to that category's first page. Swiping outside the
 * selected category's page range selects the first category whose last page reaches the new page.
 */
package solveDex;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.image.model.ImageItem;
import app.ai.result.HistoryViewModel;
import app.ai.result.AdRegistry;
import app.wallpaper.adapter.LazyEmojiHolder;
import app.wallpaper.adapter.TextChipDelegate;
import app.camera.binding.ContainerBinding;
import app.toast.util.ThemeHelper;
import app.ui.adapter.MultiTypeAdapter;
import com.ai.widget.indicator.option.PagerIndicatorOptions;
import app.model.entity.EmojiViewPager2Bean;
import app.model.entity.EmojiCategoryBean;
import com.ai.base.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * emoji<br></br>
 * ui1 表情大类RecyclerView + 表情子类ViewPage2<br></br>
 * 功能1 选择大类同步子类切换、切页同步顶部大类指示器
 *
 *
 */
public final class EmojiPickerFragment extends Fragment {
        public ContainerBinding binding;
        //adapter
        public MultiTypeAdapter categoryAdapter;
        public MultiTypeAdapter viewPagerAdapter;
        //data receive
        public EmojiCategoryBean currentEmojiGroupBean;

        public AdRegistry adRegistry;
        public HistoryViewModel viewModel;

        /**
         * Each category spans pages getMinPageNumber to getMaxPageNumber. When the new page lies
         * outside the current range, the categories are scanned in list order and the first one
         * whose max page is at least the position is selected. For example, with categories
         * covering 0–2 and 3–5, landing on page 4 skips the first (max 2) and selects the second.
         * This works only when the categories are ordered by ascending page ranges.
         */
        public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int positionNonInfinite) {
                    super.onPageSelected(positionNonInfinite);
                    updateIndicator(positionNonInfinite);
                    //lookup current if in group
                    int position = positionNonInfinite;
                    if (currentEmojiGroupBean.getMinPageNumber() > position || currentEmojiGroupBean.getMaxPageNumber() < position) {
                        // A missing registry or list is treated as empty, so the selection stays
                        // as it is.
                        List<EmojiCategoryBean> categories = adRegistry != null ? adRegistry.getCategoryBeans() : null;
                        if (categories == null) {
                            categories = new ArrayList<EmojiCategoryBean>();
                        }
                        int size = categories.size();
                        for (int i = 0; i < size; i++) {
                            EmojiCategoryBean items = categories.get(i);
                            if (items.getMaxPageNumber() >= position) {
                                //select group item
                                currentEmojiGroupBean.setSelected(false);
                                items.setSelected(true);
                                currentEmojiGroupBean = items;
                                // The whole strip is redrawn because both the old chip and the new
                                // chip changed state. The return stops at the first match.
                                categoryAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                }
            };
        public Map<Integer, View> cache = new LinkedHashMap<>();
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The binding is stored before setupViews, which reads its views. Observing comes
            // after, so the adapters exist when data arrives.
            ContainerBinding inflate = ContainerBinding.inflate(inflater);
            binding = inflate;
            setupViews();
            observeAdRegistry();
            return inflate.getRoot();
        }

        /**
         * The observer is registered before loadCategories so that a value posted during loading
         * is received. Both steps are skipped when there is no activity or no registry.
         */
        public final void observeAdRegistry() {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                if (adRegistry != null) {
                    LiveData liveData = adRegistry.getBlockCacheLiveData();
                    if (liveData != null) {
                        // The observer is bound to the fragment's view lifecycle.
                        liveData.observe(getViewLifecycleOwner(), (Observer<List>) this::onEmojiGroupsLoaded);
                    }
                }

                if (adRegistry != null) {
                    adRegistry.loadCategories(activity);
                }
            }
        }

        /**
         * Both view models come from the activity scope, so other fragments of the same activity
         * share them. Without an activity both stay null, and the null checks in onItemViewClick
         * and observeAdRegistry then do nothing.
         */
        public final void setupViews() {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                viewModel = new ViewModelProvider(activity).get(HistoryViewModel.class);
                adRegistry = (new ViewModelProvider(activity)).get(AdRegistry.class);
            }
            //view pager
            ViewPager2 pager = binding.pager.viewPager;
            pager.setBackgroundResource(R.drawable.corner_rectangle_erphone_bg);
            //multi type adapter
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            adapter.register(EmojiViewPager2Bean.class, this.itemViewClickDelegate);
            viewPagerAdapter = adapter;
            pager.setAdapter(viewPagerAdapter);
            pager.registerOnPageChangeCallback(pageChangeCallback);
            //category recycler
            RecyclerView listSel = binding.pager.recyclerView;

            categoryAdapter = new MultiTypeAdapter();
            categoryAdapter.register(EmojiCategoryBean.class, new TextChipDelegate(new Function1<EmojiCategoryBean, Unit>() {
                @Override
                public Unit invoke(EmojiCategoryBean emojiCategoryBean) {
                    onEmojiCategoryClick(emojiCategoryBean);
                    return Unit.INSTANCE;
                }
            }));
            //default recycler view select category data source
            Context context = getContext();
            if (context != null) {
                listSel.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                listSel.setAdapter(categoryAdapter);
            }
            MultiTypeAdapter adapter1 = categoryAdapter;
            adapter1.getItems().clear();
            //indicator
            BitmapPagerView pi = binding.pager.bitmapPager;

            {
                PagerIndicatorOptions indicatorOptions =
                        new PagerIndicatorOptions();
                indicatorOptions.setSliderColor(ThemeHelper.INSTANCE.dpToPx(pi.getContext(), 4f));
                indicatorOptions.setSliderWidth(ThemeHelper.INSTANCE.dpToPx(pi.getContext(), 4f), ThemeHelper.INSTANCE.dpToPx(pi.getContext(), 12f));
                indicatorOptions.setIndicatorStyle(0);
                indicatorOptions.setSliderAnimationDuration(4);
                pi.setIndicatorOptions(indicatorOptions);
                pi.setSliderWidth(ThemeHelper.INSTANCE.dpToPx(pi.getContext(), 4f));
                pi.setBitmaps(R.drawable.form_transfer, R.drawable.ic_launcher_foreground);
            }

        }

        /**
         * A pager position maps onto an indicator dot by taking it modulo the page count. For
         * example, position 7 with 5 pages highlights dot 2.
         */
        public final void updateIndicator(int position) {
            BitmapPagerView indicator = binding.pager.bitmapPager;
            MultiTypeAdapter adapter = viewPagerAdapter;
            indicator.onPageSelected(position % adapter.getItems().size());
        }

        public final void onItemViewClick(ImageItem data) {
            final HistoryViewModel historyViewModel = viewModel;
            if (historyViewModel != null) {
                historyViewModel.addItem(data);
            }
        }

        /**
         * Tapping the chip that is already selected does nothing. Otherwise the pager jumps to the
         * category's first page without animation, and pageChangeCallback then moves the chip
         * selection when that page falls outside the current range.
         */
        public final void onEmojiCategoryClick(final EmojiCategoryBean bean) {
            if (currentEmojiGroupBean == bean) return;
            binding.pager.viewPager.setCurrentItem(bean.getMinPageNumber(), /* smoothScroll */ false);
        }

        /**
         * All pager pages are replaced with the delivered list, and the chip strip is rebuilt from
         * the registry's current categories. The lists are cleared before adding, so repeated
         * deliveries don't stack items.
         */
        private void onEmojiGroupsLoaded(List groups) {
            MultiTypeAdapter vpAdapter = viewPagerAdapter;
            MultiTypeAdapter adapter = vpAdapter;
            adapter.getItems().clear();
            vpAdapter.getItems().addAll(groups);
            vpAdapter.notifyDataSetChanged();
            // show the indicator only for more than one page
            if(groups.size()>1) {
                binding.pager.bitmapPager.setVisibility(View.VISIBLE);
                // The slider count is set to the page count before updateIndicator(0) highlights
                // the first dot.
                binding.pager.bitmapPager.getMIndicatorOptions().setSliderItemCount(groups.size());
                binding.pager.bitmapPager.getItems();
                updateIndicator(0);
            }else
                binding.pager.bitmapPager.setVisibility(View.INVISIBLE);

            List<EmojiCategoryBean> categories =  adRegistry != null ? adRegistry.getCategoryBeans() : null;
            if (categories == null) {
                categories = new ArrayList<EmojiCategoryBean>();
            }
            categoryAdapter.getItems().clear();
            categoryAdapter.getItems().addAll(categories);
            // Every flag is cleared first, so that only the first chip ends up selected even if an
            // earlier list left other flags set.
            for (EmojiCategoryBean category : categories) {
                category.setSelected(false);
            }
            // With no categories, currentEmojiGroupBean keeps its previous value.
            if (!categories.isEmpty()) {
                EmojiCategoryBean emojiCategoryBean = categories.get(0);
                emojiCategoryBean.setSelected(true);
                currentEmojiGroupBean = emojiCategoryBean;
            }
            categoryAdapter.notifyDataSetChanged();

        }
        public LazyEmojiHolder itemViewClickDelegate = new LazyEmojiHolder(new Function1<ImageItem, Unit>() {
            @Override
            public Unit invoke(ImageItem data) {
                EmojiPickerFragment.this.onItemViewClick(data);
                return Unit.INSTANCE;
            }
        });

        /**
         * The cache is emptied when the view is torn down, because the fragment instance can
         * outlive its view.
         */
        @Override
	public void onDestroyView() {
            super.onDestroyView();
            clearCache();
        }
        public void clearCache(){
            cache.clear();
        }
    }
