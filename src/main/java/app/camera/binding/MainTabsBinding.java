/*
 * Creates or wraps the tabbed main layout and exposes its ViewPager2, TabLayout and VoiceInputView
 * as final fields. Its layout and view ids come from R rather than from LayoutIds and ViewIds. The
 * control path is the same: inflate builds the tree, and bind resolves pager, tabs and voice_input
 * in order. bind then returns a binding over the FrameLayout root or throws naming the first
 * missing id.
 */
package app.camera.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import solveDex.VoiceInputView;

public final class MainTabsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final VoiceInputView voiceInput;

  public MainTabsBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabs, @NonNull VoiceInputView voiceInput) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
    this.voiceInput = voiceInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root. addView below does
    // the attaching, only when requested and only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    // With tabs present but pager missing, the first check breaks out. The message names pager
    // even if voice_input is also absent.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.voice_input;
      VoiceInputView voiceInput = rootView.findViewById(id);
      if (voiceInput == null) {
        break missingId;
      }

      // The cast holds only when the root view of the layout is a FrameLayout.
      return new MainTabsBinding((FrameLayout) rootView, pager, tabs, voiceInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
