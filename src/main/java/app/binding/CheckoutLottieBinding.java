/*
 * Abstract data binding base that keeps an animation view and a text view as final fields and
 * leaves setModel to a subclass, which receives the SearchFilterState that the protected model
 * field can hold.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.SearchFilterState;

public abstract class CheckoutLottieBinding extends ViewDataBinding {
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final android.widget.TextView textView;
    protected SearchFilterState model;
    /**
     * localFieldCount is handed straight to ViewDataBinding as the number of observable slots the
     * concrete binding will use.
     */
    protected CheckoutLottieBinding(Object bindingComponent, View root, int localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        , android.widget.TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.textView = textView;
    }
    public abstract void setModel(SearchFilterState Model);
}
