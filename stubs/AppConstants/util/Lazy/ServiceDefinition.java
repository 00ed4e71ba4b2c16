// Stand-in for kotlin.jvm.internal.PropertyReference1Impl under another name; a kind of it.
package AppConstants.util.Lazy;

import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.PropertyReference1Impl;

public class ServiceDefinition extends PropertyReference1Impl {
    public ServiceDefinition(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
