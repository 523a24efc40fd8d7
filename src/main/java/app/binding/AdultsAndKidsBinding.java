package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import level.travel.presentation.user_story.reference.modules.adults_and_kids_old.view_model.AdultsAndKidsViewModel;

/**
 * Base for a layout bound to an AdultsAndKidsViewModel. It holds the counter controls, the
 * toolbar, four action buttons and two lists; subclasses implement setViewModel.
 */
public abstract class  AdultsAndKidsBinding extends ViewDataBinding {
	
	protected AdultsAndKidsViewModel mViewModel;
	// views
	public final Button decrementButton;
	public final Button incrementButton;
	public final CardView counterCard;
	public final TextView countLabel;
	public final Toolbar toolbar;
	public final TextView titleText;
	public final Button confirmButton;
	public final Button cancelButton;
	public final Button resetButton;
	public final Button applyButton;
	public final RecyclerView adultsList;
	public final RecyclerView kidsList;
	public final TextView summaryText;

	/**
	 * Subclass constructors must pass the thirteen views in exactly this order. Many share a type,
	 * so a swap compiles and binds the wrong view.
	 */
	protected  AdultsAndKidsBinding(Object bindingComponent, View root, int localFieldCount
		, Button decrementButton
		, Button incrementButton
		, CardView counterCard
		, TextView countLabel
		, Toolbar toolbar
		, TextView titleText
		, Button confirmButton
		, Button cancelButton
		, Button resetButton
		, Button applyButton
		, RecyclerView adultsList
		, RecyclerView kidsList
		, TextView summaryText
	) {
		super(bindingComponent, root, localFieldCount);
		this.decrementButton = decrementButton;
		this.incrementButton = incrementButton;
		this.counterCard = counterCard;
		this.countLabel = countLabel;
		this.toolbar = toolbar;
		this.titleText = titleText;
		this.confirmButton = confirmButton;
		this.cancelButton = cancelButton;
		this.resetButton = resetButton;
		this.applyButton = applyButton;
		this.adultsList = adultsList;
		this.kidsList = kidsList;
		this.summaryText = summaryText;
	}
	public abstract void setViewModel(AdultsAndKidsViewModel ViewModel);

}
