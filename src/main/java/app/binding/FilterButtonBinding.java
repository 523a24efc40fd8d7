/*
 * Abstract binding for a rest type filter button, holding the button and a RestTypeItem model that
 * subclasses set through setModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.RestTypeItem;

public abstract class FilterButtonBinding extends ViewDataBinding {

    public final Button button;

    protected RestTypeItem model;

    protected FilterButtonBinding(Object aBindingComponent, View aRoot, int aLocalFieldCount,
                                  Button aButton) {
        super(aBindingComponent, aRoot, aLocalFieldCount);
        this.button = aButton;
    }

    /**
     * Returns the protected field as it is; it is null until a subclass assigns it.
     */
    public RestTypeItem getModel() {
        return model;
    }

    public abstract void setModel(RestTypeItem aModel);
}
