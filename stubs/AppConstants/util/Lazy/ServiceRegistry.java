// Stand-in for kotlin.jvm.internal.Reflection under another name; hands on to it.
package AppConstants.util.Lazy;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;

public final class ServiceRegistry {
    public static KDeclarationContainer classOf(Class<?> jClass) {
        return Reflection.getOrCreateKotlinClass(jClass);
    }

    public static KProperty1 register(PropertyReference1 property) {
        return Reflection.property1(property);
    }
}
