// Stand-in for kotlin.jvm.functions.Function0 under another name; a kind of it.
package u935u932u935u94du924u92f.u937u935u94du93fu94d.u92fu938u93eu947u93e;

import kotlin.jvm.functions.Function0;

public interface u92fu935u924u924u949u938u947u935<R> extends Function0<R> {
}
