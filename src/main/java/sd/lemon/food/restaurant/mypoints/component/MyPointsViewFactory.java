/*
 * Exposes the module's activity as a MyPointsView through the Provider interface; every get
 * returns the activity the module holds, and a null activity causes a NullPointerException.
 */
package sd.lemon.food.restaurant.mypoints.component;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import sd.lemon.food.restaurant.mypoints.MyPointsView;

@SuppressWarnings("unchecked")
public final class MyPointsViewFactory implements Provider<MyPointsView> {
  private final MyPointsModule module;

  public MyPointsViewFactory(MyPointsModule module) {
    this.module = module;
  }

  public static MyPointsViewFactory create(MyPointsModule module) {
    return new MyPointsViewFactory(module);
  }

  public static MyPointsView provideMyPointsView(MyPointsModule module) {
    return
        Preconditions.checkNotNull(
            module.provideMyPointsView(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MyPointsView get() {
    return provideMyPointsView(module);
  }

}
