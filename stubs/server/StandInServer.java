// Stand-in for the company's web server (not reachable here): serves the projects web service, the
// push-registration web service and the image folders under and_img/ from the data files in a
// folder (stubs/server/data). Start: java stubs/server/StandInServer.java [port] [data folder]
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
	// The keys whose SHA-256 the app sends as "hash" to each web service.
	static final String PROJECTS_KEY = "PROJECTS_KEY_PLACEHOLDER";
	static final String REGISTRATION_KEY = "YOUR_SECRET_KEY";
	private static final Pattern ID = Pattern.compile("\"id\"\\s*:\\s*\"([^\"]*)\"");
	private static final Pattern VERSION = Pattern.compile("\"v\"\\s*:\\s*\"([^\"]*)\"");
	// and_img/thumbs/<density>/f, and_img/logos/<density>/f and and_img/<density>/f are served from
	// one copy for every density; and_img/project_photos/<id>/f as it is.
	private static final Pattern IMAGE = Pattern.compile("/and_img/(thumbs/|logos/)?[a-z]+dpi/([^/]+)|/and_img/(project_photos/[^/]+/[^/]+)");

	private final HttpServer server;
	private final Path data;
	/** The push tokens registered so far. */
	public final Set<String> tokens = ConcurrentHashMap.newKeySet();

	public StandInServer(int port, Path data) throws IOException {
		this.data = data;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/notifications/s_app_projects.php", exchange -> reply(exchange, 200, "application/json", projects(form(exchange))));
		server.createContext("/notifications/s_pn_reg_a.php", exchange -> reply(exchange, 200, "application/json", register(form(exchange))));
		server.createContext("/and_img/", this::image);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private byte[] projects(Map<String, String> request) throws IOException {
		if (!sha256(PROJECTS_KEY).equals(request.get("hash"))) {
			return "{\"status\":\"false\",\"msg\":\"Wrong hash\",\"rs\":\"\",\"ecode\":\"1\"}".getBytes(StandardCharsets.UTF_8);
		}
		List<String> ids = split(request.get("ids")), vs = split(request.get("vs")), updts = split(request.get("updts"));
		StringBuilder rs = new StringBuilder();
		for (String line : Files.readAllLines(data.resolve("projects.json"), StandardCharsets.UTF_8)) {
			line = line.trim();
			if (!line.startsWith("{")) continue;
			if (line.endsWith(",")) line = line.substring(0, line.length() - 1);
			// A project needs its images when the app lacks it, has another version, or still
			// has its own update flag on.
			int i = ids.indexOf(find(ID, line));
			boolean upd = i < 0 || !find(VERSION, line).equals(vs.get(i)) || "1".equals(updts.get(i));
			rs.append(rs.length() == 0 ? "" : ",").append("{\"upd\":").append(upd).append(",").append(line.substring(1));
		}
		return ("{\"status\":\"true\",\"msg\":\"\",\"rs\":[" + rs + "],\"ecode\":\"\"}").getBytes(StandardCharsets.UTF_8);
	}

	private byte[] register(Map<String, String> request) {
		if (!sha256(REGISTRATION_KEY).equals(request.get("hash"))) {
			return "{\"status\":\"false\",\"msg\":\"Wrong hash\"}".getBytes(StandardCharsets.UTF_8);
		}
		tokens.remove(request.get("ot"));
		tokens.add(request.get("nt"));
		System.out.println("StandInServer: registered token " + request.get("nt"));
		return "{\"status\":\"true\",\"msg\":\"Token registered\"}".getBytes(StandardCharsets.UTF_8);
	}

	private void image(HttpExchange exchange) throws IOException {
		Matcher m = IMAGE.matcher(exchange.getRequestURI().getPath());
		Path file = !m.matches() ? null : data.resolve("and_img").resolve(m.group(3) != null ? m.group(3)
				: (m.group(1) == null ? "" : m.group(1)) + m.group(2));
		if (file == null || file.toString().contains("..") || !Files.isRegularFile(file)) {
			reply(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
		} else {
			reply(exchange, 200, "image/png", Files.readAllBytes(file));
		}
	}

	private static List<String> split(String list) {
		return Arrays.asList((list == null ? "" : list).split(",", -1));
	}

	private static String find(Pattern pattern, String text) {
		Matcher m = pattern.matcher(text);
		return m.find() ? m.group(1) : "";
	}

	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return form;
	}

	static String sha256(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
		Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
		new StandInServer(port, data);
		System.out.println("StandInServer: http://127.0.0.1:" + port + "/ serving " + data.toAbsolutePath());
	}
}
