// Stand-in for kotlin.Unit under another name; the one value, printed as kotlin.Unit.
package AppConstants;

import kotlin.Unit;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
    public static final UnitValue DEFAULT = INSTANCE;

    @Override
    public String toString() {
        return Unit.INSTANCE.toString();
    }
}
