package client;

import java.util.HashMap;
import java.util.Map;

import apierrors.NetworkError;
import apierrors.RootApiException;
import http.HttpResponse;
import httpclient.HttpClient;
import network.RequestExecutor;
import params.ParamsPair;

/**
 * Sends a request for the user: an identified user's auth parameters go with the body, and a 401
 * becomes an invalid-token error.
 */
public final class AuthenticatedClient {
    public final RequestExecutor executor;
    public final Object userStorage;
    public final HttpClient httpClient;
    public final boolean identified;
    public final HashMap<String, String> authParams;

    public AuthenticatedClient(RequestExecutor executor, Object userStorage, HttpClient httpClient, boolean identified, HashMap authParams) {
        this.executor = executor;
        this.userStorage = userStorage;
        this.httpClient = httpClient;
        this.identified = identified;
        this.authParams = authParams;
    }

    public HttpResponse execute(ParamsPair params) throws Exception {
        // Copies the body so the caller's parameters are left unchanged.
        Map<String, String> body = new HashMap<>(params.body);
        // Auth entries go in last, so they replace body keys of the same name.
        if (identified && authParams != null) {
            body.putAll(authParams);
        }
        HttpResponse response = executor.execute(new ParamsPair(params.headers, body));
        // Only a 401 becomes an invalid-token error. Every other status, other errors included, is
        // returned to the caller.
        if (response.status == 401) {
            throw new RootApiException(NetworkError.INVALID_AUTH_TOKEN, "Unauthorized");
        }
        return response;
    }
}
