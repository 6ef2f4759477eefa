package listeners;

/** An event handed to each listener of a set. */
public interface ListenerEvent {
    void invoke(Object listener);
}
