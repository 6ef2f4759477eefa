package futures;

import java.util.concurrent.CompletableFuture;

/**
 * A result still being worked out.
 */
public class PendingFuture extends CompletableFuture<Object> {
}
