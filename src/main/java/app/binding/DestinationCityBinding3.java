package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.CountryItem;

/**
 * Base binding for a country row: a title text plus two nested bindings, a BooleanBindingBase and
 * a DestinationCityBindingBase, driven by a CountryItem.
 */
public abstract class DestinationCityBinding3 extends ViewDataBinding {
    public final BooleanBindingBase booleanBinding;
    public final android.widget.TextView titleText;
    public final DestinationCityBindingBase cityBinding;
    protected CountryItem viewModel;
    protected DestinationCityBinding3(Object bindingComponent, View root, int localFieldCount
        , BooleanBindingBase booleanBinding
        , android.widget.TextView titleText
        , DestinationCityBindingBase cityBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.booleanBinding = booleanBinding;
        this.titleText = titleText;
        this.cityBinding = cityBinding;
    }
    public abstract void setViewModel(CountryItem ViewModel);
}
