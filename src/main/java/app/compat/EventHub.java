package app.compat;

import app.device2.ConfigRegistrarFour;

// Where parts of the app register what others ask for: the active-experiments supplier and a native library loader.
public final class EventHub {

    public interface NameSupplier {
        String supply();
    }

    public static volatile NameSupplier nameSupplier;
    // None is set by default; ConfigRegistrarFour then loads libraries itself.
    public static volatile ConfigRegistrarFour.LibraryLoader loader;

    public static void register(NameSupplier supplier) {
        nameSupplier = supplier;
    }

    public static ConfigRegistrarFour.LibraryLoader getLoader() {
        return loader;
    }
}
