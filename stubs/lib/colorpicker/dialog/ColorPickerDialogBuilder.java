// Stand-in: skydoves colorpickerview's ColorPickerDialog.Builder under the name and member names the files use.
package lib.colorpicker.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

public class ColorPickerDialogBuilder {
  private final ColorPickerDialog.Builder builder;

  public ColorPickerDialogBuilder(Context context) {
    builder = new ColorPickerDialog.Builder(context);
  }

  public ColorPickerDialogBuilder setTitle(CharSequence title) {
    builder.setTitle(title);
    return this;
  }

  public ColorPickerDialogBuilder setTag(String name) {
    builder.setPreferenceName(name);
    return this;
  }

  public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorEnvelopeListener listener) {
    builder.setPositiveButton(text, listener);
    return this;
  }

  public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
    builder.setNegativeButton(text, listener);
    return this;
  }

  public ColorPickerDialogBuilder setColorView(ColorPickerView view) {
    builder.setColorPickerView(view);
    return this;
  }

  public ColorPickerDialogBuilder setAttachBrightnessSlider(boolean attach) {
    builder.attachBrightnessSlideBar(attach);
    return this;
  }

  public ColorPickerDialogBuilder setAttachAlphaSlider(boolean attach) {
    builder.attachAlphaSlideBar(attach);
    return this;
  }

  public ColorPickerDialogBuilder setPadding(int space) {
    builder.setBottomSpace(space);
    return this;
  }

  public ColorPickerView getColorPickerView() {
    return builder.getColorPickerView();
  }

  public AlertDialog show() {
    return builder.show();
  }
}
