// Test-side starter of the stand-in for the restaurant dashboard / identity server (stub.server.StubServer).
package sd.lemon.food.restaurant.testing;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

/**
 * Starts the stand-in server as a child JVM (so netty stays out of Robolectric's sandbox) unless one already answers
 * on 127.0.0.1:8090, and calls its control routes. The child's output goes to target/stand-in-server.log.
 */
public final class StandInServer {
    public static final int REST_PORT = 8090, SOCKET_PORT = 8091;
    public static final String MANAGER_MOBILE = "0912345601", EMPLOYEE_MOBILE = "0912345602";
    public static final String RESTAURANT_ID = "R1001", OTHER_RESTAURANT_ID = "R1002";
    private static final String BASE = "http://127.0.0.1:" + REST_PORT + "/";
    private static Process process;

    private StandInServer() {
    }

    public static synchronized void ensureStarted() {
        if (answers(REST_PORT)) return;
        try {
            String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
            File log = new File("target/stand-in-server.log");
            log.getParentFile().mkdirs();
            process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "stub.server.StubServer")
                    .redirectErrorStream(true).redirectOutput(log).start();
            Process started = process;
            Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
            long until = System.currentTimeMillis() + 60_000;
            while (!answers(REST_PORT) || !answers(SOCKET_PORT)) {
                if (!started.isAlive() || System.currentTimeMillis() > until) {
                    throw new IllegalStateException("The stand-in server did not start; see " + log.getAbsolutePath());
                }
                Thread.sleep(200);
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("The stand-in server did not start", e);
        }
    }

    /** Back to the seed data: codes and tokens are forgotten, and all edits undone. */
    public static void reset() {
        call("POST", "_control/reset");
    }

    /** The last login code sent to the mobile (the server prints it in place of an SMS). */
    public static String lastCode(String mobile) {
        return call("GET", "_control/code?mobile=" + URLEncoder.encode(mobile, StandardCharsets.UTF_8)).get("code").getAsString();
    }

    /** A customer orders from the restaurant; its staff's sockets get new_order. Returns the order id. */
    public static String placeOrder(String restaurantId) {
        return placeOrder(restaurantId, 1, 5 * 60_000L);
    }

    /** As placeOrder, with delivery option 1 (now) or 2 (later) and the time left to accept it (0: already timed out). */
    public static String placeOrder(String restaurantId, int deliveryOption, long timerMs) {
        return call("POST", "_control/orders?restaurant_id=" + restaurantId + "&delivery_option=" + deliveryOption + "&timer_ms=" + timerMs)
                .get("order_id").getAsString();
    }

    /** The customer cancels the order; its restaurant's sockets get new_order with status 9 (canceled by client). */
    public static void cancelOrder(String orderId) {
        call("POST", "_control/orders/" + orderId + "/cancel");
    }

    /** The menu update requests received since the last reset: restaurant_id and the URLs of their photos ("files"). */
    public static com.google.gson.JsonArray menuUpdateRequests() {
        return call("GET", "_control/menu_update_requests").getAsJsonArray("requests");
    }

    private static boolean answers(int port) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", port), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static JsonObject call(String method, String path) {
        ensureStarted();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
            c.setRequestMethod(method);
            int code = c.getResponseCode();
            InputStream in = code < 300 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) in.transferTo(out);
            String body = out.toString(StandardCharsets.UTF_8);
            if (code >= 300) throw new IllegalStateException(method + " " + path + " answered " + code + ": " + body);
            return new JsonParser().parse(body).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(method + " " + path + " failed", e);
        }
    }
}
