// Stand-in for kotlin.ranges.IntRange under another name; hands on to the IntRange it holds.
package u935u932u935u94du924u92f.u935u93fu935u932;

import java.util.Iterator;
import kotlin.ranges.IntRange;

public final class u930u924u92fu91au94du93eu938u930u935_2 implements Iterable<Integer> {
    private final IntRange range;

    public u930u924u92fu91au94du93eu938u930u935_2(int start, int endInclusive) {
        this.range = new IntRange(start, endInclusive);
    }

    @Override
    public Iterator<Integer> iterator() {
        return range.iterator();
    }
}
