// Stand-in: skydoves colorpickerview's ColorPickerDialog.Builder under the name the files use.
package lib.colorpicker.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.skydoves.colorpickerview.ColorPickerDialog.Builder;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import lib.colorpicker.dialog.listeners.ColorSelectedListener;

public class ColorPickerDialog extends Builder {
  private boolean canceledOnTouchOutside = true;

  public ColorPickerDialog(Context context) {
    super(context);
  }

  public ColorPickerDialog setTag(String name) {
    setPreferenceName(name);
    return this;
  }

  public ColorPickerDialog setPadding(int space) {
    setBottomSpace(space);
    return this;
  }

  public ColorPickerDialog setCanceledOnTouchOutside(boolean cancel) {
    canceledOnTouchOutside = cancel;
    return this;
  }

  @Override
  public Builder setView(View view) {
    if (view instanceof ColorPickerView) {
      return setColorPickerView((ColorPickerView) view);
    }
    return super.setView(view);
  }

  public ColorPickerDialog setPositiveButton(CharSequence text, ColorSelectedListener listener) {
    super.setPositiveButton(text, (ColorEnvelopeListener) (envelope, fromUser) ->
        listener.onColorSelected(new ColorEnvelope(envelope.getColor()), fromUser));
    return this;
  }

  @Override
  public AlertDialog create() {
    AlertDialog dialog = super.create();
    dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    return dialog;
  }
}
