// Stand-in for kotlin.NoWhenBranchMatchedException under the same simple name; a kind of it.
package runtime;

public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
}
