// Stand-in for kotlinx.coroutines.CoroutineScope under another name; a kind of it.
package u930u93eu935u94du92du932u93fu94du935.u92fu935u924u924u949u938u947u935;

import kotlinx.coroutines.CoroutineScope;

public interface u930u92au92a extends CoroutineScope {
}
