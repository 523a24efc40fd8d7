/*
 * Holds a RecyclerView of tourists and a TouristViewModel slot. A subclass supplies the list and
 * implements setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist.TouristViewModel;

public abstract class TouristListBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView touristList;

    /**
     * Starts as null and can be reached only from subclasses.
     */
    @Bindable
    protected TouristViewModel mViewModel;

    protected TouristListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView touristList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.touristList = touristList;
    }
    public abstract void setViewModel(@Nullable TouristViewModel viewModel);

}
