/*
 * Adapts AppModule.provideApiEndpoint to the Factory interface. get resolves the Context from its
 * provider on every call and passes it to the static method. That method calls the module and
 * throws NullPointerException if the module returns null.
 */
package sd.lemon.food.restaurant.application.di;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

import sd.lemon.food.restaurant.application.ApiEndpoint;

public final class AppModule_ProvideApiEndpointFactory implements Factory<ApiEndpoint> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppModule_ProvideApiEndpointFactory(
            AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ApiEndpoint get() {
        // Nothing is cached here, so each get asks the module again and can yield a new
        // ApiEndpoint.
        return provideApiEndpoint(module, contextProvider.get());
    }

    public static AppModule_ProvideApiEndpointFactory create(
            AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideApiEndpointFactory(module, contextProvider);
    }

    public static ApiEndpoint provideApiEndpoint(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideApiEndpoint(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
