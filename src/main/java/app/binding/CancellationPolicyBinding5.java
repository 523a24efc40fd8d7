/*
 * Binds a cancellation policy view model into a card layout by handing it to the refund view
 * inside the card. The public constructor maps the root's two tagged views into an array. The
 * private constructor passes the refund view to the superclass, clears the view tags and calls
 * invalidateAll to schedule the first bind. Setting the model through setVariable or
 * setPolicyViewModel sets a dirty bit and requests a rebind. executeBindings later reads and
 * clears the bits and pushes the model to the refund view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import level.travel.presentation.components.features.cancelation.policy.CancellationPolicyViewModel;

public class CancellationPolicyBinding5 extends CancellationPolicyBinding4  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView refundView2;

    /**
     * Dirty bits: 0x1 means the policy view model was replaced and 0x2 means a full rebind.
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    public CancellationPolicyBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CancellationPolicyBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (level.travel.presentation.components.features.cancelation.refund.CancellationRefundView) bindings[1]
            );
        this.refundView2 = (androidx.cardview.widget.CardView) bindings[0];
        this.refundView2.setTag(null);
        this.refundView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 235 is the only id accepted here; any other id returns false, so the caller
        // knows the value was not consumed.
        if (235 == variableId) {
            setPolicyViewModel((CancellationPolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPolicyViewModel(@Nullable CancellationPolicyViewModel PolicyViewModel) {

        this.policyViewModel = PolicyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CancellationPolicyViewModel PolicyViewModel = policyViewModel;

        // Mask 0x3 covers both the model bit and the full-rebind bit. The refund view therefore
        // gets the model, null included, on the first pass and after each replacement.
        if ((dirtyFlags & 0x3L) != 0) {

            this.refundView.setViewModel(PolicyViewModel);
        }
    }
}
