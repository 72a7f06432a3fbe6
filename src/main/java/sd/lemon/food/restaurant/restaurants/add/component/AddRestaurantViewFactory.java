/*
 * Exposes the module's AddRestaurantView, which is the activity the module was built with, as a
 * Provider; every get call returns that same activity.
 */
package sd.lemon.food.restaurant.restaurants.add.component;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.restaurants.add.AddRestaurantView;

public final class AddRestaurantViewFactory implements Provider<AddRestaurantView> {
  private final AddRestaurantModule module;

  public AddRestaurantViewFactory(AddRestaurantModule module) {
    this.module = module;
  }

  @Override
  public AddRestaurantView get() {
    return provideAddRestaurantView(module);
  }

  public static AddRestaurantViewFactory create(AddRestaurantModule module) {
    return new AddRestaurantViewFactory(module);
  }

  public static AddRestaurantView provideAddRestaurantView(AddRestaurantModule instance) {
    // A null activity in the module surfaces here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAddRestaurantView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
