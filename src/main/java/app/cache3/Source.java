package app.cache3;

import android.content.Context;

// One way of reading the device's advertising id (OAID); null when it gives none.
public interface Source {
    String resolve(Context context);
}
