/*
 * Binds the seventeen view fields of an AddOptionActivity to views in its layout, and later clears
 * them. bind first creates an unbinder for the target. It then looks up each view id through the
 * Finder, requiring the view to exist and casting it to the field's type, and returns the
 * unbinder. unbind nulls the same seventeen fields and then drops its target, so a second unbind
 * throws.
 */
package sd.lemon.food.restaurant.menu.option.add;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sd.lemon.food.restaurant.R;

public class AddOptionActivity$$ViewBinder<T extends AddOptionActivity> implements ViewBinder<T> {

    /**
     * Holds the bound activity until unbind runs. The reference is nulled afterwards, which is how
     * a repeated unbind is detected.
     */
    protected static class ActivityUnbinder<T extends AddOptionActivity> implements Unbinder {
        private T target;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target can only mean unbind already ran, so a second call fails loudly rather
            // than doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The fields are cleared before the reference is dropped, because clearFields still
            // needs the target.
            clearFields(target);
            target = null;
        }

        /**
         * Nulls exactly the fields that bind assigns, so after unbind the activity keeps no
         * references to its views.
         */
        protected void clearFields(T target) {
            target.toolbar = null;
            target.optionNameAr = null;
            target.optionNameArLayout = null;
            target.optionNameEn = null;
            target.optionNameEnLayout = null;
            target.optionMax = null;
            target.optionMin = null;
            target.buttonSave = null;
            target.singleSelectionRadio = null;
            target.multiSelectionRadio = null;
            target.radioGroup = null;
            target.coordinator = null;
            target.minMaxViewGroup = null;
            target.isOptionPublic = null;
            target.cardView2 = null;
            target.visibleCheckBox = null;
            target.avaiableCheckBox = null;
        }
    }

    /**
     * bind obtains its unbinder through this overridable method rather than calling the
     * constructor directly.
     */
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup. If a required view is missing, bind throws
        // and returns nothing.
        ActivityUnbinder<T> unbinder = createUnbinder(target);
        // Each assignment follows one pattern. findRequiredView fails with the quoted field
        // description when the id is absent from source, and castView checks the view against the
        // field's declared type, reporting the same description on a mismatch.
        target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.optionNameAr = (TextInputEditText) finder.castView(finder.findRequiredView(source, R.id.option_name_ar, "field 'optionNameAr'"), R.id.option_name_ar, "field 'optionNameAr'");
        target.optionNameArLayout = (TextInputLayout) finder.castView(finder.findRequiredView(source, R.id.option_name_ar_layout, "field 'optionNameArLayout'"), R.id.option_name_ar_layout, "field 'optionNameArLayout'");
        target.optionNameEn = (TextInputEditText) finder.castView(finder.findRequiredView(source, R.id.option_name_en, "field 'optionNameEn'"), R.id.option_name_en, "field 'optionNameEn'");
        target.optionNameEnLayout = (TextInputLayout) finder.castView(finder.findRequiredView(source, R.id.option_name_en_layout, "field 'optionNameEnLayout'"), R.id.option_name_en_layout, "field 'optionNameEnLayout'");
        target.optionMax = (EditText) finder.castView(finder.findRequiredView(source, R.id.option_max, "field 'optionMax'"), R.id.option_max, "field 'optionMax'");
        target.optionMin = (EditText) finder.castView(finder.findRequiredView(source, R.id.option_min, "field 'optionMin'"), R.id.option_min, "field 'optionMin'");
        target.buttonSave = (Button) finder.castView(finder.findRequiredView(source, R.id.button_save, "field 'buttonSave'"), R.id.button_save, "field 'buttonSave'");
        target.singleSelectionRadio = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.single_selection_radio, "field 'singleSelectionRadio'"), R.id.single_selection_radio, "field 'singleSelectionRadio'");
        target.multiSelectionRadio = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.multi_selection_radio, "field 'multiSelectionRadio'"), R.id.multi_selection_radio, "field 'multiSelectionRadio'");
        target.radioGroup = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'"), R.id.radio_group, "field 'radioGroup'");
        target.coordinator = (CoordinatorLayout) finder.castView(finder.findRequiredView(source, R.id.coordinator, "field 'coordinator'"), R.id.coordinator, "field 'coordinator'");
        target.minMaxViewGroup = (ViewGroup) finder.castView(finder.findRequiredView(source, R.id.minMaxViewGroup, "field 'minMaxViewGroup'"), R.id.minMaxViewGroup, "field 'minMaxViewGroup'");
        target.isOptionPublic = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.is_option_public, "field 'isOptionPublic'"), R.id.is_option_public, "field 'isOptionPublic'");
        target.cardView2 = (CardView) finder.castView(finder.findRequiredView(source, R.id.cardView2, "field 'cardView2'"), R.id.cardView2, "field 'cardView2'");
        target.visibleCheckBox = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.visibleCheckBox, "field 'visibleCheckBox'"), R.id.visibleCheckBox, "field 'visibleCheckBox'");
        target.avaiableCheckBox = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.avaiableCheckBox, "field 'avaiableCheckBox'"), R.id.avaiableCheckBox, "field 'avaiableCheckBox'");
        // The returned unbinder is the caller's only handle for clearing these fields.
        return unbinder;
    }
}
