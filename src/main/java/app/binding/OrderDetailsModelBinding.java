/*
 * Abstract binding with no view fields. It only declares setViewModel(FlightsBlock) and a
 * protected viewModel slot for a subclass to fill.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.client_profile.order_details.view_model.FlightsBlock;

public abstract class OrderDetailsModelBinding extends ViewDataBinding {

    protected OrderDetailsModelBinding(Object component, View root, int fieldID) {
        super(component, root, fieldID);
    }

    public abstract void setViewModel(FlightsBlock viewModel);

    protected FlightsBlock viewModel;
}
