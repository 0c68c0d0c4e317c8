// Stand-in for the gallery's image host (http://images.example/...): a small HTTP file server on
// this machine that serves the placeholder JPEGs under stubs/images by their request paths. The JVM
// settings -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port> send the host name's requests to it.
package imagehost;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ImageHost {
	public static final Path ROOT = Paths.get("stubs", "images");

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			Path file = ROOT.resolve(exchange.getRequestURI().getPath().substring(1));
			if (Files.isRegularFile(file)) {
				byte[] body = Files.readAllBytes(file);
				// Android's URL.getContent() gives the body as a stream whatever the type; the JVM does
				// so only for a type it has no image handler for.
				exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}
}
