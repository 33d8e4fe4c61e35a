package rgn.joke;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rgn.joke.util.DeviceUtil;

/**
 * The app's server stands at the web path setting, on this machine; each reply is set by the test.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {

	private HttpServer server;
	private String base;
	private int status = 200;
	private String reply = "";
	private String method, uri, contentType, cookie;
	private byte[] body;

	@Before
	public void startServer() throws Exception {
		base = App.getInstance().getWebPath();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", Uri.parse(base).getPort()), 0);
		server.createContext("/", exchange -> {
			method = exchange.getRequestMethod();
			uri = exchange.getRequestURI().toString();
			contentType = exchange.getRequestHeaders().getFirst("Content-Type");
			cookie = exchange.getRequestHeaders().getFirst("Cookie");
			body = exchange.getRequestBody().readAllBytes();
			byte[] out = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, out.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(out);
			}
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private static final byte[] JPEG = { (byte) 0xff, (byte) 0xd8, 1, 2, 3 };

	private File jpeg() throws Exception {
		File file = new File(App.getInstance().getFilesDir(), "photo.jpg");
		Files.write(file.toPath(), JPEG);
		return file;
	}

	@Test
	public void initPostsPublicParametersAndReadsReply() {
		reply = "{\"resultCode\":1,\"resultMsg\":\"ok\",\"results\":{\"lastSoftVers\":\"1.2.0\"}}";
		Init init = new HttpHelper().init();
		assertEquals("POST", method);
		assertEquals("/api/onstartApi.do", uri);
		assertEquals("d=" + DeviceUtil.getDevice() + "&u=" + DeviceUtil.getMid(App.getInstance()) + "&v=1.1.5",
				new String(body, StandardCharsets.UTF_8));
		assertEquals(1, init.getResultCode());
		assertEquals("ok", init.getResultMsg());
		assertEquals("1.2.0", init.getLastSoftVers());

		reply = "<html>busy</html>";
		init = new HttpHelper().init();
		assertEquals(0, init.getResultCode());
		assertNull(init.getResultMsg());
		assertNull(init.getLastSoftVers());
	}

	@Test
	public void httpPostFileUploadsTheFile() throws Exception {
		reply = "saved";
		File file = jpeg();
		assertEquals("saved", HttpHelper.httpPostFile("id=7", file, "sid=abc"));
		assertEquals("/apply/uploadFromApp.do?id=7", uri);
		assertEquals("image/jpeg", contentType);
		assertEquals("sid=abc", cookie);
		assertArrayEquals(JPEG, body);

		assertEquals("saved", HttpHelper.httpPostFile(base + "/other.do?id=8", file, "sid=abc"));
		assertEquals("/other.do?id=8", uri);

		status = 500;
		assertNull(HttpHelper.httpPostFile("id=7", file, "sid=abc"));
	}

	@Test
	public void httpPostFile1SendsPartsAndReadsJson() throws Exception {
		reply = "{\"resultCode\":1}";
		JSONObject jo = HttpHelper.httpPostFile1(base + "/upload.do", Collections.singletonMap("name", "tom"),
				jpeg());
		assertEquals(1, jo.getInt("resultCode"));
		assertTrue(contentType.startsWith("multipart/form-data"));
		String sent = new String(body, StandardCharsets.ISO_8859_1);
		assertTrue(sent, sent.matches("(?s).*name=\"name\"\r\n\r\ntom\r\n.*"));
		assertTrue(sent, sent.matches("(?s).*name=\"fileData\"; filename=\"photo.jpg\".*\r\n\r\n\u00ff\u00d8\u0001\u0002\u0003\r\n.*"));
	}

	@Test
	public void getAndPostReturnTheReply() throws Exception {
		reply = "{\"a\":1}";
		assertEquals(reply, HttpHelper.httpGetText(base + "/t"));
		assertEquals(1, HttpHelper.httpGetJson(base + "/t").getInt("a"));
		assertEquals(reply, HttpHelper.httpPostText(base + "/t", "x=1"));
		assertEquals("x=1", new String(body, StandardCharsets.UTF_8));
		assertEquals(1, HttpHelper.httpPostJson(base + "/t", "x=1").getInt("a"));
	}

	@Test
	public void failedRequestsAndNonJsonGiveNull() throws Exception {
		reply = "not json";
		assertNull(HttpHelper.httpGetJson(base + "/t"));
		assertNull(HttpHelper.httpPostJson(base + "/t", "x=1"));

		status = 404;
		assertNull(HttpHelper.httpGetText(base + "/t"));
		assertNull(HttpHelper.httpPostText(base + "/t", "x=1"));

		int closed;
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		String down = "http://127.0.0.1:" + closed + "/t";
		assertNull(HttpHelper.httpGetText(down));
		assertNull(HttpHelper.httpPostText(down, "x=1"));
		assertNull(HttpHelper.httpPostFile1(down, Collections.<String, String>emptyMap(), jpeg()));
	}
}
