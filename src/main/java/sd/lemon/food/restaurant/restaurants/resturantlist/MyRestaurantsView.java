/*
 * Callbacks the presenter drives: loading indicator, list display, error and timeout messages,
 * login redirect, and undoing or confirming a toggle.
 */
package sd.lemon.food.restaurant.restaurants.resturantlist;

import java.util.List;

import sd.lemon.food.restaurant.domain.restaurant.model.EmployeeRestaurant;

public interface MyRestaurantsView {

    void showRestaurants(List<EmployeeRestaurant> employeeRestaurants);

    void showLoading();

    void hideLoading();

    void redirectToLoginPage();

    void showErrorMessage(int errorMessage);

    void showErrorMessage(String errorMessage);

    void showTimeoutMessage();

    void revertToggle();

    void notifySelectionChanged();
}
