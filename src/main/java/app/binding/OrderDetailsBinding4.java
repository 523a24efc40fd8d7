/*
 * Abstract data-binding base for the order details screen. It holds the root and container
 * layouts, a swipe-to-refresh layout, share and support icons, and title and subtitle texts. A
 * subclass supplies the views and binds an OrderDetailsScreenViewModel through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import level.travel.presentation.user_story.client_profile.order_details.view_model.OrderDetailsScreenViewModel;

public abstract class OrderDetailsBinding4 extends ViewDataBinding {

    /**
     * Protected slot for the screen model; subclasses assign it.
     */
    protected OrderDetailsScreenViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final FrameLayout containerLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final ImageView shareIcon;
    public final ImageView supportIcon;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The first ImageView becomes shareIcon and the second becomes supportIcon. The first TextView
     * becomes titleText and the second becomes subtitleText. The SwipeRefreshLayout comes last,
     * after the texts.
     */
    protected OrderDetailsBinding4(Object component, View root, int localFieldCount, ConstraintLayout constraint, FrameLayout frameLayout, ImageView icon, ImageView icon2, TextView textView, TextView textView2,
            SwipeRefreshLayout swipeRefreshLayout) {
        super(component, root, localFieldCount);
        this.rootLayout = constraint;
        this.containerLayout = frameLayout;
        this.shareIcon = icon;
        this.supportIcon = icon2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.refreshLayout = swipeRefreshLayout;
    }

    /**
     * Implementations are expected to store the model in viewModel.
     */
    public abstract void setViewModel(OrderDetailsScreenViewModel orderDetailsScreenViewModel);
}
