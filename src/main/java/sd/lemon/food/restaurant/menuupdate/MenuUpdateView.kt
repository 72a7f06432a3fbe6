/*
 * View contract that adds a success callback for menu update submissions.
 */
package sd.lemon.food.restaurant.menuupdate

import sd.lemon.food.restaurant.commons.BaseView

interface MenuUpdateView : BaseView {
    fun onSubmitSuccess()
}
