/*
 * Takes a Store at construction but does not keep it as a property.
 */
package sd.lemon.food.restaurant.store

class StoreHolder(store: Store) {
}
