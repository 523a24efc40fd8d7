/*
 * Abstract binding base that exposes a single button and declares setViewModel, through which a
 * subclass receives the CheckoutOrderWishViewModel kept in viewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutOrderWishViewModel;

public abstract class CheckoutOrderWishBinding extends ViewDataBinding {
    public final android.widget.Button button;
    /**
     * Protected, so the subclass that implements setViewModel can store into it.
     */
    protected CheckoutOrderWishViewModel viewModel;
    protected CheckoutOrderWishBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button button
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }
    public abstract void setViewModel(CheckoutOrderWishViewModel ViewModel);
}
