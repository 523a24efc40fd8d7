/*
 * Abstract binding for a checkout price row with title and subtitle views, backed by a PriceItem
 * model that subclasses handle through setModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PriceItem;

public abstract class CheckoutSummaryBinding extends ViewDataBinding {

    public final TextView subtitleView;
    public final TextView titleView;

    protected PriceItem model;

    /**
     * The subtitle view is passed before the title view.
     */
    protected CheckoutSummaryBinding(Object aBindingComponent, View aRoot, int aLocalFieldCount,
                                     TextView aSubtitleView, TextView aTitleView) {
        super(aBindingComponent, aRoot, aLocalFieldCount);
        this.subtitleView = aSubtitleView;
        this.titleView = aTitleView;
    }

    public abstract void setModel(PriceItem aModel);
}
