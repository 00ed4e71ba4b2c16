/*
 * Enlarges a tab's label when the tab is selected and restores it when unselected, acting only on
 * tabs whose custom view contains the ai_create_text TextView.
 */
package app.create.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public final class DiscoverTabListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View customView = tab != null ? tab.getCustomView() : null;
        if (customView != null) {
            TextView tvName = customView.findViewById(R.id.ai_create_text);
            if (tvName != null) {
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the label grows to 20sp, and
                // onTabUnselected sets it back to 18sp.
                tvName.setTextSize(2, 20.0f);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab != null ? tab.getCustomView() : null;
        if (customView != null) {
            TextView tvName = customView.findViewById(R.id.ai_create_text);
            if (tvName != null) {
                tvName.setTextSize(2, 18.0f);
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
