/*
 * Abstract binding with no views of its own, only a RestTypeSection model that a subclass sets
 * through setFilterOptionModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.RestTypeSection;

public abstract class FilterOptionBinding extends ViewDataBinding {

    protected RestTypeSection mFilterOptionModel;

    protected FilterOptionBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    /**
     * Returns the field as it stands, null until a subclass assigns it.
     */
    public RestTypeSection getFilterOptionModel() {
        return mFilterOptionModel;
    }

    public abstract void setFilterOptionModel(final RestTypeSection filterOptionModel);
}
