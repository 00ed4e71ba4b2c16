// Stand-in: skydoves colorpickerview's ColorEnvelope under the name the files use.
package app.lazy.fragment;

import com.skydoves.colorpickerview.ColorEnvelope;

public class AdHolder extends ColorEnvelope {
  public AdHolder(int color) {
    super(color);
  }
}
