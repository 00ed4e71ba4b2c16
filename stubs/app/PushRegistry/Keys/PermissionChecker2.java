// Stand-in: Lottie's LottieListener under the name the files use.
package app.PushRegistry.Keys;

import com.airbnb.lottie.LottieListener;

public interface PermissionChecker2<T> extends LottieListener<T> {
}
