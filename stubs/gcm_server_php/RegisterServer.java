// Stand-in for the push server's register.php: prints each registration, answers 200, or 400 without regId.
package gcm_server_php;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class RegisterServer implements HttpHandler {
	public final List<String> received = new ArrayList<>();
	public final HttpServer server;

	public RegisterServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/register.php", this);
		server.start();
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String form = new String(exchange.getRequestBody().readAllBytes());
		String fields = URLDecoder.decode(form, "UTF-8");
		received.add(fields);
		System.out.println("register.php " + fields);
		exchange.sendResponseHeaders(("&" + form).matches(".*&regId=[^&].*") ? 200 : 400, -1);
		exchange.close();
	}

	public static void main(String[] args) throws IOException {
		new RegisterServer(Integer.parseInt(args[0]));
	}
}
