/*
 * Realm model base whose constructor hands setId a freshly generated random UUID string for every
 * new instance.
 */
package sd.lemon.food.restaurant.data.ordersnotifications.entity;

import io.realm.RealmObject;

import java.util.UUID;

public class UuidRealmObject extends RealmObject {
    public UuidRealmObject() {
        setId(UUID.randomUUID().toString());
    }

    public void setId(String id) { }
}
