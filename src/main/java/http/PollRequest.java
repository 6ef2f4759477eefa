package http;

import java.util.Map;

import httpclient.HttpClient;

/** A GET of one route through the client. */
public final class PollRequest {
    public final HttpClient client;
    public final String route;
    public final int kind;

    public PollRequest(HttpClient client, String route, int kind) {
        this.client = client;
        this.route = route;
        this.kind = kind;
    }

    /**
     * Always a GET of route; kind plays no part in the request, and IOException reaches the
     * caller.
     */
    public HttpResponse execute(Map<String, String> headers, Map<String, String> params) throws java.io.IOException {
        return client.get(route, headers, params);
    }
}
