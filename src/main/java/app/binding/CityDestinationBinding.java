/*
 * Binds a CityItem to a row that holds the city name TextView and two included child bindings,
 * visa and closed. It passes the item's visa info to visa and its restricted flag to closed.
 * Setting the item marks bit 0x4 and requests a rebind; executeBindings then writes the text and
 * the child values and finally runs the children's own pending bindings. invalidateAll and
 * hasPendingBindings pass through to both children, so the row counts as dirty while either child
 * still has work.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.CityItem;
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.VisaInfo;

public class CityDestinationBinding extends DestinationCityBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root at slot 0 includes cell_visa_model at slot 2 and cell_closed_model at slot 3,
        // which with the city text at slot 1 makes the 4-slot array mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"cell_visa_model", "cell_closed_model"},
                new int[] {2, 3}, new int[] {R.layout.cell_visa_model, R.layout.cell_closed_model});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // dirty flag
    private long mDirtyFlags = -1L;

    public CityDestinationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CityDestinationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast to BooleanBindingBase for closed and slot 2 to DestinationCityBindingBase
        // for visa, matching the include indexes above; the 2 is the count of local field ids
        // handled in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[1]
                , (BooleanBindingBase) bindings[3]
                , (DestinationCityBindingBase) bindings[2]
        );
        this.city.setTag(null);
        // Registers each included binding as a child of this one.
        setContainedBinding(this.closed);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setContainedBinding(this.visa);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit and lies inside mask 0xc, so the first pass always writes
            // the text and both child values.
            mDirtyFlags = 0x8L;
        }
        visa.invalidateAll();
        closed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (visa.hasPendingBindings()) {
            return true;
        }
        if (closed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (235 == variableId) {
            setCityViewModel((CityItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCityViewModel(@Nullable CityItem cityViewModel) {
        // No observer is registered here, so only calling this setter, not a change made inside
        // the CityItem, schedules a rebind.
        this.cityViewModel = cityViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClosedModel((DestinationCityBindingBase) object, fieldId);
            case 1 :
                return onChangeVisaModel((BooleanBindingBase) object, fieldId);
        }
        return false;
    }

    /**
     * Child-change bits 0x1 and 0x2 keep hasPendingBindings true until the next pass, but they lie
     * outside mask 0xc and cause no view update of their own.
     */
    private boolean onChangeClosedModel(DestinationCityBindingBase ClosedModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisaModel(BooleanBindingBase VisaModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelDisplayText = null;
        CityItem viewModel = null;
        boolean viewModelClosedModelRestricted = false;
        VisaInfo viewModelVisaModel = null;

        viewModel = cityViewModel;

        // 0xc means the item was set (0x4) or everything was invalidated (0x8); with a null item
        // the text becomes null, closed gets false and visa gets null.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                viewModelVisaModel = viewModel.getVisaInfo();
                viewModelClosedModelRestricted = viewModel.isRestricted();
                viewModelDisplayText = viewModel.getText();
            } else {
                viewModelVisaModel = null;
            }
        }

        // batch finished

        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.city, viewModelDisplayText);
            this.closed.setValue(viewModelClosedModelRestricted);
            this.visa.setViewModel(viewModelVisaModel);
        }
        // Runs at the end of every pass, after the new values are handed to the children, so they
        // bind with this pass's data.
        ViewDataBinding.executeBindingsOn(visa);
        ViewDataBinding.executeBindingsOn(closed);
    }

}
