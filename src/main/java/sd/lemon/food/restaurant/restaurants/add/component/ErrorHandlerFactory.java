/*
 * Wraps the module's error-handler method as a Provider; since the module constructs a new
 * ErrorHandler per call, each get returns a distinct instance.
 */
package sd.lemon.food.restaurant.restaurants.add.component;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.commons.ErrorHandler;

public final class ErrorHandlerFactory implements Provider<ErrorHandler> {
  private final AddRestaurantModule module;

  public ErrorHandlerFactory(AddRestaurantModule module) {
    this.module = module;
  }

  @Override
  public ErrorHandler get() {
    return provideErrorHandler(module);
  }

  public static ErrorHandlerFactory create(AddRestaurantModule module) {
    return new ErrorHandlerFactory(module);
  }

  public static ErrorHandler provideErrorHandler(AddRestaurantModule instance) {
    // Fails at once with a NullPointerException if the module ever returns null.
    return Preconditions.checkNotNull(instance.provideErrorHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
