/*
 * Binds the buyer block of checkout: a BuyerViewModel is passed on to the BuyerDataView, and an
 * ObservableBoolean loading flag decides the visibility of the root LinearLayout. Each setter
 * records which input changed as a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and updates only the views those bits cover. The
 * loading flag is also observed, so a change inside it reaches onFieldChange and sets the same bit
 * as replacing the flag would.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.features.checkout.buyer.BuyerDataView;

public class CheckoutBuyerBinding extends BuyerDataBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bits: 0x1 loading flag changed, 0x2 view model changed, 0x4 full refresh from invalidateAll.
     * It starts at -1 with every bit set, and the constructor's invalidateAll narrows it to 4.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout mboundView0;

    static {
        // The header has no binding expression, so it is found by id into slot 2. The root is slot
        // 0 and the BuyerDataView is slot 1.
        sViewsWithIds.put(R.id.header, 2);
    }

    public CheckoutBuyerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CheckoutBuyerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BuyerDataView) bindings[1]
                , (TextView) bindings[2]
        );
        this.buyerDataView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 235 and 241 select the two layout variables; any other id is refused with false.
        if (235 == variableId) {
            setViewModel((level.travel.presentation.components.features.checkout.buyer.BuyerViewModel) variable);
        }
        else if (241 == variableId) {
            setLoading((androidx.databinding.ObservableBoolean) variable);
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
                // Local field 0 is the loading flag that setLoading registers.
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        // Only fieldId 0 marks the flag dirty; any other field id is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(level.travel.presentation.components.features.checkout.buyer.BuyerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
    public void setLoading(androidx.databinding.ObservableBoolean Loading) {
        // Moves the observer onto the new flag as local field 0, so later changes inside it reach
        // onChangeLoading.
        updateRegistration(0, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        level.travel.presentation.components.features.checkout.buyer.BuyerViewModel ViewModel = mViewModel;
        boolean setLoading = false;
        androidx.databinding.ObservableBoolean Loading = mLoading;

        // 0x6 matches a view model change or a full refresh. For example, after invalidateAll
        // alone (flags 4), both this block and the 0x5 block run.
        if ((dirtyFlags & 0x6L) != 0) {
                    this.buyerDataView.setViewModel(ViewModel);
        }
        // 0x5 matches a loading change or a full refresh. A null flag is read as false before it
        // is passed to setVisibilityOrHide.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read Loading.get()
                    setLoading = (Loading != null) ? Loading.get() : false;

                    BindingAdaptersKt.setVisibilityOrHide(this.mboundView0, setLoading, false);
        }
    }
}
