/*
 * Abstract binding base that exposes a single HotelFacilitiesItemView as a final field and
 * declares no variables or setters.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.hotel.facilities.HotelFacilitiesItemView;

public abstract class HotelFacilitiesItemBinding extends ViewDataBinding {
    /**
     * Public and final, so callers reach the view straight from the binding.
     */
    public final HotelFacilitiesItemView facilitiesView;
    protected HotelFacilitiesItemBinding(Object bindingComponent, View root, int localFieldCount
        , HotelFacilitiesItemView facilitiesView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.facilitiesView = facilitiesView;
    }
}
