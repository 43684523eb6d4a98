package com.mimeza.sayfco;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

import stubs.server.StandInServer;

/** Starts the app as the launcher does and waits for its work. */
final class TestApp {
	/** A first start. */
	static MainActivity start() throws IOException {
		clearAppFolder();
		return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
	}

	/** Constants fixes the app folder once for all tests: each test empties it first. */
	static void clearAppFolder() throws IOException {
		Path appPath = Paths.get(Constants.appPath);
		if (Files.exists(appPath)) {
			try (Stream<Path> files = Files.walk(appPath)) {
				files.sorted(java.util.Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
			}
		}
	}

	static MainActivity start(Intent intent) {
		MainActivity ma = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		idle();
		return ma;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, for the app's background tasks. */
	static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500 && !condition.call(); i++) {
			Thread.sleep(10);
			idle();
		}
	}

	/** Starts the web-server stand-in where sayfco.www points, on a copy of its data, and stops it after the test. */
	static final class StandIn extends TemporaryFolder {
		StandInServer server;

		StandInServer start() throws IOException {
			Path source = Paths.get("stubs/server/data");
			try (Stream<Path> files = Files.walk(source)) {
				for (Path f : (Iterable<Path>) files.skip(1)::iterator) {
					Files.copy(f, getRoot().toPath().resolve(source.relativize(f).toString()));
				}
			}
			server = new StandInServer(URI.create(System.getProperty("sayfco.www")).getPort(), getRoot().toPath());
			return server;
		}

		@Override
		protected void after() {
			if (server != null) server.stop();
			super.after();
		}
	}

	/** Runs the main looper for a while, for work that should not happen. */
	static void settle(long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		waitFor(() -> System.currentTimeMillis() > end);
	}

	/** A first start against the stand-in, waiting until the projects page has every image. */
	static MainActivity startWithProjects() throws Exception {
		MainActivity ma = startOn(2);
		waitFor(TestApp::synced);
		return ma;
	}

	/** A first start, then the page at this index of Constants.menuList picked from the menu. */
	static MainActivity startOn(int page) throws IOException {
		MainActivity ma = start();
		ma.showView(page);
		idle();
		return ma;
	}

	/** projects.json lists projects, none of them waiting for its images. */
	static boolean synced() {
		String json = Constants.readProjectsFile(null, Constants.kProjectsFileName);
		return json.contains("\"id\"") && !json.contains("\"upd\":true");
	}

	/** A server where sayfco.www points that refuses every request as the web services do. */
	static HttpServer refusingServer() throws IOException {
		HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(System.getProperty("sayfco.www")).getPort()), 0);
		refusing.createContext("/", exchange -> {
			byte[] body = "{\"status\":\"false\",\"msg\":\"Wrong hash\",\"rs\":\"\",\"ecode\":\"1\"}".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		refusing.start();
		return refusing;
	}

	static Fragment page(MainActivity ma) {
		return ma.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
	}
}
