package network;

import http.HttpResponse;
import http.PollRequest;
import params.ParamsPair;

/** Runs a request with the given parameters. */
public final class RequestExecutor {
    public final PollRequest request;

    public RequestExecutor(PollRequest request) {
        this.request = request;
    }

    public HttpResponse execute(ParamsPair params) throws java.io.IOException {
        // Headers and body are passed through unchanged; I/O errors reach the caller.
        return request.execute(params.headers, params.body);
    }
}
