// Stand-in: Tinker's AbstractIndexMap (renamed): maps each section's old index or offset to its patched one.
package app.core.store.cache.index.table;

public abstract class ActivityHolder {

    public abstract int contains1(int value);

    public abstract int contains2(int value);

    public abstract int contains3(int value);

    public abstract int contains4(int value);

    public abstract int contains5(int value);

    public abstract int contains6(int value);

    public abstract int contains7(int value);

    public abstract int contains8(int value);

    public abstract int contains9(int value);

    public abstract int contains10(int value);

    public abstract int contains11(int value);

    public abstract int contains12(int value);

    public abstract int contains13(int value);

    public abstract int contains14(int value);
}
