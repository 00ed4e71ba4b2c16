// Stand-in: skydoves colorpickerview's ColorPickerDialog.Builder under the name the files use.
package app.lazy.fragment;

import android.content.Context;

import com.skydoves.colorpickerview.ColorPickerDialog.Builder;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import app.lazy.fragment.listener.ColorSelectedListener;

public class ColorPickerDialog extends Builder {
  public ColorPickerDialog(Context context) {
    super(context);
  }

  public ColorPickerDialog setPositiveButton(CharSequence text, ColorSelectedListener listener) {
    super.setPositiveButton(text, (ColorEnvelopeListener) (envelope, fromUser) ->
        listener.onColorSelected(new AdHolder(envelope.getColor()), fromUser));
    return this;
  }
}
