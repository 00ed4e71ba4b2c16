package app.lifecycle.delegate;

import registry.core.internal.impl.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import u935u932u935u94du924u92f.u937u935u94du93fu94d.u930u924u92fu91au94du93eu938u930u935.u924u92au92fu93eu915u938u915_2;
import kotlin.jvm.internal.Intrinsics;

// Default registrant: registers nothing.
public final class ServiceRegistrantCallback extends u924u92au92fu93eu915u938u915_2<Unit> implements Function1<ServiceRegistry, Unit> {

    public static final ServiceRegistrantCallback INSTANCE = new ServiceRegistrantCallback();

    /**
     * The value 1 is passed unchanged to the u924u92au92fu93eu915u938u915_2 constructor.
     */
    public ServiceRegistrantCallback() {
        super(1);
    }

	/**
	 * Delegates to register, then always returns the same constant.
	 */
	@Override
	public Unit invoke(ServiceRegistry registry) {
        register(registry);
        return Unit.INSTANCE;
    }

	/**
	 * Performs only the argument check, so this default registers nothing into the registry.
	 */
	public void register(ServiceRegistry registry) {
        Intrinsics.checkNotNullParameter(registry, "$this$null");
    }
}
