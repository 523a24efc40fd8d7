/*
 * Abstract data-binding base for a buyer section. It keeps the BuyerDataView and title TextView
 * that a subclass constructor hands in, and it has protected slots for a BuyerViewModel and an
 * ObservableBoolean loading flag.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.checkout.buyer.BuyerDataView;
import level.travel.presentation.components.features.checkout.buyer.BuyerViewModel;

public abstract class BuyerDataBinding3 extends ViewDataBinding {

    public final BuyerDataView buyerDataView;

    /**
     * This class never assigns either slot, so both stay null until a subclass sets them.
     */
    protected BuyerViewModel mViewModel;
    protected ObservableBoolean mLoading;
    public final TextView titleText;

    protected BuyerDataBinding3(Object component, View root, int localFieldCount, BuyerDataView buyerView, TextView textView) {
        super(component, root, localFieldCount);
        this.buyerDataView = buyerView;

        this.titleText = textView;
    }

}
