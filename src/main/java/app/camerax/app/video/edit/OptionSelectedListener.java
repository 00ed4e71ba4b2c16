/*
 * Forwards spinner selections to the fragment by position. The options list must be in the same
 * order as the names given to OptionAdapter, because one position indexes both lists.
 */
package app.camerax.app.video.edit;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import app.camerax.app.video.FilterOption;

public final class OptionSelectedListener implements AdapterView.OnItemSelectedListener {

    public final List<FilterOption> options;
    public final VideoEditFragment fragment;

    public OptionSelectedListener(List<FilterOption> options, VideoEditFragment fragment) {
        this.options = options;
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.updateOption(options.get(position));
    }

    /**
     * Leaves the current option in place when the selection clears.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
