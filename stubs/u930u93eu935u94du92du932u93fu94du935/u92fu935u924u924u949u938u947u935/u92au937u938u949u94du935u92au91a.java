// Stand-in for kotlinx.coroutines.Dispatchers (IO) under another name; hands on to it.
package u930u93eu935u94du92du932u93fu94du935.u92fu935u924u924u949u938u947u935;

import kotlinx.coroutines.Dispatchers;

public final class u92au937u938u949u94du935u92au91a {
    private static final u92au930u935u935u925u93fu924u938_2 IO = new u92au930u935u935u925u93fu924u938_2(Dispatchers.getIO());

    public static u92au930u935u935u925u93fu924u938_2 पषच्ेचाथ्() {
        return IO;
    }
}
