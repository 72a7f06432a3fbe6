/*
 * ButterKnife binder that fills nineteen view fields of an OrderDetailsActivity from the source
 * and attaches four click handlers. For each id, findRequiredView fails with a message naming the
 * field when the view is absent, and castView checks the type before the field is assigned. Clicks
 * pass through DebouncingOnClickListener and then call the activity's method. The returned
 * Unbinder nulls every field set here and does not touch the views themselves.
 */
package sd.lemon.food.restaurant.orders.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.lemon.food.restaurant.R;

/**
 * Binds each annotated view of OrderDetailsActivity and its click handlers; every id must exist in
 * activity_order_details.
 */
public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each find is followed by its cast before the next
        // find overwrites it.
        View view;
        // Lookups follow the field order, and the first missing id throws there, so fields after
        // it stay unset.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.orderIdTextView, "field 'orderIdTextView'");
        target.orderIdTextView = (TextView) finder.castView(view, R.id.orderIdTextView, "field 'orderIdTextView'");
        view = finder.findRequiredView(source, R.id.userFullNameTextView, "field 'userFullNameTextView'");
        target.userFullNameTextView = (TextView) finder.castView(view, R.id.userFullNameTextView, "field 'userFullNameTextView'");
        view = finder.findRequiredView(source, R.id.userMobileTextView, "field 'userMobileTextView'");
        target.userMobileTextView = (TextView) finder.castView(view, R.id.userMobileTextView, "field 'userMobileTextView'");
        view = finder.findRequiredView(source, R.id.orderItemsRecyclerView, "field 'orderItemsRecyclerView'");
        target.orderItemsRecyclerView = (RecyclerView) finder.castView(view, R.id.orderItemsRecyclerView, "field 'orderItemsRecyclerView'");
        view = finder.findRequiredView(source, R.id.priceTextView, "field 'priceTextView'");
        target.priceTextView = (TextView) finder.castView(view, R.id.priceTextView, "field 'priceTextView'");
        view = finder.findRequiredView(source, R.id.priceBeforeDiscountTextView, "field 'priceBeforeDiscountTextView'");
        target.priceBeforeDiscountTextView = (TextView) finder.castView(view, R.id.priceBeforeDiscountTextView, "field 'priceBeforeDiscountTextView'");
        view = finder.findRequiredView(source, R.id.deliveryOfferCostTextView, "field 'deliveryOfferCostTextView'");
        target.deliveryOfferCostTextView = (TextView) finder.castView(view, R.id.deliveryOfferCostTextView, "field 'deliveryOfferCostTextView'");
        view = finder.findRequiredView(source, R.id.deliveryPromoCodeCostTextView, "field 'deliveryPromoCodeCostTextView'");
        target.deliveryPromoCodeCostTextView = (TextView) finder.castView(view, R.id.deliveryPromoCodeCostTextView, "field 'deliveryPromoCodeCostTextView'");
        view = finder.findRequiredView(source, R.id.orderPromoCodeCostTextView, "field 'orderPromoCodeCostTextView'");
        target.orderPromoCodeCostTextView = (TextView) finder.castView(view, R.id.orderPromoCodeCostTextView, "field 'orderPromoCodeCostTextView'");
        view = finder.findRequiredView(source, R.id.orderOfferCostTextView, "field 'orderOfferCostTextView'");
        target.orderOfferCostTextView = (TextView) finder.castView(view, R.id.orderOfferCostTextView, "field 'orderOfferCostTextView'");
        // Groups are cast only to ViewGroup, so any container type in the layout fits.
        view = finder.findRequiredView(source, R.id.estimatedReadyAtViewGroup, "field 'estimatedReadyAtViewGroup'");
        target.estimatedReadyAtViewGroup = (ViewGroup) finder.castView(view, R.id.estimatedReadyAtViewGroup, "field 'estimatedReadyAtViewGroup'");
        view = finder.findRequiredView(source, R.id.estimatedReadyAtTextView, "field 'estimatedReadyAtTextView'");
        target.estimatedReadyAtTextView = (TextView) finder.castView(view, R.id.estimatedReadyAtTextView, "field 'estimatedReadyAtTextView'");
        view = finder.findRequiredView(source, R.id.noteTextView, "field 'noteTextView'");
        target.noteTextView = (TextView) finder.castView(view, R.id.noteTextView, "field 'noteTextView'");
        view = finder.findRequiredView(source, R.id.deliveryDateViewGroup, "field 'deliveryDateViewGroup'");
        target.deliveryDateViewGroup = (ViewGroup) finder.castView(view, R.id.deliveryDateViewGroup, "field 'deliveryDateViewGroup'");
        // This view is both a field and a click target, so a failure message names the method as
        // well.
        view = finder.findRequiredView(source, R.id.deliveryTimeTextView, "field 'deliveryTimeTextView' and method 'onDeliveryDateClicked'");
        target.deliveryTimeTextView = (TextView) finder.castView(view, R.id.deliveryTimeTextView, "field 'deliveryTimeTextView'");
        // Debouncing keeps a fast double tap from calling onDeliveryDateClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onDeliveryDateClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.acceptButton, "field 'acceptButton' and method 'onAcceptClicked'");
        target.acceptButton = (Button) finder.castView(view, R.id.acceptButton, "field 'acceptButton'");
        // Accept, ready and cancel are wired the same way, each to its own method, and target is
        // read at click time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onAcceptClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.readyButton, "field 'readyButton' and method 'onReadyClicked'");
        target.readyButton = (Button) finder.castView(view, R.id.readyButton, "field 'readyButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onReadyClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onCancelClicked'");
        target.cancelButton = (Button) finder.castView(view, R.id.cancelButton, "field 'cancelButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onCancelClicked();
            }
        });
        // The Unbinder captures target; unbind drops the activity's references to the views, but
        // the views keep their listeners, which still point at target.
        return new Unbinder() {
            @Override
            public void unbind() {
                target.toolbar = null;
                target.orderIdTextView = null;
                target.userFullNameTextView = null;
                target.userMobileTextView = null;
                target.orderItemsRecyclerView = null;
                target.priceTextView = null;
                target.priceBeforeDiscountTextView = null;
                target.deliveryOfferCostTextView = null;
                target.deliveryPromoCodeCostTextView = null;
                target.orderPromoCodeCostTextView = null;
                target.orderOfferCostTextView = null;
                target.estimatedReadyAtViewGroup = null;
                target.estimatedReadyAtTextView = null;
                target.noteTextView = null;
                target.deliveryDateViewGroup = null;
                target.deliveryTimeTextView = null;
                target.acceptButton = null;
                target.readyButton = null;
                target.cancelButton = null;
            }
        };
    }
}
