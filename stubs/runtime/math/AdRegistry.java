// Stand-in for kotlin.math (max of two ints, which Kotlin compiles to Math.max) under another name.
package runtime.math;

public final class AdRegistry {
    public static int measureHeight(int a, int b) {
        return Math.max(a, b);
    }
}
