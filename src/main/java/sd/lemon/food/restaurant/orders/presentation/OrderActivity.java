/*
 * Hosts the restaurant's order screen: a drawer with account and menu actions, a status spinner
 * with a coloured indicator, and seven tabs of order lists, each an OrderListFragment built for
 * one order status. onCreate binds views, injects the session and presenter, and builds the
 * drawer, toolbar and tabs. It then asks for overlay and full-screen permissions, attaches itself
 * to the presenter and asks it for restaurant details and status. Status arrives through
 * showStatus and onStatusUpdated, or as a RestaurantStatus event on the EventBus, and starts or
 * stops OrderService to match. The spinner's selection listener is removed while code refills or
 * sets the spinner, and hideProgress reinstalls it, so those changes are not sent to
 * presenter.updateStatus.
 */
package sd.lemon.food.restaurant.orders.presentation;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.afollestad.materialdialogs.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.util.LocaleUtil;
import sd.lemon.food.restaurant.application.util.PreferenceUtil;
import sd.lemon.food.restaurant.commons.BaseActivity;
import sd.lemon.food.restaurant.domain.restaurant.model.RestaurantStatus;
import sd.lemon.food.restaurant.login.LoginActivity;
import sd.lemon.food.restaurant.logout.LogoutIntentService;
import sd.lemon.food.restaurant.menu.category.CategoriesActivity;
import sd.lemon.food.restaurant.menuupdate.RequestMenuUpdateActivity;
import sd.lemon.food.restaurant.mypoints.MyPointsActivity;
import sd.lemon.food.restaurant.orders.OrderService;
import sd.lemon.food.restaurant.orders.list.OrderListFragment;
import sd.lemon.food.restaurant.orders.presentation.injection.OrderComponent;
import sd.lemon.food.restaurant.orders.presentation.injection.OrderActivityComponent;
import sd.lemon.food.restaurant.orders.presentation.injection.OrderModule;
import sd.lemon.food.restaurant.pushnotification.UpdateUserNotificationService;
import sd.lemon.food.restaurant.restaurants.resturantlist.MyRestaurantsActivity;
import sd.lemon.food.restaurant.settings.SettingsActivity;

public class OrderActivity extends BaseActivity implements OrderView, NavigationView.OnNavigationItemSelectedListener {
    /**
     * These request codes tell the full-screen permission result and the overlay result apart in
     * the callbacks; the two values only need to differ.
     */
    private static final Integer overlayPermissionRequestCode = 40;
    private static final Integer fullScreenPermissionRequestCode = 4864;
    @BindView(R.id.drawer_layout) DrawerLayout drawer;
    @BindView(R.id.viewPager) ViewPager mPager;
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.nav_view) NavigationView navigationView;
    @BindView(R.id.appVersionTextView) TextView appVersionTextView;
    @BindView(R.id.statusesSpinner) Spinner statusesSpinner;
    @BindView(R.id.onlineStatusImageView) ImageView onlineStatusImageView;
    @BindView(R.id.parentView) ViewGroup parentView;
    /**
     * Both are package-visible so OrderActivityMembersInjector can assign them; they stay null
     * until injection runs in onCreate.
     */
    Session session;
    OrderPresenter presenter;
    /**
     * These header text views are found in setupNavigationHeader, and showRestaurantInfo writes to
     * them, so it needs that setup to have run.
     */
    private TextView userNameTextView;
    private TextView userIdTextView;
    private OrderPagerAdapter pagerAdapter;
    /**
     * Asks for two things in turn. On Android 10 (Q) and later it makes a runtime request for
     * USE_FULL_SCREEN_INTENT, answered in onRequestPermissionsResult. On Android 6 (M) and later
     * it opens the system overlay settings page when drawing over other apps is not yet allowed.
     */
    private void checkOverlayPermissions() {
        // Full screen notifications need this permission
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            boolean hasFullScreenPermission =
                    androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.USE_FULL_SCREEN_INTENT) == PackageManager.PERMISSION_GRANTED;
            if (!hasFullScreenPermission) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.USE_FULL_SCREEN_INTENT},
                        fullScreenPermissionRequestCode);
            }
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            boolean isAlertWindowEnabled = Settings.canDrawOverlays(this);
            if (!isAlertWindowEnabled) {
                // The package: URI opens the overlay switch for this app directly rather than the
                // full list of apps.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, overlayPermissionRequestCode);
            }
        }
    }

    /**
     * Shows a dialog only when the launching intent carries a non-empty
     * EXTRA_NOTIFICATION_MESSAGE; a missing intent, a null extra or an empty string shows nothing.
     */
    private void showNotificationMessage() {
        Intent intent = getIntent();
        if (intent != null) {
            String notificationMessage = intent.getStringExtra("EXTRA_NOTIFICATION_MESSAGE");
            if (!TextUtils.isEmpty(notificationMessage)) {
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
                dialogBuilder.customView(R.layout.view_message_dialog, true);
                dialogBuilder.positiveText(R.string.ok);
                MaterialDialog dialog = dialogBuilder.build();
                // The custom view is reached through the built dialog, so the message text is set
                // between build() and show().
                TextView messageTextView = (TextView) dialog.getCustomView().findViewById(R.id.messageTextView);
                messageTextView.setText(notificationMessage);
                dialog.show();
            }
        }
    }

    /**
     * Builds the injection component on top of the application component and injects this
     * activity; this must happen before anything uses session or presenter.
     */
    private void injectDependencies() {
        OrderActivityComponent.Builder builder = OrderActivityComponent.builder();
        builder.appComponent(getAppComponent());
        builder.module(new OrderModule());
        OrderComponent component = builder.build();
        component.inject(this);
    }

    private void setupNavigationDrawer() {
        // The toggle links the toolbar's navigation icon with the drawer and swaps the icon
        // between its open and closed states; syncState sets the icon to match the drawer's
        // current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, mToolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        ) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };

        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        appVersionTextView.setText(getString(R.string.app_name) + " v1.10.0");
    }

    private void setupNavigationHeader() {
        // inflateHeaderView adds a new header each time it is called, so this must run once per
        // activity. Tapping anywhere on the header opens settings and closes the drawer.
        View headerView = navigationView.inflateHeaderView(R.layout.view_nav_header);
        ImageView userProfileImageView = (ImageView) headerView.findViewById(R.id.userProfileImageView);
        userNameTextView = (TextView) headerView.findViewById(R.id.userFullNameTextView);
        userIdTextView = (TextView) headerView.findViewById(R.id.userIdTextView);

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OrderActivity.this, SettingsActivity.class));
                drawer.closeDrawer(GravityCompat.START);
            }
        });
    }

    private void setupTabLayout() {
        // Builds one tab per adapter page and keeps tab taps and page swipes in step, so it runs
        // after setupViewPager has set the adapter.
        tabLayout.setupWithViewPager(mPager);
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.orders);
        }
    }

    private void setupViewPager() {
        // Builds its own Session from new preference and locale helpers, only to read isArabic for
        // the adapter.
        PreferenceUtil preferenceUtil = new PreferenceUtil(this);
        Session session = new Session(preferenceUtil, new LocaleUtil(this));
        pagerAdapter = new OrderPagerAdapter(this, getSupportFragmentManager(),
                session.isArabic());
        mPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive, so neighbouring order lists are
        // not recreated on every swipe.
        mPager.setOffscreenPageLimit(1);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // instantiateItem returns the fragment already held for that position, or creates one,
            // so the selected tab's list is refreshed each time it is shown. The cast relies on
            // getItem returning only OrderListFragment.
            @Override
            public void onPageSelected(int position) {
                ((OrderListFragment) pagerAdapter.instantiateItem(mPager, position)).refresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sends the Firebase registration token to UpdateUserNotificationService only when a token
     * exists and the user has an access token; if either is empty, nothing is sent.
     */
    private void sendFcmToken() {
        String refreshToken = FirebaseInstanceId.getInstance().getToken();
        if (!TextUtils.isEmpty(refreshToken) && !TextUtils.isEmpty(session.getAccessToken())) {
            Intent intent = new Intent(this, UpdateUserNotificationService.class);
            intent.putExtra("EXTRA_REFRESH_TOKEN", refreshToken);
            startService(intent);
        }
    }

    /**
     * Tells a staff member without the restaurant role that the screen is closed to them.
     */
    private void showUnAuthorizedUserDialog() {
        new AlertDialog.Builder(this).setMessage(R.string.unauthorized_user_message)
                .setPositiveButton(R.string.ok, null).show();
    }

    @Override
    public void showRestaurantInfo(String userName, String restaurantName) {
        // A null or empty name is shown as the placeholder " -- ".
        userNameTextView.setText(TextUtils.isEmpty(userName) ? " -- " : userName);
        userIdTextView.setText(TextUtils.isEmpty(restaurantName) ? " -- " : restaurantName);
    }

    /**
     * Three items (settings, my points and menu categories) open only for a session with the
     * restaurant role and show the unauthorized dialog otherwise; the rest act without that check.
     * The drawer closes after any item, and returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_settings:
                if (session.hasRestaurantRole())
                    startActivity(new Intent(this, SettingsActivity.class));
                else {
                    showUnAuthorizedUserDialog();
                }
                break;
            case R.id.action_call:
                // The support number comes from Firebase Remote Config. ACTION_DIAL only fills in
                // the dialer, so no call permission is needed and the user places the call.
                String callCenterPhoneNumber = FirebaseRemoteConfig.getInstance().getString("support_mobile_number");
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callCenterPhoneNumber));
                startActivity(intent);
                break;
            case R.id.action_logout:
                // Logout is confirmed first: OK asks the presenter to log out, and Cancel only
                // closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(OrderActivity.this);
                builder.setTitle(R.string.logout);
                builder.setMessage(R.string.are_you_message_dialog_content);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.logout();
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
            case R.id.action_my_stores:
                startActivity(new Intent(this, MyRestaurantsActivity.class));
                break;
            case R.id.action_my_points:
                if (session.hasRestaurantRole())
                    startActivity(new Intent(this, MyPointsActivity.class));
                else {
                    showUnAuthorizedUserDialog();
                }
                break;
            case R.id.action_open_meun_cate:
                if (session.hasRestaurantRole())
                    startActivity(new Intent(this, CategoriesActivity.class));
                else {
                    showUnAuthorizedUserDialog();
                }
                break;
            case R.id.action_update_request:
                startActivity(new Intent(this, RequestMenuUpdateActivity.class));
                break;
        }
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Reinstalls the status spinner's selection listener. From here on, each selection sends its
     * position to presenter.updateStatus, so the spinner position serves as the status value.
     */
    @Override
    public void hideProgress() {
        statusesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.updateStatus(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Colours the indicator red for CLOSED, green for OPEN and orange for BUSY; any other value
     * leaves the current background in place.
     */
    @Override
    public void showOrderStatus(RestaurantStatus.Status status) {
        switch (status) {
            case CLOSED:
                onlineStatusImageView.setBackgroundResource(R.drawable.bg_solid_circle_red);
                break;
            case OPEN:
                onlineStatusImageView.setBackgroundResource(R.drawable.bg_solid_circle_green);
                break;
            case BUSY:
                onlineStatusImageView.setBackgroundResource(R.drawable.bg_solid_circle_orange);
                break;
        }
    }

    /**
     * The status id is used directly as the spinner position, so the order of
     * R.array.restaurant_statuses must match the status values. The false argument skips the
     * selection animation.
     */
    @Override
    public void showStatus(RestaurantStatus restaurantStatus) {
        statusesSpinner.setSelection(restaurantStatus.getStatusId(), false);

        // OPEN or BUSY starts OrderService if it is not already running. CLOSED stops it, with
        // EXTRA_STOP_FLAG set, but only when it is running. Any other id changes nothing.
        if (restaurantStatus.getStatusId() == RestaurantStatus.Status.OPEN.getValue() ||
                restaurantStatus.getStatusId() == RestaurantStatus.Status.BUSY.getValue()) {
            if (!OrderService.isRunning(this))
                startService(new Intent(OrderActivity.this, OrderService.class));
        } else if (restaurantStatus.getStatusId() == RestaurantStatus.Status.CLOSED.getValue()) {
            if (OrderService.isRunning(this)) {
                Intent stopServiceIntent = new Intent(OrderActivity.this, OrderService.class);
                stopServiceIntent.putExtra("EXTRA_STOP_FLAG", true);
                stopService(stopServiceIntent);
            }
        }
    }

    /**
     * Follows the same service rule as showStatus, except that CLOSED sends the stop request
     * without first checking isRunning.
     */
    @Override
    public void onStatusUpdated(RestaurantStatus.Status status) {
        switch (status) {
            case CLOSED:
                Intent stopServiceIntent = new Intent(OrderActivity.this, OrderService.class);
                stopServiceIntent.putExtra("EXTRA_STOP_FLAG", true);
                stopService(stopServiceIntent);
                break;
            case OPEN:
            case BUSY:
                if (!OrderService.isRunning(this))
                    startService(new Intent(OrderActivity.this, OrderService.class));
                break;
        }
    }

    /**
     * Opens this app's store page through the market: scheme, and falls back to the web address
     * when no installed app handles that scheme.
     */
    @OnClick(R.id.appVersionTextView)
    public void onAppVersionClicked() {
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Back closes an open drawer first; the screen is left only when the drawer is already closed.
     */
    @Override
    public void onBackPressed() {
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();
    }

    /**
     * Order matters. Views must be bound before any setup touches them, and injection must come
     * before sendFcmToken and the presenter calls. The header text views must exist before the
     * presenter is asked for restaurant details, and the view pager needs its adapter before
     * setupTabLayout builds tabs from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // The screen is kept on while this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        injectDependencies();
        setupNavigationDrawer();
        setupNavigationHeader();
        setupToolbar();
        setupViewPager();
        setupTabLayout();
        checkOverlayPermissions();
        sendFcmToken();
        showNotificationMessage();
        // attachView comes before the load calls so the presenter has a view to report to.
        presenter.attachView(this);
        presenter.showRestaurantDetails();
        presenter.loadRestaurantStatus();
    }

    /**
     * EventBus is unregistered here, not in onStop, so status events keep arriving while the
     * activity is stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The home button opens the drawer; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (drawer != null) {
                    drawer.openDrawer(GravityCompat.START);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * For the full-screen request, an empty result, as when the request is interrupted, counts as
     * a denial and shows a toast. For the overlay code, it runs checkOverlayPermissions again
     * while drawing over other apps is still not allowed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == fullScreenPermissionRequestCode) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.full_screen_permission_needed, Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == overlayPermissionRequestCode) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
                    && !Settings.canDrawOverlays(this)) {
                checkOverlayPermissions();
            }
        }
    }

    /**
     * Handles a RestaurantStatus posted on the EventBus. The listener is detached first so that
     * setting the spinner here is not sent back to presenter.updateStatus, and hideProgress puts
     * it back afterwards.
     */
    @Subscribe
    public void onSetRestaurantStatus(RestaurantStatus restaurantStatus) {
        statusesSpinner.setOnItemSelectedListener(null);
        showStatus(restaurantStatus);
        showOrderStatus(restaurantStatus.getStatus());
        hideProgress();
    }

    /**
     * Registration is guarded because onStart runs on every return to the foreground while
     * unregistering happens only in onDestroy; EventBus throws if the same subscriber is
     * registered twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Refills the spinner from R.array.restaurant_statuses and selects position 0 with the
     * listener detached, so the reset does not trigger an update; hideProgress reattaches the
     * listener.
     */
    @Override
    public void showProgress() {
        statusesSpinner.setOnItemSelectedListener(null);
        String[] statuses = getResources().getStringArray(R.array.restaurant_statuses);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, statuses);
        statusesSpinner.setAdapter(adapter);
        statusesSpinner.setSelection(0, false);
    }

    /**
     * Sends the current access token to LogoutIntentService before clearSession runs, then stops
     * OrderService. It starts LoginActivity with NEW_TASK and CLEAR_TASK so the old task, this
     * screen included, is removed from the back stack.
     */
    @Override
    public void logout() {
        Intent deleteTokenIntent = new Intent(this, LogoutIntentService.class);
        deleteTokenIntent.putExtra("EXTRA_TOKEN", session.getAccessToken());
        startService(deleteTokenIntent);

        session.clearSession();
        Intent stopServiceIntent = new Intent(OrderActivity.this, OrderService.class);
        stopServiceIntent.putExtra("EXTRA_STOP_FLAG", true);
        stopService(stopServiceIntent);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Pages 0 to 6 each map to a title and an OrderStatusCode, in this order: pending, accepted,
     * ready, completed, timed out, rejected and canceled.
     */
    private static class OrderPagerAdapter extends FragmentPagerAdapter {
        private final Context appContext;

        public OrderPagerAdapter(Context context, FragmentManager fm, boolean isArabic) {
            super(fm);
            appContext = context;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            // An index outside 0 to 6 falls back to the pending title.
            Integer string = R.string.pending;
            switch (i) {
                case 0:
                    string = R.string.pending;
                    break;


                case 1:
                    string = R.string.accepted;
                    break;

                case 2:
                    string = R.string.ready;
                    break;

                case 3:
                    string = R.string.completed;
                    break;

                case 4:
                    string = R.string.timedout;
                    break;

                case 5:
                    string = R.string.rejected;
                    break;
                case 6:
                    string = R.string.canceled;
                    break;

            }
            return appContext.getString(string);
        }

        @Override
        public Fragment getItem(int position) {
            // Outside 0 to 6 the code defaults to PENDING. Each call makes a new OrderListFragment
            // and puts its tab mode in the arguments under EXTRA_TAB_MODE, so the mode survives if
            // the fragment is recreated.
            OrderStatusCode orderStatusCode = OrderStatusCode.PENDING;
            switch (position) {
                case 0:
                    orderStatusCode = OrderStatusCode.PENDING;
                    break;
                case 1:
                    orderStatusCode = OrderStatusCode.ACCEPTED_BY_RESTAURANT;
                    break;

                case 2:
                    orderStatusCode = OrderStatusCode.READY_BY_RESTAURANT;
                    break;

                case 3:
                    orderStatusCode = OrderStatusCode.COMPLETED_BY_RESTAURANT;
                    break;

                case 4:
                    orderStatusCode = OrderStatusCode.TIMED_OUT_BY_RESTAURANT;
                    break;

                case 5:
                    orderStatusCode = OrderStatusCode.REJECTED_BY_RESTAURANT;
                    break;
                case 6:
                    orderStatusCode = OrderStatusCode.CANCELED_BY_RESTAURANT;
                    break;

            }
            Fragment orderListFragment = new OrderListFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("EXTRA_TAB_MODE", orderStatusCode);
            orderListFragment.setArguments(arguments);
            return orderListFragment;
        }

        /**
         * Must agree with the seven cases in getPageTitle and getItem.
         */
        @Override
        public int getCount() {
            return 7;
        }
    }
}
