/*
 * Abstract binding that holds a FlightsLoadingProgressBarView and a bindable FlightsProgressState,
 * which subclasses apply through setCheckoutModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.checkout.flights.FlightsLoadingProgressBarView;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.FlightsProgressState;

public abstract class  FlightsLoadingBinding extends ViewDataBinding {

    @Bindable
    protected FlightsProgressState checkoutModel;
    @NonNull
    public final FlightsLoadingProgressBarView progressBar;

    /**
     * Stores only the progress bar view; the state field stays null until the setter stores one.
     */
    protected FlightsLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, FlightsLoadingProgressBarView progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

    public abstract void setCheckoutModel(@Nullable FlightsProgressState checkoutModel);

}
