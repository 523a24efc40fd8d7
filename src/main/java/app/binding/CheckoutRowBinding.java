package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItem;

/**
 * Base binding of a tourist row (item_tooltip_client_tourists): title, icon and subtitle, passed in
 * constructor order by subclasses, and the bound TouristItem.
 */
public abstract class CheckoutRowBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;
    protected TouristItem mModel;
    protected CheckoutRowBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleView
        , ImageView iconView
        , TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    public abstract void setModel(TouristItem model);

    public TouristItem getModel() {
        return mModel;
    }
}
