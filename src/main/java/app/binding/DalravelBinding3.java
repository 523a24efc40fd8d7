package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.AddressViewModel;

/**
 * Holds the bindings of two nested layouts, dalravel and counter, next to the AddressViewModel set
 * through setViewModel.
 */
public abstract class DalravelBinding3 extends ViewDataBinding {
    public final DalraVelBinding dalravel;
    public final CounterBinding counter;
    protected AddressViewModel viewModel;
    protected DalravelBinding3(Object bindingComponent, View root, int localFieldCount
        , DalraVelBinding dalravel
        , CounterBinding counter
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dalravel = dalravel;
        this.counter = counter;
    }
    public abstract void setViewModel(AddressViewModel ViewModel);
}
