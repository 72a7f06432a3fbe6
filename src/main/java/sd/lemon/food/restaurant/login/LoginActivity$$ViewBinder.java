/*
 * Connects LoginActivity's layout to its code through ButterKnife: bind looks up the mobile number
 * field and the send-code button in the source, stores the field on the target and routes button
 * clicks to onSendCodeClicked. The returned Unbinder undoes both, clearing the field and the click
 * listener.
 */
package sd.lemon.food.restaurant.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.lemon.food.restaurant.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is missing from the layout and castView when the view
        // is not an EditText; the description string names the field in that error.
        target.mobileEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.mobileEditText, "field 'mobileEditText'"), R.id.mobileEditText, "field 'mobileEditText'");
        final View sendCodeButton = (View) finder.findRequiredView(source, R.id.sendCodeButton, "method 'onSendCodeClicked'");
        // DebouncingOnClickListener ignores clicks that follow too closely, so a fast double tap
        // runs doClick once.
        sendCodeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendCodeClicked();
            }
        });
        return new Unbinder() {
            @Override
            public void unbind() {
                target.mobileEditText = null;
                sendCodeButton.setOnClickListener(null);
            }
        };
    }
}
