/*
 * Keeps a capped list of image items with an undo stack of snapshots, both static and so shared by
 * every instance, and publishes the list through LiveData. Each mutator edits historyList and then
 * calls refresh. Only removeItem pushes a snapshot, while addItem, clearAll and setItems drop
 * every snapshot, so undo steps back only over removals made since the last other change.
 */
package app.ai.result;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.image.model.ImageItem;

public final class HistoryViewModel extends ViewModel {

    public static final Companion Companion = new Companion();

    /**
     * Capped at 12 items by addItem and setItems.
     */
    public static final List<ImageItem> historyList = new ArrayList<>();
    // 历史快照，用于回退
    public static final List<ArrayList<ImageItem>> undoStack = new ArrayList<>();

    public final MutableLiveData<List<ImageItem>> historyLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public MutableLiveData<List<ImageItem>> getHistoryLiveData() {
        return historyLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public boolean canUndo() {
        return undoStack.size() > 0;
    }

    public static List<ImageItem> getHistoryList() {
        return historyList;
    }

    public void setLoading(boolean loading) {
        loadingLiveData.postValue(loading);
    }

    /**
     * At 12 or more items the oldest, at index 0, is dropped first, so a list of at most 12 stays
     * at most 12 after the add.
     */
    public void addItem(ImageItem item) {
        if (historyList.size() >= 12) historyList.remove(0);
        historyList.add(item);
        undoStack.clear();
        refresh(false);
    }

    public void removeItem(ImageItem item) {
        // The snapshot is taken before the removal, even when item is not in the list, so undo
        // restores the exact prior list.
        undoStack.add(new ArrayList<>(historyList));
        historyList.remove(item);
        refresh(false);
    }

    public void clearAll() {
        undoStack.clear();
        historyList.clear();
        refresh(false);
    }

    public void undo() {
        // An empty stack throws, so callers should check canUndo first.
        if (undoStack.size() == 0) {
            throw new NullPointerException("无法回退数据，数据备份为空");
        }
        // Pops the newest snapshot, so repeated undos walk back through removals in reverse order.
        ArrayList<ImageItem> removeStep = undoStack.remove(undoStack.size() - 1);
        historyList.clear();
        historyList.addAll(removeStep);
        refresh(false);
    }

    public void setItems(List<? extends ImageItem> dataset) {
        List<ImageItem> back = new ArrayList<>(historyList);
        historyList.clear();
        back.addAll(dataset);
        // Current items come first and new ones after, and only the last 12 are kept: 8 current
        // plus 7 new gives 15, so subList(3, 15) drops the 3 oldest.
        if (back.size() >= 12) {
            List<ImageItem> sub = back.subList(back.size() - 12, back.size());
            historyList.addAll(sub);
        } else {
            historyList.addAll(back);
        }
        undoStack.clear();
        refresh(false);
    }

    /**
     * Clears the loading flag, then publishes a copy, so observers get a list that later edits to
     * historyList leave unchanged.
     */
    public void refresh(boolean removeDelay) {
        setLoading(false);
        historyLiveData.postValue(new ArrayList<>(historyList));
        if (!removeDelay) {
            EventBus.getDefault().post(new CopyDialog());
        }
    }

    public static final class Companion {
        public final List<ImageItem> getHistoryList() {
            return HistoryViewModel.getHistoryList();
        }

        public Companion() {
        }
    }
}
