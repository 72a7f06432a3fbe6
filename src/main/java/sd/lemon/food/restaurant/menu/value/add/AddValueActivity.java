/*
 * Form screen that creates a new menu value or edits an existing one, depending on the intent's
 * "mode" extra. onCreate injects the presenter, inflates and binds the layout, and builds a
 * progress dialog. In edit mode it fills the form from the passed Value. The save button sends the
 * field text and the three checkbox states to the presenter. The presenter answers through the
 * AddValueView callbacks: a success ends the screen with RESULT_OK, and an error shows a Snackbar
 * and leaves the form open for another try.
 */
package sd.lemon.food.restaurant.menu.value.add;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Locale;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.commons.BaseActivity;
import sd.lemon.food.restaurant.domain.menu.value.model.Value;
import sd.lemon.food.restaurant.menu.value.add.injection.AddValueModule;
import sd.lemon.food.restaurant.menu.value.add.injection.DaggerAddValueComponent;

public class AddValueActivity extends BaseActivity implements AddValueView, View.OnClickListener {

    /**
     * Set by AddValueActivityInjector. The field is package-private so that the injector can reach
     * it.
     */
    Session sessionManager;

    /**
     * Set during injection in onCreate. It must be present before onClick or onStop runs.
     */
    AddValuePresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.value_name_ar)
    TextInputEditText valueNameAr;

    @BindView(R.id.value_name_ar_layout)
    TextInputLayout valueNameArLayout;

    @BindView(R.id.value_name_en)
    TextInputEditText valueNameEn;

    @BindView(R.id.value_name_en_layout)
    TextInputLayout valueNameEnLayout;

    @BindView(R.id.value_price)
    TextInputEditText valuePrice;

    @BindView(R.id.item_price_layout)
    TextInputLayout itemPriceLayout;

    @BindView(R.id.button_save)
    Button buttonSave;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    @BindView(R.id.is_value_public)
    CheckBox isValuePublic;

    @BindView(R.id.visibleCheckBox)
    CheckBox visibleCheckBox;

    @BindView(R.id.avaiableCheckBox)
    CheckBox avaiableCheckBox;

    /**
     * Only assigned in edit mode, where its id is the one sent to updateValue; otherwise it stays
     * null and is never read.
     */
    private Value value;

    private MaterialDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens before the layout is bound, so presenter is set before any click can
        // reach onClick.
        DaggerAddValueComponent.builder()
                .appComponent(getAppComponent())
                .module(new AddValueModule(this))
                .build()
                .inject(this);

        setContentView(R.layout.activity_add_value);
        // Must follow setContentView, because the views are looked up in the layout that call
        // inflates.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // Safe to call because setSupportActionBar has just installed the toolbar as the action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        // progress(true, 0) gives an indeterminate spinner, and cancelable(false) stops the user
        // closing it while a request runs.
        progressDialog = builder.content(R.string.please_wait)
                .progress(true, 0)
                .cancelable(false).build();

        buttonSave.setOnClickListener(this);

        if(isEditMode()) {
            // Edit mode expects the Value being edited as a Serializable extra under "value".
            value = (Value) getIntent().getSerializableExtra("value");
            fillForm(value);
            getSupportActionBar().setTitle(R.string.edit_value);
        } else {
            getSupportActionBar().setTitle(R.string.add_value);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home arrow, is treated as back navigation.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        // Clearing the presenter's subscriptions first means a request finishing after the stop
        // does not reach this screen's callbacks.
        presenter.unsubscribe();
        progressDialog.dismiss();
        super.onStop();
    }



    @Override
    public void onValueAdded(Value value) {
        // The created value is not passed back; the caller only receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onValueUpdated() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void redirectToLoginPage() {
        redirectToLogin();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        Snackbar.make(coordinator, errorMessage, Snackbar.LENGTH_SHORT).show();
        // The activity stays open so the user can retry. RESULT_CANCELED is what the caller gets
        // if the user then leaves.
        setResult(RESULT_CANCELED);
    }

    @Override
    public void showErrorMessage(@StringRes int resourceId) {
        Snackbar.make(coordinator, resourceId, Snackbar.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
    }

    @Override
    public void showTimeoutMessage() {
        // Unlike the other error paths, a timeout leaves the result code as it was.
        Snackbar.make(coordinator, R.string.error_timeout, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        String nameEn = valueNameEn.getText().toString();
        String nameAr = valueNameAr.getText().toString();
        // The price is passed on as raw text; nothing here parses or checks it.
        String price = valuePrice.getText().toString();

        if(isEditMode()) {
            presenter.updateValue(value, nameEn, nameAr, price, isValuePublic.isChecked(), avaiableCheckBox.isChecked(), visibleCheckBox.isChecked());
        } else {
            presenter.addValue(nameEn, nameAr, price, isValuePublic.isChecked(), avaiableCheckBox.isChecked(), visibleCheckBox.isChecked());
        }
    }

    @Override
    public void toggleLoadingIndicator(boolean visible) {
        if(visible) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    private boolean isEditMode(){
        // The mode is matched ignoring case, so "editMode" and "EDITMODE" both select edit mode.
        // The hasExtra check keeps a missing extra from being read.
        return this.getIntent().hasExtra("mode")
                && this.getIntent().getStringExtra("mode").equalsIgnoreCase("editMode");
    }

    private void fillForm(Value value) {
        valueNameAr.setText(value.getNameAr());
        valueNameEn.setText(value.getNameEn());

        // A null flag leaves the checkbox in its layout default and avoids unboxing null.
        if(value.getAvailable() != null)
            avaiableCheckBox.setChecked(value.getAvailable());

        if(value.getVisible() != null)
            visibleCheckBox.setChecked(value.getVisible());

        // toPlainString writes a price without an exponent, so a price held as 1E+3 appears as
        // 1000.
        valuePrice.setText(String.format(Locale.ENGLISH, "%s", value.getPrice().toPlainString()));

        isValuePublic.setChecked(value.isPublic());
    }
}
