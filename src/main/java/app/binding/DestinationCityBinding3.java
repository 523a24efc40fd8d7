/*
 * Abstract binding base for a country row: a destination text view and two nested bindings, closed
 * and visa, with a CountryItem taken through the abstract setViewModel into viewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.CountryItem;

public abstract class DestinationCityBinding3 extends ViewDataBinding {
    /**
     * closed and visa are bindings of included layouts, so their own views are reached through
     * them.
     */
    public final BooleanBindingBase closed;
    public final android.widget.TextView destination;
    public final DestinationCityBindingBase visa;
    protected CountryItem viewModel;
    protected DestinationCityBinding3(Object bindingComponent, View root, int localFieldCount
        , BooleanBindingBase closed
        , android.widget.TextView destination
        , DestinationCityBindingBase visa
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closed = closed;
        this.destination = destination;
        this.visa = visa;
    }
    public abstract void setViewModel(CountryItem ViewModel);
}
