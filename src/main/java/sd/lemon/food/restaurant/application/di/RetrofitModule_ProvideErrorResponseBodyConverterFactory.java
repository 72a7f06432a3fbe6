/*
 * Supplies the converter that turns a ResponseBody into ApiErrorResponse. get() obtains a Retrofit
 * from retrofitProvider, hands it to the module and null-checks the result, throwing a
 * NullPointerException on null.
 */
package sd.lemon.food.restaurant.application.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;

public final class RetrofitModule_ProvideErrorResponseBodyConverterFactory implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final RetrofitModule module;
    /**
     * Whichever Retrofit this provider yields decides which converter factories are searched. The
     * module method expects the instance marked LemonFoodApi.
     */
    private final Provider<Retrofit> retrofitProvider;

    public RetrofitModule_ProvideErrorResponseBodyConverterFactory(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
        // A Retrofit is requested from the provider on every call to get(), and the module asks it
        // for a converter again each time.
        return provideErrorResponseBodyConverter(module, retrofitProvider.get());
    }

    public static RetrofitModule_ProvideErrorResponseBodyConverterFactory create(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
        return new RetrofitModule_ProvideErrorResponseBodyConverterFactory(module, retrofitProvider);
    }

    public static Converter<ResponseBody, ApiErrorResponse> provideErrorResponseBodyConverter(RetrofitModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.provideErrorResponseBodyConverter(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
