// Stand-in for kotlin.jvm.functions.Function2 under the same simple name; a kind of it.
package AppConstants.jvm.functions;

public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
