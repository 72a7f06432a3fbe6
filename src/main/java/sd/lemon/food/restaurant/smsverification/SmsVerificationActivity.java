/*
 * Hosts the SMS verification screen by inflating its layout. SmsVerificationFragment reads the
 * mobile number from this activity's intent under mobileExtraKey.
 */
package sd.lemon.food.restaurant.smsverification;

import android.os.Bundle;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.commons.BaseActivity;

public class SmsVerificationActivity extends BaseActivity {

    public static String mobileExtraKey = "MOBILE_EXTRA_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_verification);
    }
}
