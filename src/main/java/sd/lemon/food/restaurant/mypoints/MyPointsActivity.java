/*
 * Shows the restaurant's points balance and lets the user open the list of balance transactions.
 * onCreate inflates the layout, binds the views, gets the presenter by injection, sets up the
 * toolbar and asks the presenter to load the balance. The presenter then calls back into the
 * MyPointsView methods here to toggle the progress view, show the balance or show an error
 * snackbar. onDestroy tells the presenter to drop its pending work.
 */
package sd.lemon.food.restaurant.mypoints;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.snackbar.Snackbar;

import java.math.BigDecimal;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.commons.BaseActivity;
import sd.lemon.food.restaurant.mypoints.balancetransactions.BalanceTransactionsActivity;
import sd.lemon.food.restaurant.mypoints.component.MyPointsComponentImpl;
import sd.lemon.food.restaurant.mypoints.component.MyPointsModule;

public class MyPointsActivity extends BaseActivity implements MyPointsView {

    /**
     * Set only by injectDependencies; null until then.
     */
    MyPointsPresenter presenter;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.balanceViewGroup)
    ViewGroup balanceViewGroup;

    @BindView(R.id.balanceTextView)
    TextView balanceTextView;

    @BindView(R.id.progressView)
    CircularProgressView progressView;

    @BindView(R.id.transactionsDetailsButton)
    Button transactionsDetailsButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_points);
        // Views are bound before loading starts because the presenter calls showProgress at once,
        // which touches progressView.
        ButterKnife.bind(this);
        injectDependencies();
        setupToolbar();
        presenter.loadBalance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is only set by injectDependencies, so this check covers a destroy where
        // onCreate never reached injection.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item is the up arrow enabled in setupToolbar; it behaves like the back
            // button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void showBalance(BigDecimal balance) {
        balanceViewGroup.setVisibility(View.VISIBLE);
        // The text comes from doubleValue, so a balance of 12.50 reads "12.5"; zero counts as
        // non-negative and turns green, and only values below zero turn red.
        balanceTextView.setText(String.valueOf(balance.doubleValue()));
        if (balance.doubleValue() < 0) {
            balanceTextView.setTextColor(ContextCompat.getColor(this, R.color.red));
        } else {
            balanceTextView.setTextColor(ContextCompat.getColor(this, R.color.green));
        }
    }

    @OnClick(R.id.transactionsDetailsButton)
    public void onTransactionsDetailsClicked() {
        startActivity(new Intent(this, BalanceTransactionsActivity.class));
    }

    @Override
    public void showErrorMessage(String message) {
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);
        // The listener does nothing itself; tapping a Snackbar action dismisses the bar.
        snackbar.setAction(R.string.dismiss, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        snackbar.show();
    }

    @Override
    public void showTimeoutMessage() {
        Snackbar snackbar = Snackbar.make(rootView, R.string.error_timeout, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.dismiss, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        snackbar.show();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.my_points);
        }
    }

    private void injectDependencies() {
        MyPointsComponentImpl.Builder builder = MyPointsComponentImpl.builder();
        // The module receives this activity; inject must leave presenter set because onCreate
        // calls loadBalance right after.
        builder.appComponent(this.getAppComponent());
        builder.module(new MyPointsModule(this));
        builder.build().inject(this);
    }
}
