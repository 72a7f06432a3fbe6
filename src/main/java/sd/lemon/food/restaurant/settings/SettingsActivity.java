/*
 * Shows the signed-in user's name, id, mobile and device token from the stored session. It also
 * offers two actions: opening AddRestaurantActivity in update mode and switching the app language.
 * onCreate binds the views with ButterKnife, sets up the toolbar and fills the fields. A language
 * choice is saved through LocaleUtil, and the screen then restarts itself so it is rebuilt under
 * the new locale.
 */
package sd.lemon.food.restaurant.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.application.util.LocaleUtil;
import sd.lemon.food.restaurant.application.util.PreferenceUtil;
import sd.lemon.food.restaurant.commons.BaseActivity;
import sd.lemon.food.restaurant.domain.user.model.User;
import sd.lemon.food.restaurant.restaurants.add.AddRestaurantActivity;

public class SettingsActivity extends BaseActivity {

        /**
         * Package-private because the generated view binder assigns these fields directly from the
         * same package.
         */
        @BindView(R.id.fullNameEditText) EditText fullNameEditText;
        @BindView(R.id.userIdEditText) EditText userIdEditText;
        @BindView(R.id.mobileEditText) EditText mobileEditText;
        @BindView(R.id.currentDeviceTokenEditText) EditText currentDeviceTokenEditText;
        @BindView(R.id.toolbar) Toolbar mToolbar;
        @BindView(R.id.edit_restaurant) TextView editRestaurant;
        @BindView(R.id.changeLanguageButton) Button changeLanguageButton;

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar can return null, so the title and up arrow are set only when an
        // action bar exists.
        if (getSupportActionBar() != null){
            getSupportActionBar().setTitle(R.string.settings);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, and bind must run before setupToolbar: the binder
        // looks views up in the inflated layout, and setupToolbar needs mToolbar to be set.
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        setupToolbar();

        Session session = new Session(new PreferenceUtil(this), new LocaleUtil(this));
        User user = session.getUser();

        fullNameEditText.setText(user.getFullName());
        userIdEditText.setText(String.valueOf(user.getUserId()));
        String mobile = user.getMobile();
        // A missing mobile number shows the localized not-available string instead of an empty
        // field.
        mobileEditText.setText(mobile == null ? getString(R.string.n_a) : mobile);
        currentDeviceTokenEditText.setText(session.getDeviceGcmToken());


        editRestaurant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingsActivity.this, AddRestaurantActivity.class);
                // Passes mode=update as an extra for AddRestaurantActivity to read.
                intent.putExtra("mode", "update");
                startActivity(intent);
            }
        });

        changeLanguageButton.setOnClickListener(v -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            // The first language is preselected every time, whatever is currently in use; the null
            // listener leaves the dialog to track the checked item by itself.
            dialog.setSingleChoiceItems(R.array.support_language, 0, null);
            dialog.setPositiveButton(R.string.ok, (dialogInterface, which) -> {
                dialogInterface.dismiss();
                // The checked position is an index into R.array.support_language, e.g. 1 for its
                // second entry, and is handed to LocaleUtil unchanged.
                int selectedPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                new LocaleUtil(this).setLanguage(selectedPosition);
                Intent intent = new Intent(this, SettingsActivity.class);
                // Finishing and then starting a fresh SettingsActivity recreates the screen's
                // views under the chosen language.
                finish();
                startActivity(intent);
            });
            dialog.show();
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home and is handled like the back button.
        if(id ==android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
