// Stand-in for Firebase Remote Config: no server and no defaults set by the app, so every string is empty.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public String getString(String key) {
        return DEFAULT_VALUE_FOR_STRING;
    }
}
