package sd.lemon.food.restaurant.orders;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.RestaurantApp;
import sd.lemon.food.restaurant.data.order.OrderRetrofitService;
import sd.lemon.food.restaurant.domain.order.model.Order;
import sd.lemon.food.restaurant.commons.widgets.StatefulRecyclerView;

/** Finds things on the orders screens the way a user sees them. */
final class OrdersTesting {
    private OrdersTesting() {
    }

    /** The app's own order service, to see what the server holds. */
    static OrderRetrofitService api() {
        return ((RestaurantApp) RuntimeEnvironment.getApplication()).getAppComponent().foodApiRetrofit().create(OrderRetrofitService.class);
    }

    static Order serverOrder(String orderId) {
        return api().getOrderById(orderId).toBlocking().first().body();
    }

    /** The order list of the tab on screen. */
    static RecyclerView visibleList(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getVisibility() == View.VISIBLE) {
                return ((StatefulRecyclerView) page.findViewById(R.id.statefulRecyclerView)).getRecyclerView();
            }
        }
        throw new AssertionError("no page on screen");
    }

    /** The order rows shown (the loading row at the end is not one). */
    static int rows(RecyclerView list) {
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).findViewById(R.id.cardView) != null) rows++;
        return rows;
    }
}
