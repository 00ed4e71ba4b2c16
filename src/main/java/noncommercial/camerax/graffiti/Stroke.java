package noncommercial.camerax.graffiti;

/** A stroke the draw view paints with its brush bitmap. */
public final class Stroke {
    public enum Type {
        /** Paints the brush in the stroke's colour. */
        PEN_WATER,
        /** Wipes painted strokes off, showing the picture beneath. */
        PEN_ERASER
    }
}
