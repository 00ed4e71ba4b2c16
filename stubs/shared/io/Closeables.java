// Stand-in for kotlin.io.CloseableKt under another name; hands on to it.
package shared.io;

import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class Closeables {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
