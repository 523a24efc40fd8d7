/*
 * Abstract binding for a payment method radio row with title, subtitle and radio button views,
 * backed by a PaymentMethodsState that subclasses receive through setModel.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState;

public abstract class CheckoutRadioBinding extends ViewDataBinding {

    public final RadioButton radioButton;
    public final TextView subtitleView;
    public final TextView titleView;

    protected PaymentMethodsState model;

    /**
     * The subtitle comes before the title here, so argument order matters when a subclass calls
     * this constructor.
     */
    protected CheckoutRadioBinding(Object aBindingComponent, View aRoot, int aLocalFieldCount,
                                   TextView aSubtitleView, TextView aTitleView,
                                   RadioButton aRadioButton) {
        super(aBindingComponent, aRoot, aLocalFieldCount);
        this.radioButton = aRadioButton;
        this.subtitleView = aSubtitleView;
        this.titleView = aTitleView;
    }

    public abstract void setModel(PaymentMethodsState aModel);
}
