/*
 * Holds the checkout screen's views as public final fields so that a generated subclass can bind a
 * CheckoutViewModel to them. The constructor passes component, root and fieldId to
 * ViewDataBinding, whose third argument is the number of observable local fields the subclass
 * tracks. It then copies each view argument into its field. The model reaches this class only
 * through the abstract setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import level.travel.presentation.components.features.checkout.price_changed.PriceChangedDialogView;
import level.travel.presentation.components.features.error.ErrorContentView;
import level.travel.presentation.components.features.skeleton.SkeletonCheckoutView;
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutViewModel;

public abstract class CheckoutBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout toolbarLayout;
    public final ErrorContentView errorView;
    public final FrameLayout loadingContainer;
    public final ViewPager2 pager;
    public final PriceChangedDialogView priceChangedDialog;
    public final Button payButton;
    /**
     * checkoutSummaryView and similarPackageView are binding types rather than views, so their
     * content is reached through those bindings.
     */
    public final CheckoutPaymentOptionBinding checkoutSummaryView;
    public final AbstractSimilarPackageBinding similarPackageView;
    public final SkeletonCheckoutView skeletonView;
    public final View dividerView;
    public final CardView tooltipGuaranteeCard;
    public final CardView tooltipOrderDetailsCard;
    public final CardView tooltipPickTouristCard;
    public final CardView tooltipRenaissanceCard;
    public final CardView tooltipVisaCard;
    public final CoordinatorLayout rootLayout;

    /**
     * Arguments are matched by position. The five CardView parameters fill the guarantee, order
     * details, pick tourist, renaissance and visa tooltip fields in that order, so reordering them
     * at the call site compiles and silently swaps tooltips.
     */
    protected CheckoutBinding(
            Object component, View root, int fieldId,
            LinearLayout contentLayout,
            AppBarLayout appBarLayout, CollapsingToolbarLayout toolbarLayout,
            ErrorContentView errorView, FrameLayout loadingContainer, ViewPager2 pager,
            PriceChangedDialogView priceChangedDialog, Button payButton,
            CheckoutPaymentOptionBinding checkoutSummaryView, AbstractSimilarPackageBinding similarPackageView,
            SkeletonCheckoutView skeletonView, View dividerView,
            CardView firstCard, CardView secondCard, CardView thirdCard,
            CardView fourthCard, CardView fifthCard, CoordinatorLayout coordinatorLayout
    ) {
        super(component, root, fieldId);

        this.contentLayout = contentLayout;

        this.appBarLayout = appBarLayout;
        this.toolbarLayout = toolbarLayout;
        this.errorView = errorView;
        this.loadingContainer = loadingContainer;

        this.pager = pager;
        this.priceChangedDialog = priceChangedDialog;
        this.payButton = payButton;
        this.checkoutSummaryView = checkoutSummaryView;

        this.similarPackageView = similarPackageView;
        this.skeletonView = skeletonView;
        this.dividerView = dividerView;

        this.tooltipGuaranteeCard = firstCard;
        this.tooltipOrderDetailsCard = secondCard;
        this.tooltipPickTouristCard = thirdCard;
        this.tooltipRenaissanceCard = fourthCard;
        this.tooltipVisaCard = fifthCard;

        this.rootLayout = coordinatorLayout;
    }

    /**
     * Abstract, so the subclass decides how the model is stored and bound. checkoutViewModel below
     * is the protected slot declared for it, and nothing in this class assigns it.
     */
    public abstract void setViewModel(CheckoutViewModel viewModel);

    protected CheckoutViewModel checkoutViewModel;
}
