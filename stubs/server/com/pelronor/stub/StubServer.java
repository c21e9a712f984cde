/*
 * Stub server: a small working replacement for the insurance server, which can't be had.
 * Tests and the start run it in-process on a free loopback port. Each service the app calls is a
 * method of one of the service classes below, named as the service, answering from the data in
 * stub-data.json (read afresh for each server) and changing it where the service changes something.
 */
package com.pelronor.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer implements HttpHandler {
	final HttpServer server;
	final StubData data;
	final List<Object> services = new ArrayList<Object>();
	/** service names in the order they were asked for */
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	StubServer() throws IOException {
		data = new StubData();
		services.add(new QueryServices(data));
		services.add(new RegistrationServices(data));
		services.add(new MaternityServices(data));
		services.add(new HospitalServices(data));
		services.add(new PensionServices(data));
		services.add(new SettingsServices(data));
		services.add(new SelfServiceServices(data));
		services.add(new CardServices(data));
		services.add(new LoginServices(data));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this);
	}

	/** Starts a server with fresh data on a free loopback port. */
	public static StubServer start() throws IOException {
		StubServer stub = new StubServer();
		stub.server.start();
		return stub;
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public StubData data() {
		return data;
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String service = exchange.getRequestURI().getPath().substring(1);
		requests.add(service);
		Map<String, String> params = parse(read(exchange.getRequestBody()));
		String answer = null;
		try {
			for (Object target : services) {
				for (Method method : target.getClass().getMethods()) {
					if (method.getName().equals(service) && method.getParameterTypes().length == 1) {
						answer = (String) method.invoke(target, params);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			answer = null;
		}
		byte[] body = (answer == null ? "no such service: " + service : answer).getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	static String read(InputStream in) throws IOException {
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			text.write(buffer, 0, n);
		}
		return text.toString("UTF-8");
	}

	static Map<String, String> parse(String form) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return params;
	}
}
