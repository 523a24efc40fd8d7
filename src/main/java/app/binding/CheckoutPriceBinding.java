/*
 * Abstract binding base for a price row: a constraint layout with a barrier, price, title and
 * subtitle text views, plus two protected variables, isBoolean and a TouristItemViewModel. Unlike
 * its sibling bases it declares no abstract setters, so those fields are filled only by subclass
 * code.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItemViewModel;

public abstract class CheckoutPriceBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.Barrier barrier;
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    public final android.widget.TextView priceView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    protected Boolean isBoolean;
    protected TouristItemViewModel viewModel;
    protected CheckoutPriceBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , androidx.constraintlayout.widget.ConstraintLayout layout
        , android.widget.TextView priceView
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.layout = layout;
        this.priceView = priceView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
