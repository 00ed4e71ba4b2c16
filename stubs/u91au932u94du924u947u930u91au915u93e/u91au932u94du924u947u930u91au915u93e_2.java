// Stand-in for bolts.Continuation under another name; a kind of it.
package u91au932u94du924u947u930u91au915u93e;

import bolts.Continuation;

public interface u91au932u94du924u947u930u91au915u93e_2<TTaskResult, TContinuationResult> extends Continuation<TTaskResult, TContinuationResult> {
}
