/*
 * Adapts a three-argument Kotlin function into a `LiveData` post: when the first argument is false
 * the third string is posted, and the second is ignored.
 */
package solveDex;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ResultPostAction extends Lambda implements Function3 {
    public final MutableLiveData<String> liveData;

    public ResultPostAction(MutableLiveData<String> mutableLiveData) {
        super(3);
        this.liveData = mutableLiveData;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        // A null first argument throws when unboxed.
        handle(((Boolean) first).booleanValue(), (String) second, (String) third);
        return Unit.INSTANCE;
    }

    public final void handle(boolean data, String message, String result) {
        if (!data) {
            // `postValue` may be called off the main thread; observers receive the value later on
            // the main thread.
            this.liveData.postValue(result);
        }
    }
}
