// Stand-in for kotlin.jvm.functions.Function2 under another name; a kind of it.
package u935u932u935u94du924u92f.u937u935u94du93fu94d.u92fu938u93eu947u93e;

import kotlin.jvm.functions.Function2;

public interface u915u947u94du932u930_2<P1, P2, R> extends Function2<P1, P2, R> {
}
