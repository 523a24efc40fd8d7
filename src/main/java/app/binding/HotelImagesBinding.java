/*
 * Abstract binding for a hotel images item. It exposes the image list, the cashback view and the
 * root ConstraintLayout, and keeps a HotelImagesItemViewModel that subclasses receive through
 * setModel.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import level.travel.presentation.components.features.core.cashback.SuperAwareCashbackView;
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.HotelImagesItemViewModel;

public abstract class HotelImagesBinding extends ViewDataBinding {

    public final SuperAwareCashbackView cashbackView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;

    protected HotelImagesItemViewModel model;

    /**
     * The order is recycler view, cashback view, root layout, unlike the field declaration order.
     */
    protected HotelImagesBinding(Object aBindingComponent, View aRoot, int aLocalFieldCount,
                                 RecyclerView aRecyclerView, SuperAwareCashbackView aCashbackView,
                                 ConstraintLayout aRootLayout) {
        super(aBindingComponent, aRoot, aLocalFieldCount);
        this.recyclerView = aRecyclerView;
        this.cashbackView = aCashbackView;
        this.rootLayout = aRootLayout;
    }

    public abstract void setModel(HotelImagesItemViewModel aModel);
}
