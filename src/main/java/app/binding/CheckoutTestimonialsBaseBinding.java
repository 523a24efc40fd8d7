/*
 * Holds one CheckoutTestimonialsView and a TestimonialsState slot. A concrete subclass supplies
 * the view and implements setTestimonialsModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.checkout.testimonials.CheckoutTestimonialsView;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.TestimonialsState;

public abstract class CheckoutTestimonialsBaseBinding extends ViewDataBinding {
    @NonNull
    public final CheckoutTestimonialsView testimonialsView;

    /**
     * Stays null until a subclass stores a model in it.
     */
    @Bindable
    protected TestimonialsState mTestimonialsModel;

    protected CheckoutTestimonialsBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CheckoutTestimonialsView testimonialsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.testimonialsView = testimonialsView;
    }

    /**
     * Declared for subclasses to implement; this base class never calls it.
     */
    public abstract void setTestimonialsModel(@Nullable TestimonialsState testimonialsModel);
}
