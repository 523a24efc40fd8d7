/*
 * Abstract binding base that keeps the text views and divider of a tourist row as final fields and
 * leaves binding an OrderTouristViewModel to a subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.client_profile.order_details.view_model.OrderTouristViewModel;

/**
 * Base binding for a tourist row in order details: number, divider, name, passport, birthday and
 * age, filled from a OrderTouristViewModel through setViewModel.
 */
public abstract class OrderDetailsBinding2 extends ViewDataBinding {
    public final android.widget.TextView numberView;
    /**
     * Typed as a plain View, unlike the other five fields, which are TextViews.
     */
    public final android.view.View divider;
    public final android.widget.TextView nameView;
    public final android.widget.TextView passportView;
    public final android.widget.TextView birthdayView;
    public final android.widget.TextView ageView;
    /**
     * Protected storage for the model a subclass receives through setViewModel; it starts null.
     */
    protected OrderTouristViewModel viewModel;
    /**
     * The six views arrive in the same order as the fields they fill.
     */
    protected OrderDetailsBinding2(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView numberView
        , android.view.View divider
        , android.widget.TextView nameView
        , android.widget.TextView passportView
        , android.widget.TextView birthdayView
        , android.widget.TextView ageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.numberView = numberView;
        this.divider = divider;
        this.nameView = nameView;
        this.passportView = passportView;
        this.birthdayView = birthdayView;
        this.ageView = ageView;
    }
    public abstract void setViewModel(OrderTouristViewModel ViewModel);
}
