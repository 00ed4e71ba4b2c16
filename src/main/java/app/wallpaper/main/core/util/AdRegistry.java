/*
 * Result type of ActivityUtils.create, whose text form is produced by toString.
 */
package app.wallpaper.main.core.util;

public interface AdRegistry {

    @Override
    public abstract String toString();
}
