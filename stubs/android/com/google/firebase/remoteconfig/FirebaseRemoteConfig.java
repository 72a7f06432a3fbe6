// Stand-in for Firebase Remote Config: no server; the values the Firebase project configures are read from
// stubs/android-data/remote_config.properties, and a key that is not there answers the default "".
package com.google.firebase.remoteconfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private final Properties values = new Properties();

    private FirebaseRemoteConfig() {
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("/remote_config.properties")) {
            if (in != null) values.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public String getString(String key) {
        return values.getProperty(key, DEFAULT_VALUE_FOR_STRING);
    }
}
