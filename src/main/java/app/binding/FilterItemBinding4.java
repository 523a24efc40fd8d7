/*
 * Concrete binding for a filter row. When a new item is set or all bindings are invalidated, it
 * copies the selected flag, title and results text from a TorlaVelBaseItem. A disabled item also
 * disables the radio button and dims the row. The item is not observed, so property changes on the
 * same item show up only after setModel or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelBaseItem;

/**
 * Binds a TorlaVelBaseItem to a filter row: check state, enabled state, results and title
 * text, and row opacity. Bit 1 means a new item; bit 2 means invalidateAll.
 */
public class FilterItemBinding4 extends FilterBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    /**
     * The bindings array is laid out as: index 0 the root ConstraintLayout, 1 the title, 2 the
     * results text, 3 the radio button. localFieldCount 0 means the item gets no change listener.
     */
    private FilterItemBinding4(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (RadioButton) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // invalidateAll at the end of the constructor replaces this with 2, which is enough for
        // the first bind.
        this.mDirtyFlags = -1L;
        this.radioButton.setTag(null);
        this.resultsText.setTag(null);
        this.titleText.setTag(null);
        ConstraintLayout constraint = (ConstraintLayout) bindings[0];
        this.rootLayout = constraint;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FilterItemBinding4(DataBindingComponent component, View root) {
        // Four views are collected by tag, and there are no includes or id-mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Declared after the constructors but assigned inside the private constructor, as a final
     * field requires.
     */
    private final ConstraintLayout rootLayout;

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside the mask of 3 used in executeBindings, so every row view is
            // rewritten on the next pass.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Nothing is observed, so field changes are always ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valid = true;
        // Only variable id 235 sets the item; other ids return false.
        if (235 == variableId) {
            setModel((TorlaVelBaseItem) variable);
        } else {
            valid = false;
        }
        return valid;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        String title;
        boolean checked;
        boolean enabled;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once after the flags are cleared, so a setModel call during binding only sets bit 1
        // for the following pass.
        TorlaVelBaseItem tourfeedfilterbaseitem = this.mFilterItem;
        float alpha = 0.0f;
        String resultsValue = null;
        title = null;
        checked = false;
        enabled = false;
        long bindable = dirty & 3L;
        boolean isDisabled = false;
        if (bindable != 0L) {
            boolean isChecked = false;
            String results = null;
            // With a null item the row shows unchecked, with null title and results, and counts as
            // enabled because isDisabled stays false.
            if (tourfeedfilterbaseitem != null) {
                isChecked = tourfeedfilterbaseitem.isSelected();
                title = tourfeedfilterbaseitem.getTitle();
                results = tourfeedfilterbaseitem.getResultsText();
                isDisabled = tourfeedfilterbaseitem.isDisabled();
            }
            // Worked example: an item with isDisabled true gives enable false, so the radio button
            // is disabled and alpha becomes 0.5. An enabled item gets alpha 1.0.
            boolean enable = !isDisabled;
            if (bindable != 0L) {
                dirty |= enable ? 8L : 4L;
            }
            checked = isChecked;
            resultsValue = results;
            enabled = enable;
            alpha = enable ? 1.0f : 0.5f;
        }
        // Uses the same mask as bindable, so all five view writes happen together or none do.
        if ((dirty & 3L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(radioButton, checked);
            radioButton.setEnabled(enabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(resultsText, resultsValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, title);
            // setAlpha runs only when the build SDK level reported by the library is 11 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                rootLayout.setAlpha(alpha);
            }
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only stores the item and sets bit 1. The rebind it requests reads the item's current values,
     * because no listener is registered.
     */
    public void setModel(TorlaVelBaseItem Model) {
        this.mFilterItem = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
