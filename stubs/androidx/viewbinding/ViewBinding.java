// Stand-in for the AndroidX view-binding interface (androidx.viewbinding:viewbinding), which Maven Central does not serve.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
