/*
 * Holds the logged-in user, the access token and the selected restaurant. Each is cached in a
 * static field shared by every Session instance and persisted as JSON in shared preferences
 * through PreferenceUtil. Getters load lazily from preferences on first use, while setters update
 * the cache at once and write on a new thread. The token and user writes, and clearSession, hold
 * the Session.class lock, so a write that starts after a clear or a newer set is skipped rather
 * than storing a stale value.
 */
package sd.lemon.food.restaurant.application;

import sd.lemon.food.restaurant.application.util.LocaleUtil;
import sd.lemon.food.restaurant.application.util.PreferenceUtil;
import sd.lemon.food.restaurant.domain.restaurant.model.Restaurant;
import sd.lemon.food.restaurant.domain.user.model.User;
import sd.lemon.food.restaurant.domain.user.model.UserKt;

public class Session {
    /**
     * Static, so every Session sees the same cached values; null means the value is not loaded yet
     * or has been cleared.
     */
    private static User user;
    private static String accessToken;
    private static Restaurant restaurant;

    private PreferenceUtil preferenceUtil;
    private LocaleUtil localeUtil;

    public Session(PreferenceUtil preferenceUtil, LocaleUtil localeUtil) {
        this.preferenceUtil = preferenceUtil;
        this.localeUtil = localeUtil;
    }

    public String getAccessToken() {
        // An absent key reads as an empty string, which Gson turns into null, so the cache stays
        // null and the next call reads preferences again.
        if (accessToken == null) {
            accessToken = (String) preferenceUtil.getObject(Session.ACCESS_TOKEN_KEY, String.class);
        }

        return accessToken;
    }

    public Restaurant getRestaurant() {
        if (restaurant == null) {
            restaurant = (Restaurant) preferenceUtil.getObject(Session.RESTAURANT_KEY, Restaurant.class);
        }

        return restaurant;
    }

    public String getDeviceGcmToken() {
        return preferenceUtil.getString(Session.DEVICE_GCM_TOKEN_KEY);
    }

    public User getUser() {
        if (user == null) {
            user = (User) preferenceUtil.getObject(Session.USER_KEY, User.class);
        }

        return user;
    }

    public boolean isArabic() {
        return localeUtil.isArabic();
    }

    /**
     * Goes through getUser, so a user must have been set or stored first.
     */
    public boolean hasRestaurantRole() {
        return getUser().getRoleId() == UserKt.RESTAURANT_MANAGER;
    }

    /**
     * Leaves the cached restaurant and RESTAURANT_KEY in place; clearRestaurant handles those.
     */
    public void clearSession() {
        synchronized (Session.class) {
            user = null;
            accessToken = null;

            preferenceUtil.remove(Session.USER_KEY);
            preferenceUtil.remove(Session.ACCESS_TOKEN_KEY);
            preferenceUtil.remove(Session.DEVICE_GCM_TOKEN_KEY);
            preferenceUtil.remove(Session.DRIVER_ONLINE_STATUS_KEY);
        }
    }

    public void clearRestaurant() {
        restaurant = null;
        // Uses the asynchronous remove, so the stored value can still be on disk for a short time
        // after this returns.
        preferenceUtil.removeAsync(RESTAURANT_KEY);
    }

    public void setAccessToken(final String value) {
        accessToken = value;

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (Session.class) {
                    // This is a reference comparison. If setAccessToken("b") runs after
                    // setAccessToken("a"), the thread for "a" finds "b" cached and skips its
                    // write. After clearSession the field is null, so nothing is written.
                    if (accessToken == value) {
                        preferenceUtil.putObject(Session.ACCESS_TOKEN_KEY, value);
                    }
                }
            }
        });

        thread.start();
    }

    public void setRestaurant(final Restaurant value) {
        restaurant = value;

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs without the lock and without the latest-value check that the token and user
                // setters use.
                preferenceUtil.putObject(Session.RESTAURANT_KEY, value);
            }
        });

        thread.start();
    }

    public void setUser(final User value) {
        user = value;

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (Session.class) {
                    if (user == value) {
                        preferenceUtil.putObject(Session.USER_KEY, value);
                    }
                }
            }
        });

        thread.start();
    }

    /**
     * Not cached; the value is committed on the caller's thread.
     */
    public void setDeviceGcmToken(String value) {
        preferenceUtil.putString(Session.DEVICE_GCM_TOKEN_KEY, value);
    }

    public static final String USER_KEY = "USER_KEY";
    public static final String ACCESS_TOKEN_KEY = "ACCESS_TOKEN_KEY";
    public static final String DEVICE_GCM_TOKEN_KEY = "DEVICE_GCM_TOKEN_KEY";
    public static final String DRIVER_ONLINE_STATUS_KEY = "DRIVER_ONLINE_STATUS_KEY";
    public static final String RESTAURANT_KEY = "RESTAURANT_KEY";
}
