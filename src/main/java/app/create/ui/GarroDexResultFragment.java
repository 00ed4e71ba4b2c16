/*
 * An abstract base for result pages. onInit builds a vertical layout: a content frame that
 * subclasses fill through setLayoutResource, above a full-width action button whose taps reach
 * onRetry. checkAndStartCreate puts a create action behind login, then behind VIP status or a
 * reward ad. Loading, empty and message state are posted into a UiStateViewModel scoped to the
 * host activity, so anything in that activity observing it sees the same values. shownFlag follows
 * onHiddenChanged and is read by isFragmentVisible.
 */
package app.create.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import ad.config.core.VipManager;
import app.ai.result.UiStateViewModel;
import app.creation.RewardAdInfo;
import app.helper.AdManager;
import app.manager.CreateConfig;
import app.ui.base.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import solveDex.WeChatLoginActivity;

public abstract class GarroDexResultFragment extends BaseFragment {

    /**
     * Starts true in the constructor and becomes the inverse of hidden on each onHiddenChanged
     * call.
     */
    public boolean shownFlag;

    /**
     * Obtained from the activity's ViewModelProvider in onCreate, so fragments of the same
     * activity share one instance. It stays null if no activity was attached then, and the post
     * methods then do nothing.
     */
    public UiStateViewModel uiStateViewModel;

    // Cache of looked-up views, cleared when the view is destroyed.
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public abstract void setupViews();

    public void onViewReady() {}

    public void onMessage(String message) {}

    public void onResult(int requestCode, int resultCode) {}

    // The page's layout goes into contentLayout; below it the action button shows the title and
    // calls onRetry when tapped.
    public FrameLayout contentLayout;

    public TextView actionButton;

    @Override
    public void onInit(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        contentLayout = new FrameLayout(root.getContext());
        // A height of 0 with weight 1 lets the content frame take all the height the wrap-content
        // button leaves over.
        root.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        actionButton = new TextView(root.getContext());
        actionButton.setGravity(Gravity.CENTER);
        actionButton.setOnClickListener(v -> onRetry());
        root.addView(actionButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setRootView(root);
        // This runs only after setRootView, so subclasses overriding onViewCreated can already use
        // findViewById and setLayoutResource.
        onViewCreated(savedInstanceState);
    }

    public void onViewCreated(Bundle savedInstanceState) {}

    public void setLayoutResource(int layoutRes) {
        // Clearing first makes repeated calls replace the content instead of stacking layouts.
        // contentLayout is only set in onInit, so this must not be called before it.
        contentLayout.removeAllViews();
        layoutInflater.inflate(layoutRes, contentLayout, true);
    }

    public View findViewById(int id) {
        // Returns null instead of throwing when there is no root view yet.
        return rootView == null ? null : rootView.findViewById(id);
    }

    // True while the page's view exists.
    public boolean isInitialized() {
        return rootView != null;
    }

    public void setTitle(String title) {
        actionButton.setText(title);
    }

    public void setStyleVisible(boolean visible) {
        actionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void onRetry() {}

    // The create pages' gate: login, then VIP or a reward ad, then create runs; source names the page to the login.
    public final void checkAndStartCreate(String source, Function0<Unit> create) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Login is checked first. Here the login screen opens with "StartCreate" and source,
            // and create does not run on this call.
            if (CreateConfig.Companion.isLoginRequired() && !VipManager.instance.isLoggedIn()) {
                WeChatLoginActivity.LAUNCHER.startActivity(activity, "StartCreate", source);
                return;
            }
            if (!VipManager.instance.isVip()) {
                // With no ad cached yet, one is loaded and the whole gate reruns from the load
                // callback, unless the activity is finishing by then.
                if (AdManager.instance.getCurrent() == null) {
                    AdManager.instance.load(() -> {
                        if (!activity.isFinishing()) {
                            checkAndStartCreate(source, create);
                        }
                        return Unit.INSTANCE;
                    });
                    return;
                }
                RewardAdInfo adInfo = AdManager.instance.getCurrent();
                // When show returns true, create runs from three of the callbacks and one does
                // nothing. When it returns false, the code falls through to create without an ad.
                if (adInfo != null && AdManager.show(AdManager.instance, activity, "CreateStart", adInfo, 0, create,
                        () -> Unit.INSTANCE, create, create, null, 264, null)) {
                    return;
                }
            }
            // Reached when login is not required or is done, and then either the user is VIP, no
            // ad info was present, or show returned false.
            create.invoke();
        }
    }

    public void onRefresh() {}

    public GarroDexResultFragment() {
        this.shownFlag = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            this.uiStateViewModel = new ViewModelProvider(activity).get(UiStateViewModel.class);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.shownFlag = hidden ^ true;
    }

    public final boolean isFragmentVisible() {
        return this.shownFlag;
    }

    public final void postLoading(boolean loading) {
        UiStateViewModel viewModel = this.uiStateViewModel;
        if (viewModel != null) {
            MutableLiveData<Boolean> data = viewModel.getVisibleLiveData();
            if (data != null) {
                // postValue lets these methods be called from background threads; observers
                // receive the value later on the main thread.
                data.postValue(loading);
            }
        }
    }

    public final void postEmpty(boolean empty) {
        UiStateViewModel viewModel = this.uiStateViewModel;
        if (viewModel != null) {
            MutableLiveData<Boolean> data = viewModel.getEnabledLiveData();
            if (data != null) {
                data.postValue(empty);
            }
        }
    }

    public final void postMessage(String message) {
        UiStateViewModel viewModel = this.uiStateViewModel;
        if (viewModel != null) {
            MutableLiveData<String> data = viewModel.getTextLiveData();
            if (data != null) {
                data.postValue(message);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }
}
