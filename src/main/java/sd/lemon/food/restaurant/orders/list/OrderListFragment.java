/*
 * Shows one tab of a restaurant's orders in a swipe-refreshable list that loads more pages as the
 * user scrolls down, and passes user actions to OrderListPresenter, which answers through the
 * OrderListView methods. onCreate injects and attaches the presenter, onViewCreated builds the
 * list, refresh control and dialog and then sets the tab, and onResume starts the first load. The
 * scroll listener and the show and append callbacks share the canLoadMore and isLoading flags,
 * which decide when a next page may be requested. A null adapter entry is added as a loader before
 * each next-page request. Marker events on the default EventBus reload the list while the fragment
 * is started.
 */
package sd.lemon.food.restaurant.orders.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.ApiEndpoint;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.commons.BaseFragment;
import sd.lemon.food.restaurant.commons.widgets.StatefulGroupView;
import sd.lemon.food.restaurant.commons.widgets.StatefulRecyclerView;
import sd.lemon.food.restaurant.domain.order.model.Order;
import sd.lemon.food.restaurant.login.LoginActivity;
import sd.lemon.food.restaurant.orders.OrderService;
import sd.lemon.food.restaurant.orders.details.OrderDetailsActivity;
import sd.lemon.food.restaurant.orders.list.di.DaggerOrderListComponent;
import sd.lemon.food.restaurant.orders.list.di.OrderListModule;
import sd.lemon.food.restaurant.orders.presentation.OrderStatusCode;
import sd.lemon.food.restaurant.orders.shared.Marker;

public class OrderListFragment extends BaseFragment implements OrderListView {


    @BindView(R.id.statefulRecyclerView)
    StatefulRecyclerView mStatefulRecyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Filled by the injector through the Dagger component in onCreate, so it is null before that.
     */
    OrderListPresenter presenter;

    ApiEndpoint apiEndpoint;
    Session sessionManager;

    private OrderListAdapter adapter;

    private LinearLayoutManager layoutManager;

    /**
     * indicate count of all items
     */
    int totalItemCount;

    /**
     * indicate current first visible item
     */
    int firstVisibleItem;

    /**
     * indicate current count of visible items
     */
    int visibleItemCount;
    private MaterialDialog progressDialog;
    /**
     * Cleared as soon as a next-page request is posted, so later scroll events cannot post a
     * second request; showOrders, appendOrders and showNoMoreOrders set it back.
     */
    private boolean canLoadMore = true;
    /**
     * While true, the scroll listener ignores every event. showNoMoreOrders sets it, appendOrders
     * sets it when hideLoader is false, and only showOrders clears it.
     */
    private boolean isLoading = false;
    private Handler handler = new Handler();

    private void injectDependencies() {
        // Injects presenter, apiEndpoint and sessionManager from the app component; it must run
        // before attachView, which uses presenter.
        DaggerOrderListComponent.builder()
                .appComponent(getAppComponent())
                .orderListModule(new OrderListModule())
                .build()
                .injectMembers(this);
    }

    private void createProgressDialog() {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(requireContext());
        // An indeterminate spinner; with cancelable false the user cannot dismiss it while
        // completeOrder runs. It is built once and reused by showProgressDialog and
        // hideProgressDialog.
        dialogBuilder.progress(true, 0);
        dialogBuilder.content(R.string.please_wait);
        dialogBuilder.cancelable(false);
        progressDialog = dialogBuilder.build();
    }

    private void setupRecyclerView(OrderStatusCode tab) {

        // The adapter starts empty and is filled by showOrders and appendOrders; a row click opens
        // details, while the ready action asks for confirmation first.
        adapter = new OrderListAdapter(getActivity(), new ArrayList<>(), new OrderListAdapter.OrderActionListener() {
            @Override
            public void onOrderClick(View v, Order order) {
                presenter.openOrderDetails(order);
            }

            @Override
            public void onOrderReadyClick(Order order) {
                new MaterialDialog.Builder(requireContext())
                        .title(R.string.ready)
                        .content(R.string.are_you_message_dialog_content)
                        .negativeText(R.string.cancel)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .positiveText(R.string.yes)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                presenter.completeOrder(order);
                            }
                        })
                        .show();

            }
        });

        // Try again reloads from page 0, whichever page failed.
        mStatefulRecyclerView.init(adapter, new StatefulGroupView.TryAgainClickListener() {
            @Override
            public void onTryAgainClicked() {
                presenter.reload();
            }
        });

        View emptyView = LayoutInflater.from(getActivity())
                .inflate(R.layout.view_empty_orders, null, false);
        mStatefulRecyclerView.setEmptyView(emptyView);

        RecyclerView recyclerView = mStatefulRecyclerView.getRecyclerView();
        recyclerView.setHasFixedSize(false);
        // use a linear layout manager
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Paging stays off after an empty page until a reload calls showOrders.
                if (isLoading) {
                    return;
                }
                if (dy > 0) //check for scroll down
                {

                    // Example: first visible 12, 8 visible, 20 items gives 12 + 8 = 20 >= 20, so
                    // the last item is on screen and the next page is requested.
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    if (canLoadMore) {
                        if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                            // Cleared before posting so that the scroll events that follow in the
                            // same gesture cannot queue a second request.
                            canLoadMore = false;
                            if (handler != null) {
                                // Posting defers the adapter change until the scroll callback has
                                // returned, because RecyclerView rejects adapter updates made
                                // inside a scroll callback.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The null entry serves as the loader row;
                                        // showNoMoreOrders removes it with removeLastOrder.
                                        adapter.addOrder(null);
                                        presenter.loadNextPage();
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });
    }

    private void setupSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.reload();

            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.red);
    }

    public void refresh() {
        // The null check lets callers use this before onCreate has injected the presenter.
        if (presenter != null) presenter.reload();
    }

    @Override
    public void showProgress() {
        // Stops the swipe spinner so that only the full-list progress state shows.
        mSwipeRefreshLayout.setRefreshing(false);
        mStatefulRecyclerView.goToState(StatefulGroupView.State.PROGRESS_STATE);
    }

    /**
     * Reached when a later page is empty or null.
     */
    @Override
    public void showNoMoreOrders() {
        // Blocks the scroll listener so that reaching the end again does not re-request an empty
        // page; canLoadMore being true has no effect while this holds.
        isLoading = true;
        // Removes the null loader entry added before loadNextPage.
        adapter.removeLastOrder();
        mStatefulRecyclerView.updateState();
        mSwipeRefreshLayout.setRefreshing(false);
        canLoadMore = true;
    }

    @Override
    public void showOrders(List<Order> orders) {
        isLoading = false;
        adapter.setOrders(orders);
        mStatefulRecyclerView.updateState();
        mSwipeRefreshLayout.setRefreshing(false);
        // A fresh list has no loader entry, so paging can start again.
        canLoadMore = true;
    }

    @Override
    public void showOperationCompleted() {
        Toast.makeText(requireContext(), R.string.operation_completed_successfully, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openOrderDetails(Order order, OrderStatusCode tab) {
        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
        intent.putExtra("EXTRA_DISPATCH", order);
        intent.putExtra("EXTRA_TAB_MODE", tab);
        // The same request code is checked in onActivityResult to recognise the return from
        // details.
        startActivityForResult(intent, 1234);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDialog() {
        progressDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only an OK result from the details screen reloads page 0; cancels and other request
        // codes are ignored.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            presenter.onDetailsReturned();
            presenter.reload();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives configuration changes, so onCreate, injection and
        // attachView run once while views are rebuilt; the presenter and its subscriptions carry
        // over.
        setRetainInstance(true);
        injectDependencies();
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.fragment_swipe_recycler_view, container, false);
        // Fills mStatefulRecyclerView and mSwipeRefreshLayout, which setupRecyclerView and
        // setupSwipeRefresh need in onViewCreated.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Unsubscribes all pending requests so that their callbacks stop after the fragment is
            // destroyed.
            presenter.onDestroy();
        }
    }

    /**
     * Any Marker posted to the default bus reloads page 0, delivered on the main thread and only
     * between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCanceledEvent(Marker refreshMarker) {
        presenter.reload();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume shows the progress state and reloads page 0, so returning to the screen
        // refreshes the list.
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        // Unregistering here pairs with the register in onStart, so the bus never holds a
        // registration across a stop.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // PENDING is used when no arguments are given; when arguments exist, the tab comes from
        // the EXTRA_TAB_MODE entry.
        OrderStatusCode tab = OrderStatusCode.PENDING;

        if (getArguments() != null)
            tab = (OrderStatusCode) getArguments().getSerializable("EXTRA_TAB_MODE");

        setupRecyclerView(tab);
        setupSwipeRefresh();
        createProgressDialog();

        // Set after the views exist; the load triggered by onResume uses this tab.
        presenter.setTab(tab);
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }


    @Override
    public void showToastResource(int resource) {
        Toast.makeText(requireContext(), resource, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void redirectToLoginPage() {
        // Clears the session, stops the order service with the stop flag, then opens login in a
        // new, cleared task so the back button cannot return here.
        sessionManager.clearSession();
        Intent intent = new Intent(getActivity(), OrderService.class);
        intent.putExtra("EXTRA_STOP_FLAG", true);
        (getActivity()).stopService(intent);

        Intent i = new Intent(getActivity(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }


    @Override
    public void showErrorMessage(int message) {
        // Resolves the string resource and takes the same path as the String overload.
        showErrorMessage(getString(message));
    }

    @Override
    public void showTimeoutMessage() {
        mSwipeRefreshLayout.setRefreshing(false);
        // Replaces the list with the timeout state, which offers try again.
        mStatefulRecyclerView.goToState(StatefulGroupView.State.TIMEOUT_STATE);
    }


    @Override
    public void appendOrders(List<Order> orders, boolean hideLoader) {
        // The presenter passes true, which leaves isLoading unchanged; false would stop scroll
        // paging until the next showOrders.
        if (!hideLoader) isLoading = true;
        adapter.appendOrders(orders);
        mStatefulRecyclerView.updateState();
        mSwipeRefreshLayout.setRefreshing(false);
        // Re-arming lets the next scroll to the end request the following page.
        canLoadMore = true;
    }

    @Override
    public void showErrorMessage(String message) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The business-error state replaces the list, and a toast carries the message.
        mStatefulRecyclerView.goToState(StatefulGroupView.State.BUSINESS_ERROR_STATE);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
