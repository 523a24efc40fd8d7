/*
 * Connects an IncomeViewModel to an included text-field binding by reading the view model's income
 * field and handing it to the include as its model. Two local slots are observed: 0 is the income
 * field state and 1 is the include itself. Dirty bits are 0x1 for the state, 0x2 for the include,
 * 0x4 for the view model and 0x8 for a full pass. executeBindings re-reads the state when any of
 * 0x1, 0x4 or 0x8 is set, then runs the include's own pending bindings every time. invalidateAll
 * and hasPendingBindings both reach into the include as well.
 */
package app.binding;

import android.view.View;

import level.travel.R;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelFieldViewModel;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.IncomeViewModel;

/**
 * Hosts an included dalravel_text_field layout and passes the view model's state object into it as
 * its model.
 */
public class DalravelFormBinding3 extends DalravelBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    // runtime
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId,  Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onStateChanged((DalravelFieldViewModel) object, fieldId);
            case 1 :
                return onFieldChanged((DalraVelEditTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * An include change sets 0x2, which no test in executeBindings checks. The resulting pass
     * still ends in executeBindingsOn(mInclude), which applies the include's changes.
     */
    private boolean onFieldChanged(@androidx.annotation.Nullable DalraVelEditTextBinding include, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A change from the observed state sets 0x1, so the field is read again and set on the include
     * again.
     */
    private boolean onStateChanged(@androidx.annotation.Nullable DalravelFieldViewModel state, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public DalravelFormBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent
     bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DalravelFormBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent
     bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.NonNull Object[] bindings) {
        // 2 is the number of observed local slots: the state and the include.
        super(bindingComponent, root, 2
            , (DalraVelEditTextBinding) bindings[1]
        );
        // Links the include as a contained binding before invalidateAll, which calls into
        // mInclude.
        setContainedBinding(this.mInclude);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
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
        DalravelFieldViewModel state = null;
        IncomeViewModel lateFields = mViewModel;

        // Mask 0xd covers bits 0x1, 0x4 and 0x8 but not 0x2. For example, setViewModel sets 0x4,
        // and 0x4 & 0xd is 4, so the state is read again.
        if ((dirtyFlags & 0xdL) != 0) {

                // read lateFields.state
                if (lateFields != null) {
                    // A null view model leaves state null, which is then set on the include as a
                    // null model.
                    state = lateFields.getIncomeField();
                }
                // Registering on each pass follows whichever field object the view model currently
                // returns and drops the old one; a null state clears the observation.
                updateRegistration(0, state);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            mInclude.setModel(state);
        }
        // Runs outside the flag test, so the include's own pending changes are applied in the same
        // pass even when this binding had nothing dirty.
        executeBindingsOn(mInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Both bindings are invalidated, so the next pass also redoes the include's bindings.
        mInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too.
        if (mInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (235 == variableId) {
            setViewModel((IncomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable IncomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): include
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    static {
        sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // The include occupies bindings[1], the slot the constructor casts to
        // DalraVelEditTextBinding. Index 0 is the root ConstraintLayout.
        sIncludes.setIncludes(0,
    new String[] {"dalravel_text_field"},
    new int[] {1},
    new int[] {R.layout.dalravel_text_field});

        // No views are looked up by id.
        sViewsWithIds = null;
    }
}
