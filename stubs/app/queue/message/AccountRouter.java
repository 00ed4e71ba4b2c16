// Stand-in: greenrobot EventBus's subscription (a subscriber and its method) under the name the files use; a queued post's target.
package app.queue.message;

public final class AccountRouter {
}
