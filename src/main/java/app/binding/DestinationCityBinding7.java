/*
 * Abstract data-binding base for a destination-city row with a title, an image and two nested
 * bindings, bound to a TopCountryItem through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.TopCountryItem;

public abstract class DestinationCityBinding7 extends ViewDataBinding {

    public final BooleanBindingBase cardFlag;
    public final DestinationCityBindingBase inner;
    public final ImageView imageView;
    public final TextView titleView;
    /**
     * Protected slot for the model passed to setViewModel; subclasses fill it.
     */
    protected TopCountryItem viewModel;

    /**
     * The checkbox argument is stored as cardFlag, and iataBinding as inner.
     */
    protected DestinationCityBinding7(Object component, View root, int localFieldCount, BooleanBindingBase checkbox, TextView textView, ImageView icon, DestinationCityBindingBase iataBinding) {
        // The views are kept exactly as passed; this class adds no tags or listeners.
        super(component, root, localFieldCount);
        this.cardFlag = checkbox;
        this.titleView = textView;
        this.imageView = icon;
        this.inner = iataBinding;
    }

    /**
     * Implementations decide how the TopCountryItem reaches the title, image and nested bindings.
     */
    public abstract void setViewModel(TopCountryItem topCountryItem);
}
