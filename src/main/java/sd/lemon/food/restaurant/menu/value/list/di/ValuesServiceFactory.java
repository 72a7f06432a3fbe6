/*
 * Creates the ValuesRetrofitService by taking the Retrofit instance from its provider at get time
 * and passing it to ValuesModule.provideValuesService, with a null check on the result.
 */
package sd.lemon.food.restaurant.menu.value.list.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.lemon.food.restaurant.data.menu.values.ValuesRetrofitService;

public final class ValuesServiceFactory implements Provider {
  private final ValuesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ValuesServiceFactory(ValuesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ValuesRetrofitService get() {
    // Calls retrofitProvider on every get; the component's DoubleCheck wrapper keeps that to once
    // per component.
    return provideValuesService(module, retrofitProvider.get());
  }

  public static ValuesServiceFactory create(ValuesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ValuesServiceFactory(module, retrofitProvider);
  }

  public static ValuesRetrofitService provideValuesService(ValuesModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideValuesService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
