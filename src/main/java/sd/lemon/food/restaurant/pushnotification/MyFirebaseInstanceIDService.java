/*
 * Subclasses the Firebase instance-ID service with no overrides, so only inherited behavior runs.
 */
package sd.lemon.food.restaurant.pushnotification;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
}
