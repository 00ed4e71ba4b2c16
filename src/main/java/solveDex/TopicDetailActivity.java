/*
 * Shows one topic, passed in as a serialized TemplateGroup: its title, its description, and its
 * wallpapers in a two-column staggered grid. Tapping a grid item opens WorkPreviewActivity at that
 * item's index in the topic's list. The subscribe button toggles the topic's subscription through
 * TopicViewModel. Unsubscribing always proceeds, but subscribing first sends a signed-out user to
 * the login screen. An EventBus subscription also toggles the state and redraws the button. On
 * back, the activity returns RESULT_OK only if the subscription state differs from the one
 * recorded when the screen was created.
 */
package solveDex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ai.account.AccountManager;
import app.ui.common.BaseActivity;
import app.model.TemplateGroup;
import app.model.Wallpaper;
import app.core.event.Events;
import app.preview.ImageListAdapter;
import app.ai.result.TopicViewModel;
import app.ui.image2.ClickUtil;
import app.host.context.StatusBarHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TopicDetailActivity
  extends BaseActivity
{
  public static final TopicDetailActivity.Companion Companion = new TopicDetailActivity.Companion(null);
  /**
   * Snapshot of the subscription state taken in onCreate; onBackPressed compares it with the
   * current state.
   */
  public boolean isSubscribed;
  public TemplateGroup subjectInfo;
  /**
   * Stays 0 when the intent carries no TemplateGroup.
   */
  public long subjectId;
  public RecyclerView recyclerView;
  public TextView subscribeButton;
  public TextView descView;
  public TextView titleView;
  public TopicViewModel viewModel;

  public TopicDetailActivity()
  {
    new LinkedHashMap<>();
  }

  /**
   * Static bridges that let the nested callback classes reach this activity's members and fields.
   */
  public static final void access$updateSubscribeView(TopicDetailActivity activity, boolean subscribed, TextView view)
  {
    activity.updateSubscribeView(subscribed, view);
  }

  public static final TopicViewModel access$getViewModel(TopicDetailActivity activity)
  {
    return activity.viewModel;
  }

  public static final void access$gotoPreviewPage(TopicDetailActivity activity, int index)
  {
    activity.gotoPreviewPage(index);
  }

  public static final long access$getSubjectId(TopicDetailActivity activity)
  {
    return activity.subjectId;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Paired with the unregister in onDestroy, so EventBus holds no reference to a destroyed
    // activity.
    EventBus.getDefault().register(this);
    Serializable serializableExtra = getIntent().getSerializableExtra("intentKeySubjectInfo");
    // A missing extra, or one of another type, leaves subjectInfo null. The header, the button and
    // the list then stay unfilled.
    subjectInfo = serializableExtra instanceof TemplateGroup
        ? (TemplateGroup) serializableExtra
        : null;
    titleView = (TextView) findViewById(com.kwad.sdk.R.id.title);
    subscribeButton = (TextView) findViewById(2131363540);
    descView = (TextView) findViewById(2131363536);
    recyclerView = (RecyclerView) findViewById(2131363341);
    // The adapter gets a function reference to gotoPreviewPage, so a click at position i opens the
    // preview at index i.
    ImageListAdapter imageListAdapter = new ImageListAdapter(new TopicDetailActivity$2(this));
    imageListAdapter.setHasStableIds(true);
    RecyclerView list = recyclerView;
    if (list != null)
    {
      list.setFocusableInTouchMode(false);
      // Two spans with orientation 1, which is StaggeredGridLayoutManager.VERTICAL.
      list.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
      list.setAdapter(imageListAdapter);
    }
    // Scoped to this activity, so the same model survives configuration changes.
    viewModel = new ViewModelProvider(this).get(TopicViewModel.class);
    TemplateGroup info = subjectInfo;
    if (info != null)
    {
      subjectId = info.getSubjectId();
      TextView button = subscribeButton;
      if (button != null)
      {
        // Subscribes or unsubscribes the topic; subscribing requires a signed-in user.
        final class SubscribeClick
          extends Lambda
          implements Function1
        {
          @Override
          public Object invoke(Object clicked)
          {
            invoke((TextView) clicked);
            return Unit.INSTANCE;
          }

          public final void invoke(TextView clicked)
          {
            TopicViewModel model = TopicDetailActivity.access$getViewModel(TopicDetailActivity.this);
            if (model != null)
            {
              TopicDetailActivity activity = TopicDetailActivity.this;
              TemplateGroup group = info;
              TextView target = button;
              // Checks the model's current state rather than the isSubscribed field, because that
              // field holds only the state at creation.
              if (model.isSubscribed(TopicDetailActivity.access$getSubjectId(activity)))
              {
                app.analytics.events.EventTracker.logDetailEvent$default("TopicsUnSubscribe", null, null, group.getTitle(), null, "TopicsPage", null, null, null, null, null, null, null, null, 16342, null);
                model.toggleSubscribe(TopicDetailActivity.access$getSubjectId(activity));
                // The button is redrawn from the model's state after the toggle, not by flipping a
                // local flag, so the label always matches the model.
                TopicDetailActivity.access$updateSubscribeView(activity, model.isSubscribed(TopicDetailActivity.access$getSubjectId(activity)), target);
              }
              else
              {
                app.analytics.events.EventTracker.logDetailEvent$default("TopicsSubscribe", null, null, group.getTitle(), null, "TopicsPage", null, null, null, null, null, null, null, null, 16342, null);
                // When signed out, only the login screen opens and no toggle happens here.
                if (!AccountManager.INSTANCE.isLoggedIn())
                {
                  WeChatLoginActivity.LAUNCHER.startActivity(activity, null, null);
                }
                else
                {
                  model.toggleSubscribe(TopicDetailActivity.access$getSubjectId(activity));
                  TopicDetailActivity.access$updateSubscribeView(activity, model.isSubscribed(TopicDetailActivity.access$getSubjectId(activity)), target);
                }
              }
            }
          }

          public SubscribeClick()
          {
            super(1);
          }
        }
        ClickUtil.INSTANCE.setClickCallback(button, new SubscribeClick());
        TopicViewModel model = viewModel;
        if (model != null) {
          // The assignment records the initial state for onBackPressed and draws the button in the
          // same step.
          updateSubscribeView(isSubscribed = model.isSubscribed(subjectId), button);
        }
      }
      TextView buttonView = subscribeButton;
      if (buttonView != null) {
        // 0 is View.VISIBLE; the button is shown only when topic info exists.
        buttonView.setVisibility(0);
      }
      TextView localTextView = titleView;
      if (localTextView != null) {
        localTextView.setText(info.getTitle());
      }
      localTextView = descView;
      if (localTextView != null) {
        localTextView.setText(info.getDesc());
      }
      // This is the same list that gotoPreviewPage passes on, so adapter positions match preview
      // indices.
      imageListAdapter.setItems(info.getItems());
    }
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onGrantWallpaperService(Events event)
  {
    TopicViewModel localTopicViewModel = viewModel;
    if (localTopicViewModel != null)
    {
      localTopicViewModel.toggleSubscribe(subjectId);
      updateSubscribeView(localTopicViewModel.isSubscribed(subjectId), subscribeButton);
    }
  }

  @Override
  public void initStatusBar()
  {
    StatusBarHelper statusBarHelper = StatusBarHelper.with(this);
    statusBarHelper.setFitsSystemWindows(false);
    statusBarHelper.setStatusColor(2131100303);
    statusBarHelper.setTranslucent(false);
    statusBarHelper.setNavColor(2131100159);
    statusBarHelper.apply();
  }

  public final void updateSubscribeView(boolean subscribed, TextView view)
  {
    // A null view is ignored, so callers may pass a button that was never found.
    if (view != null)
    {
      if (subscribed)
      {
        view.setText(getResources().getString(2131887077));
        view.setTextColor(getResources().getColor(2131099781));
        view.setBackground(ContextCompat.getDrawable(this, 2131230980));
      }
      else
      {
        view.setText(getResources().getString(2131887072));
        // -1 is the ARGB value of opaque white (Color.WHITE).
        view.setTextColor(-1);
        view.setBackground(ContextCompat.getDrawable(this, 2131230975));
      }
    }
  }

  public final void gotoPreviewPage(int index)
  {
    TemplateGroup info = subjectInfo;
    if (info != null)
    {
      ArrayList<Wallpaper> items = info.getItems();
      if (items != null) {
        // The whole list is passed along with the tapped index, so the preview can page through
        // every wallpaper. With a null topic or null items, nothing opens.
        WorkPreviewActivity.Launcher.start(this, index, items);
      }
    }
  }

  @Override
  public boolean isFullScreen()
  {
    return true;
  }

  @Override
  public int getLayoutRes()
  {
    return 2131558463;
  }

  @Override
  public int getBackgroundRes()
  {
    return 2131231551;
  }

  @Override
  public void onBackPressed()
  {
    TopicViewModel topicViewModel = viewModel;
    if (topicViewModel != null)
    {
      boolean bool = topicViewModel.isSubscribed(subjectId);
      // -1 is RESULT_OK. If the screen opened subscribed and the user unsubscribed, true differs
      // from false and RESULT_OK is set. If the user toggled twice, the states match and the
      // default result stays in place.
      if (isSubscribed != bool) {
        setResult(-1);
      }
    }
    finish();
  }

  public static final class Companion
  {
    public Companion()
    {
    }

    public final void startActivity(Activity activity, TemplateGroup subjectInfo, int requestCode)
    {
      Intent intent = new Intent(activity, TopicDetailActivity.class);
      intent.putExtra("intentKeySubjectInfo", subjectInfo);
      // The caller receives the outcome in onActivityResult under the requestCode it passed in.
      activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Delegates to the no-argument constructor; the marker argument is not used.
     */
    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }

    /**
     * Function reference bound to one activity as its receiver; it adapts the adapter's boxed
     * position argument into a call to gotoPreviewPage.
     */
    public static final class TopicDetailActivity$2
      extends FunctionReferenceImpl
      implements Function1
    {
      @Override
      public Object invoke(Object p1)
      {
        // Unboxes the argument as a Number so that any boxed numeric position becomes the int
        // index.
        invoke(((Number)p1).intValue());
        return Unit.INSTANCE;
      }
  
      public final void invoke(int p1)
      {
        TopicDetailActivity.access$gotoPreviewPage((TopicDetailActivity)receiver, p1);
      }

      public TopicDetailActivity$2(Object receiver)
      {
        // Passes arity 1, the bound receiver, the owning class, and the name and JVM signature of
        // the referenced method.
        super(1, receiver, TopicDetailActivity.class, "gotoPreviewPage", "gotoPreviewPage(I)V", 0);
      }
    }
}
