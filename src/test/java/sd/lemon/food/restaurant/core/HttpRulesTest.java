package sd.lemon.food.restaurant.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.application.di.AppComponent;
import sd.lemon.food.restaurant.data.commons.ApiException;
import sd.lemon.food.restaurant.data.commons.ExceedLimitException;
import sd.lemon.food.restaurant.data.user.UsersApi;
import sd.lemon.food.restaurant.data.user.UsersRetrofitService;
import sd.lemon.food.restaurant.domain.user.MobileLoginUseCase;
import sd.lemon.food.restaurant.domain.user.OTPUseCase;
import sd.lemon.food.restaurant.testing.StandInServer;

/** The app's HTTP stack: which requests carry the token, and how server refusals reach the screens. */
@RunWith(RobolectricTestRunner.class)
public class HttpRulesTest {
    private AppComponent graph;

    @Before
    public void setUp() {
        graph = ((RestaurantApp) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    @Test
    public void everyRequestCarriesTheTokenAndLanguageExceptThoseMarkedNoAuthentication() throws Exception {
        List<Headers> received = new ArrayList<>();
        // Port 0 lets the system pick a free port, read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestHeaders());
            // Status 204 with length -1 sends no body, so the client's execute() returns at once.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            graph.session().setAccessToken("token-1");
            // The Retrofit's call factory is the configured OkHttpClient, so calls made on it pass
            // through the same interceptors as API requests.
            OkHttpClient client = (OkHttpClient) graph.foodApiRetrofit().callFactory();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            client.newCall(new Request.Builder().url(url).build()).execute().close();
            // The No-Authentication header marks a request that must go out without the token.
            client.newCall(new Request.Builder().url(url).header("No-Authentication", "true").build()).execute().close();
        } finally {
            server.stop(0);
        }
        // Headers are recorded in request order, so index 0 is the unmarked request and index 1
        // the marked one.
        assertEquals("Bearer token-1", received.get(0).getFirst("Authorization"));
        assertEquals(graph.localeUtil().getLanguageCode(), received.get(0).getFirst("lang"));
        assertNull(received.get(1).getFirst("Authorization"));
        // The marker is stripped before sending, so the server never sees it.
        assertNull(received.get(1).getFirst("No-Authentication"));
    }

    @Test
    public void aRefusedCodeCarriesTheServersMessageAndTooManyRequestsAreTheirOwnKind() {
        StandInServer.ensureStarted();
        StandInServer.reset();
        // UsersApi gets the identity Retrofit and the graph's body converter, the same parts the
        // app uses to turn error bodies into exceptions.
        UsersApi api = new UsersApi(graph.identityApiRetrofit().create(UsersRetrofitService.class), graph.responseBodyConverter());

        Throwable wrongCode = error(() -> new MobileLoginUseCase(api).execute(
                new MobileLoginUseCase.Request(StandInServer.MANAGER_MOBILE, "0000", "device")).toBlocking().single());
        assertTrue(wrongCode instanceof ApiException);
        assertTrue(((ApiException) wrongCode).getApiErrorResponse().getHttpCode() >= 400);
        assertTrue(((ApiException) wrongCode).getApiErrorResponse().getMessage().length() > 0);

        Throwable last = null;
        // At most ten requests are sent, stopping at the first ExceedLimitException; if the limit
        // never comes the assertion below fails.
        for (int i = 0; i < 10 && !(last instanceof ExceedLimitException); i++) {
            last = error(() -> new OTPUseCase(api).execute(new OTPUseCase.Request(StandInServer.MANAGER_MOBILE, "device")).toBlocking().single());
        }
        assertTrue(last instanceof ExceedLimitException);
    }

    /**
     * Returns null when the call succeeds; toBlocking wraps failures in a RuntimeException, so the
     * cause is unwrapped when present and the exception itself is returned otherwise.
     */
    private static Throwable error(Runnable call) {
        try {
            call.run();
            return null;
        } catch (RuntimeException e) {
            return e.getCause() != null ? e.getCause() : e;
        }
    }
}
