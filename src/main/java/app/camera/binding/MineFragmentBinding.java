/*
 * Gives typed access to the mine screen layout, whose root is a NestedScrollView containing a
 * PullRefreshLayout, a RecyclerView with a no-data label, and several LinearLayout rows. inflate
 * creates the layout and passes its root to bind. bind checks thirteen child ids one at a time and
 * builds the binding only after every one is found. The first id that cannot be found stops the
 * lookups and is named in a NullPointerException, so a binding built this way holds no null view.
 */
package app.camera.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import solveDex.PullRefreshLayout;

import app.camera.home.LayoutIds;
import app.camera.home.ViewIds;

public final class MineFragmentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final PullRefreshLayout lyPull;

  @NonNull
  public final RelativeLayout movedView;

  @NonNull
  public final LinearLayout rlAbout;

  @NonNull
  public final LinearLayout rlAgreement;

  @NonNull
  public final LinearLayout rlFeedback;

  @NonNull
  public final LinearLayout rlTermService;

  @NonNull
  public final LinearLayout rlThirdparty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvNoData;

  /**
   * Parameters follow the order in which bind looks the views up, with the NestedScrollView root
   * first.
   */
  public MineFragmentBinding(@NonNull NestedScrollView rootView, @NonNull View empty,
      @NonNull PullRefreshLayout lyPull, @NonNull TextView mineMyPaper,
      @NonNull RelativeLayout movedView, @NonNull LinearLayout rlAbout,
      @NonNull LinearLayout rlAgreement, @NonNull LinearLayout rlFeedback,
      @NonNull LinearLayout rlTermService, @NonNull LinearLayout rlThirdparty,
      @NonNull RecyclerView rv, @NonNull ImageView topPanel,
      @NonNull LinearLayout topPanelGroup, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.lyPull = lyPull;
    this.movedView = movedView;
    this.rlAbout = rlAbout;
    this.rlAgreement = rlAgreement;
    this.rlFeedback = rlFeedback;
    this.rlTermService = rlTermService;
    this.rlThirdparty = rlThirdparty;
    this.rv = rv;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters come from it; the inflater is told
    // not to attach, so it returns the layout's root.
    View root = inflater.inflate(LayoutIds.adwm_camera_fragment_non_commercial_mine, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so bind always receives the layout root and not the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // id keeps the id of the current lookup; a failed lookup breaks out of the labelled block,
    // leaving id on the missing view for the message below.
    int id;
    missingId: {
      // The element with id empty is looked up as a plain View, so any view class under that id
      // passes this check.
      id = ViewIds.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = ViewIds.ly_pull;
      PullRefreshLayout lyPull = rootView.findViewById(id);
      if (lyPull == null) {
        break missingId;
      }

      id = ViewIds.mine_my_paper;
      TextView mineMyPaper = rootView.findViewById(id);
      if (mineMyPaper == null) {
        break missingId;
      }

      id = ViewIds.moved_view;
      RelativeLayout movedView = rootView.findViewById(id);
      if (movedView == null) {
        break missingId;
      }

      id = ViewIds.rl_about;
      LinearLayout rlAbout = rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = ViewIds.rl_agreement;
      LinearLayout rlAgreement = rootView.findViewById(id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = ViewIds.rl_Feedback;
      LinearLayout rlFeedback = rootView.findViewById(id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = ViewIds.rl_termService;
      LinearLayout rlTermService = rootView.findViewById(id);
      if (rlTermService == null) {
        break missingId;
      }

      id = ViewIds.rl_thirdparty;
      LinearLayout rlThirdparty = rootView.findViewById(id);
      if (rlThirdparty == null) {
        break missingId;
      }

      id = ViewIds.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = ViewIds.topPanel;
      ImageView topPanel = rootView.findViewById(id);
      if (topPanel == null) {
        break missingId;
      }

      id = ViewIds.topPanelGroup;
      LinearLayout topPanelGroup = rootView.findViewById(id);
      if (topPanelGroup == null) {
        break missingId;
      }

      id = ViewIds.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast to NestedScrollView throws a ClassCastException if the layout root is of another
      // type.
      return new MineFragmentBinding((NestedScrollView) rootView, empty, lyPull, mineMyPaper,
          movedView, rlAbout, rlAgreement, rlFeedback, rlTermService, rlThirdparty, rv, topPanel,
          topPanelGroup, tvNoData);
    }
    // Example: if every id through rl_about is found and rl_agreement is missing, id equals
    // ViewIds.rl_agreement, that resource name ends the message, and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
