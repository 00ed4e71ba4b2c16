package app.create.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ai.result.UiStateViewModel;
import app.ui.base.BaseFragment;

/**
 * Base for result fragments. It tracks hidden state and posts loading, empty and message state
 * into a view model shared across the host activity.
 */
public abstract class GarroDexResultFragment extends BaseFragment {

    public boolean shownFlag;

    public UiStateViewModel uiStateViewModel;

    // Cache of looked-up views, cleared when the view is destroyed.
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public abstract void setupViews();

    public void onViewReady() {}

    public void onMessage(String message) {}

    public void onResult(int requestCode, int resultCode) {}

    public GarroDexResultFragment() {
        // Starts true, so a fragment that never gets onHiddenChanged counts as visible.
        this.shownFlag = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Scoped to the activity so sibling fragments share one instance. With no activity
            // attached this stays null and the post methods do nothing.
            this.uiStateViewModel = new ViewModelProvider(activity).get(UiStateViewModel.class);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Inverse of hidden.
        this.shownFlag = hidden ^ true;
    }

    public final boolean isFragmentVisible() {
        return this.shownFlag;
    }

    /**
     * postValue can be called off the main thread. Several posts before the main thread runs may
     * collapse to the last value.
     */
    public final void postLoading(boolean loading) {
        UiStateViewModel viewModel = this.uiStateViewModel;
        if (viewModel != null) {
            MutableLiveData<Boolean> data = viewModel.getVisibleLiveData();
            if (data != null) {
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
        // Cached views are dropped with the view so they don't outlive it.
        this.clearViewCache();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }
}
