/*
 * Gives typed access to a card layout with a title, a subtitle and an action button. It declares
 * no bound variable, so it holds only view references fixed at construction.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class  CardButtonBinding extends ViewDataBinding {
	
	// views
	public final TextView titleText;
	public final TextView subtitleText;
	public final CardView card;
	public final Button actionButton;

	protected  CardButtonBinding(Object bindingComponent, View root, int localFieldCount
		, TextView titleText
		, TextView subtitleText
		, CardView card
		, Button actionButton
	) {
		super(bindingComponent, root, localFieldCount);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.card = card;
		this.actionButton = actionButton;
	}

}
