/*
 * Shows a fixed grid of twelve cells built from the shared history list in HistoryViewModel,
 * padding short lists with placeholder beans and ending with either a selected undo cell or a
 * blank cell. The constructor registers two cell delegates whose callbacks come back through
 * static helpers: item clicks remove an item and a click on the selected placeholder undoes.
 * onCreateView gets the view model, wires the views, then initData seeds placeholders and observes
 * history and loading data, which drive applyItems and updateCountColor. One button loads twelve
 * random images through AdRegistry into the view model, and the other clears the history.
 */
package solveDex;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import app.image.model.ImageItem;
import app.ai.result.HistoryViewModel;
import app.ai.result.AdRegistry;
import app.ai.result.CopyDialog;
import app.wallpaper.adapter.WallpaperCardDelegate;
import app.wallpaper.adapter.HtmlImageGetter;
import app.camera.binding.TextListBinding;
import app.ui.adapter.MultiTypeAdapter;
import app.model.entity.PictureSquareBean;

import bus.core.wallpaper.AdManager;
import org.greenrobot.eventbus.Subscribe;

public final class EmojiFragment extends Fragment {

  /**
   * Set in onCreateView; setupViews, applyItems and updateCountColor use it without a null check,
   * so they must run after inflation.
   */
  public TextListBinding binding;
  /**
   * Activity-scoped when an activity is attached, otherwise a standalone instance; every use here
   * still null-checks it.
   */
  public HistoryViewModel viewModel;

  public final MultiTypeAdapter adapter = new MultiTypeAdapter();

  /**
   * Filled by initData with twelve beans: the first eleven pad short lists, and the last one is
   * selected and serves as the undo cell.
   */
  public final ArrayList<PictureSquareBean> placeholders = new ArrayList<>(12);

  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  public EmojiFragment() {
    super();
    // ImageItem cells route clicks to handleItemClick; PictureSquareBean cells route to
    // handleBackupClick.
    adapter.register(ImageItem.class, new WallpaperCardDelegate(new ItemClickReference(this)));
    adapter.register(PictureSquareBean.class, new HtmlImageGetter(new BackupClickReference(this)));
  }

  @Override public View onCreateView(
      final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState
  ) {
    binding = TextListBinding.inflate(inflater);

    FragmentActivity activity = this.getActivity();
    if (activity != null) {
      // Scoping to the activity shares one view model with other fragments of the same activity.
      ViewModelProvider provider = new ViewModelProvider(activity);
      this.viewModel = provider.get(HistoryViewModel.class);
    }

    if (null == this.viewModel) {
      this.viewModel = new HistoryViewModel();
    }

    // setupViews must come before initData, because the observers that initData attaches render
    // into the adapter and binding.
    setupViews();

    initData();
    return binding.getRoot();
  }


  @Override public void onDestroy() {
    super.onDestroy();
    // Pairs with the registration done in onStop.
    AdManager.getInstance().unregister(this);
  }



  /**
   * Runs on the main thread and marks the view model as loading.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onEventBusEmojiShow(final CopyDialog event) {
    HistoryViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.setLoading(true);
    }
  }

  @Override public void onStop() {
    super.onStop();
    AdManager adManager = AdManager.getInstance();
    // The check keeps repeated stops from registering the fragment twice.
    if (!adManager.isRegistered(this)) {
      adManager.register(this);
    }
  }

  public final void setupViews() {

    TextListBinding binding = this.binding;
    binding.recycler.setAdapter(adapter);
    RecyclerView recyclerView = binding.recycler;

    // Six columns turn twelve cells into two rows; vertical scrolling is turned off so the grid
    // stays fixed.
    recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 6) {
      @Override public boolean canScrollVertically() {
        return false;
      }
    });
    // With no item animator, replacing the list redraws cells without change animations.
    binding.recycler.setItemAnimator(null);

    binding.text1.setOnClickListener(v -> {
      onClearClick(this, v);
    });

    binding.text2.setOnClickListener(v -> {
      onBackupsClear(this, v);
    });


    Context context = this.getContext();
    if (context != null) {
      // A selector is used so the enabled state set in applyItems changes the button colour.
      binding.text2.setTextColor(ContextCompat.getColorStateList(context, R.color.confirm_button_selector));
    }
  }

  public final void initData() {
    // Cleared first so a re-created view does not add beyond twelve beans.
    placeholders.clear();
    for (int i = 0; i < 12; i++) {
      placeholders.add(new PictureSquareBean(i, false, 2, null));
    }
    ArrayList<PictureSquareBean> listOne = placeholders;
    // Only this last bean is selected, which is what makes handleBackupClick treat it as the undo
    // cell.
    listOne.get(listOne.size() - 1).setSelected(true);

    boolean isEmpty = HistoryViewModel.Companion.getHistoryList().isEmpty();

    if (isEmpty) {
      List<Object> listTwo = adapter.getItems();
      ArrayList<PictureSquareBean> listThree = placeholders;
      listTwo.clear();
      // subList(0, 11) adds placeholders 0 to 10, and the next line adds placeholder 0 again as
      // the twelfth cell.
      listTwo.addAll(listThree.subList(0, listThree.size() - 1));
      adapter.getItems().add(placeholders.get(0));
    } else {
      //显示Loading状态
      HistoryViewModel viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.setLoading(true);
      }
    }

    HistoryViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      FragmentActivity activity = this.getActivity();
      // The observers are attached only while an activity is attached.
      if (activity != null) {
        // Observers are tied to the fragment view lifecycle.
        viewModel.getHistoryLiveData().observe(getViewLifecycleOwner(), items -> onListChanged(this, items));
        // Each loading change recolours and may shake the count label.
        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), pendingChanged -> updateCountColor(this, pendingChanged));
      }
    }
  }


  /**
   * Target of ItemClickReference.
   */
  public static final void onItemViewClick(EmojiFragment fragment, ImageItem item) {
    fragment.handleItemClick(item);
  }

  public final void handleItemClick(ImageItem item) {
    HistoryViewModel viewModel = this.viewModel;
    // Removes the clicked item from the view model.
    if (viewModel != null) {
      viewModel.removeItem(item);
    }
  }

  /**
   * Pads a copy of the list it is given. Example: 9 items gives nextIndex 3, so placeholders 0 and 1 are
   * added (11), and the last cell is then added below.
   */
  public final void applyItems(List<ImageItem> items) {
    // Copied so padding never changes the list passed in. With 11 items nextIndex is 1, so nothing
    // is padded and one final cell follows; with 12 or more, only the undo cell can be appended.
    items = new ArrayList<>(items);
    //不足12个时用占位项补齐
    int nextIndex = 12 - items.size();
    if (nextIndex > 1) {
      ((List) items).addAll(placeholders.subList(0, nextIndex - 1));
    }

    HistoryViewModel viewModel = this.viewModel;
    // canUndo picks the final cell: the selected placeholder when an undo is possible, else
    // placeholder 0, and the latter only when there was room.
    boolean isPending = viewModel != null && viewModel.canUndo();
    if (isPending) {
      ((List) items).add(placeholders.get(placeholders.size() - 1));
    } else if(nextIndex > 0) {
      ((List) items).add(placeholders.get(0));
    }

    adapter.updateItems(items);
    // The clear button is enabled only while the shared history has entries.
    binding.text2.setEnabled(!HistoryViewModel.Companion.getHistoryList().isEmpty());
  }


  public final void handleBackupClick(PictureSquareBean item) {
    //如果选中状态需要取消选择
    if (item.isSelected()) {
      HistoryViewModel viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.undo();
      }
    }
  }

  public static final void updateCountColor(EmojiFragment fragment, Boolean pendingChanged) {
    Context context = fragment.getContext();
    if (context != null) {
      // Six or more history entries use the danger colour, and fewer use the disabled colour.
      fragment.binding.text3.setTextColor(ContextCompat.getColor(context, HistoryViewModel.Companion.getHistoryList().size() >= 6 ? R.color.danger : R.color.text_disabled));
    }
    //不足6个，添加抖动动画
    if (pendingChanged && HistoryViewModel.Companion.getHistoryList().size() < 6) {
      // The shake width is a quarter of the label height, so a 48-pixel label moves 12 pixels.
      float deltaX = (float) fragment.binding.text3.getHeight() / 4;
      TranslateAnimation shakeAnimation = new TranslateAnimation(0, deltaX, 0f, 0);
      shakeAnimation.setDuration(500);
      // A cycle count of 2 makes two back-and-forth swings within the 500 ms.
      shakeAnimation.setInterpolator(new CycleInterpolator(2.0f));
      shakeAnimation.start();
      fragment.binding.text3.startAnimation(shakeAnimation);
    }
  }

  /**
   * Target of BackupClickReference.
   */
  public static final void onItemBackupsClick(EmojiFragment fragment, PictureSquareBean emojiBlank) {
    fragment.handleBackupClick(emojiBlank);
  }


  //确认选择
  public static final void onBackupsClear(EmojiFragment fragment, View view) {
    HistoryViewModel viewModel = fragment.viewModel;
    if (viewModel != null) {
      // Empties the whole history in the view model.
      viewModel.clearAll();
    }
  }

  public static final void onClearClick(EmojiFragment fragment, View view) {
    // Starts loadBackups.
    fragment.loadBackups();
  }

  public static final void onListChanged(EmojiFragment fragment, List items) {
    fragment.applyItems(items);
  }

  public static final void onBackupListLoaded(EmojiFragment fragment, List list) {
    HistoryViewModel viewModel = fragment.viewModel;
    if (viewModel != null) {
      // Hands the loaded image list to the view model.
      viewModel.setItems(list);
    }
  }

  public final void loadBackups() {
    FragmentActivity activity = this.getActivity();

    if (activity != null) {
      ViewModelProvider provider = new ViewModelProvider(activity);
      AdRegistry adRegistry = provider.get(AdRegistry.class);

      // Each call replaces the previous observer on the activity-scoped registry.
      adRegistry.getImageItemsLiveData().removeObservers(getViewLifecycleOwner());
      adRegistry.getImageItemsLiveData().observe(getViewLifecycleOwner(), value -> {
        //加载完成回调列表
        onBackupListLoaded(this, value);
      });
      // Requests twelve images, one for each grid cell; the result arrives through the observer
      // above.
      adRegistry.pickRandomImages(12);
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Clears the view cache once the view is gone.
    this.clearViewCache();
  }

  public void clearViewCache() {
      viewCache.clear();
  }
}
