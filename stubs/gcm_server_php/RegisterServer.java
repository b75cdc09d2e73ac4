// Stand-in for the push server's register.php on 127.0.0.1: prints each POSTed registration form and
// answers 200, or 400 without a regId. Start: java stubs/gcm_server_php/RegisterServer.java PORT
package gcm_server_php;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RegisterServer implements HttpHandler {
	public final List<Map<String, String>> received = new ArrayList<>();
	public final HttpServer server;

	public RegisterServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/register.php", this);
		server.start();
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> fields = new LinkedHashMap<>();
		for (String field : new String(exchange.getRequestBody().readAllBytes()).split("&")) {
			String[] nameValue = field.split("=", 2);
			fields.put(nameValue[0], URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", "UTF-8"));
		}
		System.out.println("register.php " + fields);
		received.add(fields);
		exchange.sendResponseHeaders(fields.getOrDefault("regId", "").isEmpty() ? 400 : 200, -1);
		exchange.close();
	}

	public static void main(String[] args) throws IOException {
		new RegisterServer(Integer.parseInt(args[0]));
	}
}
