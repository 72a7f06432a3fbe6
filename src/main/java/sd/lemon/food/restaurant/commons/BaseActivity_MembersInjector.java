/*
 * Fills BaseActivity's mSession field from a Session provider; injectMembers fetches one Session
 * and hands it to the static injectMSession, which assigns the field.
 */
package sd.lemon.food.restaurant.commons;

import dagger.MembersInjector;

import sd.lemon.food.restaurant.application.Session;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final javax.inject.Provider<Session> mSessionProvider;

  public BaseActivity_MembersInjector(javax.inject.Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<BaseActivity> create(javax.inject.Provider<Session> mSessionProvider) {

    return new BaseActivity_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectMSession(instance, mSessionProvider.get());
  }

  public static void injectMSession(BaseActivity instance, Session mSession) {
    // Assigns the field directly, so mSession must stay non-private in BaseActivity for this to
    // compile.
    instance.mSession = mSession;
  }
}
