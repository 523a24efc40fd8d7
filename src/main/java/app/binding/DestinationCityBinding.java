/*
 * Styles a single TextView from a VisaInfo: its text, text appearance, background resource and
 * visibility. setViewModel (variable id 240) stores the model, sets bit 0x1 and requests a rebind.
 * executeBindings copies and clears the dirty mask under the lock, reads all four values once and
 * applies them when bit 0x1 or the full-pass bit 0x2 is set. Nothing inside the VisaInfo is
 * observed, so only a new setViewModel call or invalidateAll refreshes the view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.VisaInfo;

public class DestinationCityBinding extends DestinationCityBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // runtime
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId,  Object object, int fieldId) {
        return false;
    }

    public DestinationCityBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent
     bindingComponent, @androidx.annotation.NonNull View root) {
        // One slot: the root view itself is the visa TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DestinationCityBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent
     bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
        );
        this.visa.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // variable values
        int visaInfoTextColor = 0;
        String visaInfoText = null;
        VisaInfo viewModel = mViewModel;
        boolean visaInfoHidden = false;
        int visaInfoBackgroundRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if(viewModel != null) {
                    // read viewModel.textColor
                    visaInfoTextColor = viewModel.getTextColor();
                    // read viewModel.backgroundRes
                    visaInfoBackgroundRes = viewModel.getBackgroundRes();
                    // read viewModel.text
                    visaInfoText = viewModel.getText();
                    // read viewModel.hidden
                    visaInfoHidden = viewModel.isHidden();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four setters run together, so a new model replaces text, appearance, background
            // and visibility in the same pass.
            TextViewBindingAdapter.setText(this.visa, visaInfoText);
            BindingAdaptersKt.setTextAppearance(this.visa, visaInfoTextColor);
            BindingAdaptersKt.setBackgroundRes(this.visa, visaInfoBackgroundRes);
            BindingAdaptersKt.setVisibilityOrHide(this.visa, visaInfoHidden, false);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // This binding takes its model under variable id 240. Any other id, including the 235 used
        // by the other bindings here, returns false.
        if (240 == variableId) {
            setViewModel((VisaInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable VisaInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under the same id 240 that setVariable accepts.
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
