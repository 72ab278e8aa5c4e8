// Stands in for the object stores 097_oss uploads to: Aliyun OSS, the JD S3-compatible store and
// Huawei OBS. Their clients take only a host for an endpoint and put the bucket in the path (an
// address given as an IP) or in the host name, so the store is a small HTTP server of its own on
// 127.0.0.1 at the setting oss.stub.port (0: a free port, logged at start), started by the program.
package com.talvibex.laser.stubs.oss;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Objects by bucket and key ("/bucket/key", or the bucket as the first label of the Host): PUT
 * keeps the body and its content type and answers its MD5 as the ETag (the clients check it), GET
 * and HEAD read it back, DELETE removes it; what is not there answers 404 NoSuchKey.
 */
public class ObjectStoreStub {

	private static final Logger logger = LoggerFactory.getLogger(ObjectStoreStub.class);

	private final Map<String, byte[]> objects = new ConcurrentHashMap<String, byte[]>();
	private final Map<String, String> types = new ConcurrentHashMap<String, String>();
	private int port;
	private HttpServer server;

	public void setPort(int port) {
		this.port = port;
	}

	/** the port it listens on, once started */
	public int getPort() {
		return null == server ? port : server.getAddress().getPort();
	}

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		logger.info("object store stand-in at http://127.0.0.1:" + getPort());
	}

	public void stop() {
		if (null != server) {
			server.stop(0);
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String key = key(exchange);
			String method = exchange.getRequestMethod();
			exchange.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
			exchange.getResponseHeaders().add("x-amz-request-id", UUID.randomUUID().toString());
			if ("PUT".equals(method)) {
				byte[] body = read(exchange.getRequestBody());
				objects.put(key, body);
				String type = exchange.getRequestHeaders().getFirst("Content-Type");
				types.put(key, null == type ? "application/octet-stream" : type);
				exchange.getResponseHeaders().add("ETag", "\"" + md5(body) + "\"");
				exchange.sendResponseHeaders(200, -1);
			} else if ("GET".equals(method) || "HEAD".equals(method)) {
				byte[] body = objects.get(key);
				if (null == body) {
					notFound(exchange, "HEAD".equals(method));
					return;
				}
				exchange.getResponseHeaders().add("Content-Type", types.get(key));
				exchange.getResponseHeaders().add("ETag", "\"" + md5(body) + "\"");
				if ("HEAD".equals(method)) {
					exchange.getResponseHeaders().add("Content-Length", String.valueOf(body.length));
					exchange.sendResponseHeaders(200, -1);
				} else {
					exchange.sendResponseHeaders(200, body.length);
					try (OutputStream out = exchange.getResponseBody()) {
						out.write(body);
					}
				}
			} else if ("DELETE".equals(method)) {
				objects.remove(key);
				types.remove(key);
				exchange.sendResponseHeaders(204, -1);
			} else {
				exchange.sendResponseHeaders(405, -1);
			}
		} finally {
			exchange.close();
		}
	}

	/** "bucket/key" from a path-style request, or from the Host's first label and the path */
	private static String key(HttpExchange exchange) {
		String path = exchange.getRequestURI().getPath();
		path = path.startsWith("/") ? path.substring(1) : path;
		String host = exchange.getRequestHeaders().getFirst("Host");
		if (null != host) {
			host = host.contains(":") ? host.substring(0, host.indexOf(':')) : host;
			if (!host.matches("[0-9.]+") && !"localhost".equals(host) && host.contains(".")) {
				return host.substring(0, host.indexOf('.')) + "/" + path;
			}
		}
		return path;
	}

	private static void notFound(HttpExchange exchange, boolean head) throws IOException {
		byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
				+ "<Message>The specified key does not exist.</Message></Error>").getBytes("UTF-8");
		exchange.getResponseHeaders().add("Content-Type", "application/xml");
		if (head) {
			exchange.sendResponseHeaders(404, -1);
			return;
		}
		exchange.sendResponseHeaders(404, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}

	private static String md5(byte[] body) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(body))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
