package sd.lemon.food.restaurant.smsverification;

import sd.lemon.food.restaurant.application.Session;

/**
 * Assigns the fragment's package-private presenter and session fields, which must stay
 * non-private for these assignments to compile.
 */
public final class SmsVerificationFragmentMembersInjector {
    public static void injectPresenter(SmsVerificationFragment smsVerificationFragment, SmsVerificationPresenter smsVerificationPresenter) {
        smsVerificationFragment.presenter = smsVerificationPresenter;
    }

    public static void injectSession(SmsVerificationFragment smsVerificationFragment, Session session) {
        smsVerificationFragment.session = session;
    }
}
