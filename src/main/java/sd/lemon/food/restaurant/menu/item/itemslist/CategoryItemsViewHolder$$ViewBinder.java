/*
 * Fills the row holder's seven view fields from the inflated row by id and returns an unbinder
 * that sets them back to null. Each view is fetched with findRequiredView and cast with castView.
 * A row layout that is missing an id, or holds a view of the wrong type, therefore fails at bind
 * time with a message naming the field.
 */
package sd.lemon.food.restaurant.menu.item.itemslist;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.lemon.food.restaurant.R;

public class CategoryItemsViewHolder$$ViewBinder<T extends CategoryItemsViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        HolderUnbinder<T> unbinder = createUnbinder(target);
        target.itemImage = finder.<ImageView>castView(finder.findRequiredView(source, R.id.item_image, "field 'itemImage'"),
                R.id.item_image, "field 'itemImage'");
        target.itemTitle = finder.<TextView>castView(finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'"),
                R.id.item_title, "field 'itemTitle'");
        target.itemDescription = finder.<TextView>castView(finder.findRequiredView(source, R.id.item_description, "field 'itemDescription'"),
                R.id.item_description, "field 'itemDescription'");
        target.itemPrice = finder.<TextView>castView(finder.findRequiredView(source, R.id.item_price, "field 'itemPrice'"),
                R.id.item_price, "field 'itemPrice'");
        target.deleteButton = finder.<Button>castView(finder.findRequiredView(source, R.id.item_delete, "field 'deleteButton'"),
                R.id.item_delete, "field 'deleteButton'");
        target.editButtont = finder.<Button>castView(finder.findRequiredView(source, R.id.item_edit, "field 'editButtont'"),
                R.id.item_edit, "field 'editButtont'");
        target.visiblitiyButton = finder.<Button>castView(finder.findRequiredView(source, R.id.toggle_item_visibility, "field 'visiblitiyButton'"),
                R.id.toggle_item_visibility, "field 'visiblitiyButton'");
        return unbinder;
    }

    /**
     * This method is protected, so a subclass binder can supply its own unbinder.
     */
    protected HolderUnbinder<T> createUnbinder(T target) {
        return new HolderUnbinder<>(target);
    }

    protected static class HolderUnbinder<T extends CategoryItemsViewHolder> implements Unbinder {
        private T target;

        protected HolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding twice throws, because the first call drops the target.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearBindings(target);
            target = null;
        }

        /**
         * Clears the same seven fields that bind sets, including editButtont and visiblitiyButton,
         * so no bound view is left behind.
         */
        protected void clearBindings(T target) {
            target.itemImage = null;
            target.itemTitle = null;
            target.itemDescription = null;
            target.itemPrice = null;
            target.deleteButton = null;
            target.editButtont = null;
            target.visiblitiyButton = null;
        }
    }
}
