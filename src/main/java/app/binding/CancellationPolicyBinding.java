/*
 * Hands a CancellationPolicyViewModel to the CancellationPolicyView held inside a LinearLayout
 * root. setViewModel (variable id 235) stores the model, sets bit 0x1 and requests a rebind.
 * executeBindings copies and clears the dirty mask under the lock, then passes the current model
 * to the view whenever bit 0x1 or the full-pass bit 0x2 is set. No field is observed, since
 * onFieldChange always returns false, so only a new setViewModel call or invalidateAll triggers a
 * rebind.
 */
package app.binding;

import android.view.View;

import level.travel.R;
import level.travel.presentation.components.features.cancelation.policy.CancellationPolicyViewModel;

public class CancellationPolicyBinding extends CancellationPolicyBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mRootLayout;

    // runtime
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId,  Object object, int fieldId) {
        return false;
    }

    public CancellationPolicyBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent
     bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: 0 is the root layout, 1 the policy view and 2 the TextView with id
        // insurance, which sViewsWithIds maps in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CancellationPolicyBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent
     bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (level.travel.presentation.components.features.cancelation.policy.CancellationPolicyView) bindings[1]
        );
        // The root is kept in this class rather than passed to the base. Tags are cleared on the
        // root and the policy view only; the insurance view is found by id and left alone.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mPolicyView.setTag(null);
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
        CancellationPolicyViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // The model goes through unchanged, so a null model reaches the view as null.
            this.mPolicyView.setViewModel(viewModel);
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
        // Any id other than 235 returns false and leaves the stored model as it was.
        if (235 == variableId) {
            setViewModel((CancellationPolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable CancellationPolicyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the insurance view in slot 2, matching the TextView cast in the constructor.
        sViewsWithIds.put(R.id.insurance, 2);
    }
}
