/*
 * Binds an OrderTouristViewModel to a CardView that shows a tourist's name, number, and birthday
 * with nationality in three TextViews. The view model is held as a plain value with no observable
 * slots. Only setViewModel (bit 1) and invalidateAll (bit 2) mark the binding dirty.
 * executeBindings reads the three strings once and sets all three texts together. Views without
 * expressions (tourist_type, divider_0, document_info) are found by id so that they can be passed
 * to the superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import level.travel.R;
import level.travel.presentation.user_story.client_profile.order_details.view_model.OrderTouristViewModel;

public class OrderDetailsBinding3 extends OrderDetailsBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three views have no expressions, so they are mapped by id into array slots 4 to 6.
        // Slots 1 to 3 are the tagged TextViews.
        sViewsWithIds.put(R.id.tourist_type, 4);
        sViewsWithIds.put(R.id.divider_0, 5);
        sViewsWithIds.put(R.id.document_info, 6);
    }

    private final CardView cardView;
    /**
     * Every bit is set at first, but the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public OrderDetailsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }

    private OrderDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, since nothing here is observed.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (View) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );

        this.birthdayView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.nameView.setTag(null);
        this.numberView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String birthdayAndNationalityString = null;
        OrderTouristViewModel viewModel = this.viewModel;
        String touristNumber = null;
        String fullName = null;
        // Mask 3 joins the setViewModel bit (1) and the invalidateAll bit (2). A null view model
        // leaves all three strings null, which clears the three texts.
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            touristNumber = viewModel.getTouristNumber();
            fullName = viewModel.getFullName();
            birthdayAndNationalityString = viewModel.getBirthdayAndNationality();
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.birthdayView, birthdayAndNationalityString);
            TextViewBindingAdapter.setText(this.nameView, fullName);
            TextViewBindingAdapter.setText(this.numberView, touristNumber);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside mask 3, so a full invalidation rereads and resets all three
            // texts.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (235 == variableId) {
            setViewModel((OrderTouristViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(OrderTouristViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so no field change is handled.
        return false;
    }
}
