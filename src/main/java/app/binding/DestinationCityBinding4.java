/*
 * Binds a country row. The item's text goes to a text view, its restricted flag to an included
 * closed-marker binding and its visa info to an included visa binding. invalidateAll,
 * hasPendingBindings and executeBindings each act on the row's own dirty bits and also on both
 * included bindings, so the row and its children refresh together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.CountryItem;
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.VisaInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DestinationCityBinding4 extends DestinationCityBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    
    private static final SparseIntArray viewsWithIds;
    
    static  {
        // There are four slots. The two layouts included in the root (slot 0) take slots 2 and 3,
        // and the text view takes slot 1.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0
            , new String[] {"cell_visa_model", "cell_closed_model"}
            , new int[] {2, 3}
            , new int[] {R.layout.cell_visa_model, R.layout.cell_closed_model});
        viewsWithIds = null;
    }
    
    @NonNull
    private final ConstraintLayout rootLayout;

    public DestinationCityBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private DestinationCityBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (BooleanBindingBase) bindings[3]
            , (TextView) bindings[1]
            , (DestinationCityBindingBase) bindings[2]
            );
        // Registers the included binding as a child of this one before the first pass.
        this.setContainedBinding(visa);
        this.destination.setTag(null);
        this.rootLayout =  (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(closed);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xc mask, so a full invalidation reads the item again. The
                // children are invalidated on their own because this binding does not hold their
                // flags.
                mDirtyFlags = 0x8L;
        }
        this.closed.invalidateAll();
        this.visa.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for the row, even when the
        // row's own flags are clear.
        if (this.closed.hasPendingBindings()) {
            return true;
        }
        if (this.visa.hasPendingBindings()) {
            return true;
        }
        return false;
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
     * Local field 0 sets 0x1 and local field 1 sets 0x2. Neither bit is in 0xc, so such changes
     * only lead to the children being run at the end of executeBindings.
     */
    private boolean onChangeClosedModel(DestinationCityBindingBase ClosedModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisaModel(BooleanBindingBase VisaModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (235 == variableId) {
            setViewModel((CountryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CountryItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean valueRestricted = false;
        VisaInfo visaInfo = null;
        CharSequence stringValueText = null;
        CountryItem viewModel = this.viewModel;

        // A null item leaves false, null text and null visa info, and these are still pushed when
        // 0x4 or 0x8 is set.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            visaInfo = viewModel.getVisaInfo();
            valueRestricted = viewModel.isRestricted();
            stringValueText = viewModel.getText();
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.closed.setValue(valueRestricted);
            TextViewBindingAdapter.setText(this.destination, stringValueText);
            this.visa.setViewModel(visaInfo);
        }
        // The children run last so that they bind the values just set on them in this same pass.
        executeBindingsOn(this.closed);
        executeBindingsOn(this.visa);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
