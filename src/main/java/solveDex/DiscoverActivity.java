/*
 * Hosts a DiscoverFragment in the activity's fragment container and logs a page-view analytics
 * event when the activity is created. It forwards every activity result and permission result to
 * all attached fragments, so a request started from a fragment still reaches that fragment. The
 * status bar and navigation bar colors are set through StatusBarHelper and then applied to the
 * window.
 */
package solveDex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.sdk.openadsdk.R;

import java.util.LinkedHashMap;

import app.analytics.events.EventTracker;
import app.ui.base.BaseFragmentActivity;
import app.discover.ui.DiscoverFragment;
import app.host.context.StatusBarHelper;

public final class DiscoverActivity
  extends BaseFragmentActivity
{
  public DiscoverActivity()
  {
    new LinkedHashMap<>();
  }

  @Override
  public int getLayoutId()
  {
    return 2131558445;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    if (intent != null)
    {
      intent.getStringExtra("form_source");
    }
    showDiscoverFragment();
    // The trailing integer is the Kotlin default-argument mask for this `$default` call, so the
    // slots passed as null take the function's own defaults.
    EventTracker.logStyleEvent$default("MyPage", "DiscoverPage", null, null, null, null, null, null, null, 508, null);
  }

  @Override
  public void onStart()
  {
    super.onStart();
  }

  @Override
  public void finish()
  {
    super.finish();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Forward results to the hosted fragments.
    for (Fragment fragment : getSupportFragmentManager().getFragments())
    {
      fragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Calls every attached fragment with the same request code, so each fragment must ignore codes
    // it did not issue.
    for (Fragment fragment : getSupportFragmentManager().getFragments())
    {
      fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /**
   * Stores the caller's source under "form_source", the same key that onCreate reads back.
   */
  public final void startActivity(Context context, String source)
  {
    Intent intent = new Intent(context, DiscoverActivity.class);
    intent.putExtra("form_source", source);
    context.startActivity(intent);
  }

  public final void showDiscoverFragment()
  {
    // Skips the transaction once the activity is finishing or destroyed, because a commit then
    // would target a dead fragment manager.
    if (!isFinishing() && !isDestroyed())
    {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      // A replace leaves only one fragment in the container, so repeated calls never stack
      // DiscoverFragments.
      transaction.replace(2131362059, new DiscoverFragment());
      // Allowing state loss avoids an IllegalStateException when this runs after state is saved.
      // The cost is that this commit may be dropped on restore.
      transaction.commitAllowingStateLoss();
    }
  }

  @Override
  public void setupStatusBar()
  {
    StatusBarHelper statusBarHelper = StatusBarHelper.with(this);
    statusBarHelper.setStatusColor(2131100303);
    statusBarHelper.setTranslucent(false);
    statusBarHelper.setNavColor(R.color.white);
    statusBarHelper.apply();
    Window win = getWindow();
    if (win != null)
    {
      // Writes the status bar color straight to the window from the same color resource given to
      // the helper, so both paths agree.
      win.setStatusBarColor(ContextCompat.getColor(this, 2131100303));
    }
  }
}
