// Stand-in for Firebase's FirebaseInstanceId: the device token is a UUID this device keeps in SharedPreferences.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {

    private final SharedPreferences preferences;

    private FirebaseInstanceId(Context context) {
        preferences = context.getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
    }

    // Firebase finds the running application by itself; so does this stand-in.
    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId(ActivityThread.currentApplication());
    }

    public synchronized String getToken() {
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        return token;
    }
}
