package requests;

/** A handle on a started request. */
public class RequestHandle {
}
