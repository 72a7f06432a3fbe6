/*
 * Builds the app's networking and image objects: an OkHttpClient with logging, auth-header and
 * language interceptors, two Retrofit instances, a converter from error bodies to
 * ApiErrorResponse, and a Picasso loader. The two Retrofit instances each use a client and a Gson
 * but target different base URLs. The interceptors flow into provideOkHttpClient. The client,
 * ApiEndpoint and Gson then flow into both Retrofit builders, and the LemonFood Retrofit feeds the
 * error converter. IdentityApi and LemonFoodApi tell apart the two Retrofit results, which share
 * one type.
 */
package sd.lemon.food.restaurant.application.di;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import sd.lemon.food.restaurant.application.ApiEndpoint;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.util.LocaleUtil;
import sd.lemon.food.restaurant.commons.AuthHeaderInterceptor;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;

public class RetrofitModule {

    public AuthHeaderInterceptor provideAuthHeaderInterceptor(Session session) {
        return new AuthHeaderInterceptor(session);
    }

    public Converter<ResponseBody, ApiErrorResponse> provideErrorResponseBodyConverter(@LemonFoodApi Retrofit retrofit) {
        // Reuses the LemonFood Retrofit's converter factories, so error bodies are parsed by its
        // Gson just like normal responses. The empty annotation array leaves no annotations to
        // steer converter lookup.
        return retrofit.responseBodyConverter(ApiErrorResponse.class, new Annotation[0]);
    }

    public Gson provideGson() {
        return new GsonBuilder()
                .create();
    }

    public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC level writes only the request line and the response status and size to the log.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    @IdentityApi
    public Retrofit provideIdentityRetrofit(OkHttpClient client, ApiEndpoint endpoint, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(endpoint.getAuthServiceUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
    }

    public Interceptor provideLanguageInterceptor(final LocaleUtil localeUtil) {
        // Sends the current language code as the "lang" header with every request.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The code is read on each request, so a locale change applies from the next call.
                // addHeader appends rather than replaces, so any existing "lang" header is kept
                // beside this one.
                Request request = chain.request().newBuilder()
                                .addHeader("lang", localeUtil.getLanguageCode())
                                .build();
                        return chain.proceed(request);
            }
        };

        return interceptor;
    }

    @LemonFoodApi
    public Retrofit provideLemonFoodRetrofit(OkHttpClient client, ApiEndpoint endpoint, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(endpoint.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
    }

    public OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
                                     AuthHeaderInterceptor authHeaderInterceptor,
                                     Interceptor languageInterceptor) {
        // Interceptors run in the order added, so logging is outermost and sees each request
        // before the auth and language headers are added.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(authHeaderInterceptor)
                .addInterceptor(languageInterceptor);

        // A stalled connect, read or write fails with an IOException after one minute.
        builder.connectTimeout(1, TimeUnit.MINUTES);
        builder.readTimeout(1, TimeUnit.MINUTES);
        builder.writeTimeout(1, TimeUnit.MINUTES);

        return builder.build();
    }

    public Picasso providePicasso(Context context) {
        return new Picasso.Builder(context).build();
    }
}
