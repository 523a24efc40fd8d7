/*
 * Abstract binding for a city row that holds a TextView and two nested bindings, closed and visa,
 * alongside a bindable CityItem set through setCityViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.CityItem;

public abstract class  DestinationCityBinding2 extends ViewDataBinding {

    @Bindable
    protected CityItem cityViewModel;
    @NonNull
    public final TextView city;
    /**
     * closed and visa are binding objects rather than views, so their contents are reached through
     * their own classes, not through this binding's setter.
     */
    @NonNull
    public final BooleanBindingBase closed;
    @NonNull
    public final DestinationCityBindingBase visa;

    protected DestinationCityBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView city, BooleanBindingBase closed, DestinationCityBindingBase visa) {
        super(_bindingComponent, _root, _localFieldCount);
        this.city = city;
        this.closed = closed;
        this.visa = visa;
    }

    public abstract void setCityViewModel(@Nullable CityItem cityViewModel);

}
