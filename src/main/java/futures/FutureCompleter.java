package futures;

import java.util.concurrent.CompletableFuture;

/** Completes the future that a caller holds, with a value or a failure. */
public class FutureCompleter extends CompletableFuture<Object> {
}
