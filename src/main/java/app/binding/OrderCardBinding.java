/*
 * Binds a TopCountryItem to a card with a title, an image and two included layouts: one gets the
 * item's VisaInfo and the other its primary flag. The included bindings are observed as local
 * fields 0 and 1. Invalidation, pending checks and executeBindings all pass down into them.
 * executeBindings copies the item's values into the views and children, then runs the children's
 * own pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.TopCountryItem;
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.VisaInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OrderCardBinding extends DestinationCityBinding7 {

    /**
     * The array holds six entries, and the two included bindings count among them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 inner changed, 0x2 cardFlag changed, 0x4 view model replaced, 0x8 full refresh.
     */
    private long mDirtyFlags = -1;

    private final CardView mboundView0;

    private final ConstraintLayout mboundView1;

    static {
        // Both layouts are included inside slot 1, the ConstraintLayout, and their bindings go to
        // slots 4 and 5. So slot 4 (cell_visa_model) becomes inner and slot 5 (cell_closed_model)
        // becomes cardFlag.
        sIncludes.setIncludes(1, new String[]{"cell_visa_model", "cell_closed_model"}, new int[]{4, 5},
                new int[]{R.layout.cell_visa_model, R.layout.cell_closed_model});
        sViewsWithIds = null;
    }

    public OrderCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrderCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (BooleanBindingBase) bindings[5]
                , (TextView) bindings[3]
                , (ImageView) bindings[2]
                , (DestinationCityBindingBase) bindings[4]
        );
        // Makes this binding the container of cardFlag; inner is attached the same way below.
        setContainedBinding(this.cardFlag);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        setContainedBinding(this.inner);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
        }
        // The children are invalidated too, so a full refresh also rebinds both included layouts.
        inner.invalidateAll();
        cardFlag.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending work here.
        if (inner.hasPendingBindings()) {
            return true;
        }
        if (cardFlag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (235 == variableId) {
            setViewModel((TopCountryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInner((DestinationCityBindingBase) object, fieldId);
            case 1 :
                return onChangeCardFlag((BooleanBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInner(DestinationCityBindingBase Inner, int fieldId) {
        // Only fieldId 0 marks a child dirty. Bits 0x1 and 0x2 lie outside the 0xc mask, so a
        // child change alone skips the view updates and reaches only executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardFlag(BooleanBindingBase CardFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TopCountryItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopCountryItem ViewModel = viewModel;
        java.lang.String ViewModelCode = null;
        boolean ViewModelIsPrimary = false;
        VisaInfo innerViewModel = null;
        java.lang.CharSequence ViewModelText = null;

        // 0xc matches a model change (0x4) or a full refresh (0x8). With a null item, the title
        // and code are null, the flag is false, and inner receives a null VisaInfo.
        if ((dirtyFlags & 0xcL) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.code
                    ViewModelCode = ViewModel.getCode();
                    // read ViewModel.visaInfo
                    innerViewModel = ViewModel.getVisaInfo();
                    // read ViewModel.primary
                    ViewModelIsPrimary = ViewModel.isPrimary();
                    // read ViewModel.text
                    ViewModelText = ViewModel.getText();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.cardFlag.setValue(ViewModelIsPrimary);
            TextViewBindingAdapter.setText(this.titleView, ViewModelText);
            // The item's code is the source passed to loadImage for the image view.
            BindingAdaptersKt.loadImage(this.imageView, ViewModelCode, false, false, false);
            this.inner.setViewModel(innerViewModel);
        }
        // Each child runs its pending bindings after the values above were pushed into it, so it
        // shows the new item in the same pass.
        executeBindingsOn(inner);
        executeBindingsOn(cardFlag);
    }
}
