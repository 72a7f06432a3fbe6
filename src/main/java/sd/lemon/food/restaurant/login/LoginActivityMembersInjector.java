/*
 * Fills LoginActivity's injected fields by direct assignment from the same package, so making
 * loginPresenter or localeUtil private would break these setters, and each call simply overwrites
 * the previous value.
 */
package sd.lemon.food.restaurant.login;

import sd.lemon.food.restaurant.application.util.LocaleUtil;

/**
 * Assigns the activity's package-private presenter and localeUtil fields.
 */
public final class LoginActivityMembersInjector {
    public static void injectLoginPresenter(LoginActivity loginActivity, LoginPresenter loginPresenter) {
        loginActivity.loginPresenter = loginPresenter;
    }

    public static void injectLocaleUtil(LoginActivity loginActivity, LocaleUtil localeUtil) {
        loginActivity.localeUtil = localeUtil;
    }
}
