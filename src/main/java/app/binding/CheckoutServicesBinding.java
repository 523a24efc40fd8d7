/*
 * Abstract binding base that exposes a RecyclerView and declares setViewModel for a
 * CheckoutServicesViewModel, with viewModel as the protected field a subclass can keep it in.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services.CheckoutServicesViewModel;

public abstract class CheckoutServicesBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    protected CheckoutServicesViewModel viewModel;
    protected CheckoutServicesBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(CheckoutServicesViewModel ViewModel);
}
