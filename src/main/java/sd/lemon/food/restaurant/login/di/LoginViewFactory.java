/*
 * Hands out the LoginActivity held by a LoginModule as a LoginView; proxyProvideView throws
 * NullPointerException if the module holds none.
 */
package sd.lemon.food.restaurant.login.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.lemon.food.restaurant.login.LoginView;

public final class LoginViewFactory implements Provider<LoginView> {
  private final LoginModule module;

  public LoginViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginView get() {
    // Same instance on every call, since the module only returns its stored field.
    return proxyProvideView(module);
  }

  public static LoginViewFactory create(LoginModule module) {
    return new LoginViewFactory(module);
  }

  public static LoginView proxyProvideView(LoginModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
