/*
 * Abstract binding for a checkout block that holds twelve views, among them a title, a loading pay
 * button, a cashback view, several price texts and an item list. It also has two bindable inputs,
 * a guarantee view model and a PackageCheckoutState. The constructor fixes the views once, and
 * subclasses implement the two setters that carry the models to them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import level.travel.presentation.components.features.core.cashback.SuperAwareCashbackView;
import level.travel.presentation.custom_views.ButtonWithLoading;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutGuaranteeViewModel;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PackageCheckoutState;

public abstract class  CheckoutGuaranteeBinding extends ViewDataBinding {

    @Bindable
    protected CheckoutGuaranteeViewModel guaranteeViewModel;
    /**
     * Named cashbackModel but typed as the whole PackageCheckoutState; it is stored through
     * setCashbackModel.
     */
    @Bindable
    protected PackageCheckoutState cashbackModel;
    @NonNull
    public final TextView title;
    @NonNull
    public final ButtonWithLoading payButton;
    @NonNull
    public final SuperAwareCashbackView cashbackView;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final TextView taxText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView footerText;

    /**
     * Each view is stored in the field of the same name, in parameter order. Eight of the
     * parameters are TextViews, so a caller that swaps two of them still compiles and fills the
     * wrong fields.
     */
    protected CheckoutGuaranteeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, ButtonWithLoading payButton, SuperAwareCashbackView cashbackView, TextView priceText, TextView totalText, TextView feeText, TextView taxText, TextView noteText, RecyclerView itemList, View divider, TextView hintText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.payButton = payButton;
        this.cashbackView = cashbackView;
        this.priceText = priceText;
        this.totalText = totalText;
        this.feeText = feeText;
        this.taxText = taxText;
        this.noteText = noteText;
        this.itemList = itemList;
        this.divider = divider;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    /**
     * Both setters accept null, and nothing here requires them to be called together.
     */
    public abstract void setGuaranteeViewModel(@Nullable CheckoutGuaranteeViewModel guaranteeViewModel);
    public abstract void setCashbackModel(@Nullable PackageCheckoutState cashbackModel);

}
