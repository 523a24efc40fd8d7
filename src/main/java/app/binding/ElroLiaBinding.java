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
	
	protected ElroLiaViewModel mViewModel;
	// views
	public final Button clearButton;
	public final ConstraintLayout datesLayout;
	public final CalendarPickerView calendarView;
	public final Button doneButton;
	public final ConstraintLayout footerLayout;
	public final Toolbar toolbar;
	public final ConstraintLayout headerLayout;
	public final TextView titleText;
	public final RecyclerView priceList;
	public final TextView departureText;
	public final TextView returnText;
	public final TextView travelersText;
	public final TextView classText;
	public final TextView noteText;
	/**
	 * Typed as a plain View; only View methods are available on it.
	 */
	public final View divider;

	/**
	 * Six TextViews, three ConstraintLayouts and two Buttons share types here. Swapped arguments
	 * compile silently, so keep this order in subclasses.
	 */
	protected  ElroLiaBinding(Object bindingComponent, View root, int localFieldCount
		, Button clearButton
		, ConstraintLayout datesLayout
		, CalendarPickerView calendarView
		, Button doneButton
		, ConstraintLayout footerLayout
		, Toolbar toolbar
		, ConstraintLayout headerLayout
		, TextView titleText
		, RecyclerView priceList
		, TextView departureText
		, TextView returnText
		, TextView travelersText
		, TextView classText
		, TextView noteText
		, View divider
	) {
		super(bindingComponent, root, localFieldCount);
		this.clearButton = clearButton;
		this.datesLayout = datesLayout;
		this.calendarView = calendarView;
		this.doneButton = doneButton;
		this.footerLayout = footerLayout;
		this.toolbar = toolbar;
		this.headerLayout = headerLayout;
		this.titleText = titleText;
		this.priceList = priceList;
		this.departureText = departureText;
		this.returnText = returnText;
		this.travelersText = travelersText;
		this.classText = classText;
		this.noteText = noteText;
		this.divider = divider;
	}
	public abstract void setViewModel(ElroLiaViewModel ViewModel);

}
