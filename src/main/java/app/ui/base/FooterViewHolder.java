/*
 * Holds the load-more footer row, showing a progress bar and a message whose text and visibility
 * follow a LoadState, and forwards taps on the message to the adapter's retry listener when
 * loading failed. The adapter is held only weakly, so a footer that outlives its adapter does
 * nothing on tap.
 */
package app.ui.base;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FooterViewHolder extends BaseRecyclerAdapter.BaseViewHolder2 {

    public final WeakReference<LoadMoreAdapter<?>> loadMoreRef;

    public final ProgressBar progressBar;
    public final TextView messageView;

    public FooterViewHolder(
            @NonNull View itemView,
            @NonNull LoadMoreAdapter<?> loadMore
    ) {
        super(itemView);
        loadMoreRef = new WeakReference<>(loadMore);
        progressBar = itemView.findViewById(ArgChecks.pb_loading);
        messageView = itemView.findViewById(ArgChecks.tv_message);
    }

    public static final void onRetryClick(FooterViewHolder footer, View it) {
        // The retry listener is read at tap time, so one set after binding is still used; a null
        // listener makes the tap do nothing.
        LoadMoreAdapter<?> loadMore = footer.loadMoreRef.get();
        if (loadMore == null) return;
        Function0<Unit> retryListener = loadMore.getRetryListener();
        if (retryListener != null) retryListener.invoke();
    }

    public final void bind(LoadState state) {
        // Holders are recycled, so a retry listener left by an earlier NET_ERROR bind is removed
        // first; only the NET_ERROR branch sets it again.
        messageView.setOnClickListener(null);
        switch (state) {

            // LOADING is the only state that shows the progress bar.
            case LOADING: {
                progressBar.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(
                        itemView.getResources().getString(
                                AccountRouter.loading
                        )
                );
                break;
            }

            case NO_DATA: {
                progressBar.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(
                        itemView.getResources().getString(
                                AccountRouter.store_no_more
                        )
                );
                break;
            }

            case NET_ERROR: {
                progressBar.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(
                        itemView.getResources().getString(
                                AccountRouter.no_network
                        )
                );
                // The only state in which tapping the message does anything.
                messageView.setOnClickListener(v -> onRetryClick(this, v));
                break;
            }

            // Both views are hidden, yet the text is still replaced, unlike NONE, which leaves the
            // previous text untouched.
            case COMPLETE: {
                progressBar.setVisibility(View.GONE);
                messageView.setVisibility(View.GONE);
                messageView.setText(
                        itemView.getResources().getString(
                                AccountRouter.done
                        )
                );
                break;
            }

            case NONE: {
                progressBar.setVisibility(View.GONE);
                messageView.setVisibility(View.GONE);
                break;
            }
        }
    }
}
