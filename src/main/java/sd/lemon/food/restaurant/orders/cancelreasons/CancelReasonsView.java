/*
 * Lists the callbacks CancelReasonsPresenter uses to drive its screen: progress, showing reasons,
 * closing after success, and errors given as text, as a string resource id or as a timeout.
 */
package sd.lemon.food.restaurant.orders.cancelreasons;

import java.util.List;

import sd.lemon.food.restaurant.domain.order.model.CancelReason;

public interface CancelReasonsView {

  void showProgress();

  void finishScreen();

  void hideProgress();

  void showReasons(List<CancelReason> reasons);

  void showErrorMessage(String error);

  void showErrorMessage(int error);

  void showTimeoutMessage();

}
