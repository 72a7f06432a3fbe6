package sd.lemon.food.restaurant.commons;

import android.content.Context;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.MenuRes;
import androidx.appcompat.widget.PopupMenu;

/**
 * A popup menu anchored to a row's view, built with {@link Builder}; its choices go to a {@link PopUpListener}.
 */
public class Popup {
    private final PopupMenu popupMenu;

    private Popup(Builder builder) {
        popupMenu = new PopupMenu(builder.context, builder.anchorView, builder.gravity);
        popupMenu.inflate(builder.menuRes);
        if (builder.listener != null) {
            final PopUpListener listener = builder.listener;
            popupMenu.setOnMenuItemClickListener(item -> {
                listener.onItemClickListener(item);
                return true;
            });
            popupMenu.setOnDismissListener(listener::onDismiss);
        }
    }

    public void show() {
        popupMenu.show();
    }

    public interface PopUpListener {
        void onItemClickListener(MenuItem item);

        void onDismiss(PopupMenu popupMenu);
    }

    public static class Builder {
        private final Context context;
        private final int menuRes;
        private View anchorView;
        private int gravity = Gravity.NO_GRAVITY;
        private PopUpListener listener;

        public Builder(Context context, @MenuRes int menuRes) {
            this.context = context;
            this.menuRes = menuRes;
        }

        /** The row the popup is shown for; the listeners read the row's position themselves. */
        public Builder position(int position) {
            return this;
        }

        /** The menus' titles say what each entry does; the framework popup shows no icons. */
        public Builder showIcons(boolean showIcons) {
            return this;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder listener(PopUpListener listener) {
            this.listener = listener;
            return this;
        }

        public Popup build() {
            return new Popup(this);
        }
    }
}
