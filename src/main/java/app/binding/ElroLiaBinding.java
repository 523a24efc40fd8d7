/*
 * Exposes the views of a date-picking screen as final fields assigned once in the constructor,
 * among them a nights RecyclerView, a toolbar and accept and cancel buttons. The concrete subclass
 * implements setViewModel to store an ElroLiaViewModel in the protected field and bind it. This
 * class does no binding work of its own.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import level.travel.presentation.components.custom_view.calendar.CalendarPickerView;
import level.travel.presentation.user_story.reference.modules.flight_dates.view_model.ElroLiaViewModel;

/**
 * Base for the layout around a CalendarPickerView, bound to a ElroLiaViewModel.
 */
public abstract class  ElroLiaBinding extends ViewDataBinding {
	
	/**
	 * Written only by subclasses through setViewModel, and null until then.
	 */
	protected ElroLiaViewModel mViewModel;
	// views
	public final Button accept;
	public final ConstraintLayout datesLayout;
	public final CalendarPickerView calendarView;
	public final Button cancel;
	public final ConstraintLayout elroLiaContent;
	public final Toolbar toolbar;
	public final ConstraintLayout nightsPiker;
	public final TextView nightsTitle;
	public final RecyclerView recyclerNights;
	public final TextView textContinue;
	public final TextView returnText;
	public final TextView travelersText;
	public final TextView classText;
	public final TextView noteText;
	public final View view;

	protected  ElroLiaBinding(Object bindingComponent, View root, int localFieldCount
		, Button accept
		, ConstraintLayout datesLayout
		, CalendarPickerView calendarView
		, Button cancel
		, ConstraintLayout elroLiaContent
		, Toolbar toolbar
		, ConstraintLayout nightsPiker
		, TextView nightsTitle
		, RecyclerView recyclerNights
		, TextView textContinue
		, TextView returnText
		, TextView travelersText
		, TextView classText
		, TextView noteText
		, View view
	) {
		// The superclass must be initialized with the root and observable-slot count before the
		// view fields are assigned.
		super(bindingComponent, root, localFieldCount);
		this.accept = accept;
		this.datesLayout = datesLayout;
		this.calendarView = calendarView;
		this.cancel = cancel;
		this.elroLiaContent = elroLiaContent;
		this.toolbar = toolbar;
		this.nightsPiker = nightsPiker;
		this.nightsTitle = nightsTitle;
		this.recyclerNights = recyclerNights;
		this.textContinue = textContinue;
		this.returnText = returnText;
		this.travelersText = travelersText;
		this.classText = classText;
		this.noteText = noteText;
		this.view = view;
	}
	public abstract void setViewModel(ElroLiaViewModel ViewModel);

}
