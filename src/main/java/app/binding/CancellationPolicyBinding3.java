/*
 * Binds a CancellationPolicyViewModel to a layout whose root LinearLayout wraps a single
 * CancellationPolicyView. Callers can set the view model directly or through setVariable. Either
 * path sets a dirty bit and requests a rebind, and executeBindings later forwards the current view
 * model to the inner view. No observable fields are registered, so only a new view model or a full
 * invalidation causes any work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.cancelation.policy.CancellationPolicyView;
import level.travel.presentation.components.features.cancelation.policy.CancellationPolicyViewModel;

public class CancellationPolicyBinding3 extends CancellationPolicyBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout container;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation. The constructor's invalidateAll
     * replaces the initial all-ones value with 0x2.
     */
    private long dirtyFlags = -1;

    public CancellationPolicyBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two tagged views into an array: index 0 is the root container
        // and index 1 is the policy view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CancellationPolicyBinding3(DataBindingComponent bindingComponent,
                                       @NonNull View root,
                                       Object[] bindings) {
        super(bindingComponent, root, 0
                , (CancellationPolicyView) bindings[1]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used to locate these views, then marks the root as belonging
        // to this binding.
        this.container.setTag(null);
        this.policyView.setTag(null);
        setRootTag(root);
        // Forces a first pass so the view model reaches the policy view even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @NonNull Object variable) {
        boolean variableSet = true;
        // Only id 235 is accepted. Any other id returns false so the caller can tell nothing was
        // applied, and a value of the wrong type fails the cast.
        if (235 == variableId) {
            setViewModel((CancellationPolicyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CancellationPolicyViewModel ViewModel) {

        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so no field notification ever leads to a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CancellationPolicyViewModel viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Mask 0x3 covers both the view-model bit and the full-invalidation bit, so the first
            // pass pushes the value even when it is null.
            this.policyView.setViewModel(viewModel);
        }
    }
}
