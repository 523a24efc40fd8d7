/*
 * Holds seven views of a hotel-experience screen and its HotelExperienceViewModel. A concrete
 * subclass maps the views, passes them in constructor order and implements setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import level.travel.presentation.user_story.tour_feed.modules.hotel_experience.HotelExperienceViewModel;

public abstract class HotelExperienceBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView hotelList;
    /**
     * A Space takes up layout room without drawing anything.
     */
    @NonNull
    public final Space bottomSpace;
    /**
     * An AndroidX CoordinatorLayout, which coordinates behaviors among its children.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView headerImage;

    /**
     * Only subclasses can write this protected field, and it starts as null.
     */
    @Bindable
    protected HotelExperienceViewModel mViewModel;

    /**
     * The parameter order (header image, background image, content frame, coordinator, bottom
     * frame, list, space) differs from the field order, so callers must follow the parameters.
     */
    protected HotelExperienceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView headerImage, ImageView backgroundImage, FrameLayout contentFrame, CoordinatorLayout coordinator, FrameLayout bottomFrame, RecyclerView hotelList, Space bottomSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomFrame = bottomFrame;
        this.contentFrame = contentFrame;
        this.hotelList = hotelList;
        this.bottomSpace = bottomSpace;
        this.coordinator = coordinator;
        this.backgroundImage = backgroundImage;
        this.headerImage = headerImage;
    }
    public abstract void setViewModel(@Nullable HotelExperienceViewModel viewModel);

}
