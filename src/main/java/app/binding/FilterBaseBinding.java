/*
 * Holds the minimum and maximum price inputs and a PriceFilterRange. The getters return the same
 * final views and the current range, and subclasses implement setFilterViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.PriceFilterRange;

public abstract class FilterBaseBinding extends ViewDataBinding {

    @Bindable
    protected PriceFilterRange mFilterViewModel;

    @NonNull
    public final EditText minPriceInput;
    @NonNull
    public final EditText maxPriceInput;

    protected FilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText minPriceInput, EditText maxPriceInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.minPriceInput = minPriceInput;
        this.maxPriceInput = maxPriceInput;
    }
    /**
     * Returns the same instance as the public field, so the getter and the field are
     * interchangeable.
     */
    public EditText getMinPrice() {
        return minPriceInput;
    }

    public EditText getMaxPrice() {
        return maxPriceInput;
    }

    /**
     * Returns null until a subclass has stored a range.
     */
    public PriceFilterRange getFilterViewModel() {
        return mFilterViewModel;
    }

    public abstract void setFilterViewModel(@Nullable PriceFilterRange filterViewModel);

}
