package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.TopCountryItem;

/**
 * Base for a destination row with two nested bindings plus an icon and title. Subclasses apply a
 * TopCountryItem.
 */
public abstract class DestinationCityBinding7 extends ViewDataBinding {

    public final BooleanBindingBase booleanBinding;
    public final DestinationCityBindingBase cityBinding;
    public final ImageView iconView;
    public final TextView titleText;
    protected TopCountryItem viewModel;

    /**
     * The checkbox argument is stored as booleanBinding, and iataBinding as cityBinding.
     */
    protected DestinationCityBinding7(Object component, View root, int localFieldCount, BooleanBindingBase checkbox, TextView textView, ImageView icon, DestinationCityBindingBase iataBinding) {
        super(component, root, localFieldCount);
        this.booleanBinding = checkbox;
        this.titleText = textView;
        this.iconView = icon;
        this.cityBinding = iataBinding;
    }

    public abstract void setViewModel(TopCountryItem topCountryItem);
}
