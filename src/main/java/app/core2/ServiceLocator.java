package app.core2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Process-wide holder whose dispatchers are built lazily on first access, each keyed by a
 * DispatchSupplier index 0 to 3.
 */
public final class ServiceLocator {
    public final Lazy dispatcherLazy;
    /**
     * The field initializers run before the constructor, so dispatcherLazy is assigned last.
     */
    public static final ServiceLocator instance = new ServiceLocator();
    public final Lazy gatewayLazy = LazyKt.lazy(new DispatchSupplier(this, 2));
    public final Lazy loaderLazy = LazyKt.lazy(new DispatchSupplier(this, 3));
    public final Lazy resolverLazy = LazyKt.lazy(new DispatchSupplier(this, 1));

    public ServiceLocator() {
        this.dispatcherLazy = LazyKt.lazy(new DispatchSupplier(this, 0));
    }

    public final CoroutineDispatcher getDispatcher() {
        return (CoroutineDispatcher) this.dispatcherLazy.getValue();
    }

    public final CoroutineDispatcher getResolver() {
        return (CoroutineDispatcher) this.resolverLazy.getValue();
    }

    public final CoroutineDispatcher getGateway() {
        return (CoroutineDispatcher) this.gatewayLazy.getValue();
    }
}
