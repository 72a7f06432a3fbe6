/*
 * A marker interface that declares no members and is implemented by RealmStore.
 */
package sd.lemon.food.restaurant.store

interface Store {

}
