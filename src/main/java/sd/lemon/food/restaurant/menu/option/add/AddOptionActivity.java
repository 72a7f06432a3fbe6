/*
 * Screen that creates a menu option, or edits one passed in. It collects Arabic and English names,
 * a single or multiple selection type, min/max limits and public, available and visible flags.
 * onCreate injects the presenter, binds the views and builds a progress dialog; in edit mode it
 * also fills the form from the serialized "option" extra. The radio group records the chosen type,
 * and the save button sends the form to the presenter as an add or an update. The presenter's
 * callbacks drive the dialog and snackbars, and on success the screen returns RESULT_OK and
 * finishes.
 */
package sd.lemon.food.restaurant.menu.option.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Locale;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.commons.BaseActivity;
import sd.lemon.food.restaurant.domain.menu.option.model.Option;
import sd.lemon.food.restaurant.menu.option.add.injection.AddOptionModule;
import sd.lemon.food.restaurant.menu.option.add.injection.DaggerAddOptionComponent;

public class AddOptionActivity extends BaseActivity implements AddOptionView, RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * This is not a bound view. It is assigned from outside, as
     * AddOptionActivityInjector.injectPresenter does, and onClick and onStop rely on it being set.
     */
    AddOptionPresenter presenter;

    @BindView(R.id.option_name_ar)
    TextInputEditText optionNameAr;

    @BindView(R.id.option_name_ar_layout)
    TextInputLayout optionNameArLayout;

    @BindView(R.id.option_name_en)
    TextInputEditText optionNameEn;

    @BindView(R.id.option_name_en_layout)
    TextInputLayout optionNameEnLayout;

    @BindView(R.id.option_max)
    EditText optionMax;

    @BindView(R.id.option_min)
    EditText optionMin;

    @BindView(R.id.button_save)
    Button buttonSave;

    @BindView(R.id.single_selection_radio)
    RadioButton singleSelectionRadio;

    @BindView(R.id.multi_selection_radio)
    RadioButton multiSelectionRadio;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    @BindView(R.id.minMaxViewGroup)
    ViewGroup minMaxViewGroup;

    @BindView(R.id.is_option_public)
    CheckBox isOptionPublic;

    @BindView(R.id.cardView2)
    CardView cardView2;

    @BindView(R.id.visibleCheckBox)
    CheckBox visibleCheckBox;

    @BindView(R.id.avaiableCheckBox)
    CheckBox avaiableCheckBox;

    private MaterialDialog loadingDialog;
    /**
     * Only assigned in edit mode. onClick reads its id only when isEditMode is true.
     */
    private Option option;

    /**
     * Stays -1 until a radio button is checked, so saving without a choice sends -1 as the type.
     */
    private Integer selectedType = -1;

    /**
     * Min and max are formatted with Locale.ENGLISH so the digits stay ASCII on any device locale,
     * and Integer.valueOf in onClick can parse them back. A null available or visible flag leaves
     * its checkbox as it was.
     */
    private void fillFields(Option option) {
        optionMin.setText(String.format(Locale.ENGLISH, "%d", option.getMin()));
        optionMax.setText(String.format(Locale.ENGLISH, "%d", option.getMax()));
        optionNameAr.setText(option.getNameAr());
        optionNameEn.setText(option.getNameEn());
        if (option.getAvailable() != null) {
            avaiableCheckBox.setChecked(option.getAvailable());
        }
        if (option.getVisible() != null) {
            visibleCheckBox.setChecked(option.getVisible());
        }
        // Checking a radio here fires onCheckedChanged, because the listener is attached before
        // fillFields runs. That sets selectedType and min/max visibility just as a user tap would.
        // Any other type value leaves both radios unchecked.
        switch (option.getType()) {
            case Option.OPTION_TYPE_SINGLE:
                singleSelectionRadio.setChecked(true);
                break;
            case Option.OPTION_TYPE_MULTIPLE:
                multiSelectionRadio.setChecked(true);
                break;
        }
        isOptionPublic.setChecked(option.isPublic());
    }


    /**
     * Re-read from the intent on each call. For example, a "mode" extra of "EDITMODE" counts,
     * while no extra at all gives false without reading the string.
     */
    private boolean isEditMode() {
        return getIntent().hasExtra("mode") && getIntent().getStringExtra("mode")
                .equalsIgnoreCase("editMode");
    }

    @Override
    public void onAddSuccess(Option option) {
        Snackbar.make(coordinator, R.string.operation_completed_successfully, Snackbar.LENGTH_SHORT).show();
        // The caller receives the created option under the "option" extra.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("option", option);
        setResult(RESULT_OK, returnIntent);

        finish();
    }

    @Override
    public void onUpdateSuccess() {
        Snackbar.make(coordinator, R.string.operation_completed_successfully, Snackbar.LENGTH_SHORT).show();
        // An update returns RESULT_OK with no data, unlike an add.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Only multiple selection shows the min/max inputs. Ids other than the two radios change
        // nothing.
        switch (checkedId) {
            case R.id.multi_selection_radio:
                selectedType = Option.OPTION_TYPE_MULTIPLE;
                minMaxViewGroup.setVisibility(View.VISIBLE);
                break;
            case R.id.single_selection_radio:
                selectedType = Option.OPTION_TYPE_SINGLE;
                minMaxViewGroup.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onClick(View view) {
        String nameAr = optionNameAr.getText().toString();
        String nameEn = optionNameEn.getText().toString();
        // An empty field counts as 0. For example, min "" with max "3" gives min 0 and max 3.
        Integer min = TextUtils.isEmpty(optionMin.getText().toString()) ? 0 : Integer.valueOf(optionMin.getText().toString());
        Integer max = TextUtils.isEmpty(optionMax.getText().toString()) ? 0 : Integer.valueOf(optionMax.getText().toString());

        // single selection options carry no min/max limits
        if (selectedType == Option.OPTION_TYPE_SINGLE) {
            max = min = 0;
        }

        // Both branches send the same form values; edit mode adds the id of the option passed in.
        if (isEditMode()) {
            presenter.updateOption(option.getOptionId(), nameEn, nameAr, selectedType, min, max,
                    isOptionPublic.isChecked(), avaiableCheckBox.isChecked(),
                    visibleCheckBox.isChecked());
        } else {
            presenter.addOption(nameEn, nameAr, selectedType, min, max,
                    isOptionPublic.isChecked(), avaiableCheckBox.isChecked(),
                    visibleCheckBox.isChecked());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view code, so the presenter exists before the save button can
        // be clicked.
        DaggerAddOptionComponent.builder()
                .appComponent(getAppComponent())
                .addOptionModule(new AddOptionModule(this))
                .build()
                .inject(this);
        setContentView(R.layout.activity_add_option);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both listeners are attached before the edit-mode fill below, so its programmatic radio
        // check is routed through onCheckedChanged.
        radioGroup.setOnCheckedChangeListener(this);
        buttonSave.setOnClickListener(this);

        // The dialog is an indeterminate, non-cancelable progress dialog. It is built once here
        // and reused by toggleLoadingIndicator for every request.
        MaterialDialog.Builder dialogBuilder =
                new MaterialDialog.Builder(this);
        dialogBuilder.content(R.string.please_wait);
        dialogBuilder.cancelable(false);
        dialogBuilder.progress(true, 0);
        loadingDialog = dialogBuilder.build();

        if (isEditMode()) {
            getSupportActionBar().setTitle(R.string.edit_option);
            option = (Option) getIntent().getSerializableExtra("option");
            fillFields(option);
        } else {
            getSupportActionBar().setTitle(R.string.add_option);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every menu item, including the home/up arrow, is treated as back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        // Clearing subscriptions when the screen stops means a request still running delivers no
        // callback to this activity.
        presenter.dispose();
        super.onStop();
    }

    @Override
    public void redirectToLoginPage() {
        redirectToLogin();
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
    public void toggleLoadingIndicator(boolean show) {
        // The presenter calls this with true when a request starts, and with false on success or
        // error.
        if (show)
            loadingDialog.show();
        else
            loadingDialog.dismiss();
    }
}
