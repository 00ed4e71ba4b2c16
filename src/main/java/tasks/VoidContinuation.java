package tasks;

import bolts.Continuation;
import bolts.Task;

public abstract class VoidContinuation implements Continuation<Void, Object> {

    @Override
    public Object then(Task<Void> task) throws Exception {
        return onComplete(task);
    }

    public abstract Object onComplete(Task task) throws Exception;
}
