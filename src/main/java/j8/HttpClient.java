package j8;

/** The HTTP client a URL loader belongs to. */
public class HttpClient {
}
