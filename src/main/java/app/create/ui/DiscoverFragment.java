/*
 * Shows up to three creation pages in a ViewPager2 under a TabLayout, with each page a child
 * fragment picked by its config item's UI type. setupUi inflates the binding and wires the
 * page-change callback and two buttons, and getBinding throws until that has run. initTabs then
 * reads the items from an activity-scoped HistoryListViewModel, builds the children once and
 * attaches the adapter and tab mediator. On each page change currentFragment and selectedTab are
 * updated, the new child is refreshed, an event is logged and a flag keyed by the MD5 of the
 * preview URL is read. Outside callers reach the current child through setInput, notifyShown and
 * postSelect.
 */
package app.create.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import solveDex.VideoPlayerActivity;

import app.util.Md5Utils;
import ad.config.core.VipManager;
import app.ui.base.BaseFragment;
import core.screen.common.StatusBarHelper;
import app.camera.binding.PagerLayoutBinding;
import app.ai.result.HistoryListViewModel;
import app.lantazo.AiCreateSwitchConfig.AiCreateSwitch;
import app.lantazo.AiCreateSwitchConfig;
import app.analytics.events.EventTracker;
import core.common.toast.ToastType;
import app.ui.image2.ClickUtil;
import app.core.data.prefs.PreferenceHelper;

import app.lazy.fragment.AdPresenter;
import app.lazy.fragment.ControllerProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DiscoverFragment extends BaseFragment implements ControllerProvider {

    /**
     * The constructor taking a DefaultConstructorMarker only calls the no-argument one, which
     * Companion's static initializer relies on when it passes null.
     */
    public static final class Companion {
        public Companion() {
            super();
        }

        public final DiscoverFragment newInstance() {
            return new DiscoverFragment();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Child pages in tab order, so index i belongs to tabs.get(i) because both are filled from the
     * same item list. They are built once and reused by the adapter, onPageSelected, selectTab and
     * onHiddenChanged.
     */
    public final List<GarroDexResultFragment> fragments = new ArrayList<>();

    public PagerLayoutBinding binding;

    /**
     * Stays null until initTabs first runs with an activity, and that null check keeps a second
     * call from adding duplicate children.
     */
    public List<AiCreateSwitch> tabs;

    public String pageName = "DiscoverPage";

    /**
     * Read only in setupUi, so it must be set before that call to change the back button's
     * visibility.
     */
    public boolean hideTabs;

    /**
     * Set by onPageSelected and selectTab; setInput, notifyShown and refreshCurrent all act on it
     * and do nothing while it is null.
     */
    public GarroDexResultFragment currentFragment;

    public Handler handler;

    /**
     * The current page's item, which the preview button uses to open the player and to derive its
     * preference key.
     */
    public AiCreateSwitch selectedTab;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final void hideLoading(boolean isFirst) {
        getBinding().cameraMain.viewThird.setVisibility(View.GONE);
    }

    public DiscoverFragment() {
        super();
    }

    /**
     * Builds the children only on the first call but attaches a new adapter, tab listener and
     * mediator on every call with an activity.
     */
    public final void initTabs() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (tabs == null) {
                HistoryListViewModel viewModel = new ViewModelProvider(activity).get(HistoryListViewModel.class);
                List<AiCreateSwitch> items = viewModel.getItems();
                // Caps the tabs at three, so five items give subList(0, 3), a view of items 0 to
                // 2.
                if (items.size() > 3) {
                    items = items.subList(0, 3);
                }

                tabs = items;

                for (AiCreateSwitch item : items) {
                    // 判断是否右emoji打底
                    List<GarroDexResultFragment> list = fragments;
                    String str = item.getUi().getType();

                    GarroDexResultFragment garroDexResultFragment;
                    // Emoji, voice and photo types each get their own fragment, and any other type
                    // falls back to an emoji fragment. Every item therefore yields exactly one
                    // page, which keeps positions aligned with tabs.
                    if (Intrinsics.areEqual(str, AiCreateSwitchConfig.getEmojiType())) {
                        CreateEmojiFragment emojiFragment = CreateEmojiFragment.Companion.newInstance();
                        garroDexResultFragment = emojiFragment;
                        emojiFragment.setSourcePage(getPageName());
                    } else if (Intrinsics.areEqual(str, AiCreateSwitchConfig.getVoiceType())) {
                        TextCreateFragment textFragment = TextCreateFragment.Companion.newInstance(item);
                        garroDexResultFragment = textFragment;
                        textFragment.setEntryPage(getPageName());
                    } else if (Intrinsics.areEqual(str, AiCreateSwitchConfig.getPhotoType())) {
                        StringTable photoFragment = StringTable.Companion.newInstance(item);
                        garroDexResultFragment = photoFragment;
                        photoFragment.setTitleText(getPageName());
                    } else {
                        garroDexResultFragment = CreateEmojiFragment.Companion.newInstance();
                    }
                    list.add(garroDexResultFragment);
                }
            }

            ViewPager2 pager = getBinding().pager;
            FragmentManager fragmentManager = getChildFragmentManager();
            Lifecycle lifecycle = activity.getLifecycle();
            // Returns the prebuilt instances instead of creating new ones, so the pager's count
            // always equals fragments.size().
            pager.setAdapter(new FragmentStateAdapter(fragmentManager, lifecycle) {
                @Override
                public Fragment createFragment(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getItemCount() {
                    return fragments.size();
                }
            });

            getBinding().cameraMain.tabLayout.addOnTabSelectedListener(new DiscoverTabListener());
            List<AiCreateSwitch> list = tabs;
            if (list != null) {
                new TabLayoutMediator(getBinding().cameraMain.tabLayout, getBinding().pager, (tab, position) -> {
                            // 设置 Tab 自定义样式
                            if (list.size() > position) {
                                AiCreateSwitch item = list.get(position);
                                View customView = LayoutInflater.from(activity).inflate(R.layout.item_ai_history_text_layout, null);
                                TextView tvName = customView.findViewById(R.id.ai_create_text);
                                tvName.setTextColor(ContextCompat.getColorStateList(activity, R.color.discover_tab_item_color));
                                tvName.setText(item.getName());
                                tab.setCustomView(customView);
                            }
                        }
                ).attach();
            }
        }
        // Runs even when there is no activity, so a non-VIP user sees the default toast on every
        // call.
        if (!VipManager.INSTANCE.isVip()) {
            ToastType.show$default(ToastType.DEFAULT, null, 1, null);
        }
    }

    @Override // app.ui.base.BaseFragment
    public void onInit(Bundle savedInstanceState) {
        setupUi();
    }

    @Override // app.ui.base.BaseFragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTabs();
    }

    /**
     * Pads the root by the status-bar height so the content starts below the status bar, then sets
     * it as the root view.
     */
    public final void setupUi() {
        setBinding(PagerLayoutBinding.inflate(layoutInflater));

        FragmentActivity activity = getActivity();
        if (activity != null) {
            int height = StatusBarHelper.getHeight(activity);
            getBinding().getRoot().setPadding(0, height, 0, 0);
            getBinding().getRoot().requestLayout();
        }

        setRootView(getBinding().getRoot());
        getBinding().pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
            public void onPageSelected(int position) {
                // Positions past the fragment list are ignored.
                if (fragments.size() > position) {
                    GarroDexResultFragment currentFragment = DiscoverFragment.this.currentFragment;
                    // Selecting the child that is already current returns early, so nothing is
                    // refreshed or logged.
                    if (Intrinsics.areEqual(currentFragment, fragments.get(position))) {
                        return;
                    }
                    DiscoverFragment.this.currentFragment = fragments.get(position);
                    refreshCurrent();

                    List<AiCreateSwitch> list = DiscoverFragment.this.tabs;
                    if (list != null) {
                        String type;
                        if (position < list.size()) {
                            AiCreateSwitch aiCreateSwitch = list.get(position);
                            selectedTab = aiCreateSwitch;
                            AiCreateSwitch aiCreateSwitch2 = selectedTab;
                            if (aiCreateSwitch2 != null) {
                                type = mapType(aiCreateSwitch2.getUi().getType());
                                String md5 = md5(aiCreateSwitch2.getPreview().getUrl());
                                // The flag defaults to true for a preview that was never opened,
                                // and the preview button writes false under the same key.
                                boolean z = PreferenceHelper.getInstance().getBoolean(md5, true);
                                hideLoading(z);
                            } else {
                                type = "";
                            }
                        } else {
                            type = "";
                        }
                        // type is "" when the position has no item, and otherwise it is the
                        // analytics name from mapType. For example, the emoji type is logged as
                        // "EmojiCreate".
                        EventTracker.logStyleEvent$default("CreatePage", DiscoverFragment.this.getPageName(),
                                null, null, null, null, null, type, null, 380, null);
                    }
                }
            }
        });

        // Swiping is off, so pages change only through tab taps or setCurrentItem.
        getBinding().pager.setUserInputEnabled(false);
        ClickUtil.INSTANCE.setClick(getBinding().cameraMain.imageViewFirst, new Function1<AppCompatImageView, Unit>() {
            @Override
            public Unit invoke(AppCompatImageView view) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        });
        // The back button is visible only when hideTabs is true; otherwise it stays invisible but
        // keeps its space.
        getBinding().cameraMain.imageViewFirst.setVisibility(hideTabs ? View.VISIBLE : View.INVISIBLE);
        ClickUtil.INSTANCE.setClick(getBinding().cameraMain.imageViewSecond, new Function1<AppCompatImageView, Unit>() {
            @Override
            public Unit invoke(AppCompatImageView view) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    AiCreateSwitch tab = selectedTab;
                    if (tab != null) {
                        String key = md5(tab.getPreview().getUrl());
                        VideoPlayerActivity.companion.startActivity(activity, tab);
                        // md5 returns an empty key when Md5Utils gives null, and in that case the
                        // flag is not stored.
                        if (key.length() > 0) {
                            PreferenceHelper.getInstance().putBoolean(key, false);
                            hideLoading(false);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Maps the three known types to analytics names; any other value, including null, is returned
     * unchanged.
     */
    public final String mapType(String str) {
        if (Intrinsics.areEqual(str, AiCreateSwitchConfig.getEmojiType())) {
            return "EmojiCreate";
        }
        if (Intrinsics.areEqual(str, AiCreateSwitchConfig.getVoiceType())) {
            return "TextCreate";
        }
        return Intrinsics.areEqual(str, AiCreateSwitchConfig.getPhotoType()) ? "PhotoCreate" : str;
    }

    public final String getPageName() {
        return this.pageName;
    }

    public final void setPageName(String str) {
        this.pageName = str;
    }

    public final void setHideTabs(boolean hide) {
        this.hideTabs = hide;
    }

    /**
     * Input goes only to a TextCreateFragment child; for any other child it is dropped.
     */
    public final void setInput(String input) {
        if (this.currentFragment instanceof TextCreateFragment) {
            GarroDexResultFragment garroDexResultFragment = this.currentFragment;
            if (garroDexResultFragment != null) {
                garroDexResultFragment.onMessage(input);
            }
        }
    }

    public final void notifyShown() {
        GarroDexResultFragment garroDexResultFragment = this.currentFragment;
        if (garroDexResultFragment != null) {
            garroDexResultFragment.onViewReady();
        }
    }

    public final void refreshCurrent() {
        GarroDexResultFragment garroDexResultFragment = this.currentFragment;
        // The isAdded check skips a child that the pager has not yet attached to the child
        // fragment manager.
        if (garroDexResultFragment != null && garroDexResultFragment.isAdded()) {
            garroDexResultFragment.onRefresh();
        }
    }

    /**
     * When binding is null this throws Kotlin's uninitialized-property exception, so the trailing
     * return null is never reached.
     */
    public final PagerLayoutBinding getBinding() {
        PagerLayoutBinding pagerLayoutBinding = this.binding;
        if (pagerLayoutBinding != null) {
            return pagerLayoutBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(PagerLayoutBinding pagerLayoutBinding) {
        this.binding = pagerLayoutBinding;
    }

    public final void postSelect(String model, String indexStr, String offsetStr) {
        // Each call creates a new main-looper Handler and overwrites the field, and a selection
        // posted earlier still runs.
        this.handler = new Handler(Looper.getMainLooper());
        Handler handler = this.handler;
        if (handler != null) {
            handler.postDelayed(() -> selectTab(model, indexStr, offsetStr, this), 500L);
        }
    }

    /**
     * Maps the type to a fragment class, moves the pager to each child of that class and passes
     * the parsed index and offset to currentFragment. An unknown type does nothing. If several
     * children share the class, the last one stays current; for example, the photo type with pages
     * [emoji, text, photo] selects item 2.
     */
    private static final void selectTab(String type, String indexStr, String offsetStr, DiscoverFragment fr) {
        Class<?> targetClass;
        if (Intrinsics.areEqual(type, AiCreateSwitchConfig.getEmojiType())) {
            targetClass = CreateEmojiFragment.class;
        } else if (Intrinsics.areEqual(type, AiCreateSwitchConfig.getVoiceType())) {
            targetClass = TextCreateFragment.class;
        } else {
            targetClass = Intrinsics.areEqual(type, AiCreateSwitchConfig.getPhotoType()) ? StringTable.class : null;
        }
        if (targetClass != null) {
            int position = 0;
            for (GarroDexResultFragment fragment : fr.fragments) {
                if (Intrinsics.areEqual(fragment.getClass(), targetClass)) {
                    fr.getBinding().pager.setCurrentItem(position);
                    fr.currentFragment = fragment;
                }
                position++;
            }
            int index = 0;
            int offset = 0;
            // a bad index skips parsing the offset
            try {
                if (indexStr != null) {
                    // Trimming lets padded input parse, so " 3 " becomes 3.
                    String obj = StringsKt.trim((CharSequence) indexStr).toString();
                    index = obj != null ? Integer.parseInt(obj) : 0;
                }
                if (offsetStr != null) {
                    String obj2 = StringsKt.trim((CharSequence) offsetStr).toString();
                    if (obj2 != null) {
                        offset = Integer.parseInt(obj2);
                    }
                }
            } catch (NumberFormatException n) {
                n.printStackTrace();
            }
            GarroDexResultFragment garroDexResultFragment = fr.currentFragment;
            if (garroDexResultFragment != null) {
                garroDexResultFragment.onResult(index, offset);
            }
        }
    }

    @Override // app.lazy.fragment.ControllerProvider
    public AdPresenter getPresenter() {
        return AdPresenter.DISCOVER;
    }

    /**
     * Hashes the UTF-8 bytes of the string and turns a null result into "". Null input passes null
     * bytes to Md5Utils.
     */
    public final String md5(String $this$md5) {
        byte[] bytes;
        if ($this$md5 != null) {
            bytes = $this$md5.getBytes(Charsets.UTF_8);
        } else {
            bytes = null;
        }
        String md5 = Md5Utils.md5(bytes);
        return md5 == null ? "" : md5;
    }

    /**
     * Passes the hidden state to every child, including pages that are not on screen.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Iterator<GarroDexResultFragment> it = this.fragments.iterator();
        while (it.hasNext()) {
            it.next().onHiddenChanged(hidden);
        }
    }

    /**
     * Empties viewCache, which onDestroyView calls after the superclass has torn down the view.
     */
    public void clearCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }
}
