package app.ads.overlay;

/**
 * Which part of a native ad a bound view shows.
 */
public enum Type {
    TITLE,
    BODY,
    CTA,
    ICON,
    MEDIA
}
