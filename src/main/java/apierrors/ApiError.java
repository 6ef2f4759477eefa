package apierrors;

/** A kind of API failure. */
public interface ApiError {
}
