/*
 * Abstract data-binding base for a card with a title, subtitle, icon, badge, price text and two
 * nested button bindings. A subclass supplies all views in its constructor, and it receives a
 * DocumentPhotoViewModel for the primary button and a separate one for the secondary button.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DocumentPhotoViewModel;

/**
 * Base for a layout with two nested DalravelButtonBinding2 buttons. Primary and secondary each take
 * their own DocumentPhotoViewModel through separate setters.
 */
public abstract class DalravelBinding6 extends ViewDataBinding {

    public final ImageView badgeView;
    public final ImageView iconView;
    public final DalravelButtonBinding2 primaryButtonBinding;
    public final TextView priceText;
    public final DalravelButtonBinding2 secondaryButtonBinding;
    /**
     * Protected slot for the model passed to setViewModel.
     */
    protected DocumentPhotoViewModel itemViewModel;
    /**
     * Protected slot for the model passed to setSecondaryViewModel; it is held apart from
     * itemViewModel so that the two buttons can show different data.
     */
    protected DocumentPhotoViewModel secondaryViewModel;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * primaryButtonBinding and secondaryButtonBinding have the same type, so the order of the
     * fourth and sixth view arguments alone decides which nested layout counts as primary.
     */
    protected DalravelBinding6(Object component, View elem, int localFieldCount, TextView titleView, TextView subtitleView, ImageView iconView, DalravelButtonBinding2 primaryButtonBinding,
            TextView priceText, DalravelButtonBinding2 secondaryButtonBinding, ImageView badgeView) {

        super(component, elem, localFieldCount);

        this.titleView = titleView;

        this.subtitleView = subtitleView;

        this.iconView = iconView;

        this.primaryButtonBinding = primaryButtonBinding;

        this.priceText = priceText;

        this.secondaryButtonBinding = secondaryButtonBinding;

        this.badgeView = badgeView;
    }

    public abstract void setViewModel(DocumentPhotoViewModel documentPhotoViewModel);

    /**
     * This is separate from setViewModel, so setting one model leaves the other button unchanged.
     */
    public abstract void setSecondaryViewModel(DocumentPhotoViewModel documentPhotoViewModel);
}
