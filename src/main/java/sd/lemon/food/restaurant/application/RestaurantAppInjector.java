/*
 * Assigns RestaurantApp's package-private fields from outside the class; each method sets one
 * field on the given instance and does no null check.
 */
package sd.lemon.food.restaurant.application;

import io.realm.RealmConfiguration;

import sd.lemon.food.restaurant.application.util.LocaleUtil;

public final class RestaurantAppInjector {
    public static void injectLocaleUtil(RestaurantApp instance,
                                        LocaleUtil localeUtil) {
        instance.localeUtil = localeUtil;
    }

    public static void injectRealmConfig(RestaurantApp instance,
                                         RealmConfiguration realmConfig) {
        instance.realmConfig = realmConfig;
    }
}
