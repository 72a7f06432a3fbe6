/*
 * Produces a ValuesPresenter from the module and four providers. get draws a Session, a
 * ValuesView, a FetchValuesUseCase and a DeleteValueUseCase, in that order, and passes them to
 * provideValuesPresenter. That method delegates to ValuesModule.provideValuesPresenter and rejects
 * a null result. In DaggerValuesComponent this factory is wrapped in DoubleCheck, so get runs once
 * per component and the providers are asked only then.
 */
package sd.lemon.food.restaurant.menu.value.list.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.domain.menu.value.DeleteValueUseCase;
import sd.lemon.food.restaurant.domain.menu.value.FetchValuesUseCase;
import sd.lemon.food.restaurant.menu.value.list.ValuesPresenter;
import sd.lemon.food.restaurant.menu.value.list.ValuesView;

import sd.lemon.food.restaurant.application.Session;

public final class ValuesPresenterFactory implements Provider {
  private final ValuesModule module;

  private final Provider<Session> sessionProvider;

  private final Provider<ValuesView> valuesViewProvider;

  private final Provider<FetchValuesUseCase> fetchValuesUseCaseProvider;

  private final Provider<DeleteValueUseCase> deleteValueUseCaseProvider;

  public ValuesPresenterFactory(ValuesModule module, Provider<Session> sessionProvider,
      Provider<ValuesView> valuesViewProvider,
      Provider<FetchValuesUseCase> fetchValuesUseCaseProvider,
      Provider<DeleteValueUseCase> deleteValueUseCaseProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.valuesViewProvider = valuesViewProvider;
    this.fetchValuesUseCaseProvider = fetchValuesUseCaseProvider;
    this.deleteValueUseCaseProvider = deleteValueUseCaseProvider;
  }

  @Override
  public ValuesPresenter get() {
    // Each call here pulls fresh values from the providers. The view and use cases come from
    // memoized providers and stay shared, while the session is looked up on the AppComponent at
    // call time.
    return provideValuesPresenter(module, sessionProvider.get(), valuesViewProvider.get(), fetchValuesUseCaseProvider.get(), deleteValueUseCaseProvider.get());
  }

  public static ValuesPresenterFactory create(ValuesModule module,
      Provider<Session> sessionProvider, Provider<ValuesView> valuesViewProvider,
      Provider<FetchValuesUseCase> fetchValuesUseCaseProvider,
      Provider<DeleteValueUseCase> deleteValueUseCaseProvider) {
    return new ValuesPresenterFactory(module, sessionProvider, valuesViewProvider, fetchValuesUseCaseProvider, deleteValueUseCaseProvider);
  }

  /**
   * Static form that skips the providers; argument order follows the module method, not the
   * ValuesPresenter constructor.
   */
  public static ValuesPresenter provideValuesPresenter(ValuesModule instance,
      Session session, ValuesView view, FetchValuesUseCase fetchValuesUseCase,
      DeleteValueUseCase deleteValueUseCase) {
    return Preconditions.checkNotNull(instance.provideValuesPresenter(session, view, fetchValuesUseCase, deleteValueUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
