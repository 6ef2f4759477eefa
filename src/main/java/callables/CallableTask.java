package callables;

import java.util.concurrent.Callable;

/** Work whose result is handed to a consumer; the caller hands it in. */
public interface CallableTask extends Callable<Object> {
}
