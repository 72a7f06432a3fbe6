/*
 * Shows the options already on the ItemFormData in an OptionAdapter, lets the user add options
 * from OptionsActivity and pick values for one option from ValuesActivity, and on save hands the
 * form and the selected options to AddItemPresenter. Results of the two picker screens come back
 * through onActivityResult under request codes 61 and 62. The presenter reports back through the
 * AddItemView methods: errors appear in a snackbar, and a saved item ends the screen with
 * RESULT_OK.
 */
package sd.lemon.food.restaurant.menu.item.additem;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.commons.BaseActivity;
import sd.lemon.food.restaurant.domain.menu.option.model.Option;
import sd.lemon.food.restaurant.domain.menu.value.model.Value;
import sd.lemon.food.restaurant.menu.item.additem.di.AddItemModule;
import sd.lemon.food.restaurant.menu.item.additem.di.DaggerAddItemComponent;
import sd.lemon.food.restaurant.menu.item.additem.option_value_adapter.OptionAdapter;
import sd.lemon.food.restaurant.menu.option.opentionlist.OptionsActivity;
import sd.lemon.food.restaurant.menu.value.list.ValuesActivity;

/**
 * Second step of the item form: the options of the item and their values, then the item is sent.
 * "item" holds the ItemFormData of the first step, "launchMode" is "add" or "edit".
 */
public class CompleteAddItemActivity extends BaseActivity implements AddItemView,
        OptionAdapter.ExpandListener, OptionAdapter.OptionActionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    @BindView(R.id.add_options)
    Button addOptions;

    @BindView(R.id.button_save)
    Button buttonSave;

    /**
     * Assigned by CompleteAddItemActivityMembersInjector during the inject call in onCreate.
     */
    AddItemPresenter presenter;

    private OptionAdapter adapter;
    private ItemFormData item;
    private MaterialDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The module receives this activity as the view; the presenter is in place before the save
        // button's listener can run.
        DaggerAddItemComponent.builder()
                .appComponent(getAppComponent())
                .module(new AddItemModule(this))
                .build()
                .inject(this);
        setContentView(R.layout.activity_complete_add_item);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only after setSupportActionBar above, so these calls
        // must follow it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(isEditLaunch() ? R.string.edit_item : R.string.add_item);

        // progress(true, 0) makes an indeterminate spinner, and cancelable(false) keeps it up
        // until toggleLoadingIndicator(false) dismisses it.
        loadingDialog = new MaterialDialog.Builder(this).content(R.string.please_wait)
                .progress(true, 0).cancelable(false).build();

        adapter = new OptionAdapter();
        adapter.setExpandListener(this);
        adapter.setActionListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The intent must carry an "item" extra; without it the next line throws a
        // NullPointerException.
        item = (ItemFormData) getIntent().getSerializableExtra("item");
        // An edit passes the item's current options, which become the starting list; when adding,
        // options are null and the list starts empty.
        if (item.getOptions() != null) adapter.addOptions(item.getOptions());

        addOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 61 marks the options picker, so onActivityResult can tell its result from the
                // values picker's 62.
                startActivityForResult(new Intent(CompleteAddItemActivity.this, OptionsActivity.class), 61);
            }
        });
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedOptions is read at click time, so it reflects every option added,
                // deleted or given values up to then.
                if (isEditLaunch()) presenter.updateItem(item, adapter.getSelectedOptions());
                else presenter.addItem(item, adapter.getSelectedOptions());
            }
        });
    }

    private boolean isEditLaunch() {
        // Any launchMode other than "edit", a missing one included, counts as add; calling equals
        // on the literal needs no null check.
        return "edit".equals(getIntent().getStringExtra("launchMode"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other non-OK result changes nothing; data is read only after
        // this check.
        if (resultCode != RESULT_OK) return;
        // 61: options picked in OptionsActivity; 62: values picked in ValuesActivity for the option at "position".
        if (requestCode == 61) {
            // The extra must hold a serializable List of Option; the unchecked cast is not
            // verified until an element is used.
            adapter.addOptions((List<Option>) data.getSerializableExtra("options"));
        } else if (requestCode == 62) {
            // -1 is the fallback when the result has no "position" extra.
            adapter.updateValues(data.getIntExtra("position", -1), (ArrayList<Value>) data.getSerializableExtra("values"));
        }
    }

    @Override
    public void onAddValues(int position, Option option) {
        Intent intent = new Intent(this, ValuesActivity.class);
        // ArrayList is Serializable, so the copy can travel as an extra whatever list type the
        // adapter returns; the values screen gets the option's current values.
        intent.putExtra("selectedValues", new ArrayList<>(adapter.getValuesAt(position)));
        // onActivityResult reads a "position" extra from the result to choose which option
        // receives the values; this sends the tapped index with the request.
        intent.putExtra("position", position);
        startActivityForResult(intent, 62);
    }

    @Override
    public void onDeleteOption(int position, Option option) {
        // Only the adapter's list changes; the server sees it when save sends getSelectedOptions.
        adapter.removeAt(position);
    }

    @Override
    public void onOptionExpanded(int position) {
    }

    @Override
    public void onOptionCollapsed(int position) {
    }

    @Override
    public void onItemSaved() {
        // RESULT_OK tells the screen that started this one that the item was saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every toolbar item, including the Up arrow, acts as Back here.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        // Clearing in onStop drops pending add or update callbacks while the screen is hidden, so
        // a request still in flight when the user leaves will not call onItemSaved or show an
        // error.
        presenter.dispose();
        super.onStop();
    }

    @Override
    public void toggleLoadingIndicator(boolean show) {
        if (show) loadingDialog.show();
        else loadingDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String message) {
        Snackbar.make(coordinator, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(int resId) {
        Snackbar.make(coordinator, resId, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showTimeoutMessage() {
        Snackbar.make(coordinator, R.string.error_timeout, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void redirectToLoginPage() {
        // Clears the session and restarts at login in a new task, as ErrorHandler asks when the
        // token is refused.
        redirectToLogin();
    }
}
