/*
 * Binds SmsVerificationFragment's views and click handlers to the view tree passed as source. bind
 * assigns the mobile, resend, timer and code view fields. It also attaches debouncing click
 * listeners that call onResendSMSClicked and onVerifyClicked on the fragment. The clicked views
 * are kept in the unbinder so unbind can remove those listeners as well as null the fields.
 */
package sd.lemon.food.restaurant.smsverification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.lemon.food.restaurant.R;

public class SmsVerificationFragment$$ViewBinder<T extends SmsVerificationFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        SmsVerificationFragmentUnbinder<T> unbinder = createUnbinder(target);
        target.mobileNumberTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mobileNumberTextView, "field 'mobileNumberTextView'"), R.id.mobileNumberTextView, "field 'mobileNumberTextView'");
        // The resend group is both a field and a click target, so the lookup error description
        // names both.
        View view = (View) finder.findRequiredView(source, R.id.resendSMSViewGroup, "field 'resendSMSViewGroup' and method 'onResendSMSClicked'");
        target.resendSMSViewGroup = (ViewGroup) finder.castView(view, R.id.resendSMSViewGroup, "field 'resendSMSViewGroup'");
        // Stored so unbindViews can detach the listener later, since the target's field is nulled
        // there.
        unbinder.resendView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, so a double tap does not send two resend requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResendSMSClicked();
            }
        });
        target.timerTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.timerTextView, "field 'timerTextView'"), R.id.timerTextView, "field 'timerTextView'");
        target.codeView = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.code_view, "field 'codeView'"), R.id.code_view, "field 'codeView'");
        // The verify button has no field on the fragment; only its click is bound.
        View verifyButton = (View) finder.findRequiredView(source, R.id.verifyButton, "method 'onVerifyClicked'");
        unbinder.verifyView = verifyButton;
        verifyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVerifyClicked();
            }
        });
        return unbinder;
    }

    protected SmsVerificationFragmentUnbinder<T> createUnbinder(T target) {
        return new SmsVerificationFragmentUnbinder<>(target);
    }

    protected static class SmsVerificationFragmentUnbinder<T extends SmsVerificationFragment> implements Unbinder {
        View resendView;
        View verifyView;
        private T target;

        protected SmsVerificationFragmentUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target.mobileNumberTextView = null;
            this.resendView.setOnClickListener(null);
            target.resendSMSViewGroup = null;
            target.timerTextView = null;
            target.codeView = null;
            // Removing both listeners stops the views from calling back into the fragment after
            // unbinding.
            this.verifyView.setOnClickListener(null);
        }

        @Override
        public final void unbind() {
            // Bindings can be released only once; a second call finds target null and throws.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(this.target);
            this.target = null;
        }
    }
}
