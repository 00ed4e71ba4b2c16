package app.ui.pager.host;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

/**
 * An ad placement's source as ActivityHolder hands it on: its tag, whether it holds an ad, and its position.
 */
public interface ValueSource {
    String getTag();

    boolean isActive();

    @NonNull
    Optional<Integer> getIndex();
}
