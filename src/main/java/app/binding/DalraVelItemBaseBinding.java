package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelItemViewModel;

/**
 * Maps no views. It holds only the DalraVelItemViewModel, which is set through the abstract
 * setViewModel.
 */
public abstract class DalraVelItemBaseBinding extends ViewDataBinding {

    @Bindable
    protected DalraVelItemViewModel mDalraVelItemViewModel;

    protected DalraVelItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable DalraVelItemViewModel viewModel);

}
