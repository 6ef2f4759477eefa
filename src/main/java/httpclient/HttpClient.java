package httpclient;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import http.HttpResponse;

/** Plain HTTP: a GET with headers and query parameters. */
public class HttpClient {
    public HttpResponse get(String url, Map<String, String> headers, Map<String, String> params) throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Keys and values are form-encoded in UTF-8, so spaces become '+', and a null value is
            // sent as "null".
            query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        // Uses & when url already has a query, e.g. "a?x=1" with k=v gives "a?x=1&k=v".
        String full = query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
        HttpURLConnection connection = (HttpURLConnection) new URL(full).openConnection();
        try {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), String.valueOf(entry.getValue()));
            }
            int status = connection.getResponseCode();
            // Codes 400 and up read the error stream, which may be null; the body is then empty.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new HttpResponse(status, body);
        } finally {
            // Runs in finally, so the connection closes even when reading throws.
            connection.disconnect();
        }
    }
}
