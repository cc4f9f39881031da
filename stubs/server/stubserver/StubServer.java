// Stand-in for the server behind More.JSON_URL and TSplash's question URLs, and for the app pages
// its app wall lists, none of which can be had here: a small HTTP server on this machine that
// serves the files under stubs/server/www/<host>/<path>. It points the JVM's HTTP proxy at itself,
// so the URLs in the app's code stay as they are. No certificate for those hosts can be had, so
// https URLs are answered over plain HTTP; http URLs get 404, as Android refuses cleartext to them
// at the manifest's target SDK.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.nio.file.Files;

public class StubServer {

    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    File file = new File("stubs/server/www/" + exchange.getRequestHeaders().getFirst("Host")
                            + exchange.getRequestURI().getPath());
                    boolean found = file.isFile() && "https".equals(exchange.getRequestHeaders().getFirst("X-Forwarded-Proto"));
                    byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
                    exchange.sendResponseHeaders(found ? 200 : 404, body.length == 0 ? -1 : body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
            });
            server.start();
            try {
                URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
                    @Override
                    public URLStreamHandler createURLStreamHandler(String protocol) {
                        return !"https".equals(protocol) ? null : new URLStreamHandler() {
                            @Override
                            protected URLConnection openConnection(URL url) throws IOException {
                                URLConnection connection = new URL("http", url.getHost(), url.getPort(), url.getFile()).openConnection();
                                connection.setRequestProperty("X-Forwarded-Proto", "https");
                                return connection;
                            }
                        };
                    }
                });
            } catch (Error alreadySet) {
                // Set by this class as loaded for an earlier test sandbox.
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }
}
