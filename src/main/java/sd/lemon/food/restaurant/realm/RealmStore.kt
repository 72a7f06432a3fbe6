/*
 * A Store implementation whose Realm constructor argument is not kept as a property.
 */
package sd.lemon.food.restaurant.realm

import io.realm.Realm
import sd.lemon.food.restaurant.store.Store

class RealmStore(realm: Realm) : Store {

}
