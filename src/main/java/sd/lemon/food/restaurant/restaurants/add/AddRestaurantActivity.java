/*
 * Shows a form for adding or updating a restaurant. It fills the fields from the session
 * restaurant, loads categories and fresh restaurant data through the presenter, and sends edited
 * values back through it. Injection, then setContentView, then view binding must happen in that
 * order in onCreate. Two child screens return data through onActivityResult: the image picker sets
 * imageUri and the logo, and the map screen writes "lat,lon" into the coordinates field. On save
 * the coordinates text is parsed, and in update mode every field plus categoryId and imageUri goes
 * to presenter.updateRestaurant, which answers through the AddRestaurantView callbacks.
 */
package sd.lemon.food.restaurant.restaurants.add;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.List;
import java.util.Locale;

import evmelor.com.picker.ImagePickerActivity;

import sd.lemon.food.restaurant.MapsActivity;
import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.commons.BaseActivity;
import sd.lemon.food.restaurant.domain.restaurant.model.Category;
import sd.lemon.food.restaurant.domain.restaurant.model.Restaurant;
import sd.lemon.food.restaurant.restaurants.add.component.DaggerAddRestaurantComponent;
import sd.lemon.food.restaurant.restaurants.add.component.AddRestaurantModule;

public class AddRestaurantActivity extends BaseActivity implements AddRestaurantView {

    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.name_ar)
    TextInputEditText nameAr;
    @BindView(R.id.name_ar_layout)
    TextInputLayout nameArLayout;
    @BindView(R.id.name_en)
    TextInputEditText nameEn;
    @BindView(R.id.name_en_layout)
    TextInputLayout nameEnLayout;
    @BindView(R.id.item_description_ar)
    TextInputEditText itemDescriptionAr;
    @BindView(R.id.item_description_ar_layout)
    TextInputLayout itemDescriptionArLayout;
    @BindView(R.id.item_description_en)
    TextInputEditText itemDescriptionEn;
    @BindView(R.id.item_description_en_layout)
    TextInputLayout itemDescriptionEnLayout;
    @BindView(R.id.address)
    TextInputEditText address;
    @BindView(R.id.address_layout)
    TextInputLayout addressLayout;
    @BindView(R.id.address_coordination)
    TextInputEditText addressCoordination;
    @BindView(R.id.address_coordination_layout)
    TextInputLayout addressCoordinationLayout;
    @BindView(R.id.branch_ar)
    TextInputEditText branchAr;
    @BindView(R.id.branch_ar_layout)
    TextInputLayout branchArLayout;
    @BindView(R.id.branch_en)
    TextInputEditText branchEn;
    @BindView(R.id.branch_en_layout)
    TextInputLayout branchEnLayout;
    @BindView(R.id.phone_number)
    TextInputEditText phoneNumber;
    @BindView(R.id.phone_number_layout)
    TextInputLayout phoneNumberLayout;
    @BindView(R.id.categories_spinner)
    EditText categoriesSpinner;
    @BindView(R.id.button_save)
    Button buttonSave;
    @BindView(R.id.button_pick_location)
    Button buttonPickLocation;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.image_layout)
    LinearLayout imageLayout;
    /**
     * Set by injection at the start of onCreate; in update mode its restaurant seeds the form
     * before any fetched data arrives.
     */
    Session session;
    AddRestaurantPresenter presenter;
    /**
     * Built in onCreate before presenter.loadData runs, because loadData calls
     * toggleLoadingIndicator(true) at once and would otherwise find it null.
     */
    private MaterialDialog loadingDialog;

    private CategoryAdapter categoriesAdapter;
    /**
     * Id sent with an update. fillForm sets it from the restaurant, and picking from the category
     * popup replaces it; it stays 0 if neither happens.
     */
    private int categoryId = 0;

    /**
     * Holds either the restaurant's image URL from fillForm or a file path returned by the image
     * picker, and is passed unchanged to updateRestaurant. It stays null until one of those runs.
     */
    private String imageUri;

    /**
     * Called from onCreate with the session restaurant and again from showRestaurant with fetched
     * data, so the second call overwrites any edits made in between.
     */
    private void fillForm(Restaurant restaurant) {
        Picasso.with(this).load(restaurant.getImageUrl()).into(logo);

        nameAr.setText(restaurant.getNameAr());
        nameEn.setText(restaurant.getNameEn());
        itemDescriptionAr.setText(restaurant.getDescriptionsAr());
        itemDescriptionEn.setText(restaurant.getDescriptionsEn());
        address.setText(restaurant.getAddress());
        // Writes the coordinates in the "lat,lon" form that parseCoordinates reads back; for
        // example, 15.6 and 32.5 give "15.6,32.5".
        addressCoordination.setText(String.format(Locale.ENGLISH, "%s,%s", restaurant.getLatitude(), restaurant.getLongitude()));
        branchAr.setText(restaurant.getBranchNameAr());
        branchEn.setText(restaurant.getBranchNameEn());
        phoneNumber.setText(restaurant.getPhone());

        categoryId = restaurant.getCategoryId();

        // A missing image URL becomes an empty string rather than null, so imageUri is non-null
        // after any fillForm.
        imageUri = restaurant.getImageUrl() == null ? "" : restaurant.getImageUrl();

        // showCategory ignores a null category, which leaves the previous text in the field while
        // categoryId is still updated above.
        showCategory(restaurant.getCategory());
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (isAddMode()) {
            getSupportActionBar().setTitle(R.string.add_store);
        } else {
            getSupportActionBar().setTitle(R.string.update_store);
        }
    }

    /**
     * Add mode applies only when a "mode" extra equals "add"; no extra, or any other value, means
     * update mode.
     */
    private boolean isAddMode() {
        return getIntent().hasExtra("mode") && getIntent().getStringExtra("mode").equals("add");
    }

    /**
     * Returns {lat, lon} parsed from "lat,lon" text, or null when the text is not in that form.
     */
    private double[] parseCoordinates(String text) {
        // split drops trailing empty parts, so "15.6," yields one element and returns null, and ""
        // also returns null. Parts beyond the second are ignored, so "1,2,3" gives {1.0, 2.0}.
        String[] pos = text.split(",");
        if (pos.length < 2) {
            return null;
        }
        try {
            // Double.parseDouble trims surrounding whitespace, so "15.6, 32.5" also parses, while
            // "abc,1" throws and yields null.
            return new double[]{Double.parseDouble(pos[0]), Double.parseDouble(pos[1])};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void showCategory(Category category) {
        if (category == null) {
            return;
        }

        // Shows the Arabic and English names as "Arabic - English". Only the text changes here;
        // callers set categoryId.
        categoriesSpinner.setText(String.format(
                Locale.ENGLISH,
                "%s - %s",
                category.getNameAr(),
                category.getNameEn()
        ));
    }

    @Override
    public void showRestaurant(Restaurant restaurant) {
        fillForm(restaurant);
    }

    @Override
    public void showUpdateSuccess() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.operation_completed_successfully);
        builder.content(R.string.store_updates_success);
        builder.positiveText(R.string.ok);
        // Either confirming or cancelling this dialog closes the activity after a successful
        // update.
        builder.onPositive((dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        builder.cancelable(true);
        builder.cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                AddRestaurantActivity.this.finish();
            }
        });

        MaterialDialog updateSuccessDialog = builder.build();
        updateSuccessDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 43 is the request code the camera and gallery options pass to ImagePickerActivity. The
        // picker returns the chosen file's path in the "imageUri" extra, which Picasso then loads
        // as a File.
        if (resultCode == RESULT_OK && requestCode == 43) {
            imageUri = data.getStringExtra("imageUri");
            Picasso.with(this).load(new File(imageUri)).into(logo);

        }

        // 124 is the request code used when opening MapsActivity. Missing lat or lon extras
        // default to 0, which gives the text "0.0,0.0".
        if (requestCode == 124 && resultCode == RESULT_OK) {
            double lat = data.getDoubleExtra("lat", 0);
            double lon = data.getDoubleExtra("lon", 0);

            addressCoordination.setText(String.format(
                    Locale.ENGLISH,
                    "%s,%s",
                    lat,
                    lon
            ));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first, so presenter and session are set before fillForm and loadData
        // below use them.
        DaggerAddRestaurantComponent.builder()
                .appComponent(getAppComponent())
                .module(new AddRestaurantModule(this))
                .build()
                .inject(this);

        setContentView(R.layout.activity_add_update_restaurant);

        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        setupToolbar();

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(R.string.please_wait);
        // Indeterminate progress with cancelling disabled, so the user cannot dismiss it while a
        // request runs.
        builder.progress(true, 0);
        builder.cancelable(false);

        loadingDialog = builder.build();

        // In update mode the form is filled at once from the cached session restaurant; loadData
        // later refills it from the fetched restaurant.
        if (!isAddMode()) {
            fillForm(session.getRestaurant());
        }

        // Each tap builds a new chooser dialog. Both options start the picker with request code 43
        // and then dismiss the chooser, and the result comes back through onActivityResult.
        imageLayout.setOnClickListener(view -> {
            View choosePickerView = LayoutInflater.from(AddRestaurantActivity.this).inflate(R.layout.media_picker_options, null, false);

            MaterialDialog.Builder chooserDialog = new MaterialDialog.Builder(AddRestaurantActivity.this);
            chooserDialog.customView(choosePickerView, false);
            MaterialDialog pickerDialog = chooserDialog.build();

            choosePickerView.findViewById(R.id.camera_option).setOnClickListener(v -> {
                ImagePickerActivity.openCamera(AddRestaurantActivity.this, 43, getPackageName());
                pickerDialog.dismiss();
            });

            choosePickerView.findViewById(R.id.gallery_option).setOnClickListener(v -> {
                ImagePickerActivity.openGallery(AddRestaurantActivity.this, 43, false);
                pickerDialog.dismiss();
            });

            pickerDialog.show();
        });

        buttonPickLocation.setOnClickListener(view -> {
            Intent i = new Intent(AddRestaurantActivity.this, MapsActivity.class);
            // When the coordinates field already holds parseable "lat,lon" text, its values are
            // sent as extras; otherwise MapsActivity is started without them.
            double[] pos = parseCoordinates(addressCoordination.getText().toString());
            if (pos != null) {
                double lat = pos[0];
                double lon = pos[1];

                i.putExtra("lat", lat);
                i.putExtra("lon", lon);
            }

            startActivityForResult(i, 124);
        });

        buttonSave.setOnClickListener(view -> {
            String nameArValue = nameAr.getText().toString();
            String nameEnValue = nameEn.getText().toString();
            String itemDescriptionArValue = itemDescriptionAr.getText().toString();
            String itemDescriptionEnValue = itemDescriptionEn.getText().toString();
            String addressValue = address.getText().toString();
            // Save is refused with an error message when the coordinates do not parse; this
            // handler checks no other field.
            double[] pos = parseCoordinates(addressCoordination.getText().toString());
            if (pos == null) {
                showErrorMessage(getString(R.string.invalid_request));
                return;
            }
            Double latValue = pos[0];
            Double lonValue = pos[1];
            String branchArValue = branchAr.getText().toString();
            String branchEnValue = branchEn.getText().toString();
            String phoneValue = phoneNumber.getText().toString();

            if (!isAddMode()) {
                // In update mode the presenter shows the loading dialog and later reports through
                // showUpdateSuccess or the error callbacks.
                presenter.updateRestaurant(categoryId, nameArValue, nameEnValue, itemDescriptionArValue, itemDescriptionEnValue, addressValue, latValue, lonValue, branchArValue, branchEnValue, phoneValue, imageUri);
            }
        });

        // Loads categories and the restaurant in either mode; each reply arrives on the main
        // thread through showCategories and showRestaurant.
        presenter.loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar's up arrow, is handled as a back press.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's subscriptions so pending callbacks no longer reach this
        // activity's views.
        presenter.unsubscribe();
    }

    @Override
    public void redirectToLoginPage() {
        redirectToLogin();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTimeoutMessage() {
        Toast.makeText(this, R.string.timedout, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toggleLoadingIndicator(boolean isVisible) {
        // The presenter pairs these calls: loadData shows once and hides when the restaurant
        // request ends, and updateRestaurant shows, then hides on completion or error.
        if (isVisible) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showCategories(List<Category> categories) {
        // Called when categories arrive; the popup is anchored under the category field and opens
        // on each tap of it.
        categoriesAdapter = new CategoryAdapter(this, categories);

        ListPopupWindow popup = new ListPopupWindow(this);
        popup.setAnchorView(categoriesSpinner);
        popup.setAdapter(categoriesAdapter);

        categoriesSpinner.setOnClickListener(v -> {
            popup.show();
        });

        popup.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes the same list given to the adapter, so the picked category's id
            // replaces categoryId and its names replace the field text.
            Category category = categories.get(position);
            categoryId = category.getCategoryId();
            showCategory(category);

            popup.dismiss();
        });
    }

    @Override
    public void showFetchError() {
        // Closes the screen after the message; the presenter still passes the error to its error
        // handler afterwards.
        Toast.makeText(this, "unable to fetch updated restaurant data", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showErrorMessage(int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
    }
}
