/*
 * Bolts continuation that ignores its task and posts the user-tags-updated event through
 * CopyDialog.ServiceController. EventReceiver runs the shared INSTANCE after a delay.
 */
package app.experiment;

import app.cache.base.CopyDialog;
import bolts.Continuation;
import bolts.Task;

public final class ReceiverContinuation implements Continuation<Void, Object> {
  public ReceiverContinuation() {}

  @Override
  public final Object then(Task<Void> task) {
    CopyDialog.ServiceController.postEvent(CopyDialog.USER_TAGS_UPDATED);
    return null;
  }

  public static final ReceiverContinuation INSTANCE = new ReceiverContinuation();
}
