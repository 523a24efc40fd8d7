/*
 * Base binding for a PassportViewModel screen built mostly from included layouts. Four
 * MaskedFieldBinding fields, a CounterBinding and a DalraVelEditTextBinding are each a binding for
 * its own included layout rather than a plain view. The model field is filled by the subclass's
 * setModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.PassportViewModel;

public abstract class  DalraVelBinding2 extends ViewDataBinding {
	
	/**
	 * Protected so the implementing subclass can keep the model it binds; it is null until
	 * setModel runs.
	 */
	protected PassportViewModel mModel;
	// views
	public final MaskedFieldBinding firstButton;
	public final MaskedFieldBinding secondButton;
	public final CounterBinding headerView;
	public final DalraVelEditTextBinding chipView;
	public final MaskedFieldBinding thirdButton;
	public final MaskedFieldBinding fourthButton;

	protected  DalraVelBinding2(Object bindingComponent, View root, int localFieldCount
		, MaskedFieldBinding firstButton
		, MaskedFieldBinding secondButton
		, CounterBinding headerView
		, DalraVelEditTextBinding chipView
		, MaskedFieldBinding thirdButton
		, MaskedFieldBinding fourthButton
	) {
		super(bindingComponent, root, localFieldCount);
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.headerView = headerView;
		this.chipView = chipView;
		this.thirdButton = thirdButton;
		this.fourthButton = fourthButton;
	}
	public abstract void setModel(PassportViewModel Model);

}
