/*
 * Supplies the filter-name strings to the spinner, using the platform single-line row. It forces
 * dropdown rows to black text; the spinner's closed view keeps the default styling.
 */
package app.camerax.app.video.edit;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

public final class OptionAdapter extends ArrayAdapter<String> {

    public OptionAdapter(Context context, List<String> list) {
        super(context, android.R.layout.simple_list_item_1, android.R.id.text1, list);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        View dropDownView = super.getDropDownView(position, convertView, parent);
        ((TextView) dropDownView.findViewById(android.R.id.text1)).setTextColor(Color.BLACK);
        return dropDownView;
    }
}
