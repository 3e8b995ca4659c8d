// Stand-in for the panel server: on this machine, serves the page it is given at the address given,
// and a small plain PNG at every other path (the logo that the page's config names).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public final class PanelServer {

    public static final int LOGO_SIZE = 64;

    private final HttpServer server;

    public PanelServer(String url, String page) throws IOException {
        URI uri = URI.create(url);
        byte[] logo = logo();
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals(uri.getPath())) {
                send(exchange, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, "image/png", logo);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] logo() throws IOException {
        BufferedImage image = new BufferedImage(LOGO_SIZE, LOGO_SIZE, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < LOGO_SIZE; x++) {
            for (int y = 0; y < LOGO_SIZE; y++) {
                image.setRGB(x, y, 0xE65100);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
