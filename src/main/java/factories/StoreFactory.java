package factories;

import contextual.ContextTask;
import java.io.File;
import wrappers.FunctionWrapper;

/** Builds a store kept in one file. */
public final class StoreFactory {
    private StoreFactory() {}

    public static Store create(FunctionWrapper corruptionHandler, ContextTask fileProducer) {
        // fileProducer is called right away, once per create, so the store's file is fixed when it
        // is built.
        return new Store(corruptionHandler, fileProducer.call());
    }

    /** A store: its file and what to do when the file is corrupt. */
    public static final class Store {
        public final FunctionWrapper corruptionHandler;
        public final File file;

        /**
         * Package-private, so outside code builds stores through create.
         */
        Store(FunctionWrapper corruptionHandler, File file) {
            this.corruptionHandler = corruptionHandler;
            this.file = file;
        }
    }
}
