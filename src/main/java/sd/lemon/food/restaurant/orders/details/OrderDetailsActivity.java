/*
 * Shows one order received as a serialized Order in the EXTRA_DISPATCH intent extra, and lets the
 * presenter drive the screen. Control flows one way out: button clicks, the date and time pickers
 * and the cancel result call into the presenter. The presenter answers through the
 * OrderDetailsView methods, which fill text views, toggle buttons and open dialogs. onCreate must
 * bind views, inject the presenter, attach the view, hand over the order and only then ask for
 * status actions. Any state change the presenter reports sets RESULT_OK, so the caller can tell
 * the order changed.
 */
package sd.lemon.food.restaurant.orders.details;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Locale;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.commons.BaseActivity;
import sd.lemon.food.restaurant.domain.order.model.Order;
import sd.lemon.food.restaurant.domain.user.model.User;
import sd.lemon.food.restaurant.orders.cancelreasons.CancelReasonsActivity;
import sd.lemon.food.restaurant.orders.cancelreasons.CancelReasonsFragment;
import sd.lemon.food.restaurant.orders.details.di.DaggerOrderDetailsComponent;
import sd.lemon.food.restaurant.orders.details.di.OrderDetailsModule;
import sd.lemon.food.restaurant.orders.list.OrderItemsAdapter;

/**
 * One order opened from the list: its customer, items and prices, and the actions its status
 * allows (accept, ready, cancel with a reason). It returns RESULT_OK once the order changed.
 */
public class OrderDetailsActivity extends BaseActivity implements OrderDetailsView {

    /**
     * Request code of the cancel reasons screen, here and on the live order screen.
     */
    public static final int REQUEST_CODE_CANCEL = 4321;

    /**
     * Each field is null until ButterKnife.bind runs in onCreate, so no view callback may arrive
     * before that call.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.orderIdTextView) TextView orderIdTextView;
    @BindView(R.id.userFullNameTextView) TextView userFullNameTextView;
    @BindView(R.id.userMobileTextView) TextView userMobileTextView;
    @BindView(R.id.orderItemsRecyclerView) RecyclerView orderItemsRecyclerView;
    @BindView(R.id.priceTextView) TextView priceTextView;
    @BindView(R.id.priceBeforeDiscountTextView) TextView priceBeforeDiscountTextView;
    @BindView(R.id.deliveryOfferCostTextView) TextView deliveryOfferCostTextView;
    @BindView(R.id.deliveryPromoCodeCostTextView) TextView deliveryPromoCodeCostTextView;
    @BindView(R.id.orderPromoCodeCostTextView) TextView orderPromoCodeCostTextView;
    @BindView(R.id.orderOfferCostTextView) TextView orderOfferCostTextView;
    @BindView(R.id.estimatedReadyAtViewGroup) ViewGroup estimatedReadyAtViewGroup;
    @BindView(R.id.estimatedReadyAtTextView) TextView estimatedReadyAtTextView;
    @BindView(R.id.noteTextView) TextView noteTextView;
    @BindView(R.id.deliveryDateViewGroup) ViewGroup deliveryDateViewGroup;
    @BindView(R.id.deliveryTimeTextView) TextView deliveryTimeTextView;
    @BindView(R.id.acceptButton) Button acceptButton;
    @BindView(R.id.readyButton) Button readyButton;
    @BindView(R.id.cancelButton) Button cancelButton;

    /**
     * Assigned during the inject call in onCreate and used by every click handler; it is null
     * before injection.
     */
    OrderDetailsPresenter presenter;

    /**
     * Holds only the dialog from the latest showLoading call, and hideProgress dismisses that one.
     */
    private MaterialDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Binding comes before the presenter is touched, because the presenter's first callbacks
        // write into these views.
        ButterKnife.bind(this);
        // Injection has to finish before presenter.setView below, or presenter would still be
        // null.
        DaggerOrderDetailsComponent.builder()
                .appComponent(getAppComponent())
                .orderDetailsModule(new OrderDetailsModule())
                .build()
                .inject(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.order_details);
        }
        // setView comes before setOrder so that callbacks triggered by the order already have a
        // view to draw into.
        presenter.setView(this);
        // A missing extra passes null on, and an extra of another type fails at this cast.
        presenter.setOrder((Order) getIntent().getSerializableExtra("EXTRA_DISPATCH"));
        // Runs last because the buttons shown depend on the order's status, which setOrder has
        // just supplied.
        presenter.showActionsForStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a progress dialog that is still showing, so it does not outlive the activity,
        // then drops the presenter's work and view.
        hideProgress();
        presenter.unsubscribe();
        presenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Goes through normal back handling, so any RESULT_OK set earlier by an action still
            // reaches the caller.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled order has nothing left to do here.
        if (requestCode == REQUEST_CODE_CANCEL && resultCode == Activity.RESULT_OK) {
            // The result is set before finish so the caller receives it; any other result leaves
            // this screen open.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.acceptButton)
    public void onAcceptClicked() {
        presenter.acceptOrder();
    }

    @OnClick(R.id.readyButton)
    public void onReadyClicked() {
        presenter.completeOrder();
    }

    @OnClick(R.id.cancelButton)
    public void onCancelClicked() {
        presenter.openCancelReasons();
    }

    /**
     * The date is picked first, then the time; only the time reaches the presenter.
     */
    @OnClick(R.id.deliveryTimeTextView)
    public void onDeliveryDateClicked() {
        // Only the defaults of both pickers come from now; the stored value is built from what the
        // user picks.
        final Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int day) {
                new TimePickerDialog(OrderDetailsActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        Calendar selectedDate = Calendar.getInstance();
                        // DatePicker months are zero-based like Calendar's, so picking 5 March
                        // arrives as month 2 and is set as is. Seconds and milliseconds are not
                        // reset and keep the current time's values.
                        selectedDate.set(year, month, day, hourOfDay, minute);
                        presenter.setDeliveryDate(selectedDate);
                    }
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show();
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void showOrder(Order order) {
        // An order id of 123 is shown as "# 123".
        orderIdTextView.setText("# " + order.getOrderId());
        // Every call installs a new layout manager and a new adapter over the order's items.
        orderItemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderItemsRecyclerView.setAdapter(new OrderItemsAdapter(this, order.getOrderItems()));
    }

    @Override
    public void showUser(User user) {
        // A null user leaves both text views as they were.
        if (user != null) {
            userFullNameTextView.setText(user.getFullName());
            userMobileTextView.setText(user.getMobile());
        }
    }

    @Override
    public void showOrderPrice(BigDecimal price, BigDecimal priceBeforeDiscount) {
        // Locale.US keeps the digits and the decimal separator the same whatever the device locale
        // is.
        priceTextView.setText(String.format(Locale.US, getString(R.string.price_sdg), price));
        if (priceBeforeDiscount != null) {
            // The strike-through flag is OR-ed onto the current paint flags, so other flags
            // survive. A null old price leaves this view untouched.
            priceBeforeDiscountTextView.setPaintFlags(priceBeforeDiscountTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            priceBeforeDiscountTextView.setText(String.valueOf(priceBeforeDiscount));
            priceBeforeDiscountTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideOrderPrice() {
        priceTextView.setText("-");
    }

    @Override
    public void showEstimatedReadyTime(String time) {
        estimatedReadyAtViewGroup.setVisibility(View.VISIBLE);
        estimatedReadyAtTextView.setText(time);
    }

    @Override
    public void showNote(String note) {
        noteTextView.setVisibility(View.VISIBLE);
        noteTextView.setText(note);
    }

    @Override
    public void showDeliveryOfferCost(BigDecimal cost) {
        showCost(deliveryOfferCostTextView, R.string.delivery_offer_cost, cost);
    }

    @Override
    public void showDeliveryPromoCodeCost(BigDecimal cost) {
        showCost(deliveryPromoCodeCostTextView, R.string.delivery_promo_code_cost, cost);
    }

    @Override
    public void showOrderPromoCodeCost(BigDecimal cost) {
        showCost(orderPromoCodeCostTextView, R.string.order_promo_code_cost, cost);
    }

    @Override
    public void showOrderOfferCost(BigDecimal cost) {
        showCost(orderOfferCostTextView, R.string.order_offer_cost, cost);
    }

    private void showCost(TextView textView, int labelRes, BigDecimal cost) {
        textView.setVisibility(View.VISIBLE);
        // The cost is formatted into the price string first, and that whole string becomes the
        // argument of the label resource.
        textView.setText(getString(labelRes, String.format(Locale.US, getString(R.string.price_sdg), cost)));
    }

    @Override
    public void showPendingActions() {
        // The ready button is left as it was in the pending state.
        acceptButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAcceptedActions() {
        acceptButton.setVisibility(View.GONE);
        // Once the order is accepted the delivery date row is hidden, whatever
        // showDeliveryDatePicker set before.
        deliveryDateViewGroup.setVisibility(View.GONE);
        readyButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        // Setting the result here, rather than on finish, means pressing back still tells the
        // caller the order changed.
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void showReadyActions() {
        acceptButton.setVisibility(View.GONE);
        readyButton.setVisibility(View.GONE);
        // The cancel button is left as it was, so it stays visible if the accepted state showed
        // it.
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void showCompleteAction() {
        readyButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCompleteAction() {
        readyButton.setVisibility(View.GONE);
    }

    @Override
    public void showDeliveryDatePicker() {
        deliveryDateViewGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDeliveryDatePicker() {
        deliveryDateViewGroup.setVisibility(View.GONE);
    }

    @Override
    public void showDeliveryDate(String date) {
        deliveryTimeTextView.setText(date);
    }

    @Override
    public void showValidationMessage(int messageRes) {
        // The dialog only informs; its OK button has no callback.
        new MaterialDialog.Builder(this).content(messageRes).positiveText(R.string.ok).show();
    }

    /**
     * Opens the cancel reasons screen for this order; its result comes back in onActivityResult.
     */
    @Override
    public void openCancelReasons(String orderId) {
        Intent intent = new Intent(this, CancelReasonsActivity.class);
        intent.putExtra(CancelReasonsActivity.dispatchIdExtra, orderId);
        intent.putExtra(CancelReasonsActivity.dispatchModeExtra, CancelReasonsFragment.Mode.CANCEL);
        startActivityForResult(intent, REQUEST_CODE_CANCEL);
    }

    @Override
    public void notifyOrderCanceled() {
        // Further updates are stopped first. Because the dialog cannot be cancelled, OK is the
        // only way out, and it returns RESULT_OK.
        presenter.unsubscribe();
        new MaterialDialog.Builder(this)
                .title(R.string.order_was_canceled)
                .content(R.string.order_was_canceled_msg)
                .positiveText(R.string.ok)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void showLoading() {
        // A new dialog is built on every call and replaces the reference kept in progressDialog.
        progressDialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    /**
     * The presenter calls this when an accept or ready request ends, however it ended.
     */
    @Override
    public void hideActionProgress() {
        hideProgress();
    }

    @Override
    public void hideProgress() {
        // The null check covers calls made before any showLoading, such as from onDestroy on a
        // screen that never loaded.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showTimeoutMessage() {
        Toast.makeText(this, R.string.error_timeout, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(int messageRes) {
        Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show();
    }

    /**
     * These view methods have empty bodies, so presenter calls to them change nothing on this
     * screen.
     */
    @Override public void showContent() {}
    @Override public void showEmptyState() {}
    @Override public void hideEmptyState() {}
    @Override public void showCustomer(User customer) {}
    @Override public void showStatus(String status) {}
    @Override public void showDeliveryAddress(String text) {}
    @Override public void showOrderCode(String code) {}
    @Override public void showEmpty() {}
    @Override public void showRefreshing() {}
    @Override public void showTitleRes(int titleRes) {}
    @Override public void showSubtotal(BigDecimal total) {}
    @Override public void showDiscount(BigDecimal total) {}
    @Override public void showTax(BigDecimal total) {}
    @Override public void showTotal(BigDecimal total) {}
    @Override public void showPrices(BigDecimal total, BigDecimal delivery) {}
    @Override public void showOrderAccepted() {}
    @Override public void finishScreen() {}
    @Override public void hideBottomSheet() {}
}
