/*
 * Abstract binding with no view references, only a TestimonialsViewModel model field that
 * subclasses fill through setModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.TestimonialsViewModel;

public abstract class HotelDetailsItemBinding extends ViewDataBinding {

    protected TestimonialsViewModel model;

    protected HotelDetailsItemBinding(Object aBindingComponent, View aRoot, int aLocalFieldCount
    ) {
        super(aBindingComponent, aRoot, aLocalFieldCount);
    }

    public abstract void setModel(TestimonialsViewModel aModel);
}
