/*
 * Injection entry point that the fragment calls from injectDependencies, passing itself and
 * getting the same type back; scoped PerActivity like the module's providers.
 */
package sd.lemon.food.restaurant.mypoints.balancetransactions.component;

import sd.lemon.food.restaurant.application.di.PerActivity;
import sd.lemon.food.restaurant.mypoints.balancetransactions.BalanceTransactionsFragment;

@PerActivity
public interface BalanceTransactionsComponent {

    BalanceTransactionsFragment inject(BalanceTransactionsFragment fragment);

}
