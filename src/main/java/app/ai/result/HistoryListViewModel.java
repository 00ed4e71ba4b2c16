/*
 * Supplies the item list for a view model by fetching the AiCreateSwitchConfig instance through
 * Companion.getInstance on each call and returning its getConfigs result.
 */
package app.ai.result;

import androidx.lifecycle.ViewModel;

import java.util.List;

import app.lantazo.AiCreateSwitchConfig;

public final class HistoryListViewModel extends ViewModel {

    public final List<AiCreateSwitchConfig.AiCreateSwitch> getItems() {
        AiCreateSwitchConfig historyList = AiCreateSwitchConfig.Companion.getInstance();
        return historyList.getConfigs();
    }
}
