/*
 * Abstract data-binding base for a cashback row holding a CashbackView, an icon, a title and
 * previous/next ImageButtons. Subclasses receive the views in their constructor and bind a
 * ClientHeaderViewModel through setViewModel, storing it in the protected viewModel field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.core.cashback.CashbackView;
import level.travel.presentation.user_story.client_profile.order_feed.view_model.ClientHeaderViewModel;

public abstract class CashbackItemBinding extends ViewDataBinding {

    protected ClientHeaderViewModel viewModel;
    public final CashbackView cashbackView;
    public final ImageButton nextButton;
    public final ImageView iconView;
    public final TextView titleText;
    public final ImageButton prevButton;

    /**
     * The arguments are positional, with prev before next; prev and next share the ImageButton
     * type, so swapping them at a call site still compiles.
     */
    protected CashbackItemBinding(Object component, View elem, int localFieldCount, CashbackView cashback, ImageButton prev, ImageButton next, ImageView icon, TextView textView2) {
        super(component, elem, localFieldCount);
        this.cashbackView = cashback;
        this.prevButton = prev;
        this.nextButton = next;
        this.iconView = icon;
        this.titleText = textView2;
    }

    /**
     * Implementations are expected to keep the model in viewModel; this class does not read it.
     */
    public abstract void setViewModel(ClientHeaderViewModel landaTroItemViewModel);
}
