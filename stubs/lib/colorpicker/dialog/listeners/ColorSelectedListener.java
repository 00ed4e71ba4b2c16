// Stand-in: skydoves colorpickerview's ColorEnvelopeListener under the name the files use.
package lib.colorpicker.dialog.listeners;

import lib.colorpicker.dialog.ColorEnvelope;

public interface ColorSelectedListener {
  void onColorSelected(ColorEnvelope envelope, boolean fromUser);
}
