// Stand-in for kotlin.jvm.internal.Lambda under the same simple name; a kind of it.
package runtime.jvm.internal;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
