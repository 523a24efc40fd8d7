/*
 * Binds an AmountRange model to a constraint layout: the maximum amount goes to one text view and
 * the minimum to footerText, both as string resource ids. setModel stores the model, sets dirty
 * bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings copies and clears
 * the bits under the object lock, then rewrites both texts when either bit is set. Views with ids
 * come from sViewsWithIds, slots 3 to 9, and slots 0 to 2 are the root and the two text views
 * bound here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class DalraVelInfoBindingImpl extends TourCheckoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to their index in the bindings array, which gives slots 3 to 9; slots 0 to 2
     * have no entry.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(level.travel.R.id.dalravel_initial, 3);
        sViewsWithIds.put(level.travel.R.id.dalravel_duration, 4);
        sViewsWithIds.put(level.travel.R.id.dalravel_barrier, 5);
        sViewsWithIds.put(level.travel.R.id.dalravel_hint_2, 6);
        sViewsWithIds.put(level.travel.R.id.dalravel_hint_3, 7);
        sViewsWithIds.put(level.travel.R.id.dalravel_legal_entity, 8);
        sViewsWithIds.put(level.travel.R.id.dalravel_legal_entity_img, 9);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView2;

    public DalraVelInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 10 slots, and the private constructor then casts each slot
        // by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DalraVelInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked. The slot order must match
        // the superclass constructor parameters, so slot 1 goes last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the two text views written in executeBindings get their tags reset to null
        // once they are held.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so the first executeBindings pass runs even before any model exists
        // and clears both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value instead of ORing it, which drops any pending 0x1 bit; 0x2 on
                // its own still passes the 0x3 mask in executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 184 is the only id accepted. Any other id returns false and leaves the model unchanged,
        // and a value that is not an AmountRange fails the cast with ClassCastException.
        if (184 == variableId) {
            setModel((level.travel.presentation.user_story.tour_feed.modules.checkout.models.AmountRange) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(level.travel.presentation.user_story.tour_feed.modules.checkout.models.AmountRange Model) {
        // Null is accepted, and it leads to both texts being cleared on the next pass.
        this.checkoutModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id 184 that setVariable accepts, then schedules the rebind.
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a setModel during this pass sets a
            // fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        level.travel.presentation.user_story.tour_feed.modules.checkout.models.AmountRange model = checkoutModel;
        // string resource ids, 0 while there is no model
        int modelMaxAmount = 0;
        int modelMinAmount = 0;

        // For example, right after construction dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so
        // with a null model both ids stay 0. After setModel, bit 0x1 passes the same test and both
        // getters are read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    modelMaxAmount = model.getMaxAmount();
                    modelMinAmount = model.getMinAmount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Max goes to mboundView2 and min to footerText.
            // An id of 0 means no model, so the text is cleared instead.
            if (modelMaxAmount != 0) this.mboundView2.setText(modelMaxAmount); else this.mboundView2.setText(null);
            if (modelMinAmount != 0) this.footerText.setText(modelMinAmount); else this.footerText.setText(null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): null
    flag mapping end*/
}
