/*
 * Binds one checkout option row to a VisaItem: a radio button, a title and a subtitle inside a
 * ConstraintLayout root. setVariable or setOptionModel stores the item and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. Each requestRebind leads to executeBindings, which snapshots and
 * clears the bits, then pushes the item's label, description, highlighted state, visibility and
 * click listener onto the views. The checked-change listener is attached only on a 0x2 pass;
 * handleChecked is called through it and forwards the button to the current item's click listener
 * when the radio turns on. The dirty bits are shared state, guarded by synchronizing on the
 * binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CheckoutOptionBinding2 extends RadioOptionBaseBinding implements app.listeners.IndexedCheckedListener.CheckedChangeHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has no binding expression, so it gets bindings slot 4 by its view id; the
        // constructor passes that slot to the base class as its first view.
        sViewsWithIds.put(level.travel.R.id.none_divider, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final android.widget.CompoundButton.OnCheckedChangeListener mCheckedListener;

    public CheckoutOptionBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots, 0 to 4, from the root's tagged views and the id map above;
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CheckoutOptionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tag that the layout set so mapBindings could find its view is cleared once the view
        // is held in a field.
        this.mRootLayout.setTag(null);
        this.optionRadio.setTag(null);
        this.optionTitle.setTag(null);
        this.optionSubtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCheckedListener = new app.listeners.IndexedCheckedListener(this, 1);
        // Runs last, so the first rebind already sees every view field and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones initial value becomes just 0x2.
                // The model block still runs because executeBindings tests 0x3, and the listener
                // block runs because of 0x2.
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
        // 235: optionModel variable id
        if (235 == variableId) {
            setOptionModel((level.travel.presentation.user_story.tour_feed.modules.checkout.models.VisaItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptionModel(@Nullable level.travel.presentation.user_story.tour_feed.modules.checkout.models.VisaItem OptionModel) {
        this.mOptionModel = OptionModel;
        synchronized(this) {
            // Bit 0x1 alone rebinds the item's values but skips the 0x2 block, so a new item does
            // not reattach the listener or reselect the title.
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
        // The bits are read and cleared in one locked step. A setter that runs while views are
        // being updated sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String optionModelLabel = null;
        boolean optionModelHighlighted = false;
        level.travel.presentation.user_story.tour_feed.modules.checkout.models.VisaItem optionModel = this.mOptionModel;
        boolean optionModelVisible = false;
        android.view.View.OnClickListener optionModelListener = null;
        java.lang.String optionModelDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item every value keeps its default: null texts and listener, and
                // false for checked and visible.
                if (optionModel != null) {
                    // read optionModel.label
                    optionModelLabel = optionModel.getLabel();
                    // read optionModel.highlighted
                    optionModelHighlighted = optionModel.getHighlighted();
                    // read optionModel.visible
                    optionModelVisible = optionModel.getVisible();
                    // read optionModel.listener
                    optionModelListener = optionModel.getListener();
                    // read optionModel.description
                    optionModelDescription = optionModel.getDescription();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.mRootLayout.setOnClickListener(optionModelListener);
            level.travel.presentation.BindingAdaptersKt.setVisibilityOrHide(this.mRootLayout, optionModelVisible, false);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.optionRadio, optionModelHighlighted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionTitle, optionModelLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionSubtitle, optionModelDescription);
        }
        // Only full invalidation reaches this block, so the listener and the title's selected
        // state are set once per invalidateAll, not on each model change.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.optionRadio, mCheckedListener, null);
            this.optionTitle.setSelected(true);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleChecked(int sourceId , android.widget.CompoundButton button, boolean isChecked) {
        // localize variables for thread safety
        // optionModel
        level.travel.presentation.user_story.tour_feed.modules.checkout.models.VisaItem optionModel = this.mOptionModel;
        // Unchecking does nothing. The item is read at call time, so the listener fired belongs to
        // the item bound now, even if a rebind is still pending.
        if (isChecked) {
            if (optionModel != null) {
                android.view.View.OnClickListener optionModelListener = optionModel.getListener();
                if (optionModelListener != null) {
                    optionModelListener.onClick(button);
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optionModel
        flag 1 (0x2L): null
    flag mapping end*/
}
