/*
 * Provider for the balance repository that resolves the Retrofit service and the error-body
 * converter on each get, then passes them to the module's provideRepository. The static proxy
 * rejects a null result with a NullPointerException carrying the quoted message.
 */
package sd.lemon.food.restaurant.mypoints.balancetransactions.component;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.lemon.food.restaurant.data.balance.BalanceRetrofitService;
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse;
import sd.lemon.food.restaurant.domain.balance.BalanceRepository;

public final class RepositoryFactory implements Provider<BalanceRepository> {
  private final BalanceTransactionsModule module;

  private final Provider<BalanceRetrofitService> retrofitServiceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  public RepositoryFactory(BalanceTransactionsModule module, Provider<BalanceRetrofitService> retrofitServiceProvider, Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {  
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public BalanceRepository get() {  
    // Both dependencies are fetched fresh on every call, and provideRepository builds a new
    // BalanceApi each time.
    return proxyProvideRepository(module, retrofitServiceProvider.get(), converterProvider.get());
  }

  public static RepositoryFactory create(BalanceTransactionsModule module, Provider<BalanceRetrofitService> retrofitServiceProvider, Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {  
    return new RepositoryFactory(module, retrofitServiceProvider, converterProvider);
  }

  /**
   * Proxies {@link BalanceTransactionsModule#provideRepository(BalanceRetrofitService, Converter)}.
   */
  public static BalanceRepository proxyProvideRepository(BalanceTransactionsModule instance, BalanceRetrofitService balanceService, Converter<ResponseBody, ApiErrorResponse> errorResponseConverter) {  
    BalanceRepository repository = instance.provideRepository(balanceService, errorResponseConverter);
    // Turns a null repository into an immediate failure rather than one inside the use case.
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
