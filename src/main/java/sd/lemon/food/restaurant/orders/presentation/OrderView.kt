/*
 * Declares the screen callbacks that OrderPresenter drives: restaurant info, progress, status
 * display, update confirmation, errors and logout. Status arguments may be null.
 */
package sd.lemon.food.restaurant.orders.presentation

import sd.lemon.food.restaurant.domain.restaurant.model.RestaurantStatus

interface OrderView {
    fun showRestaurantInfo(userName: String?, restaurantName: String?)

    fun hideProgress()

    fun showOrderStatus(status: RestaurantStatus.Status?)

    fun showStatus(status: RestaurantStatus)

    fun onStatusUpdated(status: RestaurantStatus.Status?)

    fun showErrorMessage(message: String)

    fun showProgress()

    fun logout()
}
