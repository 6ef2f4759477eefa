/*
 * Exposes one shared instance that hands out coroutine dispatchers. Each dispatcher is built on
 * first request by a DispatchSupplier whose selector, 0 to 3, picks which one. Kotlin's default
 * lazy is synchronized, so each dispatcher is created once even under concurrent first calls.
 * getDispatcher, getIo and getMain read selectors 0, 1 and 2.
 */
package app.core2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ServiceLocator {
    public final Lazy dispatcherLazy;
    public static final ServiceLocator instance = new ServiceLocator();
    public final Lazy mainLazy = LazyKt.lazy(new DispatchSupplier(this, 2));
    public final Lazy mainImmediateLazy = LazyKt.lazy(new DispatchSupplier(this, 3));
    public final Lazy ioLazy = LazyKt.lazy(new DispatchSupplier(this, 1));

    public ServiceLocator() {
        this.dispatcherLazy = LazyKt.lazy(new DispatchSupplier(this, 0));
    }

    public final CoroutineDispatcher getDispatcher() {
        return (CoroutineDispatcher) this.dispatcherLazy.getValue();
    }

    public final CoroutineDispatcher getIo() {
        return (CoroutineDispatcher) this.ioLazy.getValue();
    }

    public final CoroutineDispatcher getMain() {
        return (CoroutineDispatcher) this.mainLazy.getValue();
    }
}
