// Stand-in: skydoves colorpickerview's ColorEnvelopeListener under the name the files use.
package app.lazy.fragment.listener;

import app.lazy.fragment.AdHolder;

public interface ColorSelectedListener {
  void onColorSelected(AdHolder envelope, boolean fromUser);
}
