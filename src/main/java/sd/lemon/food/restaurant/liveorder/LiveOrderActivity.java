/*
 * Shows a newly arrived order over the lock screen with a looping alert sound and a time limit,
 * and lets staff accept it, reject it or pick a delivery date. onCreate reads the order id,
 * creation time, price and countdown length from the launching Intent and passes them to the
 * injected presenter. The presenter then calls back through the LiveOrderView methods to fill
 * views, show dialogs or navigate. When the countdown ends, a timer sends the user to the orders
 * screen. A Marker event from EventBus reports that the client cancelled the order. The sound
 * plays between onStart and onStop.
 */
package sd.lemon.food.restaurant.liveorder;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.util.LocaleUtil;
import sd.lemon.food.restaurant.commons.BaseActivity;
import sd.lemon.food.restaurant.domain.restaurant.model.OrderItem;
import sd.lemon.food.restaurant.domain.user.model.User;
import sd.lemon.food.restaurant.liveorder.injection.DaggerLiveOrderComponent;
import sd.lemon.food.restaurant.liveorder.injection.LiveOrderModule;
import sd.lemon.food.restaurant.login.LoginActivity;
import sd.lemon.food.restaurant.orders.OrderService;
import sd.lemon.food.restaurant.orders.cancelreasons.CancelReasonsActivity;
import sd.lemon.food.restaurant.orders.cancelreasons.CancelReasonsFragment;
import sd.lemon.food.restaurant.orders.details.OrderDetailsActivity;
import sd.lemon.food.restaurant.orders.list.OrderItemsAdapter;
import sd.lemon.food.restaurant.orders.presentation.OrderActivity;
import sd.lemon.food.restaurant.orders.presentation.OrderStatusCode;
import sd.lemon.food.restaurant.orders.shared.Marker;

public class LiveOrderActivity extends BaseActivity implements LiveOrderView {

    /**
     * These three fields are assigned by LiveOrderActivityInjector when injectDependencies runs.
     * They stay null before that point.
     */
    LocaleUtil localeUtil;
    LiveOrderPresenter presenter;
    Session sessionManager;

    /**
     * The view fields are filled by the view binder during ButterKnife.bind and set back to null
     * when it unbinds.
     */
    @BindView(R.id.orderItemsRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.acceptButton)
    Button acceptButton;
    @BindView(R.id.rejectButton)
    Button rejectButton;
    @BindView(R.id.orderIdTextView)
    TextView orderIdTextView;
    @BindView(R.id.priceTextView)
    TextView priceTextView;
    @BindView(R.id.userMobileTextView)
    TextView userMobileTextView;
    @BindView(R.id.userFullNameTextView)
    TextView userFullNameTextView;
    @BindView(R.id.clientInfoViewGroup)
    ViewGroup clientInfoViewGroup;
    @BindView(R.id.orderDetailsProgressBar)
    ProgressBar orderDetailsProgressBar;
    @BindView(R.id.deliveryDateViewGroup)
    ViewGroup deliveryDateViewGroup;
    @BindView(R.id.deliveryTimeTextView)
    TextView deliveryTimeTextView;
    @BindView(R.id.priceBeforeDiscountTextView)
    TextView priceBeforeDiscountTextView;
    @BindView(R.id.noteRow)
    TableRow noteRow;
    @BindView(R.id.userNoteTextView)
    TextView userNoteTextView;

    /**
     * Holds the most recent dialog from showLoading, so that hideLoading can dismiss it.
     */
    private MaterialDialog progressDialog;
    /**
     * Countdown length in milliseconds, taken from the Intent. It defaults to 300000 ms, which is
     * five minutes.
     */
    private Long counterMillis;
    /**
     * The alert sound player. It is created in onStart and released in onStop or when the client
     * cancels the order.
     */
    private MediaPlayer mediaPlayer;
    /**
     * The countdown timer subscription. It is cancelled in onDestroy so the timer cannot open
     * another screen after this one is gone.
     */
    private Subscription countdownSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // turn the screen on and show the order over the lock screen
        Window window = getWindow();
        // The window flags are added before the layout is set, so an order arriving while the
        // device is locked appears straight away.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order);
        // Views are bound after setContentView because the binder looks them up in the inflated
        // layout.
        ButterKnife.bind(this);

        // Injection must come before presenter.setView below, since presenter is null until then.
        injectDependencies();

        // Registering lets onOrderCanceledEvent receive Marker events while the screen exists.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        String orderId = intent.getStringExtra("EXTRA_ORDER_ID");
        String createdAt = intent.getStringExtra("EXTRA_CREATED_AT");
        // If EXTRA_COUNTER is absent the default is 300000 ms. EXTRA_PRICE falls back to 0 in the
        // same way.
        counterMillis = intent.getLongExtra("EXTRA_COUNTER", 300000);
        Double price = intent.getDoubleExtra("EXTRA_PRICE", 0);
        // The view is attached first so the callbacks triggered by openOrder and markOrderAsViewed
        // have somewhere to go.
        presenter.setView(this);
        presenter.openOrder(orderId, price, createdAt);
        presenter.markOrderAsViewed();
        startCountdown();
    }

    @Override
    protected void onDestroy() {
        // Hides any progress dialog and cancels the pending timer, so neither outlives the
        // activity.
        super.onDestroy();
        presenter.destroy();
        hideLoading();
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }

    private void startCountdown() {
        // Integer division truncates the value. For example, 90500 ms gives 90 seconds.
        int seconds = (int) (counterMillis / 1000);
        presenter.startCountdown(seconds);
        // when the counter runs out, go back to the orders screen
        countdownSubscription = Observable.timer(counterMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    // Fires once, counterMillis after startCountdown. Because of observeOn, it
                    // runs on the main thread, which lets it start an activity. The order is left
                    // unanswered when this screen closes.
                    @Override
                    public void call(Long aLong) {
                        openOrderScreen();
                    }
                });
    }

    private void injectDependencies() {
        // Builds the component from the app-wide component and this screen's module. inject then
        // fills localeUtil, presenter and sessionManager.
        DaggerLiveOrderComponent.builder()
                .setAppComponent(getAppComponent())
                .setModule(new LiveOrderModule())
                .build()
                .inject(this);
    }

    @Override
    public void showOrderSummary(String orderId, Double price, String createdAt) {
        orderIdTextView.setText("# " + orderId);
        // Locale.US keeps a dot as the decimal separator whatever the device language is. The
        // price is inserted into the price_sdg format string.
        priceTextView.setText(String.format(Locale.US, getString(R.string.price_sdg), price));
    }

    @Override
    public void showBadRequestError() {
        // Any "sending reply" dialog is dismissed first so it does not stay stacked under the
        // timeout dialog.
        hideLoading();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.order_timeout);
        builder.content(R.string.order_is_timeout);
        builder.positiveText(R.string.close);
        // Because the dialog is not cancelable, the close button is the only way out, and it
        // leaves for the orders screen.
        builder.cancelable(false);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                openOrderScreen();
            }
        });
        builder.show();
    }

    @Override
    public void resetOrderView() {
        orderDetailsProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.send_reply);
        builder.content(R.string.please_wait);
        // Shows an indeterminate spinner. The dialog cannot be cancelled, so only hideLoading
        // removes it.
        builder.progress(true, 0);
        builder.cancelable(false);
        progressDialog = builder.show();
    }

    @Override
    public void hideLoading() {
        // The check lets hideLoading be called safely when nothing was shown, for example from
        // onDestroy or onOrderCanceledEvent.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showOrderLoadError() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(R.string.error_loading_order_details);
        builder.positiveText(R.string.retry);
        builder.cancelable(false);
        builder.negativeText(R.string.cancel);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                // Retry asks the presenter to load the order again. Cancel closes this screen.
                presenter.loadOrder();
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void showOrderDetailsLoading() {
        orderDetailsProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMessage(int messageRes) {
        Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showOrderAccepted(String orderId) {
        Intent intent = new Intent(this, OrderActivity.class);
        intent.putExtra("EXTRA_ORDER_DETAILS", orderId);
        intent.putExtra("EXTRA_ORDER_DETAILS_MODE", OrderStatusCode.ACCEPTED_BY_RESTAURANT);
        // NEW_TASK with CLEAR_TASK removes this screen from the back stack, so Back cannot return
        // to an order that has already been answered.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showCountdown(String text) {
    }

    /**
     * Opens the orders list with no extras and clears the task. This is reached from the timer,
     * the timeout dialog and the cancellation dialog.
     */
    public void openOrderScreen() {
        Intent intent = new Intent(this, OrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void openCancelReasons(String dispatchId) {
        Intent intent = new Intent(this, CancelReasonsActivity.class);
        intent.putExtra(CancelReasonsActivity.dispatchIdExtra, dispatchId);
        intent.putExtra(CancelReasonsActivity.dispatchModeExtra, CancelReasonsFragment.Mode.REJECT);
        // The result comes back through onActivityResult, which checks for this request code.
        startActivityForResult(intent, OrderDetailsActivity.REQUEST_CODE_CANCEL);
    }

    @Override
    public void showDeliveryTime(String deliveryTime) {
        deliveryTimeTextView.setText(deliveryTime);
    }

    @Override
    public void showCustomer(User user) {
        // The client group is made visible before its text views are filled.
        clientInfoViewGroup.setVisibility(View.VISIBLE);
        userFullNameTextView.setText(user.getFullName());
        userMobileTextView.setText(user.getMobile());
    }

    @Override
    public void showWarning(int resId) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(resId);
        builder.positiveText(R.string.ok);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void showNote(String note) {
        noteRow.setVisibility(View.VISIBLE);
        userNoteTextView.setText(note);
    }

    @OnClick(R.id.acceptButton)
    public void onAcceptOrder() {
        presenter.acceptOrder();
    }

    @Override
    public void showOrderItems(List<OrderItem> items, Double price, boolean isDisplayPrice, BigDecimal priceBeforeDiscount) {
        // When isDisplayPrice is false the price shows as "-".
        priceTextView.setText(isDisplayPrice ? String.format(Locale.US, getString(R.string.price_sdg), price) : "-");
        // OR-ing in the strike-through flag keeps the view's existing paint flags. It is applied
        // even when no discount price is shown.
        priceBeforeDiscountTextView.setPaintFlags(priceBeforeDiscountTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (priceBeforeDiscount != null) {
            priceBeforeDiscountTextView.setVisibility(View.VISIBLE);
            // Shows the raw double with no currency format. For example, 120.50 becomes "120.5".
            priceBeforeDiscountTextView.setText(String.valueOf(priceBeforeDiscount.doubleValue()));
        }
        OrderItemsAdapter adapter = new OrderItemsAdapter(this, items);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showDeliveryDate() {
        deliveryDateViewGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void redirectToLoginPage() {
        // Clears the session and stops OrderService, then opens login in a new task so no
        // signed-in screen stays on the back stack.
        sessionManager.clearSession();
        Intent service = new Intent(this, OrderService.class);
        service.putExtra("EXTRA_STOP_FLAG", true);
        stopService(service);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen closes only when the rejection screen reports success; a cancelled rejection
        // leaves the order open here.
        if (requestCode == OrderDetailsActivity.REQUEST_CODE_CANCEL &&
                resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @OnClick(R.id.rejectButton)
    public void onRejectOrder() {
        presenter.openCancelReasons();
    }

    @Override
    protected void onStart() {
        super.onStart();
        String packageName = "sd.lemon.food.restaurant";
        // Builds an android.resource URI from the package name and the raw resource id of the
        // alert sound.
        String path = String.format(Locale.US, "android.resource://%s/%s", packageName, R.raw.new_order2);
        if (path != null) {
            Uri uri = Uri.parse(path);
            if (uri != null) {
                // MediaPlayer.create returns null when it cannot prepare the sound, and the next
                // check handles that case.
                mediaPlayer = MediaPlayer.create(this.getApplicationContext(), uri);
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                    // Looping is enabled so the alert repeats until onStop or a cancellation stops
                    // it.
                    mediaPlayer.setLooping(true);
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // An IllegalStateException from the player calls is caught and ignored, so onStop always
        // completes. onOrderCanceledEvent releases the player without setting the field to null.
        try {
            // The player is stopped and released only while it is playing.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (IllegalStateException e) {
            // Ignored
        }
    }


    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it can stop the sound and show a
     * dialog directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCanceledEvent(Marker marker) {
        hideLoading();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.order_canceled_by_client);
        builder.content(R.string.order_canceled_by_client_msg);
        builder.positiveText(R.string.close);
        // The dialog cannot be cancelled, so the client's cancellation must be acknowledged before
        // the orders screen opens.
        builder.cancelable(false);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                openOrderScreen();
            }
        });
        builder.show();
    }

    @OnClick(R.id.deliveryTimeTextView)
    public void onDeliveryDateClicked() {
        // The current time supplies the starting values for both the date picker and the time
        // picker.
        final Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int day) {
                // The time picker opens only after a date is chosen. year, month and day are final
                // so the inner listener can capture them.
                TimePickerDialog timePickerDialog = new TimePickerDialog(LiveOrderActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        Calendar selectedDate = Calendar.getInstance();
                        // The month is zero-based in both DatePicker and Calendar, so it passes
                        // straight through. Seconds and milliseconds keep their current values
                        // from getInstance.
                        selectedDate.set(year, month, day, hourOfDay, minute);
                        presenter.setDeliveryDate(selectedDate);
                    }
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);
                timePickerDialog.show();
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
}
