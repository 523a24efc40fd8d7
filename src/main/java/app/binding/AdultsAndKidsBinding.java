/*
 * Holds direct references to the views of a screen made of lists, counter buttons, a toolbar and a
 * card sheet, and declares the setter that a concrete subclass implements to bind an
 * AdultsAndKidsViewModel. The views arrive already resolved through the constructor and are stored
 * once in final fields, so callers read them without any lookup. The view model lives in a
 * protected field that only the subclass setter fills.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import level.travel.presentation.user_story.reference.modules.adults_and_kids_old.view_model.AdultsAndKidsViewModel;

public abstract class  AdultsAndKidsBinding extends ViewDataBinding {
	
	/**
	 * Protected so the implementing subclass can keep the model passed to setViewModel; nothing in
	 * this class assigns it, so it stays null until that setter runs.
	 */
	protected AdultsAndKidsViewModel mViewModel;
	// views
	public final Button confirmButton;
	public final Button addKidButton;
	public final CardView addKidSheet;
	public final TextView countLabel;
	public final Toolbar toolbar;
	public final TextView titleText;
	public final Button cancelButton;
	public final Button decrementButton;
	public final Button applyButton;
	public final Button incrementButton;
	public final RecyclerView adultsList;
	public final RecyclerView recyclerKidAge;
	public final TextView selectKidAge;

	protected  AdultsAndKidsBinding(Object bindingComponent, View root, int localFieldCount
		, Button confirmButton
		, Button addKidButton
		, CardView addKidSheet
		, TextView countLabel
		, Toolbar toolbar
		, TextView titleText
		, Button cancelButton
		, Button decrementButton
		, Button applyButton
		, Button incrementButton
		, RecyclerView adultsList
		, RecyclerView recyclerKidAge
		, TextView selectKidAge
	) {
		// The superclass must receive the component, root and observable-slot count before any
		// view field is assigned.
		super(bindingComponent, root, localFieldCount);
		this.confirmButton = confirmButton;
		this.addKidButton = addKidButton;
		this.addKidSheet = addKidSheet;
		this.countLabel = countLabel;
		this.toolbar = toolbar;
		this.titleText = titleText;
		this.cancelButton = cancelButton;
		this.decrementButton = decrementButton;
		this.applyButton = applyButton;
		this.incrementButton = incrementButton;
		this.adultsList = adultsList;
		this.recyclerKidAge = recyclerKidAge;
		this.selectKidAge = selectKidAge;
	}
	public abstract void setViewModel(AdultsAndKidsViewModel ViewModel);

}
