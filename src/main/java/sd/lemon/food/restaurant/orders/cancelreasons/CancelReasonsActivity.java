/*
 * Hosts CancelReasonsFragment under a toolbar with an up arrow. onCreate reads the dispatch id and
 * mode from the launching intent and adds the fragment to containerView. The fragment calls
 * finishWithResult once a cancellation or rejection succeeds, so the caller receives RESULT_OK,
 * while the up arrow closes the screen without setting any result.
 */
package sd.lemon.food.restaurant.orders.cancelreasons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.commons.BaseActivity;

public class CancelReasonsActivity extends BaseActivity {


  /**
   * These are the keys callers must use when they start this activity; the fragment then stores
   * the values under its own argument keys.
   */
  public static String dispatchIdExtra = "DISPATCH_ID_EXTRA";
  public static String dispatchModeExtra = "DISPATCH_MODE_EXTRA";

  @BindView(R.id.toolbar) Toolbar toolbar;

  private void initToolbar() {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle(R.string.cancelation_reason);
    }
  }

  public void finishWithResult(){
      setResult(Activity.RESULT_OK);
      finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cancel_reasons);

    // Binding must follow setContentView, because the toolbar is looked up in the layout it
    // inflates, and it must precede initToolbar, which reads that field.
    ButterKnife.bind(this);

    initToolbar();

    // After recreation the fragment manager restores the existing fragment.
    if (savedInstanceState != null) {
      return;
    }

    Intent intent = getIntent();
    String dispatchId = intent.getStringExtra(dispatchIdExtra);
    // When an extra is missing, these reads give null, and the null dispatch id or mode is passed
    // on to the fragment unchanged.
    CancelReasonsFragment.Mode mode = (CancelReasonsFragment.Mode) intent.getSerializableExtra(dispatchModeExtra);
    CancelReasonsFragment cancelReasonsFragment = CancelReasonsFragment.newInstance(dispatchId, mode);

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.containerView, cancelReasonsFragment);
    transaction.commit();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Up is handled like the system back button, so the activity finishes without RESULT_OK.
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
