/*
 * Returns the view the module holds, which is the activity given to AddOptionModule; a static
 * variant takes the module directly.
 */
package sd.lemon.food.restaurant.menu.option.add.injection;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.menu.option.add.AddOptionView;

public final class AddOptionViewFactory implements Provider<AddOptionView> {
  private final AddOptionModule module;

  public AddOptionViewFactory(AddOptionModule module) {
    this.module = module;
  }

  @Override
  public AddOptionView get() {
    // There are no inputs to resolve. The only failure is a null activity in the module, which
    // throws here rather than later inside the presenter.
    return Preconditions.checkNotNull(
        module.provideAddOptionView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddOptionViewFactory create(AddOptionModule module) {
    return new AddOptionViewFactory(module);
  }

  public static AddOptionView provideAddOptionView(AddOptionModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAddOptionView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
