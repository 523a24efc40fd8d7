/*
 * Abstract binding for a star-rating filter row. It holds a check box, rating bar, title and
 * subtitle, plus a StarsFilterItem model that subclasses set through setModel.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.StarsFilterItem;

public abstract class FilterRatingBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final RatingBar ratingBar;
    public final TextView subtitleView;
    public final TextView titleView;

    protected StarsFilterItem model;

    protected FilterRatingBinding(Object aBindingComponent, View aRoot, int aLocalFieldCount,
                                  CheckBox aCheckBox, RatingBar aRatingBar, TextView aSubtitleView,
                                  TextView aTitleView) {
        super(aBindingComponent, aRoot, aLocalFieldCount);
        this.checkBox = aCheckBox;
        this.ratingBar = aRatingBar;
        this.subtitleView = aSubtitleView;
        this.titleView = aTitleView;
    }

    /**
     * Returns the protected field as it is; it is null until a subclass assigns it.
     */
    public StarsFilterItem getModel() {
        return model;
    }

    public abstract void setModel(StarsFilterItem aModel);
}
