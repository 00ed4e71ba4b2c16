// Stand-in: the crash SDK's report factory: a report holding the error's stack trace.
package app.cache10;

import android.content.Context;
import android.util.Log;

import java.nio.charset.StandardCharsets;

public final class AdRegistry {

    public static PackedCache create(Context context, Throwable error) {
        PackedCache report = new PackedCache(error);
        report.getStore().write("stacktrace", Log.getStackTraceString(error).getBytes(StandardCharsets.UTF_8));
        return report;
    }
}
