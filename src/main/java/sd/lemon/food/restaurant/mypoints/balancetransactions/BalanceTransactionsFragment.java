/*
 * Shows a restaurant's balance transactions in a paged list with pull-to-refresh, acting as the
 * view that BalanceTransactionsPresenter drives. Views are bound in onCreateView; dependencies are
 * injected and the list and refresh widget are wired in onViewCreated. onResume then asks the
 * presenter to show progress and reload page zero. Scrolling to the end adds a null row and asks
 * for the next page, and the presenter's callbacks replace, append or clear rows. The loading and
 * canLoadMore flags, shared by the scroll listener and those callbacks, stop repeat requests while
 * a page is pending and stop paging after an empty page.
 */
package sd.lemon.food.restaurant.mypoints.balancetransactions;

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

import java.util.ArrayList;
import java.util.List;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.commons.BaseFragment;
import sd.lemon.food.restaurant.commons.widgets.StatefulGroupView;
import sd.lemon.food.restaurant.commons.widgets.StatefulRecyclerView;
import sd.lemon.food.restaurant.domain.balance.BalanceTransaction;
import sd.lemon.food.restaurant.login.LoginActivity;
import sd.lemon.food.restaurant.mypoints.balancetransactions.component.BalanceTransactionsComponent;
import sd.lemon.food.restaurant.mypoints.balancetransactions.component.BalanceTransactionsComponentImpl;
import sd.lemon.food.restaurant.mypoints.balancetransactions.component.BalanceTransactionsModule;
import sd.lemon.food.restaurant.orders.OrderService;

public class BalanceTransactionsFragment extends BaseFragment implements BalanceTransactionsView {

    /**
     * presenter and session are package-private so FragmentMembersInjector can assign them, and
     * both stay null until injectDependencies runs.
     */
    BalanceTransactionsPresenter presenter;

    Session session;

    @BindView(R.id.statefulRecyclerView)
    StatefulRecyclerView mStatefulRecyclerView;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private LinearLayoutManager layoutManager;
    private BalanceTransactionsAdapter adapter;

    /**
     * Scroll metrics, refreshed on each downward scroll and compared to decide whether the last
     * row is on screen.
     */
    int firstVisibleItem;
    int visibleItemCount;
    int totalItemCount;

    /**
     * Cleared when a next-page request starts and set again by showTransactions, showEmpty and
     * appendTransactions, so scroll events during a pending request send nothing more.
     */
    private boolean canLoadMore = true;
    /**
     * While true the scroll listener ignores every event; showEmpty and a final appendTransactions
     * set it, and only showTransactions clears it.
     */
    private boolean loading = false;
    private Handler handler = new Handler();

    private void injectDependencies() {

        // The module receives this fragment, so the presenter it builds reports back to this same
        // instance.
        BalanceTransactionsComponentImpl.Builder builder = BalanceTransactionsComponentImpl.builder();
        builder.appComponent(getAppComponent());
        builder.module(new BalanceTransactionsModule(this));

        BalanceTransactionsComponent component = builder.build();

        component.inject(BalanceTransactionsFragment.this);

    }

    private void setupRecyclerView() {

        // Starts empty; rows arrive only through the presenter callbacks.
        adapter = new BalanceTransactionsAdapter(getActivity(), new ArrayList<BalanceTransaction>());
        mStatefulRecyclerView.init(adapter, new StatefulGroupView.TryAgainClickListener() {
            @Override
            public void onTryAgainClicked() {
                // Retry restarts from page zero rather than repeating the failed page.
                presenter.refresh();
            }
        });

        // Inflated without a parent and handed to StatefulRecyclerView as its empty-state view.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_transactions, null, false);
        mStatefulRecyclerView.setEmptyView(emptyView);

        RecyclerView recyclerView = mStatefulRecyclerView.getRecyclerView();
        recyclerView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Requests the next page once the user scrolls down to the end of the list
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!loading) {
                    // Only downward scrolls can reach the end of the list, so upward scrolls skip
                    // the check.
                    if (dy > 0) {
                        visibleItemCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                        if (canLoadMore) {
                            // With 5 rows shown from position 5 in a list of 10, 5 + 5 >= 10
                            // starts a request; with the first visible row at 3, 8 < 10 and
                            // nothing happens.
                            if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                                // Cleared before posting so the rapid onScrolled calls of a fling
                                // skip this block until a callback sets it again.
                                canLoadMore = false;
                                if (handler != null) {
                                    // Posting defers the adapter change and the request until
                                    // after the current scroll callback has returned.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The null row goes in before the request, and the
                                            // response path later calls replaceProgressWith for a
                                            // page or removeProgress when nothing comes back.
                                            adapter.addTransaction(null);
                                            presenter.loadNextPage();
                                        }
                                    });
                                }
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
                presenter.refresh();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.red);
    }

    /**
     * The bundle is empty, and this fragment never reads its arguments.
     */
    public static BalanceTransactionsFragment newInstance() {
        BalanceTransactionsFragment fragment = new BalanceTransactionsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showProgress() {
        // Stops the pull spinner so only the full-screen progress state shows while the first page
        // loads.
        mSwipeRefreshLayout.setRefreshing(false);
        mStatefulRecyclerView.goToState(StatefulGroupView.State.PROGRESS_STATE);
    }

    @Override
    public void showEmpty() {
        // An empty page, first or later, sets loading so the scroll listener stops paging until a
        // refresh returns rows.
        loading = true;
        // Drops the null row added by the scroll listener.
        adapter.removeProgress();
        mStatefulRecyclerView.updateState();
        mSwipeRefreshLayout.setRefreshing(false);
        canLoadMore = true;
    }

    @Override
    public void showTransactions(List<BalanceTransaction> transactions) {
        // A non-empty page zero replaces the whole list and turns paging back on.
        loading = false;
        canLoadMore = true;
        adapter.setTransactions(transactions);
        mStatefulRecyclerView.updateState();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_balance_transactions, container, false);
        // Binding here lets the setup calls in onViewCreated use the view fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page zero, so pages loaded earlier are replaced when the user
        // returns.
        presenter.resume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onResume, which runs after onViewCreated, calls presenter directly, so injection has to
        // happen here or earlier.
        injectDependencies();

        setupRecyclerView();

        setupSwipeRefresh();
    }

    @Override
    public void redirectToLoginPage() {
        session.clearSession();

        // The stop flag travels as an extra on the intent passed to stopService.
        Intent stopServiceIntent = new Intent(getActivity(), OrderService.class);
        stopServiceIntent.putExtra("EXTRA_STOP_FLAG", true);
        getActivity().stopService(stopServiceIntent);

        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes this task's activities, so back does not return here
        // after logging in.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showErrorMessage(String message) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Shows the business error state and also toasts the message text.
        mStatefulRecyclerView.goToState(StatefulGroupView.State.BUSINESS_ERROR_STATE);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTimeoutMessage() {
        mSwipeRefreshLayout.setRefreshing(false);
        mStatefulRecyclerView.goToState(StatefulGroupView.State.TIMEOUT_STATE);
    }

    @Override
    public void appendTransactions(List<BalanceTransaction> transactions, boolean canLoadMore) {
        // A false flag marks the last page by blocking later scroll requests; the presenter
        // currently passes true.
        if (!canLoadMore) {
            loading = true;
        }
        // The new rows take the place of the null row the scroll listener added.
        adapter.replaceProgressWith(transactions);
        mStatefulRecyclerView.updateState();
        mSwipeRefreshLayout.setRefreshing(false);
        this.canLoadMore = true;
    }

}
