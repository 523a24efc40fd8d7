/*
 * Holds the eleven views of an order details card and a ClientOrderViewModel slot. A concrete
 * subclass maps the layout, passes the views in constructor order and implements setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.HotelStarsView;
import level.travel.presentation.user_story.client_profile.order_details.view_model.ClientOrderViewModel;

public abstract class OrderDetailsBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameView;
    /**
     * dateView and datesView are separate TextView fields, so mixing them up in the constructor
     * would still compile.
     */
    @NonNull
    public final TextView dateView;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final HotelStarsView starsView;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView tourView;
    @NonNull
    public final TextView guestsView;
    @NonNull
    public final TextView datesView;
    @NonNull
    public final TextView totalView;

    /**
     * Starts as null; only subclass code writes it.
     */
    @Bindable
    protected ClientOrderViewModel mOrderDetailsViewModel;

    /**
     * The parameter order matches the field order here. Ten of the eleven arguments are TextView
     * or ImageView, so their order is the only check that each field gets the intended view.
     */
    protected OrderDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView nameView, TextView dateView, ImageView logoImage, TextView priceView, TextView statusView, HotelStarsView starsView, ImageView arrowImage, TextView tourView, TextView guestsView, TextView datesView, TextView totalView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.dateView = dateView;
        this.logoImage = logoImage;
        this.priceView = priceView;
        this.statusView = statusView;
        this.starsView = starsView;
        this.arrowImage = arrowImage;
        this.tourView = tourView;
        this.guestsView = guestsView;
        this.datesView = datesView;
        this.totalView = totalView;
    }
    /**
     * Accepts null and is declared for subclasses to implement.
     */
    public abstract void setViewModel(@Nullable ClientOrderViewModel viewModel);

}
