// Stand-in: skydoves colorpickerview's ColorEnvelope under the name the files use.
package lib.colorpicker.dialog;

public class ColorEnvelope extends com.skydoves.colorpickerview.ColorEnvelope {
  public ColorEnvelope(int color) {
    super(color);
  }
}
