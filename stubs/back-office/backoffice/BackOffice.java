/*
 * Stand-in for the back office (the module server) that the picture module talks to. Plain JDK
 * HTTP server, runnable on its own (java backoffice.BackOffice <data folder> [port]) and
 * startable from tests. It serves:
 *   POST pica/GetDetailList  {"msgid": N}  -> <data folder>/N.json, picture addresses answered on
 *                                             this server's own address; 404 for an unknown msgid
 *   GET  pictures/<file>                   -> a picture file from the data folder
 *   POST pica/AddCount       {"msgid": N}  -> counts per msgid, answers {"count": n}
 *   POST FrameworkA/ShareGetPoint {"userid": "u", "type": t} -> one point per share and user,
 *                                             answers {"points": total}
 */
package backoffice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackOffice {

	private final HttpServer server;
	private final File dataDir;
	private final Map<String, Integer> counts = new HashMap<String, Integer>();
	private final Map<String, Integer> points = new HashMap<String, Integer>();

	public static void main(String[] args) throws IOException {
		BackOffice backOffice = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
		System.out.println("back office on " + backOffice.url());
	}

	public static BackOffice start(File dataDir, int port) throws IOException {
		return new BackOffice(dataDir, port);
	}

	private BackOffice(File dataDir, int port) throws IOException {
		this.dataDir = dataDir;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/pica/GetDetailList", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				File file = new File(BackOffice.this.dataDir, field(exchange, "msgid") + ".json");
				if (!file.isFile()) {
					answer(exchange, 404, new byte[0]);
					return;
				}
				String detail = new String(Files.readAllBytes(file.toPath()), "UTF-8");
				detail = detail.replaceAll("(\"imageUrl\"\\s*:\\s*\")", "$1" + Matcher.quoteReplacement(url() + "/pictures/"));
				answer(exchange, 200, detail.getBytes("UTF-8"));
			}
		});
		server.createContext("/pictures/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String name = exchange.getRequestURI().getPath().substring("/pictures/".length());
				File file = new File(BackOffice.this.dataDir, name);
				if (name.contains("/") || !file.isFile()) {
					answer(exchange, 404, new byte[0]);
				} else {
					answer(exchange, 200, Files.readAllBytes(file.toPath()));
				}
			}
		});
		server.createContext("/pica/AddCount", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange, 200, ("{\"count\": " + add(counts, field(exchange, "msgid")) + "}").getBytes("UTF-8"));
			}
		});
		server.createContext("/FrameworkA/ShareGetPoint", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange, 200, ("{\"points\": " + add(points, field(exchange, "userid")) + "}").getBytes("UTF-8"));
			}
		});
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public synchronized int count(int msgId) {
		return counts.containsKey("" + msgId) ? counts.get("" + msgId) : 0;
	}

	public synchronized int points(String userId) {
		return points.containsKey(userId) ? points.get(userId) : 0;
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized int add(Map<String, Integer> totals, String key) {
		int total = (totals.containsKey(key) ? totals.get(key) : 0) + 1;
		totals.put(key, total);
		return total;
	}

	/** One field of the posted JSON object, a number or a string. */
	private static String field(HttpExchange exchange, String name) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) != -1) {
			body.write(buffer, 0, len);
		}
		Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?([^\",}]*)").matcher(body.toString("UTF-8"));
		return m.find() ? m.group(1).trim() : "";
	}

	private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
