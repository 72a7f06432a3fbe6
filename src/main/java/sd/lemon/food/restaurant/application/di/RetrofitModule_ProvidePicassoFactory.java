/*
 * Supplies a Picasso image loader. get() fetches a Context from its provider and passes it to the
 * module, which builds Picasso with default settings, then null-checks the result.
 */
package sd.lemon.food.restaurant.application.di;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvidePicassoFactory implements Provider<Picasso> {
    private final RetrofitModule module;
    private final Provider<Context> contextProvider;

    public RetrofitModule_ProvidePicassoFactory(RetrofitModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Picasso get() {
        // Each call builds a new Picasso from the Context the provider returns at that moment.
        // Callers that want one loader must keep the instance.
        return providePicasso(module, contextProvider.get());
    }

    public static RetrofitModule_ProvidePicassoFactory create(RetrofitModule module, Provider<Context> contextProvider) {
        return new RetrofitModule_ProvidePicassoFactory(module, contextProvider);
    }

    public static Picasso providePicasso(RetrofitModule instance, Context context) {
        return Preconditions.checkNotNull(instance.providePicasso(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
