/*
 * Lists the restaurants returned by the presenter, lets the user toggle each one's notification
 * and current-restaurant checkboxes, and moves on to orders. onCreate runs setupComponent first,
 * and its inject call precedes every use of presenter, picasso and session. The
 * RestaurantListAdapter reports each checkbox change here, and this activity forwards it to the
 * presenter. The presenter answers through the view methods: it fills the list, shows messages or
 * a progress dialog, reverts rows, or sends the user to login.
 */
package sd.lemon.food.restaurant.restaurants.resturantlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.commons.BaseActivity;
import sd.lemon.food.restaurant.domain.restaurant.model.EmployeeRestaurant;
import sd.lemon.food.restaurant.login.LoginActivity;
import sd.lemon.food.restaurant.orders.OrderService;
import sd.lemon.food.restaurant.orders.presentation.OrderActivity;
import sd.lemon.food.restaurant.restaurants.resturantlist.component.DaggerMyRestaurantsComponent;
import sd.lemon.food.restaurant.restaurants.resturantlist.component.MyRestaurantsModule;

public class MyRestaurantsActivity extends BaseActivity implements MyRestaurantsView, RestaurantListAdapter.OnRestaurantSettingChangedListener {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.button_continue) Button buttonContinue;

  MyRestaurantsPresenter presenter;
  Picasso picasso;
  RestaurantListAdapter restaurantAdapter;

  private MaterialDialog progressDialog;
  Session session;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must run before picasso and presenter are used a few lines below.
    setupComponent();
    setContentView(R.layout.activity_my_restaurants);
    // Called after setContentView so the bound views exist in the inflated layout.
    ButterKnife.bind(this);
    setupToolbar();
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    restaurantAdapter = new RestaurantListAdapter(this, picasso);
    recyclerView.setAdapter(restaurantAdapter);
    restaurantAdapter.setListener(this);
    // The view is attached before loadMyRestaurants so the presenter has somewhere to report the
    // result.
    presenter.setView(this);

    presenter.loadMyRestaurants();

    buttonContinue.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Continuing needs a restaurant stored in the session; otherwise the user only gets a
        // toast.
        if (session.getRestaurant() != null) {
          Intent intent = new Intent(MyRestaurantsActivity.this, OrderActivity.class);
          startActivity(intent);
          // Closes this activity and those below it in the task, so back from OrderActivity does
          // not return here.
          finishAffinity();
        } else {
          Toast.makeText(MyRestaurantsActivity.this, "Please Select a Restaurant First.", Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Dismisses any dialog still showing before the presenter lets go of this view.
    hideLoading();
    presenter.detachView();
  }

  /** Redirect the user to the login page. */
  @Override
  public void redirectToLoginPage() {
    // clear session data
    session.clearSession();
    // Stops OrderService as part of signing out.
    Intent stopIntent = new Intent(this, OrderService.class);
    stopIntent.putExtra("EXTRA_STOP_FLAG", true);
    stopService(stopIntent);

    // Redirect the user to login page
    Intent goToLoginIntent = new Intent(this, LoginActivity.class);
    // NEW_TASK with CLEAR_TASK empties the current task, so login becomes its root and back cannot
    // reach the signed-out screens.
    goToLoginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(goToLoginIntent);
  }

  @Override public void showErrorMessage(@StringRes int message) {
    // Resolves the resource id to text and shows it through the String overload.
    showErrorMessage(getString(message));
  }

  @Override public void showTimeoutMessage() {
    Toast.makeText(this, R.string.error_timeout, Toast.LENGTH_SHORT).show();
  }

  @Override public void notifySelectionChanged() {
    Toast.makeText(this, R.string.operation_completed_successfully, Toast.LENGTH_SHORT).show();
  }

  @Override public void showErrorMessage(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  @Override public void showRestaurants(List<EmployeeRestaurant> myRestaurants) {
    // The list arriving ends any loading state started by showLoading.
    hideLoading();

    restaurantAdapter.setRestaurants(myRestaurants);

  }

  @Override public void showLoading() {
    MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
    dialogBuilder.title(R.string.my_stores);
    dialogBuilder.content(R.string.please_wait);
    // progress(true, 0) makes an indeterminate spinner; the max of 0 is ignored for indeterminate
    // progress.
    dialogBuilder.progress(true, 0);
    // Not cancelable, so the user waits until hideLoading dismisses it.
    dialogBuilder.cancelable(false);
    progressDialog = dialogBuilder.show();
  }

  @Override public void hideLoading() {
    // Guards against onDestroy running before any showLoading call, when progressDialog is still
    // null.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  private void setupComponent() {
    DaggerMyRestaurantsComponent.Builder builder = DaggerMyRestaurantsComponent.builder();

    builder.appComponent(getAppComponent());
    builder.myRestaurantsModule(new MyRestaurantsModule());

    builder.build().inject(this);
  }

  private void setupToolbar() {
    setSupportActionBar(toolbar);
    // Change toolbar title
    toolbar.setTitle(R.string.my_stores);

    // getSupportActionBar is non-null here because setSupportActionBar was just called with the
    // toolbar.
    getSupportActionBar().setTitle(R.string.my_stores);
  }

  @Override
  public void onRestaurantSettingChanged(int position, boolean enableNotification,
      boolean currentRestaurant, EmployeeRestaurant employeeRestaurant) {
    // The adapter's argument order is repacked to the presenter's: position, item, then
    // notification state, then current state.
    presenter.toggleSelection(position, employeeRestaurant, enableNotification, currentRestaurant);
  }

  @Override
  public void revertToggle() {
    // Rebinds every row from the adapter's list, so a checkbox the presenter rejected shows the
    // stored model value again.
    restaurantAdapter.notifyDataSetChanged();
  }
}
