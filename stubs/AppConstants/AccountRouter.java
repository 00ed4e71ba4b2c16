// Stand-in for kotlin.Pair (and TuplesKt.to) under another name; hands on to the Pair it holds.
package AppConstants;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class AccountRouter {
    public final Pair<?, ?> pair;

    private AccountRouter(Pair<?, ?> pair) {
        this.pair = pair;
    }

    public static AccountRouter route(Object first, Object second) {
        return new AccountRouter(TuplesKt.to(first, second));
    }

    public static <A, B> Pair<A, B> entry(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
