// Stand-in for the update API of the plug-in's site: a small HTTP server on 127.0.0.1 that answers every
// request with one version line, or with 404 when it has none.
package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

public final class UpdateApiStandIn {

	private UpdateApiStandIn() {
	}

	/**
	 * Starts on a free port and points the updatechecker.url setting at it; stop it with stop(0).
	 */
	public static HttpServer start(String latestVersion) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", exchange -> {
			if (latestVersion == null) {
				exchange.sendResponseHeaders(404, -1);
			} else {
				byte[] body = latestVersion.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
			exchange.close();
		});
		http.start();
		System.setProperty("updatechecker.url",
				"http://127.0.0.1:" + http.getAddress().getPort() + "/legacy/update.php?resource=");
		return http;
	}
}
