// Stand-in for bolts.Continuation under another name; a kind of it.
package tasks;

import bolts.Continuation;

public interface TaskContinuation<TTaskResult, TContinuationResult> extends Continuation<TTaskResult, TContinuationResult> {
}
