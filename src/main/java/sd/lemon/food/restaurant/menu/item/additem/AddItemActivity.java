/*
 * Shows a form for creating or editing a menu item and passes the entries to
 * CompleteAddItemActivity to finish the save. When the launch extra equals "edit", onCreate fills
 * the form from the serialized item extra and sets the edit title. Tapping the image opens a
 * camera-or-gallery dialog, and the picked image (request code 43) replaces imageUri and the
 * preview. Save reads every field, requires the Arabic name, price and preparation time, and sends
 * them with the category id as an ItemFormData. When the completing screen returns RESULT_OK
 * (request code 53), this activity reports RESULT_OK and closes.
 */
package sd.lemon.food.restaurant.menu.item.additem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.List;
import java.util.Locale;

import evmelor.com.picker.ImagePickerActivity;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.commons.BaseActivity;
import sd.lemon.food.restaurant.domain.menu.category.model.Category;
import sd.lemon.food.restaurant.domain.menu.item.model.Item;
import sd.lemon.food.restaurant.domain.menu.option.model.Option;

public class AddItemActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.item_name_en)
    TextInputEditText itemNameEn;
    @BindView(R.id.item_name_ar)
    TextInputEditText itemNameAr;
    @BindView(R.id.item_description_en)
    TextInputEditText itemDescriptionEn;
    @BindView(R.id.item_description_ar)
    TextInputEditText itemDescriptionAr;
    @BindView(R.id.item_price)
    TextInputEditText itemPrice;
    @BindView(R.id.preparation_time)
    TextInputEditText duration;
    @BindView(R.id.item_image)
    ImageView itemImage;
    @BindView(R.id.button_save)
    Button buttonSave;

    @BindView(R.id.item_name_ar_layout)
    TextInputLayout itemNameArLayout;
    @BindView(R.id.item_name_en_layout)
    TextInputLayout itemNameEnLayout;
    @BindView(R.id.item_description_ar_layout)
    TextInputLayout itemDescriptionArLayout;
    @BindView(R.id.item_description_en_layout)
    TextInputLayout itemDescriptionEnLayout;
    @BindView(R.id.item_price_layout)
    TextInputLayout itemPriceLayout;
    @BindView(R.id.item_preparation_time_layout)
    TextInputLayout itemPreparationLayout;
    @BindView(R.id.visibleCheckBox)
    CheckBox visibleCheckBox;
    @BindView(R.id.avaiableCheckBox)
    CheckBox avaiableCheckBox;

    /**
     * Set only from the edited item. Save passes these on only for edit launches and passes null
     * for new items.
     */
    private List<Option> options;


    /**
     * Empty for a new item until an image is picked. In edit mode it holds the item's existing
     * image URL; after picking it holds the local file path returned by the picker. Save sends
     * this value as the image in ItemFormData.
     */
    private String imageUri = "";

    /**
     * Created with the activity, so it posts the delayed error clearing back onto that thread.
     */
    private Handler handler = new Handler();

    /**
     * The item being edited, read from the intent only on edit launches. Save reads its id only in
     * that case.
     */
    private Item item;


    /**
     * Expects a serialized Item under the item extra. Picasso shows the food placeholder while the
     * image loads and again if loading fails.
     */
    private void populateFromItem(Intent intent) {
        item = (Item) (intent.getSerializableExtra("item"));
        RequestCreator requestCreator = Picasso.with(this).load(item.getImageUrl());
        requestCreator.placeholder(R.drawable.food_placeholder);
        requestCreator.error(R.drawable.food_placeholder);
        requestCreator.into(itemImage);

        itemPrice.setText(item.getPrice().toPlainString());
        // Uses the English locale, so the number is written with Western digits whatever the
        // device language.
        duration.setText(String.format(Locale.ENGLISH, getString(R.string.hour_format), item.getPreparationDuration()));
        itemNameAr.setText(item.getNameAr());
        itemNameEn.setText(item.getNameEn());
        itemDescriptionAr.setText(item.getDescriptionsAr());
        itemDescriptionEn.setText(item.getDescriptionsEn());
        imageUri = item.getImageUrl();
        options = item.getOptions();
        // Visibility and availability are stored as numbers. Only the value 1 ticks a box; any
        // other value leaves it unticked.
        visibleCheckBox.setChecked(item.getVisible() == 1);
        avaiableCheckBox.setChecked(item.getAvailable() == 1);
    }

    /**
     * hasExtra is checked first, so the equals call is skipped when there is no launch extra at
     * all.
     */
    private boolean isEditLaunch() {
        Intent intent = getIntent();
        return intent.hasExtra("launch")
                &&
                intent.getStringExtra("launch").equals("edit");
    }

    /**
     * Checks the Arabic name, then the price, then the preparation time. It flashes an error on
     * the first empty one and stops. The English name and both descriptions may be empty. Only a
     * zero-length string counts as empty, so "  " passes the price check. The category is read
     * from the intent only after all three checks pass.
     */
    private void validateAndSubmit(String nameAr, String nameEn, String price, String descEn, String descAr, List<Option> options, String duration,
                                   String id) {
        if (isEmptyText(nameAr)) {
            showRequiredError("arName");
            return;
        }

        if (isEmptyText(price)) {

            showRequiredError("price");
            return;
        }

        if (isEmptyText(duration)) {
            showRequiredError("preparation_time");
            return;
        }
        // Every launch must carry a category extra, because its id goes into the form data.
        Category category = (Category) (getIntent().getSerializableExtra("category"));
        Integer categoryId = category.getCategoryId();
        boolean isVisible = visibleCheckBox.isChecked();
        boolean isAvailable = avaiableCheckBox.isChecked();
            if(options != null){
                openCompleteActivity(new ItemFormData(nameAr, nameEn, imageUri, price, id, descEn, descAr, options, categoryId, duration,isVisible,isAvailable));

            }  else{

                openCompleteActivity(new ItemFormData(nameAr, nameEn, imageUri, price, id, descEn, descAr,null, categoryId, duration,isVisible,isAvailable));

            }
    }

    /**
     * Shows the error and clears it one second later through the handler, so the message flashes
     * rather than staying. Each call posts its own clear, so repeated taps queue several clears.
     */
    private void showFieldError(TextInputLayout fieldLayout, String errorMessage) {
        fieldLayout.setErrorEnabled(true);
        fieldLayout.setError(errorMessage);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fieldLayout.setError(null);
                fieldLayout.setErrorEnabled(false);
            }
        }, 1000);
    }

    private boolean isEmptyText(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * Turns an error key into a field index and then into that field's layout. For example,
     * "price" maps to 0, which flashes the required message on itemPriceLayout. An unknown key
     * leaves the index at -1, which matches no case, so nothing is shown.
     */
    public void showRequiredError(String errorType) {
        int requiredField = -1;
        switch (errorType) {
            case "arName": {
                requiredField = 1;
                break;
            }
            case "enName": {
                requiredField = 2;
                break;
            }
            case "price": {
                requiredField = 0;
                break;
            }
            case "preparation_time": {
                requiredField = 3;
                break;
            }
        }

        switch (requiredField) {
            case 0: {
                showFieldError(itemPriceLayout, getString(R.string.required_field));
                break;
            }
            case 1: {
                showFieldError(itemNameArLayout, getString(R.string.required_field));
                break;
            }
            case 2: {
                showFieldError(itemNameEnLayout, getString(R.string.required_field));
                break;
            }
            case 3: {
                showFieldError(itemPreparationLayout, getString(R.string.required_field));
                break;
            }
        }
    }


    /**
     * The launchMode extra tells the next screen whether to add or edit. Request code 53 is what
     * onActivityResult matches to close this form.
     */
    public void openCompleteActivity(ItemFormData item) {
        Intent in = new Intent(AddItemActivity.this, CompleteAddItemActivity.class);
        in.putExtra("item", item);
        in.putExtra("launchMode", isEditLaunch() ? "edit" : "add");
        startActivityForResult(in, 53);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 43 is the request code given to both picker calls. The returned extra is a local file
        // path, so it is loaded as a File for the preview.
        if (resultCode == Activity.RESULT_OK && requestCode == 43) {
            imageUri = data.getStringExtra("imageUri");
            Picasso.with(this).load(new File(imageUri)).into(itemImage);
        }

        // Only a successful completion closes the form and passes RESULT_OK back to the caller. A
        // cancelled completion leaves the form open with the user's entries.
        if (requestCode == 53 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_item);
        // Must follow setContentView so the views exist, and must precede every use of the bound
        // fields below, including populateFromItem.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (isEditLaunch()) {
            populateFromItem(getIntent());
            getSupportActionBar().setTitle(R.string.edit_item);
        }
        else {
            getSupportActionBar().setTitle(R.string.add_item);
        }

        itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater layoutInflater = LayoutInflater.from(AddItemActivity.this);
                // Inflated with no parent because the dialog becomes its container through
                // customView.
                View view = layoutInflater.inflate(R.layout.media_picker_options, null, false);
                MaterialDialog.Builder builder = new MaterialDialog.Builder(AddItemActivity.this);
                builder.customView(view, false);
                final MaterialDialog dialog = builder.build();
                // Either option starts the picker with request code 43 and closes the dialog. The
                // chosen image then arrives in onActivityResult.
                view.findViewById(R.id.camera_option).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImagePickerActivity.openCamera(AddItemActivity.this, 43, getPackageName());
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.gallery_option).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImagePickerActivity.openGallery(AddItemActivity.this, 43, false);
                        dialog.dismiss();
                    }
                });

                dialog.show();

            }
        });
        // Reads every field as a string when the button is tapped. An edit launch passes the
        // stored options and the existing item id; an add launch passes no options and an empty
        // id.
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nameAr = itemNameAr.getText().toString();
                String nameEn =  itemNameEn.getText().toString();
                String descEn =  itemDescriptionEn.getText().toString();
                String descAr =  itemDescriptionAr.getText().toString();
                String price = itemPrice.getText().toString();
                String duration = AddItemActivity.this.duration.getText().toString();
                if(isEditLaunch()){
                    validateAndSubmit(nameAr,nameEn,price,descEn,descAr,options,duration,item.getItemId());
                }
                else {
                    validateAndSubmit(nameAr,nameEn,price,descEn,descAr,null,duration,"");

                }
            }
        });

        // setRawInputType changes the input type without resetting the view's display setup, so
        // these description fields get a next key on the keyboard instead of a newline key.
        itemDescriptionEn.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        itemDescriptionEn.setRawInputType(InputType.TYPE_CLASS_TEXT);

        itemDescriptionAr.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        itemDescriptionAr.setRawInputType(InputType.TYPE_CLASS_TEXT);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu selection is treated as back, including the toolbar's up arrow enabled in
        // onCreate.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
