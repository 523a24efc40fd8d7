/*
 * Binds the tourist step's list. The view model is a plain variable with no observable
 * registration, so only setViewModel and invalidateAll mark the binding dirty. executeBindings
 * then hands the model's cards to the RecyclerView.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist.TouristViewModel;

/**
 * Binding of fragment_checkout_booking: the tourist step's list shows the view model's cards.
 * Flag bits: 0x1 the view model was replaced, 0x2 a full rebind.
 */
public class TouristListBinding extends TouristListBaseBinding {

    private long dirtyFlags = -1;

    public TouristListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots, 0 the root and 1 the list, with no includes or id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TouristListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots, which is why onFieldChange ignores every change.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.touristList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        TouristViewModel viewModel = mViewModel;
        // Either bit triggers the setup. With a null view model nothing is passed, so the list
        // keeps whatever it showed before.
        if ((flags & 0x3L) != 0 && viewModel != null) {
            BindingAdaptersKt.setupRecyclerView(this.touristList, viewModel.getCards(), false, false, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1, so only the full-rebind bit stays pending.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (235 == variableId) {
            setViewModel((TouristViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TouristViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
}
