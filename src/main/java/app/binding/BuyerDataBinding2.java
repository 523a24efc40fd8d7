/*
 * Pushes a BuyerViewModel into a root view that is itself a BuyerDataView. setViewModel sets bit
 * 0x1 and invalidateAll replaces the flags with 0x2. executeBindings takes and clears the flags
 * under the lock, then hands the model to the view. The model is never registered for observation,
 * so changes inside it do not trigger a rebind here.
 */
package app.binding;

import level.travel.presentation.components.features.checkout.buyer.BuyerDataView;

public class BuyerDataBinding2 extends BuyerDataBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public BuyerDataBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings fills a one-slot array, and slot 0 is the root itself, which is why the root
        // is cast to BuyerDataView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BuyerDataBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (BuyerDataView) bindings[0]
            );
        this.buyerDataView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (235 == variableId) {
            setViewModel((level.travel.presentation.components.features.checkout.buyer.BuyerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(level.travel.presentation.components.features.checkout.buyer.BuyerViewModel ViewModel) {
        this.mBuyerViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        level.travel.presentation.components.features.checkout.buyer.BuyerViewModel viewModel = this.mBuyerViewModel;

        // 0x3 covers both bits, so a new model or a full invalidation forwards the current model,
        // null included. For example, flags of 0x2 after the constructor still call setViewModel
        // on the view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buyerDataView.setViewModel(viewModel);
        }
    }

}
