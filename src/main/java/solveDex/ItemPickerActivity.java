/*
 * Shows a paged list of TemplateGroup items for the AiCreateSwitch passed in the launching Intent,
 * and returns the picked item to the caller. onCreate reads that switch, builds the list and error
 * views, then binds a PaginationViewModel whose LiveData drives showItems. Row delegates
 * registered on the shared adapter send taps back to onItemClick, refresh or loadMore, and these
 * in turn call the view model. A tap ends the screen with RESULT_OK, carrying a copy of the view
 * model's list and the tapped item's index.
 */
package solveDex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.wallpaper.adapter.AttachDelegate;
import app.wallpaper.adapter.EmptyBinder;
import app.wallpaper.adapter.IconRowDelegate;
import app.wallpaper.adapter.AccountRouter;
import app.ui.base.BaseFragmentActivity;
import app.lantazo.AiCreateSwitchConfig.AiCreateSwitch;
import app.model.TemplateGroup;
import app.model.entity.PictureHelper;
import app.model.entity.EmptyPictureBean;
import app.model.entity.ErrorFullEntity;
import app.ui.image2.ClickUtil;
import app.ui.adapter.MultiTypeAdapter;
import app.ai.result.PaginationViewModel;

import kotlin.Unit;

public final class ItemPickerActivity extends BaseFragmentActivity {
    private AiCreateSwitch      createSwitch;
    private PaginationViewModel viewModel;

    /**
     * One adapter instance, filled in the initializer below before onCreate runs, so setupViews
     * can attach it with every item type already registered.
     */
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * One shared instance, appended as the last row after every emission in showItems.
     */
    private final PictureHelper footer   = new PictureHelper();
    private View errorLayout;
    private TextView errorMessageView;

    {
        // Each item class gets its own delegate: TemplateGroup rows report taps to onItemClick,
        // ErrorFullEntity rows trigger refresh, and EmptyPictureBean rows trigger loadMore.
        adapter.register(
                TemplateGroup.class,
                new AccountRouter(item -> {
                    onItemClick(item);
                    return Unit.INSTANCE;
                })
        );
        adapter.register(
                PictureHelper.class,
                new EmptyBinder()
        );
        adapter.register(
                ErrorFullEntity.class,
               new IconRowDelegate(() -> {
                   refresh();
                   return Unit.INSTANCE;
               }));
        adapter.register(
                EmptyPictureBean.class,
               new AttachDelegate(() -> {
                   loadMore();
                   return Unit.INSTANCE;
               }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ai_create_activity_like_and_unlike;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1. 从传进来的 Intent 里拿数据
        Serializable data = getIntent().getSerializableExtra("extra_data");
        // A missing extra, or one of another type, closes the screen and returns early, so views
        // and the view model are never set up.
        if (data instanceof AiCreateSwitch) {
            createSwitch = (AiCreateSwitch) data;
        } else {
            finish();
            return;
        }

        // 2. 初始化 View
        setupViews();

        // 3. 初始化 ViewModel
        initViewModel();
    }

    private void setupViews() {
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(createSwitch == null ? null : createSwitch.getName());
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setupErrorLayout();
    }

    private void setupErrorLayout() {
        errorLayout = findViewById(R.id.error_layout);

        // Hides the error panel before reloading; showItems shows it again if the new list still
        // ends in an error entry.
        ClickUtil.INSTANCE.bind(errorLayout, v -> {
            errorLayout.setVisibility(View.GONE);
            viewModel.loadData();
            return Unit.INSTANCE;
        });

        TextView errorMsg = findViewById(R.id.error_message);
        SpannableStringBuilder builder = new SpannableStringBuilder(errorMsg.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(errorMsg.getContext(), R.color.chat_click));
        // Colours the characters at index 2 and 3 (end index 4 is exclusive), so the layout's
        // error_message text must be at least four characters long or setSpan throws.
        builder.setSpan(colorSpan, 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        errorMsg.setText(builder);

        errorMessageView = findViewById(R.id.error_message_view);
    }

    private void initViewModel() {
        // Scoped to this activity, so the same view model and its items are returned after a
        // configuration change.
        viewModel = new ViewModelProvider(this).get(PaginationViewModel.class);
        viewModel.setCreateSwitch(createSwitch);

        // 4. 接收传进来的已选数据
        Serializable previousSelections = getIntent().getSerializableExtra("extra_arg1");
        // A recreated screen finds them already in the view model that outlived it.
        if (previousSelections instanceof ArrayList && viewModel.getItems().isEmpty()) {
            // 这里需要强转一下集合类型
            viewModel.getItems().addAll((ArrayList<TemplateGroup>) previousSelections);
        }

        // Every emission rebuilds the whole adapter list through showItems.
        viewModel.getLiveData().observe(this, items -> showItems(items));
        viewModel.loadData();
    }

    private void showItems(List<Object> items) {
        // Reads the last element, so each emitted list must be non-empty; an ErrorFullEntity in
        // last place means loading failed.
        Object last = items.get(items.size() - 1);
        if (last instanceof ErrorFullEntity) {
            errorMessageView.setText(((ErrorFullEntity) last).getContent());
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            errorLayout.setVisibility(View.GONE);
        }
        // The adapter list becomes the emitted items plus the footer. For example, three loaded
        // groups give four rows.
        adapter.getItems().clear();
        adapter.getItems().addAll(items);
        adapter.getItems().add(footer);
        adapter.notifyDataSetChanged();
    }

    private void showPlaceholders() {
        adapter.getItems().clear();
        // Swaps in two EmptyPictureBean placeholder rows until the refreshed data arrives through
        // the observer.
        adapter.setItems(
                new ArrayList<>(
                        Arrays.asList(
                                new EmptyPictureBean(),
                                new EmptyPictureBean()
                        ))
        );
        adapter.notifyDataSetChanged();
    }

    private void refresh() {
        showPlaceholders();
        viewModel.refresh();
    }

    private void loadMore() {
        viewModel.loadData();
    }

    private void onItemClick(TemplateGroup item) {
        Intent intent = new Intent();
        // Copies the view model's list, so the caller gets a snapshot that later loads cannot
        // change.
        ArrayList<Object> newSelected = new ArrayList<>((viewModel.getItems()));
        intent.putExtra("extra_data", newSelected);
        // indexOf gives the first equal element's position, or -1 if the item is not in the view
        // model's list.
        intent.putExtra("extra_arg1", viewModel.getItems().indexOf(item));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
