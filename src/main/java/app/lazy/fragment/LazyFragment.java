/*
 * Tracks whether a fragment is really visible by combining resume and pause, hidden state and the
 * user-visible hint, and turns changes in that state into callback dispatches. onVisible and
 * onInvisible are the single entry points, and the visible flag makes repeated calls to either one
 * do nothing. A visible fragment passes visibility down to its LazyFragment children. A child will
 * not become visible while its LazyFragment parent is not.
 */
package app.lazy.fragment;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.camera.home.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public class LazyFragment extends Fragment implements LazyCallbacks {
    public boolean visible;
    /**
     * Set to false on the first onVisible that gets past its checks, which picks first-visible
     * over visible-again dispatch.
     */
    public boolean firstLoad = true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    public final void onInvisible() {
        if (!visible) {
            return;
        }

        visible = false;
        dispatchInvisible();
        // Children are hidden after this fragment's own dispatch; on the way in, children are also
        // notified last.
        notifyChildrenInvisible();
    }

    public void dispatchInvisible() {
        LazyCallbacks.Dispatcher2.dispatchInvisible(this);
    }

    public final void notifyChildrenVisible() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, StringDecryptor.decrypt(""));
        for (Fragment fragment : fragments) {
            if (fragment instanceof LazyFragment) {
                ((LazyFragment) fragment).onVisible();
            }
        }
    }

    public void dispatchVisibleStart() {
        LazyCallbacks.Dispatcher2.dispatchVisibleStart(this);
    }

    public final void notifyChildrenInvisible() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, StringDecryptor.decrypt(""));
        for (Fragment fragment : fragments) {
            if (fragment instanceof LazyFragment) {
                ((LazyFragment) fragment).onInvisible();
            }
        }
    }

    public void dispatchFirstVisible() {
        LazyCallbacks.Dispatcher2.dispatchFirstVisible(this);
    }

    public final void onVisible() {
        Fragment parent = getParentFragment();
        // A child waits for its parent; the parent's notifyChildrenVisible call tries it again
        // once the parent is visible.
        if (parent != null && parent instanceof LazyFragment && !((LazyFragment) parent).isLazyVisible()) {
            return;
        }

        // All four must allow it. For example, a resumed, shown fragment whose hint is false stays
        // invisible until setUserVisibleHint(true).
        if (!isResumed() || isHidden() || !getUserVisibleHint() || visible) {
            return;
        }

        visible = true;
        dispatchVisibleStart();
        if (firstLoad) {
            firstLoad = false;
            dispatchFirstVisible();
        } else {
            dispatchVisibleAgain();
        }
        notifyChildrenVisible();
    }

    public void dispatchVisibleAgain() {
        LazyCallbacks.Dispatcher2.dispatchVisibleAgain(this);
    }

    public boolean isLazyVisible() {
        return visible;
    }
}
