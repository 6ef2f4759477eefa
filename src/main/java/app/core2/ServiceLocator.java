package app.core2;

import coroutines.Dispatcher;
import holders.LazyValue;
import lazyinit.StringUtils;

/**
 * Process-wide holder whose dispatchers are built lazily on first access, each keyed by a
 * DispatchSupplier index 0 to 3.
 */
public final class ServiceLocator {
    public final LazyValue dispatcherLazy;
    /**
     * The field initializers run before the constructor, so dispatcherLazy is assigned last.
     */
    public static final ServiceLocator instance = new ServiceLocator();
    public final LazyValue gatewayLazy = StringUtils.lazy(new DispatchSupplier(this, 2));
    public final LazyValue loaderLazy = StringUtils.lazy(new DispatchSupplier(this, 3));
    public final LazyValue resolverLazy = StringUtils.lazy(new DispatchSupplier(this, 1));

    public ServiceLocator() {
        this.dispatcherLazy = StringUtils.lazy(new DispatchSupplier(this, 0));
    }

    public final Dispatcher getDispatcher() {
        return (Dispatcher) this.dispatcherLazy.getValue();
    }

    public final Dispatcher getResolver() {
        return (Dispatcher) this.resolverLazy.getValue();
    }

    public final Dispatcher getGateway() {
        return (Dispatcher) this.gatewayLazy.getValue();
    }
}
