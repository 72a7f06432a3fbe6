/*
 * Provider for the Retrofit balance service that resolves the Retrofit instance on each get and
 * passes it to the module's provideRetrofitService. The proxy rejects a null result with a
 * NullPointerException.
 */
package sd.lemon.food.restaurant.mypoints.balancetransactions.component;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import sd.lemon.food.restaurant.data.balance.BalanceRetrofitService;

public final class RetrofitServiceFactory implements Provider<BalanceRetrofitService> {
  private final BalanceTransactionsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitServiceFactory(BalanceTransactionsModule module, Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BalanceRetrofitService get() {  
    // Each call asks Retrofit to create a fresh service implementation.
    return proxyProvideRetrofitService(module, retrofitProvider.get());
  }

  public static RetrofitServiceFactory create(BalanceTransactionsModule module, Provider<Retrofit> retrofitProvider) {  
    return new RetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link BalanceTransactionsModule#provideRetrofitService(Retrofit)}.
   */
  public static BalanceRetrofitService proxyProvideRetrofitService(BalanceTransactionsModule instance, Retrofit retrofit) {  
    BalanceRetrofitService service = instance.provideRetrofitService(retrofit);
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
