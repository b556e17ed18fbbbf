package stubs.timeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in, on this machine (loopback), for the two services the game's SDK part calls:
 * the server-time service (SocoServerTime: /gamecharge/services/soco/selecttime answers this
 * server's clock in milliseconds) and the billing-stat service (SocoConnect:
 * /socomanager/payTypeQuery.action?gameId=..&channelId=..&smsId=.. answers code 100 with the pay
 * type for the operator it was sent, or code 101 when gameId or channelId is missing).
 * Start: java -cp stubs/target/classes stubs.timeserver.TimeServer [port] (default 8090).
 */
public class TimeServer {
	public static final int PORT = 8090;

	public static HttpServer start(int port, final Clock clock) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/gamecharge/services/soco/selecttime", exchange -> answer(exchange, String.valueOf(clock.millis())));
		server.createContext("/socomanager/payTypeQuery.action", exchange -> answer(exchange, payType(exchange.getRequestURI())));
		server.start();
		return server;
	}

	static String payType(URI uri) {
		Map<String, String> query = new HashMap<String, String>();
		if (uri.getRawQuery() != null) {
			for (String pair : uri.getRawQuery().split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(pair.substring(0, eq), pair.substring(eq + 1));
				}
			}
		}
		if (isEmpty(query.get("gameId")) || isEmpty(query.get("channelId"))) {
			return "{\"code\":101,\"msg\":\"gameId or channelId missing\"}";
		}
		String smsId = query.get("smsId");
		return "{\"code\":100,\"payType\":" + (smsId != null && smsId.matches("\\d+") ? smsId : "4") + "}";
	}

	private static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	private static void answer(HttpExchange exchange, String body) throws IOException {
		exchange.getRequestBody().readAllBytes();
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
		start(port, Clock.systemUTC());
		System.out.println("time/billing-stat stand-in on 127.0.0.1:" + port);
	}
}
