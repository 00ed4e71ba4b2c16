/*
 * Base fragment whose subclasses build their view in onInit by calling inflateView or setRootView.
 * onCreateView stores the inflater and container before calling onInit, so inflateView can use
 * them. It then returns the stored root, or the superclass result if none was set. onDestroyView
 * clears all three references, so findView returns null and inflateView cannot be used until the
 * next onCreateView.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import app.presenter.ContextHost;

public class BaseFragment extends ContextHost {

    public View rootView;
    public ViewGroup container;
    public LayoutInflater layoutInflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getApplicationContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        this.container = container;
        onInit(savedInstanceState);
        if (rootView == null)
            return super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        container = null;
        layoutInflater = null;

    }

    public final <T extends View> T findView(@IdRes int id) {
        // The cast is unchecked, so a wrong T fails with ClassCastException where the caller
        // assigns the result, not here.
        return rootView != null ? (T) rootView.findViewById(id) : null;
    }

    public void onInit(Bundle savedInstanceState) {

    }

    public void inflateView(int resId) {
        setRootView(layoutInflater.inflate(resId, container, false));
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }


}
