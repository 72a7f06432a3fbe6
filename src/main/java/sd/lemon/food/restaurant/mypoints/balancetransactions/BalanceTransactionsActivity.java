/*
 * Hosts the balance transactions list. onCreate inflates the layout, binds the toolbar and
 * container, sets the toolbar title and up arrow, and on first creation places a
 * BalanceTransactionsFragment in the container.
 */
package sd.lemon.food.restaurant.mypoints.balancetransactions;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.commons.BaseActivity;

public class BalanceTransactionsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.balanceTransactionsFragment)
    ViewGroup balanceTransactionsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_transactions);
        ButterKnife.bind(this);
        setupToolbar();
        // On recreation the fragment manager restores the fragment it already holds, so adding one
        // only when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.balanceTransactionsFragment, BalanceTransactionsFragment.newInstance());
            fragmentTransaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in setupToolbar acts as back.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.transactions_details);
        }
    }
}
