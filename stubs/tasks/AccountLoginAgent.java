// Stand-in for bolts.CancellationTokenSource under another name; a kind of it.
package tasks;

import bolts.CancellationTokenSource;

public class AccountLoginAgent extends CancellationTokenSource {
}
