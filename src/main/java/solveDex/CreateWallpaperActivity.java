/*
 * Hosts a single discovery fragment in a creation screen and seeds its input from a deep link,
 * voice input or title taps. onCreate discards restored fragments, then initViews hides the
 * surrounding layout and attaches the fragment before initData binds a view model and parses the
 * launch URI. That order matters because bindViewModel only wires the title click and the
 * observers when initViews has already found the title view. Speech results and title clicks write
 * into the fragment's input, while view-model streams drive the title's enabled state and text and
 * reset voice recording.
 */
package solveDex;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.create.ui.DiscoverFragment;

import app.ai.result.UiStateViewModel;
import app.core.base.BaseActivity;
import app.ui.image2.ClickUtil;
import app.common.statusbar.StatusBarHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class CreateWallpaperActivity extends BaseActivity {

    /**
     * Created once per activity instance; showFragment adds it only if it is not already attached.
     */
    public final DiscoverFragment presenter = DiscoverFragment.Companion.newInstance();

    @Nullable public UiStateViewModel viewModel;
    public boolean isLoading = false;

    @Nullable public View topView;
    @Nullable public View bottomView;
    @Nullable public View contentView;
    @Nullable public View footerView;
    @Nullable public TextView titleView;

    @Override
    public int getLayoutId() {
        return 2131558433;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On restore the manager recreates earlier fragments, so each one is removed synchronously
        // with commitNow before initViews adds the fresh presenter, which would otherwise sit
        // beside stale copies.
        if (savedInstanceState != null) {
            // 清理所有 Fragment 引用
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment f : fragments) {
                getSupportFragmentManager().beginTransaction().remove(f).commitNow();
            }
            getSupportFragmentManager().getFragments().clear();
        }
        initViews();
        initData();
    }

    /**
     * The path match is case-sensitive, so "/create/x" matches but "/Create" returns null. Missing
     * query keys give null fields, so a URI with only "type=a" yields a request with null topic
     * and style ids.
     */
    public final SearchRequest parseSearchRequest(@Nullable Uri data) {
        if (data == null) return null;
        String path = data.getPath();
        if (path == null || !StringsKt.contains(path, "create", false)) {
            return null;
        }
        SearchRequest request = new SearchRequest();
        request.setType(data.getQueryParameter("type"));
        request.setTopicId(data.getQueryParameter("topicId"));
        request.setStyleId(data.getQueryParameter("styleId"));
        return request;
    }

    public final static class SearchRequest {
        @Nullable public String type;
        @Nullable public String topicId;
        @Nullable public String styleId;

        public final String getType() {
            return this.type;
        }

        public final void setType(String type) {
            this.type = type;
        }

        public final String getTopicId() {
            return this.topicId;
        }

        public final void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public final String getStyleId() {
            return this.styleId;
        }

        public final void setStyleId(String styleId) {
            this.styleId = styleId;
        }
    }

    @Override
    public void showCopyDialog() {
        StatusBarHelper alertDialog = StatusBarHelper.create(this);
        alertDialog.setCancelable(false);
        alertDialog.setTitleRes(2131100303);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setContentRes(2131099718);
        alertDialog.show();
    }

    public final void initData() {
        viewModel = new ViewModelProvider(this).get(UiStateViewModel.class);
        bindViewModel();
        // A null intent or a URI without "create" in its path skips loading and the initial
        // selection.
        SearchRequest request = parseSearchRequest(getIntent() == null ? null : getIntent().getData());
        if (request != null) {
            setLoading(true);
            presenter.postSelect(request.getType(),
                    request.getTopicId(),
                    request.getStyleId());
        }
    }

    /**
     * Returns early when the state is unchanged, so repeated calls cause no extra layout passes.
     * Entering or leaving loading sets the title width to its maximum width and requests a new
     * layout.
     */
    public final void setLoading(boolean loading) {
        if (isLoading == loading) return;
        isLoading = loading;
        if (titleView != null) {
            int minW = titleView.getMinWidth();
            int maxW = titleView.getMaxWidth();
            titleView.getLayoutParams().width = maxW;
            titleView.requestLayout();
        }
    }

    public final void bindViewModel() {
        // ViewModelProvider returns the same activity-scoped instance that initData already
        // fetched.
        viewModel = new ViewModelProvider(this).get(UiStateViewModel.class);

        VoiceInputView speechInputView = findViewById(R.id.create_speech_view);

        // Recognized speech text replaces the presenter's input.
        speechInputView.setSpeechResultCallback(new Function1() {
            @Override
            public Object invoke(@NotNull Object o) {
                onSpeechResult((String) o);
                return Unit.INSTANCE;
            }

            public final void onSpeechResult(String text) {
                presenter.setInput(text);
            }
        });

        // When the title view was not found, no click handler or observers are registered.
        TextView title = titleView;
        if (title != null) {
            ClickUtil.INSTANCE.bindClick(title, new Function1() {
                @Override
                public Object invoke(@NotNull Object o) {
                    onViewClick((TextView) o);
                    return Unit.INSTANCE;
                }

                // Tapping the title clears the presenter's input by setting it to an empty string.
                public final void onViewClick(TextView view) {
                    presenter.setInput("");
                }
            });

            if (viewModel != null && viewModel.getEnabledLiveData() != null) {
                viewModel.getEnabledLiveData().observe(this, enabled -> setViewEnabled(title, enabled));
            }
            if (viewModel != null && viewModel.getTextLiveData() != null) {
                viewModel.getTextLiveData().observe(this, text -> setTextValue(title, text));
            }
            if (viewModel != null && viewModel.getVisibleLiveData() != null) {
                // Each emission resets recording whatever its value, including false.
                viewModel.getVisibleLiveData().observe(this, loading -> resetSpeechInput(speechInputView, loading));
            }
        }
    }

    public static final void setViewEnabled(TextView view, Boolean it) {
        view.setEnabled(it);
    }

    public static final void setTextValue(TextView textView, String text) {
        textView.setText(text);
    }

    public static final void resetSpeechInput(VoiceInputView inputView, Boolean loading) {
        inputView.resetRecording();
    }

    public final void initViews() {
        titleView = findViewById(R.id.editor_page_title);

        topView = findViewById(R.id.create_top_layout);
        bottomView = findViewById(R.id.create_bottom_layout);
        contentView = findViewById(2131363097);
        footerView = findViewById(R.id.footer_view);

        presenter.setHideTabs(true);
        showFragment(presenter);

        // Both values are -2, which Android defines as WRAP_CONTENT. The footer and content views
        // share this one params object, so a later change to it affects both.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) -2, (int) -2);
        params.weight = 0F;

        if (footerView != null) {
            footerView.setLayoutParams(params);
        }
        // INVISIBLE keeps the space these views take in the layout, unlike GONE.
        if (footerView != null) {
            footerView.setVisibility(View.INVISIBLE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.INVISIBLE);
        }
        if (contentView != null) {
            contentView.setLayoutParams(params);
        }
        if (topView != null) {
            topView.setVisibility(View.INVISIBLE);
        }
        if (bottomView != null) {
            bottomView.setVisibility(View.INVISIBLE);
        }
        if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adding only when not yet attached avoids a duplicate-add error when the same fragment is
     * shown again. Committing with state loss allowed means the transaction still runs after the
     * state is saved, but it may not survive recreation.
     */
    public final void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            ft.add(com.bytedance.sdk.openadsdk.R.id.container, fragment);
        }
        ft.show(fragment);
        ft.commitAllowingStateLoss();
    }
}
