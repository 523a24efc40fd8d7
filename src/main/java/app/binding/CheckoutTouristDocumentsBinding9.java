/*
 * Binds a checkout documents view model to a radio group holding three included visa option rows.
 * setViewModel registers the view model as local field 1, so each property change sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits and
 * pushes only the matching values into the option rows and the group's visibility. Each included
 * row binding is invalidated, checked for pending work and executed together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.VisaItem;

public class CheckoutTouristDocumentsBinding9 extends CheckoutTouristDocumentsBinding8 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit meanings: 0x1, 0x4 and 0x8 are the included row bindings (local fields 0, 2 and 3). 0x2
     * is the view model as a whole, 0x10 is visaRequired, 0x20 is visaFullOption, 0x40 is
     * noVisaOption, 0x80 is visaDocsOption and 0x100 is a full invalidation. The constructor
     * replaces the initial -1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are six view slots. The three included rows are mapped inside slot 1 at slots 2, 3
        // and 4, and slot 5 is the title, which is found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"item_checkout_visa", "item_checkout_visa", "item_checkout_visa"},
                new int[]{2, 3, 4},
                new int[]{R.layout.item_checkout_visa, R.layout.item_checkout_visa, R.layout.item_checkout_visa});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
    }

    public CheckoutTouristDocumentsBinding9(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CheckoutTouristDocumentsBinding9(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 4 is the number of local observable fields, ids 0 to 3, matching the cases
        // dispatched in onFieldChange.
        super(bindingComponent, root, 4
                , (TextView) bindings[5]
                , (RadioOptionBaseBinding) bindings[4]
                , (RadioOptionBaseBinding) bindings[2]
                , (RadioGroup) bindings[0]
                , (RadioOptionBaseBinding) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        setContainedBinding(firstOption);
        setContainedBinding(secondOption);
        this.optionGroup.setTag(null);
        setContainedBinding(thirdOption);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x100 is set, but every mask tested in executeBindings contains 0x100, so this
            // one bit forces all values to be read again.
            mDirtyFlags = 0x100L;
        }
        secondOption.invalidateAll();
        thirdOption.invalidateAll();
        firstOption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included row counts as pending work for this binding too.
        if (secondOption.hasPendingBindings()) {
            return true;
        }
        if (thirdOption.hasPendingBindings()) {
            return true;
        }
        if (firstOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller can tell the variable was not
        // handled.
        if (235 == variableId) {
            setViewModel((CheckoutTouristDocumentsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckoutTouristDocumentsViewModel viewModel) {
        // Registers the new view model under local field 1 so its property changes reach
        // onChangeViewModel; passing null drops the previous listener.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisaItemBindingFirst((RadioOptionBaseBinding) object, fieldId);
            case 1:
                return onChangeViewModel((CheckoutTouristDocumentsViewModel) object, fieldId);
            case 2:
                return onChangeVisaItemBinding((RadioOptionBaseBinding) object, fieldId);
            case 3:
                return onChangeVisaItemBindingLast((RadioOptionBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVisaItemBindingFirst(RadioOptionBaseBinding VisaItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(CheckoutTouristDocumentsViewModel ViewModel, int fieldId)
    {
        // Field id 0 means the whole object changed. It sets the same bit as a new view model, and
        // every value mask contains that bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 213) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisaItemBinding(RadioOptionBaseBinding VisaItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisaItemBindingLast(RadioOptionBaseBinding VisaItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being set therefore marks a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visaRequired = false;
        VisaItem visaDocsOption = null;
        VisaItem noVisaOption = null;
        VisaItem visaFullOption = null;
        level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel viewModel = this.mViewModel;

        // 0x1f2 is the union of the four value masks. Each mask is the value's own bit plus 0x2
        // for a new view model and 0x100 for a full invalidation.
        if ((dirtyFlags & 0x1f2L) != 0) {
            if ((dirtyFlags & 0x142L) != 0) {
                // With a null view model the locals keep their defaults, so the rows get a null
                // model and the group is bound with false.
                if (viewModel != null) {
                    noVisaOption = viewModel.getNoVisaOption();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    visaDocsOption = viewModel.getVisaDocsOption();
                }
            }
            if ((dirtyFlags & 0x112L) != 0) {
                if (viewModel != null) {
                    visaRequired = viewModel.isVisaRequired();
                }
            }
            if ((dirtyFlags & 0x122L) != 0) {
                if (viewModel != null) {
                    visaFullOption = viewModel.getVisaFullOption();
                }
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {
            firstOption.setOptionModel(visaDocsOption);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            secondOption.setOptionModel(visaFullOption);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            // optionGroup's visibility follows visaRequired; the third argument is always passed
            // as false.
            BindingAdaptersKt.setVisibilityOrHide(this.optionGroup, visaRequired, false);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            thirdOption.setOptionModel(noVisaOption);
        }
        // The included rows are executed after their models are set, so they render the values
        // assigned in this same pass.
        ViewDataBinding.executeBindingsOn(secondOption);
        ViewDataBinding.executeBindingsOn(thirdOption);
        ViewDataBinding.executeBindingsOn(firstOption);
    }
}
