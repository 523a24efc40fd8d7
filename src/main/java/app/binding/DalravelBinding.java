/*
 * Abstract binding for a form built from nested bindings rather than plain views: two
 * DalraVelEditTextBinding fields, two DalravelUtilBinding fields, a CounterBinding and a
 * MaskedFieldBinding. A subclass receives the EmploymentViewModel through setDalravelViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.EmploymentViewModel;

public abstract class DalravelBinding extends ViewDataBinding {

    /**
     * These fields are bindings, not views; MaskedFieldBinding and DalraVelEditTextBinding both
     * sit on ViewDataBinding, so a widget is reached through the nested binding's own fields, for
     * example mMaskedField.mMaskedInput.
     */
    public final DalraVelEditTextBinding mFormField;
    public final CounterBinding mSummaryView;
    public final DalravelUtilBinding mAmountView;
    public final MaskedFieldBinding mMaskedField;
    public final DalraVelEditTextBinding mSecondFormField;
    public final DalravelUtilBinding mSecondAmountView;
    protected EmploymentViewModel mDalravelViewModel;

    /**
     * Two pairs of arguments share a type, DalraVelEditTextBinding and DalravelUtilBinding. The
     * first and second of either pair can be swapped with no compile error.
     */
    protected DalravelBinding(final Object bindingComponent, final View view, final int localFieldCount, final DalraVelEditTextBinding mFormField, final CounterBinding mSummaryView, final DalravelUtilBinding mAmountView, final MaskedFieldBinding mMaskedField, final DalraVelEditTextBinding mSecondFormField, final DalravelUtilBinding mSecondAmountView) {
        super(bindingComponent, view, localFieldCount);
        this.mFormField = mFormField;
        this.mSummaryView = mSummaryView;
        this.mAmountView = mAmountView;
        this.mMaskedField = mMaskedField;
        this.mSecondFormField = mSecondFormField;
        this.mSecondAmountView = mSecondAmountView;
    }

    public abstract void setDalravelViewModel(final EmploymentViewModel dalravelViewModel);
}
