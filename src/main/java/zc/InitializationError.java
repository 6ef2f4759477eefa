package zc;

/** An initialization error handed to the Vungle initializer. */
public class InitializationError {
}
