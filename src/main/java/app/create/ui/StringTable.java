/*
 * Runs a picture-creation screen: the user picks a template group in a banner, a style from that
 * group and a source picture from a history strip or the gallery, then starts creation in
 * CreatingActivity. An activity-scoped ActivityAttachListener supplies template and history lists
 * through LiveData, and onThemesChanged and onHistoryChanged rebuild the banner, style and history
 * adapters from them. The selection lives in selectedFilter, selectedStyle, selectedRatio and
 * promptText, which holds the picked picture path. After each change, updateFilterView works out
 * the title and whether the style area is visible. onViewCreated must run setupRecyclers before
 * setupArguments, because the observers registered in setupArguments write to views that
 * setupRecyclers finds.
 */
package app.create.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.ScaleInTransformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import solveDex.CreatingActivity;
import solveDex.ItemPickerActivity;

import app.wallpaper.adapter.PhotoDelegate;
import app.wallpaper.adapter.ThumbnailBinder;
import app.wallpaper.adapter.ToastUtils;
import app.wallpaper.adapter.AccountRouter;
import app.model.TemplateGroup;
import app.model.FilterParams;
import app.model.Category;
import app.model.Wallpaper;
import app.welnotia.db.entity.SelectedPictureHistoryRecord;
import app.helper.ViewCapture;
import app.lantazo.AiCreateSwitchConfig.AiCreateSwitch;
import app.analytics.events.EventTracker;
import app.model.entity.CreatePictureScaleItemEntity;
import app.model.entity.CreatePictureStyleItemEntity;
import app.model.entity.ErrorFullEntity;
import app.model.entity.PictureRatio;
import app.model.entity.SelectedPictureHistoryBean;
import app.picker.entity.MediaItem;
import app.picker.listener.OnResultCallback;
import app.picture.select.PictureSelectHelper;
import app.util.file.PhotoHelper;
import app.ai.result.ActivityAttachListener;
import app.ui.image2.ClickUtil;
import app.ui.adapter.MultiTypeAdapter;
import app.widget.dialog.ConfirmDialog;

import app.cache8.AppContext;

/**
 * 图片创建页面
 */
public final class StringTable extends GarroDexResultFragment {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores info under "intentKeyInfo", the key setupArguments reads back. The bundle is
         * attached first and then fetched again through getArguments before the put, so the null
         * check never skips it.
         */
        public final StringTable newInstance(AiCreateSwitch info) {
            StringTable fragment = new StringTable();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                arguments.putSerializable("intentKeyInfo", info);
            }
            return fragment;
        }
    }

    /**
     * Read from the arguments in setupArguments, and null when the entry is absent or of another
     * type. It goes to the view model and to the picker intent as "extra_data".
     */
    public AiCreateSwitch keyInfo;
    /**
     * Shared per activity and obtained in setupArguments. Every use is null-checked, so calls made
     * before then are skipped rather than failing.
     */
    public ActivityAttachListener viewModel;
    /**
     * Built in setupRecyclers. The paths that open the gallery throw if it is still null.
     */
    public OnResultCallback<MediaItem> resultCallback; // 图片选择回调

    public TextView errorMessageView;
    public TextView styleView;
    public TextView scaleView;

    /**
     * Holds only TemplateGroup items. Its inner ViewPager2 is bound directly to bannerAdapter at
     * the end of setupRecyclers.
     */
    public Banner<Object, BannerAdapter<Object, RecyclerView.ViewHolder>> themeBanner;
    public RecyclerView pictureHistoryRecyclerView;
    public RecyclerView styleRecyclerView;

    public TemplateGroup selectedFilter; // 选中的模板
    /**
     * The value -1 means nothing is pending. It is set by onResult and by banner page changes, and
     * onThemesChanged uses it for one delivered list, matching it against TemplateGroup ids, then
     * resets it.
     */
    public int pendingResult = -1; // 待选中的模板ID
    public CreatePictureScaleItemEntity selectedRatio; // 选中的比例
    public CreatePictureStyleItemEntity selectedStyle; // 选中的风格
    public String titleText;
    public String promptText; // 选中的图片路径

    // 风格列表适配器
    public final MultiTypeAdapter styleAdapter = new MultiTypeAdapter();

    // 比例列表适配器
    public final MultiTypeAdapter ratioAdapter = new MultiTypeAdapter();

    // 历史记录列表适配器
    public final MultiTypeAdapter historyAdapter = new MultiTypeAdapter();

    // Banner适配器
    public final MultiTypeAdapter bannerAdapter = new MultiTypeAdapter();

    /**
     * History strip model. After onHistoryChanged, index 0 holds the type 1 pick-picture entry and
     * the type 2 history beans follow. The history adapter is refilled from this list after every
     * selection change.
     */
    public final List<SelectedPictureHistoryBean> styleItems = new ArrayList<>();

    /**
     * Registered in onViewCreated only when an activity is attached. The click handler set up in
     * setupRecyclers throws if it is still null.
     */
    public ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Lets onResume call refresh once per setup. setupArguments sets it back to true, so a
     * recreated view refreshes again.
     */
    public boolean firstResume = true;
    public View errorLayout;
    /**
     * Its visibility is the page's error state. onThemesChanged shows it when the list ends in an
     * ErrorFullEntity, and updateFilterView hides the style area while it is visible.
     */
    public View errorFilterTouchLayout;
    /**
     * Emptied by clearViewCache when the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Registers one item binder per entity type, and each binder forwards clicks to a handler on
     * this fragment. The lambdas return Unit.INSTANCE to satisfy the Kotlin function types. The
     * history binder also takes the long-click handler, whose boolean says whether the press was
     * consumed.
     */
    public StringTable() {
        styleAdapter.register(CreatePictureStyleItemEntity.class, new ToastUtils(style -> {
            applyStyle(style);
            return Unit.INSTANCE;
        }));
        ratioAdapter.register(CreatePictureScaleItemEntity.class, new ThumbnailBinder(ratio -> {
            onRatioSelected(ratio);
            return Unit.INSTANCE;
        }));
        historyAdapter.register(SelectedPictureHistoryBean.class, new PhotoDelegate(bean -> {
            handleHistoryClick(bean);
            return Unit.INSTANCE;
        }, bean -> handleHistoryLongClick(bean)));
        bannerAdapter.register(TemplateGroup.class, new AccountRouter(filter -> {
            onThemeClick(filter);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the window screenshot that startCreate hands to CreatingActivity, so it is not
        // kept after the page is gone.
        CreatingActivity.Companion.setBackgroundBitmap(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // refresh for templates runs only on the first resume after setup. loadPages runs on every
        // resume.
        if (this.firstResume) {
            ActivityAttachListener photoCreateViewModel = this.viewModel;
            if (photoCreateViewModel != null) {
                photoCreateViewModel.refresh();
            }
            this.firstResume = false;
        }
        ActivityAttachListener photoCreateViewModel2 = this.viewModel;
        if (photoCreateViewModel2 != null) {
            photoCreateViewModel2.loadPages();
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public final void setupViews() {
        this.errorLayout = findViewById(2131362184);
        View view = findViewById(2131362182);
        this.errorFilterTouchLayout = view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorFilterTouchLayout");
            throw null;
        }
        // 错误层拦截所有触摸事件
        view.setOnTouchListener((v, event) -> true);
        View errorLayoutView = this.errorLayout;
        if (errorLayoutView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorLayout");
            throw null;
        }
        // Tapping the error layout hides the blocking layer and asks the view model for templates
        // again. If that load also ends in an ErrorFullEntity, onThemesChanged shows the layer
        // again.
        ClickUtil.instance.onClick(errorLayoutView, clicked -> {
            View touchLayout = errorFilterTouchLayout;
            if (touchLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("errorFilterTouchLayout");
                throw null;
            }
            touchLayout.setVisibility(View.GONE);
            ActivityAttachListener photoCreateViewModel = viewModel;
            if (photoCreateViewModel != null) {
                photoCreateViewModel.refresh();
            }
            return Unit.INSTANCE;
        });
        TextView textView = (TextView) findViewById(2131363349);
        // Colours characters 2 and 3 of the layout's existing text, because end index 4 is
        // exclusive. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The text must have at least four
        // characters, or setSpan throws.
        String viewText = textView.getText().toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(viewText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), 2131099901));
        ssb.setSpan(colorSpan, 2, 4, 33);
        textView.setText(ssb);
        this.errorMessageView = (TextView) findViewById(2131362185);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // The view lookups that follow depend on this layout. setupRecyclers has to find the
        // banner and the error views before setupArguments registers observers that write to them.
        setLayoutResource(2131559415);
        setupRecyclers();
        setupArguments();
        Activity activity = getActivity();
        if (activity != null) {
            // The contract ignores its input Intent. createIntent always builds an
            // ItemPickerActivity intent that carries keyInfo and a copy of the view model's
            // current items.
            this.activityLauncher = registerForActivityResult(new ActivityResultContract<Intent, Intent>() {
                @Override
                public Intent createIntent(Context context, Intent input) {
                    Intent photoIntent = new Intent(context, ItemPickerActivity.class);
                    photoIntent.putExtra("extra_data", keyInfo);
                    // Filling a new list keeps the extra from being the view model's own list
                    // object.
                    ArrayList<Object> params = new ArrayList<>();
                    ActivityAttachListener photoCreateViewModel = viewModel;
                    if (photoCreateViewModel != null) {
                        List<Object> items = photoCreateViewModel.getItems();
                        if (items != null) {
                            params.addAll(items);
                        }
                    }
                    photoIntent.putExtra("extra_arg1", params);
                    return photoIntent;
                }

                @Override
                public Intent parseResult(int resultCode, Intent data) {
                    // Substitutes an empty Intent for a null result, so onPreviewResult never
                    // receives null. An empty Intent fails the ArrayList check there and changes
                    // nothing.
                    return data == null ? new Intent() : data;
                }
            }, this::onPreviewResult);
        }
    }

    // 预览页返回的模板列表和当前位置
    private void onPreviewResult(Intent intent) {
        // Expects the preview page's item list under "extra_data" and the banner position under
        // "extra_arg1". A missing position defaults to 0.
        Serializable data = intent.getSerializableExtra("extra_data");
        int position = intent.getIntExtra("extra_arg1", 0);
        if (data instanceof ArrayList) {
            // Clears and refills the view model's list in place, so every holder of that same list
            // object sees the new contents.
            ActivityAttachListener photoCreateViewModel = viewModel;
            if (photoCreateViewModel != null) {
                List<Object> items = photoCreateViewModel.getItems();
                if (items != null) {
                    items.clear();
                }
            }
            ActivityAttachListener photoCreateViewModel2 = viewModel;
            if (photoCreateViewModel2 != null) {
                List<Object> items = photoCreateViewModel2.getItems();
                if (items != null) {
                    items.addAll((Collection) data);
                }
            }
            // A negative position leaves the banner where it is.
            if (position >= 0) {
                Banner<Object, BannerAdapter<Object, RecyclerView.ViewHolder>> banner = themeBanner;
                if (banner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("themeBanner");
                    throw null;
                }
                banner.setCurrentItem(position);
            }
        }
    }

    public final void startCreate() {
        Activity activity = getActivity();
        if (activity != null) {
            CreatingActivity.Companion companion = CreatingActivity.Companion;
            // Captures the current window's decor view as the background for CreatingActivity.
            // onDestroy clears it again.
            Window window = activity.getWindow();
            companion.setBackgroundBitmap(ViewCapture.capture(window == null ? null : window.getDecorView()));
        }
        CreatePictureStyleItemEntity style = this.selectedStyle;
        FilterParams createParams;
        Wallpaper wallpaper;
        // The params object comes from the selected style's wallpaper. Without a style, a
        // wallpaper or its params, nothing is launched, but the CreateStart event at the end is
        // still logged.
        if (style != null && (wallpaper = style.getInfo()) != null) {
            createParams = wallpaper.getFilterParams();
        } else {
            createParams = null;
        }
        if (createParams != null) {
            // The picked picture and the ratio are written into the selected wallpaper's own params object.
            createParams.setKeyword(this.promptText);
        }
        if (createParams != null) {
            CreatePictureScaleItemEntity ratio = this.selectedRatio;
            Integer ratioValue;
            PictureRatio pictureRatio;
            if (ratio != null && (pictureRatio = ratio.getScale()) != null) {
                ratioValue = pictureRatio.getValue();
            } else {
                ratioValue = null;
            }
            createParams.setRatio(String.valueOf(ratioValue));
        }
        if (createParams != null) {
            FragmentActivity hostActivity = getActivity();
            if (hostActivity != null) {
                // Describes the launch for CreatingActivity: the name is titleText, the tag is the
                // fixed "PhotoCreate" and the id is the selected style's url.
                Category templateRecord = new Category();
                templateRecord.setName(getTitleText());
                templateRecord.setTag("PhotoCreate");
                CreatePictureStyleItemEntity recordStyle = selectedStyle;
                templateRecord.setId(recordStyle == null ? null : recordStyle.getUrl());
                CreatingActivity.Companion companion = CreatingActivity.Companion;
                CreatePictureStyleItemEntity currentStyle = selectedStyle;
                boolean success = companion.startActivity(hostActivity, 2, createParams, null,
                        currentStyle == null ? null : currentStyle.getInfo(), null, null, templateRecord, null, null);
                // A successful launch clears the picked picture. The title then falls back, and
                // another picture must be picked before the next creation.
                if (success) {
                    onKeywordChanged(null);
                }
            }
        }
        CreatePictureStyleItemEntity trackStyle = selectedStyle;
        // Logged on every call, whether or not CreatingActivity was started.
        EventTracker.logActionEvent$default("CreateStart", titleText, null, null, null, null, trackStyle != null ? trackStyle.getUrl() : null, null, null, "PhotoCreate", null, null, null, null, null, null, null, 130492, null);
    }

    public final void handleHistoryClick(SelectedPictureHistoryBean item) {
        // Type 1 is the pick-picture entry. It clears the current picture, marks itself selected
        // and opens the gallery, and createCallback later sets the chosen path.
        if (item.getType() == 1) {
            onKeywordChanged(null);
            Iterator<SelectedPictureHistoryBean> historyBeanIterator = styleItems.iterator();
            while (historyBeanIterator.hasNext()) {
                SelectedPictureHistoryBean historyBean = historyBeanIterator.next();
                historyBean.setSelected(false);
            }
            item.setSelected(true);
            // The adapter list is replaced with styleItems and fully redrawn, because the row that
            // was selected before is not tracked.
            historyAdapter.getItems().clear();
            historyAdapter.getItems().addAll(styleItems);
            historyAdapter.notifyDataSetChanged();
            OnResultCallback<MediaItem> pickerCallback = resultCallback;
            if (pickerCallback != null) {
                openPicturePicker(pickerCallback);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("resultCallback");
                throw null;
            }
        } else if (item.getType() == 2) {
            String entityPath = item.getRecord().getUserLocalFilePath();
            boolean isPathEmpty = entityPath == null || entityPath.length() == 0;
            if (!isPathEmpty) {
                String text = item.getRecord().getUserLocalFilePath();
                onKeywordChanged(text);
                ActivityAttachListener photoCreateViewModel = viewModel;
                if (photoCreateViewModel != null) {
                    photoCreateViewModel.updateRecord(item.getRecord());
                }
                Iterator<SelectedPictureHistoryBean> historyBeanIterator = styleItems.iterator();
                while (historyBeanIterator.hasNext()) {
                    SelectedPictureHistoryBean historyBean = historyBeanIterator.next();
                    historyBean.setSelected(false);
                }
                item.setSelected(true);
                historyAdapter.getItems().clear();
                historyAdapter.getItems().addAll(styleItems);
                historyAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Must run before setupArguments, because it assigns themeBanner, the recycler fields and,
     * through setupViews, the error views. The adapter, colour and click setup is skipped when no
     * activity is attached, but the hiding and banner binding at the end still run.
     */
    public final void setupRecyclers() {
        resultCallback = createCallback();
        styleView = (TextView) findViewById(2131363535);
        scaleView = (TextView) findViewById(2131363408);
        Banner<Object, BannerAdapter<Object, RecyclerView.ViewHolder>> customBanner = (Banner) findViewById(2131363602);
        themeBanner = customBanner;
        if (customBanner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("themeBanner");
            throw null;
        }
        // Banner swipes go through createPageListener, which updates pendingResult and the style
        // grid.
        customBanner.addOnPageChangeListener(createPageListener());
        RecyclerView recyclerView = (RecyclerView) findViewById(2131363534);
        styleRecyclerView = recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("styleRecyclerView");
            throw null;
        }
        // With item animations off, the notifyItemChanged calls in applyStyle rebind rows without
        // a change animation.
        recyclerView.setItemAnimator(null);
        pictureHistoryRecyclerView = (RecyclerView) findViewById(2131363208);
        RecyclerView scaleRecyclerView = (RecyclerView) findViewById(2131363407);
        setupViews();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            int color = ContextCompat.getColor(activity, 2131099786);
            TextView textView = styleView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("styleView");
                throw null;
            }
            textView.setTextColor(color);
            TextView textView2 = scaleView;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scaleView");
                throw null;
            }
            textView2.setTextColor(color);
            RecyclerView recyclerView2 = styleRecyclerView;
            if (recyclerView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("styleRecyclerView");
                throw null;
            }
            // Two rows scrolling horizontally (orientation 0). applyStyleSelection replaces this
            // layout manager once a template group arrives.
            recyclerView2.setLayoutManager(new GridLayoutManager(activity, 2, 0, false));
            RecyclerView recyclerView3 = styleRecyclerView;
            if (recyclerView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("styleRecyclerView");
                throw null;
            }
            recyclerView3.setAdapter(styleAdapter);
            // Orientation 0 makes both the ratio list and the history strip scroll horizontally.
            scaleRecyclerView.setLayoutManager(new LinearLayoutManager(activity, 0, false));
            scaleRecyclerView.setAdapter(ratioAdapter);
            RecyclerView recyclerView4 = pictureHistoryRecyclerView;
            if (recyclerView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pictureHistoryRecyclerView");
                throw null;
            }
            recyclerView4.setLayoutManager(new LinearLayoutManager(activity, 0, false));
            RecyclerView recyclerView5 = pictureHistoryRecyclerView;
            if (recyclerView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pictureHistoryRecyclerView");
                throw null;
            }
            recyclerView5.setAdapter(historyAdapter);
            // The click only launches the picker. The Intent passed here is not used, because the
            // contract's createIntent builds the real one.
            ClickUtil.instance.onClick(findViewById(2131362077), clicked -> {
                ActivityResultLauncher<Intent> launcher = activityLauncher;
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("launcher");
                    throw null;
                }
                launcher.launch(new Intent());
                return Unit.INSTANCE;
            });
        }
        // Hides the ratio label, the same view as scaleView, together with the ratio list.
        View styleText = findViewById(2131363408);
        styleText.setVisibility(View.GONE);
        scaleRecyclerView.setVisibility(View.GONE);
        Banner<Object, BannerAdapter<Object, RecyclerView.ViewHolder>> themeBannerContext = themeBanner;
        if (themeBannerContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("themeBanner");
            throw null;
        }
        // The adapter goes onto the banner's inner ViewPager2 directly, not through the banner.
        themeBannerContext.getViewPager2().setAdapter(bannerAdapter);
    }

    public final void setupArguments() {
        Bundle arguments = getArguments();
        Serializable result = arguments == null ? null : arguments.getSerializable("intentKeyInfo");
        this.keyInfo = result instanceof AiCreateSwitch ? (AiCreateSwitch) result : null;
        FragmentActivity parentActivity = getActivity();
        if (parentActivity != null) {
            firstResume = true;
            // A ViewModelProvider on the activity gives one instance per activity, shared with
            // anything else that uses the same owner.
            ViewModelProvider viewModeProvider = new ViewModelProvider(parentActivity);
            ActivityAttachListener photoCreateViewModel = viewModeProvider.get(ActivityAttachListener.class);
            viewModel = photoCreateViewModel;
            if (photoCreateViewModel != null) {
                photoCreateViewModel.setCreateSwitch(keyInfo);
            }
            ActivityAttachListener viewModelRef = viewModel;
            if (viewModelRef != null) {
                LiveData liveData = viewModelRef.getLiveData();
                if (liveData != null) {
                    // Both observers use the activity as lifecycle owner. Template lists go to
                    // onThemesChanged and history lists to onHistoryChanged.
                    liveData.observe(parentActivity, (Observer<List>) list -> onThemesChanged(list));
                }
            }
            ActivityAttachListener viewModelItem = viewModel;
            if (viewModelItem != null) {
                LiveData liveData = viewModelItem.getPages();
                if (liveData != null) {
                    liveData.observe(parentActivity, (Observer<List>) list -> onHistoryChanged(list));
                }
            }
        }
        // Ratio choices are square, vertical and landscape. selectedRatio starts at the vertical
        // entry, index 1.
        List<CreatePictureScaleItemEntity> fullRatioEntityList = new ArrayList<>();
        fullRatioEntityList.add(new CreatePictureScaleItemEntity(PictureRatio.SQUARE, getString(2131886918), true));
        fullRatioEntityList.add(new CreatePictureScaleItemEntity(PictureRatio.VERTICAL, getString(2131886919), false));
        fullRatioEntityList.add(new CreatePictureScaleItemEntity(PictureRatio.LANDSCAPE, getString(2131886911), false));
        selectedRatio = fullRatioEntityList.get(1);
    }

    // 模板列表变化：处理错误提示、选中模板并刷新Banner
    private void onThemesChanged(List list) {
        int selectedIndex;
        if (!list.isEmpty()) {
            // Only the last element is checked for an error marker. An ErrorFullEntity there shows
            // its text and the blocking layer, and any other last element hides the layer.
            Object last = list.get(list.size() - 1);
            if (last instanceof ErrorFullEntity) {
                TextView messageView = errorMessageView;
                if (messageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("errorMessageView");
                    throw null;
                }
                messageView.setText(((ErrorFullEntity) last).getContent());
                View touchLayout = errorFilterTouchLayout;
                if (touchLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("errorFilterTouchLayout");
                    throw null;
                }
                touchLayout.setVisibility(View.VISIBLE);
            } else {
                View touchLayout = errorFilterTouchLayout;
                if (touchLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("errorFilterTouchLayout");
                    throw null;
                }
                touchLayout.setVisibility(View.GONE);
            }
            // Defaults to the first element. With a pending id, every TemplateGroup is compared
            // and the last match wins, and selectedIndex is its position in the whole list.
            // Example: pendingResult 7 and list [group 3, group 7] give selectedIndex 1 and select
            // group 7. With no match, the index stays -1 and the first element is kept.
            Object selected = list.get(0);
            if (pendingResult > -1) {
                Iterator iterator = list.iterator();
                int position = 0;
                selectedIndex = -1;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (item instanceof TemplateGroup && ((TemplateGroup) item).getId() == pendingResult) {
                        selectedIndex = position;
                        selected = item;
                    }
                    position++;
                }
                // Reset after one scan, so a pending id affects only one delivered list.
                pendingResult = -1;
            } else {
                selectedIndex = -1;
            }
            // If the chosen element is not a TemplateGroup, the previous selectedFilter is kept.
            if (selected instanceof TemplateGroup) {
                selectedFilter = (TemplateGroup) selected;
            }
        } else {
            selectedIndex = -1;
        }
        Context context = getContext();
        // The width passed to the gallery effect is 6.2% of the screen width, truncated. For
        // example, 1080 px gives 66 px. The value is 60 px when no context is available.
        int itemWidth = 60;
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    itemWidth = (int) (displayMetrics.widthPixels * 0.062);
                }
            }
        }
        Banner<Object, BannerAdapter<Object, RecyclerView.ViewHolder>> banner = themeBanner;
        if (banner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("themeBanner");
            throw null;
        }
        banner.setBannerGalleryEffect(itemWidth, 0, 1.0F);
        Banner<Object, BannerAdapter<Object, RecyclerView.ViewHolder>> banner2 = themeBanner;
        if (banner2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("themeBanner");
            throw null;
        }
        banner2.setPageTransformer(new ScaleInTransformer());
        // Only TemplateGroup items go into the banner, so non-group entries such as an error
        // marker are dropped.
        bannerAdapter.getItems().clear();
        for (Object item : list) {
            if (item instanceof TemplateGroup) {
                bannerAdapter.getItems().add(item);
            }
        }
        bannerAdapter.notifyDataSetChanged();
        if (selectedIndex > -1) {
            Banner<Object, BannerAdapter<Object, RecyclerView.ViewHolder>> banner3 = themeBanner;
            if (banner3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("themeBanner");
                throw null;
            }
            banner3.setCurrentItem(selectedIndex);
        }
        // Rebuilds the style grid for the selected group, which may replace selectedStyle.
        TemplateGroup filter = selectedFilter;
        if (filter != null) {
            applyStyleSelection(filter);
        }
        // updateFilterView runs only when isInitialized() reports true.
        if (isInitialized()) {
            updateFilterView();
        }
    }

    // 历史图片列表变化：首项为“选择图片”入口，其后为历史记录
    private void onHistoryChanged(List list) {
        // The first bean is the type 1 entry with an empty record. One type 2 bean follows for
        // each delivered record, in delivered order.
        styleItems.clear();
        styleItems.add(new SelectedPictureHistoryBean(1, true, new SelectedPictureHistoryRecord(0L, 0L, 0L, null, 15, null)));
        for (SelectedPictureHistoryRecord record : (List<SelectedPictureHistoryRecord>) list) {
            styleItems.add(new SelectedPictureHistoryBean(2, false, record));
        }
        // Selects the first bean whose record path equals promptText and clears every other flag,
        // including the entry's initial true. With no match, index 0 is selected. Example:
        // promptText "/a.jpg" with records [/b.jpg, /a.jpg] selects index 2.
        Iterator<SelectedPictureHistoryBean> iterator = styleItems.iterator();
        boolean hasSelected = false;
        while (iterator.hasNext()) {
            SelectedPictureHistoryBean historyBean = iterator.next();
            if (Intrinsics.areEqual(historyBean.getRecord().getUserLocalFilePath(), promptText) && !hasSelected) {
                historyBean.setSelected(true);
                hasSelected = true;
                continue;
            }
            historyBean.setSelected(false);
        }
        if (!styleItems.isEmpty() && !hasSelected) {
            styleItems.get(0).setSelected(true);
        }
        historyAdapter.getItems().clear();
        historyAdapter.getItems().addAll(styleItems);
        RecyclerView recyclerView = pictureHistoryRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pictureHistoryRecyclerView");
            throw null;
        }
        // Reattaching the adapter, instead of notifying it, makes the recycler rebind every row.
        recyclerView.setAdapter(historyAdapter);
        if (isInitialized()) {
            updateFilterView();
        }
    }

    // 已选风格且已选图片时才能开始创建
    public final boolean hasKeyword() {
        boolean result = false;
        if (selectedStyle != null) {
            String prompt = promptText;
            // Example: a prompt made only of spaces is blank, so the page is not ready to create.
            if (prompt != null && !StringsKt.isBlank(prompt)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Selecting the current ratio again does nothing. The old index is looked up before
     * selectedRatio is reassigned. If those steps were swapped, both lookups would find the new
     * item and the old row would not be refreshed.
     */
    public final void onRatioSelected(CreatePictureScaleItemEntity ratioVO) {
        CreatePictureScaleItemEntity oldSelectedRatio = selectedRatio;
        if (oldSelectedRatio == ratioVO) {
            return;
        }
        if (oldSelectedRatio != null) {
            oldSelectedRatio.setSelected(false);
        }
        ratioVO.setSelected(true);
        List<Object> list = ratioAdapter.getItems();
        CreatePictureScaleItemEntity oldSelectedRatio2 = selectedRatio;
        Intrinsics.checkNotNull(oldSelectedRatio2);
        int oldSelectedIndex = list.indexOf(oldSelectedRatio2);
        int newSelectedIndex = ratioAdapter.getItems().indexOf(ratioVO);
        selectedRatio = ratioVO;
        ratioAdapter.notifyItemChanged(oldSelectedIndex);
        ratioAdapter.notifyItemChanged(newSelectedIndex);
        updateFilterView();
    }

    @Override
    public void onRefresh() {
        updateFilterView();
    }

    /**
     * Chooses the title string from hasKeyword and hides the style area while the error layer is
     * visible. It does nothing when detached, and throws if setupViews has not run.
     */
    public final void updateFilterView() {
        Activity activityContext = getActivity();
        if (activityContext != null) {
            String title = activityContext.getString(hasKeyword() ? 2131886478 : 2131887178);
            setTitle(title);
            View touchLayout = errorFilterTouchLayout;
            if (touchLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("errorFilterTouchLayout");
                throw null;
            }
            if (touchLayout.getVisibility() == View.VISIBLE) {
                setStyleVisible(false);
            } else {
                setStyleVisible(true);
            }
        }
    }

    /**
     * Every assignment of promptText in this class goes through here. Each change refreshes the
     * title at once, and null means no picture is picked.
     */
    public final void onKeywordChanged(String newKeyword) {
        promptText = newKeyword;
        updateFilterView();
    }

    /**
     * Turns each wallpaper of the group into a style entity. The current choice is kept when a
     * wallpaper's title equals the selected style's id, and only the first such match is marked.
     * Example: id "Ink" and titles [Oil, Ink, Ink] mark only index 1. If nothing matches, the
     * first entity becomes selectedStyle.
     */
    public final void applyStyleSelection(TemplateGroup paramsItem) {
        List<CreatePictureStyleItemEntity> styles = new ArrayList<>();
        boolean hasSelected = false;
        Iterator<Wallpaper> iterator = paramsItem.getItems().iterator();
        while (iterator.hasNext()) {
            Wallpaper selectedStyleResult = iterator.next();
            String styleTitle = selectedStyleResult.getTitle();
            String styleUrl = selectedStyleResult.getTitle();
            String styleValue = selectedStyleResult.getThumbnailUrl();
            boolean isSelected;
            if (hasSelected) {
                isSelected = false;
            } else {
                CreatePictureStyleItemEntity currentStyle = selectedStyle;
                isSelected = Intrinsics.areEqual(selectedStyleResult.getTitle(), currentStyle == null ? null : currentStyle.getId());
                if (isSelected) {
                    hasSelected = true;
                }
            }
            CreatePictureStyleItemEntity styleEntity = new CreatePictureStyleItemEntity(styleTitle, styleUrl, styleValue, isSelected, selectedStyleResult);
            if (styleEntity.isSelected()) {
                selectedStyle = styleEntity;
            }
            styles.add(styleEntity);
        }
        // With fewer than 9 styles the grid is 4 columns scrolling vertically (orientation 1), so
        // 8 styles fill two rows. With 9 or more it is two horizontal-scrolling rows.
        if (styles.size() < 9) {
            RecyclerView recyclerView = styleRecyclerView;
            if (recyclerView != null) {
                FragmentActivity activityContext = getActivity();
                recyclerView.setLayoutManager(new GridLayoutManager(activityContext, 4, 1, false));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("styleRecyclerView");
                throw null;
            }
        } else {
            RecyclerView recyclerView = styleRecyclerView;
            if (recyclerView != null) {
                FragmentActivity activityContext = getActivity();
                recyclerView.setLayoutManager(new GridLayoutManager(activityContext, 2, 0, false));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("styleRecyclerView");
                throw null;
            }
        }
        styleAdapter.getItems().clear();
        styleAdapter.getItems().addAll(styles);
        styleAdapter.notifyDataSetChanged();
        if (styles.size() > 0 && !hasSelected) {
            selectedStyle = styles.get(0);
            styles.get(0).setSelected(true);
        }
    }

    /**
     * Acts only when a style is already selected and a different one is tapped, so the first
     * selection must come from applyStyleSelection. The old index is read from selectedStyle
     * before it changes. selectedStyle only moves to an entity with a non-empty id, but both rows
     * are redrawn and the event is logged either way.
     */
    public final void applyStyle(CreatePictureStyleItemEntity styleEntity) {
        CreatePictureStyleItemEntity oldStyleEntity = selectedStyle;
        if (oldStyleEntity != null && oldStyleEntity != styleEntity) {
            if (oldStyleEntity != null) {
                oldStyleEntity.setSelected(false);
            }
            styleEntity.setSelected(true);
            List<Object> items = styleAdapter.getItems();
            CreatePictureStyleItemEntity currentStyle = selectedStyle;
            Intrinsics.checkNotNull(currentStyle);
            int oldStyleIndex = items.indexOf(currentStyle);
            int newStyleIndex = styleAdapter.getItems().indexOf(styleEntity);
            if (styleEntity.getId().length() > 0) {
                selectedStyle = styleEntity;
            }
            styleAdapter.notifyItemChanged(oldStyleIndex);
            styleAdapter.notifyItemChanged(newStyleIndex);
            updateFilterView();
            EventTracker.logActionEvent$default("SelectStyle", titleText, null, null, null, null, styleEntity.getUrl(), null, null, "PhotoCreate", null, null, null, null, null, null, null, 130492, null);
        }
    }

    @Override
    public void onRetry() {
        // Goes on to creation when a style and a picture are ready. Otherwise it opens the
        // gallery, and the gallery callback continues the flow.
        if (hasKeyword()) {
            checkAndStartCreate();
            return;
        }
        OnResultCallback<MediaItem> pickerCallback = resultCallback;
        if (pickerCallback != null) {
            openPicturePicker(pickerCallback);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("resultCallback");
            throw null;
        }
    }

    public final OnResultCallback<MediaItem> createCallback() {
        return new OnResultCallback<MediaItem>() {
            @Override
            public void onResult(ArrayList<MediaItem> result) {
                MediaItem media;
                // Only the first picked item is used. A null or empty result returns without
                // changes.
                if (result == null) {
                    media = null;
                } else {
                    media = CollectionsKt.getOrNull(result, 0);
                }
                if (media == null) {
                    return;
                }
                String picturePath = media.getRealPath();
                // When the picker gives no real path, the path is resolved from the item's content
                // Uri through PhotoHelper.
                if (TextUtils.isEmpty(picturePath)) {
                    picturePath = PhotoHelper.getPath(AppContext.getContext(), Uri.parse(media.getPath()));
                }
                ActivityAttachListener photoCreateViewModel = viewModel;
                if (photoCreateViewModel != null) {
                    photoCreateViewModel.insertRecord(picturePath);
                }
                onKeywordChanged(picturePath);
                // checkAndStartCreate runs 100 ms later on the main thread, after promptText has
                // been set, so a picked picture leads straight into creation.
                new Handler(Looper.getMainLooper()).postDelayed(() -> checkAndStartCreate(), 100L);
            }

            // Cancelling the picker keeps the current picture and selection.
            @Override
            public void onCancel() {
            }
        };
    }

    public final String getTitleText() {
        return titleText;
    }

    public final OnPageChangeListener createPageListener() {
        return new OnPageChangeListener() {
            @Override
            public void onPageSelected(int pageIndex) {
                // Inside the guard, the item at pageIndex + 1 is read; pageIndex 0 with three
                // items reads item 1. A TemplateGroup found there becomes the pending id, so the
                // next theme list keeps it, and its styles are shown at once.
                if (bannerAdapter.getItems().size() > pageIndex && pageIndex >= -1) {
                    Object item = bannerAdapter.getItems().get(pageIndex + 1);
                    if (item instanceof TemplateGroup) {
                        TemplateGroup paramsItem = (TemplateGroup) item;
                        pendingResult = paramsItem.getId();
                        applyStyleSelection(paramsItem);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        };
    }

    public final void openPicturePicker(OnResultCallback<MediaItem> callback) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Does nothing when the fragment has no activity.
            PictureSelectHelper.instance.openGallery(activity, "", callback);
        }
    }

    public final void setTitleText(String text) {
        titleText = text;
    }

    // 长按历史图片：弹窗确认后删除
    public final boolean handleHistoryLongClick(SelectedPictureHistoryBean historyItem) {
        // The type 1 entry returns false, so its long press is not consumed. Every other type
        // returns true, and only type 2 shows the confirm dialog.
        if (historyItem.getType() == 1) {
            return false;
        }
        if (historyItem.getType() == 2) {
            Activity activity = getActivity();
            if (activity != null) {
                new ConfirmDialog(activity, activity.getString(2131886910), "", activity.getString(2131886145),
                        activity.getString(2131886488), dialog -> {
                    dialog.cancel();
                    return Unit.INSTANCE;
                }, dialog -> {
                    dialog.cancel();
                    ActivityAttachListener photoCreateViewModel = viewModel;
                    if (photoCreateViewModel != null) {
                        photoCreateViewModel.deleteRecord(historyItem.getRecord());
                    }
                    styleItems.remove(historyItem);
                    if (historyItem.isSelected()) {
                        if (styleItems.size() == 1) {
                            styleItems.get(0).setSelected(true);
                            onKeywordChanged(null);
                        } else if (styleItems.size() > 1) {
                            styleItems.get(1).setSelected(true);
                        }
                    }
                    historyAdapter.getItems().clear();
                    historyAdapter.getItems().addAll(styleItems);
                    historyAdapter.notifyDataSetChanged();
                    return Unit.INSTANCE;
                }).show();
            }
        }
        return true;
    }

    // 登录、会员、激励广告检查通过后开始创建
    public final void checkAndStartCreate() {
        // Passes startCreate to the base class as the action to run once its checks pass, tagged
        // "PhotoCreate".
        checkAndStartCreate("PhotoCreate", () -> {
            startCreate();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onResult(int position, int scrollY) {
        // The position is stored as the pending template id, which onThemesChanged compares with
        // TemplateGroup ids, and then templates are refreshed.
        pendingResult = position;
        ActivityAttachListener photoCreateViewModel = viewModel;
        if (photoCreateViewModel != null) {
            photoCreateViewModel.refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        // Runs from onDestroyView, so each new view starts with an empty cache.
        viewCache.clear();
    }

    public final void onThemeClick(TemplateGroup filter) {
    }

    /**
     * Static entry points that forward to the instance handlers with the given page.
     */
    public static final void accessOnHistoryPictureClick(StringTable page, SelectedPictureHistoryBean item) {
        page.handleHistoryClick(item);
    }

    public static final boolean accessOnHistoryPictureLongClick(StringTable page, SelectedPictureHistoryBean item) {
        return page.handleHistoryLongClick(item);
    }

    public static final void accessOnScaleItemSelected(StringTable page, CreatePictureScaleItemEntity item) {
        page.onRatioSelected(item);
    }

    public static final void accessOnStyleItemSelected(StringTable page, CreatePictureStyleItemEntity item) {
        page.applyStyle(item);
    }

    public static final void accessProceed(StringTable page) {
        page.checkAndStartCreate();
    }
}
