/*
 * Opens POST connections that are ready to send; the caller writes the JSON body and reads the
 * response, and connecting only happens when the caller does that.
 */
package app.report;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Connections to the app's server, whose base URL is the "api_base_url" preference (no address
 * is fixed in code).
 */
public final class ApiClient {

    /**
     * @return a JSON POST connection to the base URL joined with path
     */
    public static HttpURLConnection open(String path) throws IOException {
        // With no preference set, base is empty and the URL becomes "/" plus path, which URL
        // rejects with MalformedURLException (an IOException).
        String base = Prefs.getString("api_base_url", "");
        // Joins with one slash when base lacks one: base "h/api" and path "x" give "h/api/x", and
        // so does base "h/api/".
        HttpURLConnection conn = (HttpURLConnection) new URL(base.endsWith("/") ? base + path : base + "/" + path).openConnection();
        // Ten-second limits for connecting and for each read mean a silent server ends in an
        // IOException rather than a hang.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        return conn;
    }
}
