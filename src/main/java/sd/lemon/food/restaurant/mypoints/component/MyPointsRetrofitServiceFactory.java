/*
 * Turns a Retrofit provider into a BalanceRetrofitService provider by passing the Retrofit it
 * resolves to MyPointsModule.provideBalanceRetrofitService. Each get resolves Retrofit again and
 * makes a fresh service; caching is left to the DoubleCheck wrapper in the component.
 */
package sd.lemon.food.restaurant.mypoints.component;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import sd.lemon.food.restaurant.data.balance.BalanceRetrofitService;

@SuppressWarnings("unchecked")
public final class MyPointsRetrofitServiceFactory implements Provider<BalanceRetrofitService> {
  private final MyPointsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MyPointsRetrofitServiceFactory(MyPointsModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static MyPointsRetrofitServiceFactory create(MyPointsModule module, Provider<Retrofit> retrofitProvider) {
    return new MyPointsRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * A null from the module throws a NullPointerException here instead of reaching the repository.
   */
  public static BalanceRetrofitService provideBalanceRetrofitService(MyPointsModule module, Retrofit retrofit) {
    return
        Preconditions.checkNotNull(
            module.provideBalanceRetrofitService(retrofit),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BalanceRetrofitService get() {
    return provideBalanceRetrofitService(module, retrofitProvider.get());
  }

}
