package app.ai.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Base fragment of the pages that build their view in onInitView: setContentView inflates the page's layout into
 * the fragment's root, and findViewById looks it up there.
 */
public class AdHolder extends Fragment {
    public FrameLayout rootView;
    public LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        rootView = new FrameLayout(inflater.getContext());
        onInitView(savedInstanceState);
        return rootView;
    }

    public void onInitView(Bundle savedInstanceState) {
    }

    public void setContentView(int layoutRes) {
        rootView.removeAllViews();
        inflater.inflate(layoutRes, rootView, true);
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
