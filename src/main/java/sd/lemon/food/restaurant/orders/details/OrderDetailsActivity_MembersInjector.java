package sd.lemon.food.restaurant.orders.details;

/**
 * Assigns the presenter directly, so the field stays non-private in OrderDetailsActivity.
 */
public final class OrderDetailsActivity_MembersInjector {
    public static void injectPresenter(OrderDetailsActivity instance, OrderDetailsPresenter presenter) {
        instance.presenter = presenter;
    }
}
