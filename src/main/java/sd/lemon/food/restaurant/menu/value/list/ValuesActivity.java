/*
 * Shows a restaurant's menu values as a selectable list, filtered by a visibility spinner, and
 * returns the chosen ones to its caller. onCreate injects the presenter, binds views and asks for
 * a load. The presenter answers through showValues, removeValue, toggleLoadingIndicator and the
 * message methods. Row edit and delete taps arrive through PopupCallback, and the add button opens
 * AddValueActivity. A result with code 23 and RESULT_OK reloads with the current filter, and the
 * menu action packs the adapter's selection and the incoming "position" into this activity's
 * result.
 */
package sd.lemon.food.restaurant.menu.value.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.commons.BaseActivity;
import sd.lemon.food.restaurant.commons.PopupCallback;
import sd.lemon.food.restaurant.domain.menu.value.model.Value;
import sd.lemon.food.restaurant.menu.value.add.AddValueActivity;
import sd.lemon.food.restaurant.menu.value.list.di.DaggerValuesComponent;
import sd.lemon.food.restaurant.menu.value.list.di.ValuesModule;

public class ValuesActivity extends BaseActivity implements ValuesView,
        SwipeRefreshLayout.OnRefreshListener, PopupCallback<Value>, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.empty_view)
    TextView emptyView;

    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    @BindView(R.id.spinner_visibility)
    Spinner spinnerVisibility;

    /**
     * Package-private so ValuesActivityInjector can assign it. onCreate calls loadValues right
     * after setupComponent, so the presenter has to be set by then.
     */
    ValuesPresenter presenter;

    private ValuesAdapter adapter;

    /**
     * Sent to every loadValues call here. It starts as "public" and is replaced by the spinner
     * item's text, which the presenter maps to "all", "public" or "private" when it matches one of
     * its fixed strings.
     */
    private String visibilityFilter ="public";

    private void setupViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.values);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ValuesAdapter(this);

        // Values the caller chose earlier, passed under "selectedValues". Their ids are marked in
        // the adapter before it is attached, so the check boxes are right from the first bind.
        ArrayList<Value> values = (ArrayList<Value>) getIntent().getSerializableExtra("selectedValues");
        adapter.checkSelectedValues(values);

        recyclerView.setAdapter(adapter);

        // Listeners are attached after the adapter exists, because the adapter's row callbacks are
        // sent to this activity.
        refreshLayout.setOnRefreshListener(this);
        adapter.setListener(this);
        fabAdd.setOnClickListener(this);
    }

    private void setupComponent() {
        DaggerValuesComponent.builder()
                .appComponent(getAppComponent())
                .valuesModule(new ValuesModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDeleteClicked(int position, Value value) {
        presenter.deleteValue(value);
    }

    /**
     * Opens the editor in "editMode" with the value. Request code 23 is shared with the add
     * button, so onActivityResult handles both results the same way.
     */
    @Override
    public void onEditClicked(int position, Value value) {
        Intent intent = new Intent(this, AddValueActivity.class);
        intent.putExtra("mode", "editMode");
        intent.putExtra("value", value);
        startActivityForResult(intent, 23);
    }

    /**
     * Hides the empty view at once; showValues shows it again if the reload returns nothing.
     */
    @Override
    public void onRefresh() {
        presenter.loadValues(visibilityFilter);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void removeValue(Value value) {
        adapter.remove(value);
    }

    /**
     * On a null or empty result only the empty view changes and the adapter keeps its current
     * rows. The spinner handler clears the rows first so stale ones do not stay.
     */
    @Override public void showValues(List<Value> values) {
        if (values == null || values.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            adapter.setValues(values);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 23 && resultCode == RESULT_OK) {
            presenter.loadValues(visibilityFilter);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this, AddValueActivity.class);
        intent.putExtra("mode", "addMode");
        startActivityForResult(intent, 23);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before the first loadValues call below.
        setupComponent();

        setContentView(R.layout.activity_values);
        // Binding must come before setupViews, which dereferences the bound fields.
        ButterKnife.bind(this);

        setupViews();

        // First load uses the default "public" filter.
        presenter.loadValues(visibilityFilter);

        spinnerVisibility.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int pos, long id) {

                // The item's text itself becomes the filter, so spinner entries must match the
                // presenter's fixed strings or an accepted visibility word. The list is cleared so
                // rows from the previous filter do not remain if the new load comes back empty.
                String item = parent.getItemAtPosition(pos).toString();
                visibilityFilter = item;
                presenter.loadValues(item);
                adapter.clearValues();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_option, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {

        // The confirm action returns only selected values that are in the currently loaded list.
        // It adds the caller's "position" (-1 if none was passed) and sets RESULT_OK. Every other
        // item, the home arrow included, acts as back.
        if (item.getItemId() == R.id.add_menu_option) {
            Intent intent = new Intent();
            List<Value> values = adapter.getSelectedValues();
            intent.putExtra("values", (Serializable) values);
            intent.putExtra("position", getIntent().getIntExtra("position", -1));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        // Clears the presenter's pending loads and deletes so their callbacks stop reaching this
        // view once it is stopped.
        presenter.unsubscribe();
        super.onStop();
    }

    @Override
    public void redirectToLoginPage() {
        redirectToLogin();
    }

    @Override
    public void showErrorMessage(String message) {
        // Error and timeout messages all appear as short Snackbars on the coordinator layout.
        Snackbar.make(coordinator, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override public void showTimeoutMessage() {
        Snackbar.make(coordinator, R.string.error_timeout, Snackbar.LENGTH_SHORT).show();
    }

    @Override public void toggleLoadingIndicator(boolean active) {
        // The swipe-refresh spinner is the only loading indicator, so deletes show it too.
        refreshLayout.setRefreshing(active);
    }

    @Override
    public void showErrorMessage(int resourceId) {
        Snackbar.make(coordinator, resourceId, Snackbar.LENGTH_SHORT).show();
    }
}
