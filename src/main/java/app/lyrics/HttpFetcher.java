/*
 * Performs a simple HTTP request and returns the response body as text: fetch opens the connection
 * through openConnection, connects, then reads the body through readResponse. Any failure gives an
 * empty string.
 */
package app.lyrics;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import app.camera.home.StringDecryptor;

public class HttpFetcher {
    /**
     * Returns an empty string for an empty path or on any exception during connect or read;
     * disconnect is reached only when the read succeeds.
     */
    public String fetch(String path) {
        String res = "";
        if (!TextUtils.isEmpty(path))
            try {
                HttpURLConnection conn = openConnection(path);
                conn.connect();
                res = readResponse(conn);
                conn.disconnect();
            } catch (Exception exception) {}
        return res;
    }

    public final HttpURLConnection openConnection(@NonNull String path) throws IOException {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection)url.openConnection();
        conn.setRequestMethod(StringDecryptor.decrypt("Ji9t"));
        // Connect timeout of 5000 ms; no read timeout is set here.
        conn.setConnectTimeout(5000);
        return conn;
    }

    /**
     * Reads the body line by line with the default charset and appends a newline after each line,
     * so a non-empty result always ends with one; for example, the body "a\r\nb" becomes "a\nb\n".
     */
    public final String readResponse(HttpURLConnection conn) throws IOException {
        InputStream is = conn.getInputStream();
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        String line = null;
        StringBuilder sb = new StringBuilder();
        while ((line = br.readLine()) != null)
            sb.append(line + "\n");
        String result = sb.toString();
        is.close();
        return result;
    }
}
