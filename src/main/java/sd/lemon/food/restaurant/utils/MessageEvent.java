package sd.lemon.food.restaurant.utils;

/**
 * An SMS verification code delivered over EventBus to the verification screen.
 */
public class MessageEvent {
    private final String verificationCode;

    public MessageEvent(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getVerificationCode() {
        return verificationCode;
    }
}
