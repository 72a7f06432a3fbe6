/*
 * Wires SettingsActivity's view fields to the views of its inflated layout and clears them again
 * later. bind creates the unbinder first. Then, for each field, it looks up a required view by id,
 * casts it to the field's type and assigns it. The returned unbinder holds the activity until
 * unbind nulls those same seven fields. The quoted field descriptions appear in the error raised
 * when a view is missing or of the wrong type.
 */
package sd.lemon.food.restaurant.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.lemon.food.restaurant.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before any lookup; it keeps the reference to target that unbind later needs.
        Unbinder unbinder = createUnbinder(target);
        // findRequiredView fails on a missing id rather than returning null, and castView fails if
        // the view is not an EditText; the quoted text names the field in that error.
        target.fullNameEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.fullNameEditText, "field 'fullNameEditText'"), R.id.fullNameEditText, "field 'fullNameEditText'");
        target.userIdEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.userIdEditText, "field 'userIdEditText'"), R.id.userIdEditText, "field 'userIdEditText'");
        target.mobileEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.mobileEditText, "field 'mobileEditText'"), R.id.mobileEditText, "field 'mobileEditText'");
        target.currentDeviceTokenEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.currentDeviceTokenEditText, "field 'currentDeviceTokenEditText'"), R.id.currentDeviceTokenEditText, "field 'currentDeviceTokenEditText'");
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.editRestaurant = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.edit_restaurant, "field 'editRestaurant'"), R.id.edit_restaurant, "field 'editRestaurant'");
        target.changeLanguageButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.changeLanguageButton, "field 'changeLanguageButton'"), R.id.changeLanguageButton, "field 'changeLanguageButton'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own unbinder that clears more fields.
     */
    protected SettingsActivityUnbinder<T> createUnbinder(T target) {
        return new SettingsActivityUnbinder<>(target);
    }

    protected static class SettingsActivityUnbinder<T extends SettingsActivity> implements Unbinder {
        private T activity;

        protected SettingsActivityUnbinder(T target) {
            this.activity = target;
        }

        /**
         * Nulls exactly the fields bind assigned, dropping the activity's references to its views.
         */
        protected void unbindViews(T target) {
            target.fullNameEditText = null;
            target.userIdEditText = null;
            target.mobileEditText = null;
            target.currentDeviceTokenEditText = null;
            target.mToolbar = null;
            target.editRestaurant = null;
            target.changeLanguageButton = null;
        }

        @Override
        public final void unbind() {
            // A second unbind finds activity already null and throws, so each binding can be
            // released only once.
            if (this.activity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(this.activity);
            this.activity = null;
        }
    }
}
