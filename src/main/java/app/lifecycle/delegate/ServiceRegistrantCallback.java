/*
 * Supplies a one-argument Kotlin function over ServiceRegistry whose invoke delegates to register
 * and returns Unit.INSTANCE; register only rejects a null registry.
 */
package app.lifecycle.delegate;

import registry.core.internal.impl.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

// Default registrant: registers nothing.
public final class ServiceRegistrantCallback extends Lambda<Unit> implements Function1<ServiceRegistry, Unit> {

    /**
     * Shared instance returned by AppLifecycleListener.Defaults.provideServiceRegistrant.
     */
    public static final ServiceRegistrantCallback INSTANCE = new ServiceRegistrantCallback();

    /**
     * The value 1 is passed unchanged to the Lambda constructor.
     */
    public ServiceRegistrantCallback() {
        // Arity 1 matches the single ServiceRegistry parameter of invoke.
        super(1);
    }

	@Override
	public Unit invoke(ServiceRegistry registry) {
        register(registry);
        return Unit.INSTANCE;
    }

	public void register(ServiceRegistry registry) {
        Intrinsics.checkNotNullParameter(registry, "$this$null");
    }
}
