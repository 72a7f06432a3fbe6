package sd.lemon.food.restaurant.commons;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import sd.lemon.food.restaurant.application.Session;

/**
 * Adds the session's bearer token to every request, except those marked with the
 * "No-Authentication" header, which is removed before the request is sent.
 */
public class AuthHeaderInterceptor implements Interceptor {
    private final Session session;

    public AuthHeaderInterceptor(Session session) {
        this.session = session;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("No-Authentication") != null) {
            return chain.proceed(request.newBuilder().removeHeader("No-Authentication").build());
        }
        String token = session.getAccessToken();
        if (token == null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + token).build());
    }
}
