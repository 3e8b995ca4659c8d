// Stand-in for jsoup's connection under a short name: hands on to org.jsoup.
package org.a;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.IOException;

public class c_2 {

    private final Connection connection;
    private Document document;

    private c_2(Connection connection) {
        this.connection = connection;
    }

    public static c_2 a(String url) {
        return new c_2(Jsoup.connect(url));
    }

    public c_2 a(String key, String value) {
        connection.data(key, value);
        return this;
    }

    public c_2 b(String userAgent) {
        connection.userAgent(userAgent);
        return this;
    }

    public c_2 a(boolean ignoreContentType) {
        connection.ignoreContentType(ignoreContentType);
        return this;
    }

    public c_2 a(int timeoutMillis) {
        connection.timeout(timeoutMillis);
        return this;
    }

    /** Fetches the page. */
    public c_2 a() throws IOException {
        document = connection.get();
        return this;
    }

    /** The page's text. */
    public String r() {
        return document.text();
    }
}
