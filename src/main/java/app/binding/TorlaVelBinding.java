/*
 * Abstract binding that holds a container layout, two buttons, a RecyclerView and a progress
 * container, plus a bindable TorlaVelScreenViewModel. The model can be set through
 * setFilterViewModel and read back through getFilterViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelScreenViewModel;

public abstract class  TorlaVelBinding extends ViewDataBinding {

    @Bindable
    protected TorlaVelScreenViewModel filterViewModel;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final Button resetButton;
    @NonNull
    public final Button applyButton;
    @NonNull
    public final RecyclerView filterList;
    @NonNull
    public final FrameLayout progressContainer;

    /**
     * Stores the five views as given. resetButton and applyButton are both Buttons, as
     * containerLayout and progressContainer are both FrameLayouts, so swapping either pair still
     * compiles.
     */
    protected TorlaVelBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout containerLayout, Button resetButton, Button applyButton, RecyclerView filterList, FrameLayout progressContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.resetButton = resetButton;
        this.applyButton = applyButton;
        this.filterList = filterList;
        this.progressContainer = progressContainer;
    }

    /**
     * Returns the stored view model. It is null before setFilterViewModel stores one or after it
     * stores null, so callers must check before using it.
     */
    public TorlaVelScreenViewModel getFilterViewModel() {
        return filterViewModel;
    }

    public abstract void setFilterViewModel(@Nullable TorlaVelScreenViewModel filterViewModel);

}
