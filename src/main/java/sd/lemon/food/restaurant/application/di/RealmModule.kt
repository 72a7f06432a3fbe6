/*
 * Dagger module that supplies Realm objects to the graph.
 */
package sd.lemon.food.restaurant.application.di

import dagger.Module
import dagger.Provides
import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Singleton
import sd.lemon.food.restaurant.data.ordersnotifications.entity.OrderRealmModule

@Module
@Singleton
class RealmModule() {

    /**
     * Unscoped, so Dagger calls this for every injection and each call opens its own default Realm
     * instance.
     */
    @Provides
    fun realm(): Realm = Realm.getDefaultInstance()

    @Provides
    fun realmConfiguration(): RealmConfiguration {
        val builder = RealmConfiguration.Builder()
        builder.modules(OrderRealmModule())
        builder.deleteRealmIfMigrationNeeded()
        return builder.build()
    }
}
