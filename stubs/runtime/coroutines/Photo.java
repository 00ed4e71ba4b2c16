// Stand-in for kotlin.coroutines.Continuation under another name; a kind of it.
package runtime.coroutines;

import kotlin.coroutines.Continuation;

public interface Photo<T> extends Continuation<T> {
}
