/*
 * Declares a Realm module class with no members, using the annotation's default settings.
 */
package sd.lemon.food.restaurant.data.ordersnotifications.entity

import io.realm.annotations.RealmModule

@RealmModule()
class OrderRealmModule
{
}
