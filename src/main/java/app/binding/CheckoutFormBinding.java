/*
 * Base binding for a payment method row bound to a PaymentMethodsState. It holds a nested
 * TourCheckoutBinding for an included layout, three texts and a radio button, and leaves storing
 * the model to the subclass's setModel.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState;

public abstract class  CheckoutFormBinding extends ViewDataBinding {
	
	protected PaymentMethodsState mModel;
	// views
	public final TourCheckoutBinding includedLayout;
	public final TextView titleText;
	public final TextView subtitleText;
	public final TextView priceText;
	public final RadioButton selectButton;

	protected  CheckoutFormBinding(Object bindingComponent, View root, int localFieldCount
		, TourCheckoutBinding includedLayout
		, TextView titleText
		, TextView subtitleText
		, TextView priceText
		, RadioButton selectButton
	) {
		super(bindingComponent, root, localFieldCount);
		this.includedLayout = includedLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.priceText = priceText;
		this.selectButton = selectButton;
	}
	public abstract void setModel(PaymentMethodsState Model);

}
