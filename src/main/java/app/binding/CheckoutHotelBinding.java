/*
 * Abstract binding that pairs a RecyclerView with a bindable CheckoutHotelViewModel; how the model
 * drives the list is left to the subclass that implements setHotelViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel.CheckoutHotelViewModel;

public abstract class  CheckoutHotelBinding extends ViewDataBinding {

    @Bindable
    protected CheckoutHotelViewModel mHotelViewModel;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores only the list view; the view model field stays null until the setter stores one.
     */
    protected CheckoutHotelBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setHotelViewModel(@Nullable CheckoutHotelViewModel hotelViewModel);

}
