package app.ai.result;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds text, visibility and enabled state; each stays null until something sets it.
 */
public final class UiStateViewModel extends ViewModel {
    public final MutableLiveData<String> textLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> visibleLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> enabledLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getTextLiveData() {
        return textLiveData;
    }

    public MutableLiveData<Boolean> getVisibleLiveData() {
        return visibleLiveData;
    }

    public MutableLiveData<Boolean> getEnabledLiveData() {
        return enabledLiveData;
    }

    // The home's names for them: the creation tab's hidden flag, the tab type asked for, and the
    // voice input's refresh.
    public MutableLiveData<Boolean> presenter() {
        return visibleLiveData;
    }

    public MutableLiveData<String> setting() {
        return textLiveData;
    }

    public MutableLiveData<Boolean> state() {
        return enabledLiveData;
    }
}
