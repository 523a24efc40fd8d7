/*
 * Hands a price card layout to LoadingBindingBase: a CardView root holding six child views, all
 * located by id, with no variables and no binding expressions. Its pass only zeroes the dirty
 * mask. The binding therefore does nothing beyond exposing the views and reporting pending work
 * until the first pass runs.
 */
package app.binding;

import android.view.View;

import level.travel.R;

public class PriceCardBinding extends LoadingBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView mRootCard;

    // runtime
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId,  Object object, int fieldId) {
        return false;
    }

    public PriceCardBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent
     bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots: 0 is the card root, and 1 to 6 are the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PriceCardBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent
     bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.NonNull Object[] bindings) {
        // Slot 1 is the content_root LinearLayout, slots 2 to 4 are the cashback, initial_price
        // and sale_price TextViews, slot 5 is btn_cancel_bonus as a Button and slot 6 is
        // btn_cancel_progress as a ProgressBar.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
        );
        this.mRootCard = (androidx.cardview.widget.CardView) bindings[0];
        // Only the root's tag is cleared; the six children are found by id.
        this.mRootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, since no view reads a bit.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Any id is reported as set, though nothing is stored.
            return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_root, 1);
        sViewsWithIds.put(R.id.cashback, 2);
        sViewsWithIds.put(R.id.initial_price, 3);
        sViewsWithIds.put(R.id.sale_price, 4);
        sViewsWithIds.put(R.id.btn_cancel_bonus, 5);
        sViewsWithIds.put(R.id.btn_cancel_progress, 6);
    }
}
