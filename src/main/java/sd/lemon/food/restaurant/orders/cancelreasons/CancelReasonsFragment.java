/*
 * Shows the cancellation reasons for one dispatch and submits the one the user confirms. onCreate
 * reads the dispatch id and mode from the fragment arguments, then builds the presenter through a
 * Dagger component with this fragment as its view. onViewCreated sets up the list and starts the
 * presenter, which calls back through the CancelReasonsView methods to toggle progress, fill the
 * adapter, report errors or close the host activity. Tapping a row opens a yes/no dialog, and only
 * yes sends the reason id on.
 */
package sd.lemon.food.restaurant.orders.cancelreasons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.commons.BaseFragment;
import sd.lemon.food.restaurant.commons.widgets.StatefulRecyclerView;
import sd.lemon.food.restaurant.domain.order.model.CancelReason;
import sd.lemon.food.restaurant.orders.cancelreasons.injection.CancelReasonsModule;
import sd.lemon.food.restaurant.orders.cancelreasons.injection.DaggerCancelReasonsComponent;

public class CancelReasonsFragment extends BaseFragment implements CancelReasonsView {



  /**
   * The presenter sends the same request for both values; the mode only chooses between the cancel
   * and the reject use case.
   */
  public enum Mode {
    REJECT,
    CANCEL
  }

  @BindView(R.id.rootView) ViewGroup rootView;
  @BindView(R.id.statefulRecyclerView) StatefulRecyclerView mStatefulRecyclerView;
  @BindView(R.id.progressBar) ProgressBar progressBar;

  /**
   * Set by injectDependencies in onCreate, so it exists before onViewCreated calls start.
   */
  @Inject CancelReasonsPresenter presenter;

  /**
   * Rebuilt with an empty list each time setupRecyclerView runs; showReasons later appends to it.
   */
  private CancelReasonsListAdapter adapter;

  private Mode mode;
  private String dispatchId;

  private void setupRecyclerView() {
    adapter =
        new CancelReasonsListAdapter(
            getContext(),
            new ArrayList<>(),
            new CancelReasonsListAdapter.OnReasonClickListener() {
              @Override
              public void onReasonSelected(CancelReason reason) {
                showConfirmDialog(reason);
              }
            });
    mStatefulRecyclerView.init(adapter, null);
    RecyclerView recyclerView = mStatefulRecyclerView.getRecyclerView();
    recyclerView.setHasFixedSize(false);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(layoutManager);
  }

  private void injectDependencies() {

    // The component takes the app-level component and a CancelReasonsModule holding this fragment,
    // and must be built before the presenter field is used.
    DaggerCancelReasonsComponent.Builder builder = DaggerCancelReasonsComponent.builder();
    builder.appComponent(getAppComponent());
    builder.cancelReasonsModule(new CancelReasonsModule(this));
    builder.build().inject(this);
  }

  public static CancelReasonsFragment newInstance(String dispatchId, CancelReasonsFragment.Mode mode) {
    CancelReasonsFragment fragment = new CancelReasonsFragment();
    Bundle args = new Bundle();
    // These argument keys differ from the activity's intent keys; onCreate reads the values back
    // under the same strings.
    args.putString("DISPATCH_ID", dispatchId);
    args.putSerializable("MODE", mode);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void showProgress() {
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void finishScreen(){
      ((CancelReasonsActivity) getActivity()).finishWithResult();
  }

  @Override
  public void hideProgress() {
    progressBar.setVisibility(View.GONE);
  }

  @Override
  public void showReasons(List<CancelReason> reasons) {
    // Appends to whatever the adapter already holds rather than replacing it.
    adapter.addReasons(reasons);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without arguments, dispatchId and mode stay null and are handed to the presenter as they
    // are.
    if (getArguments() != null) {
      dispatchId = getArguments().getString("DISPATCH_ID");
      mode = (Mode) getArguments().getSerializable("MODE");
    }

    // Injection runs here, before the view exists, so the presenter is ready when onViewCreated
    // starts it.
    injectDependencies();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_cancel_reasons, container, false);
    // setupRecyclerView and the progress methods rely on these fields, so binding must happen
    // before the view is returned.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupRecyclerView();
    // This runs each time the view is created, so the reasons are requested again, for example
    // when the fragment returns from the back stack with a new view and a new, empty adapter.
    presenter.start(dispatchId, mode);
  }

  @Override
  public void showErrorMessage(String error) {
    // The snackbar is anchored to rootView, and its dismiss action only closes it.
    Snackbar snackbar = Snackbar.make(rootView, error, Snackbar.LENGTH_LONG);
    snackbar.setAction(
        R.string.dismiss,
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Do nothing here
          }
        });
    snackbar.show();
  }

  public void showConfirmDialog(CancelReason reason) {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
    builder.title(R.string.cancel_order_msg);
    // The dialog cannot be dismissed by back or by an outside tap, so the user must answer yes or
    // no.
    builder.cancelable(false);
    builder.positiveText(R.string.yes);
    builder.negativeText(R.string.no);
    builder.onPositive(
        new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(MaterialDialog dialog, DialogAction action) {
            // Only the reason id is passed; the presenter adds the restaurant id and the dispatch
            // id stored in start.
            presenter.submitCancellation(reason.getReasonId());
            dialog.dismiss();
          }
        });
    builder.onNegative(
        new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(MaterialDialog dialog, DialogAction which) {
            dialog.dismiss();
          }
        });
    builder.show();
  }

  @Override
  public void showErrorMessage(int messageCode) {
    // messageCode is a string resource id, which is why it goes to a short Toast rather than to
    // the snackbar used for text.
    Toast.makeText(getContext(), messageCode, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showTimeoutMessage() {}
}
