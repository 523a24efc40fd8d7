/*
 * Concrete binding that fills a filter row from a TorlaVelBaseItem: the check box state, two texts
 * and the alpha of the item layout. setFilterItem stores the item, sets bit 1 and requests a
 * rebind; invalidateAll sets bit 2; executeBindings reads the item and rewrites the views only
 * when either bit is pending. mapBindings fills five slots, the root frame and item layout first,
 * then the texts and check box.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelBaseItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a TorlaVelBaseItem to a check box, two texts and the item layout's alpha. The item
 * itself is not observed, so changes inside it appear only after setFilterItem is called again.
 */
public class FilterItemBinding3 extends FilterItemBinding2 {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 2.
     */
    private long dirtyFlags = -1L;
    private final FrameLayout root;
    private final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
    public FilterItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stay in place when the item is null, which binds as unchecked, null
        // texts, an enabled check box and alpha 1.
        boolean filterItemEnabled = false;
        float true_float = 0;
        TorlaVelBaseItem filterItem = this.filterItem;
        boolean filterItemSelected = false;
        java.lang.String filterItemTitle = null;
        java.lang.String filterItemResultsText = null;
        if ((dirtyFlags & 3) != 0) {
                if (filterItem != null) {
                    filterItemSelected = filterItem.isSelected();
                    filterItemTitle = filterItem.getTitle();
                    filterItemResultsText = filterItem.getResultsText();
                    // Holds the result of isDisabled: true here disables the check box below and
                    // dims the layout.
                    filterItemEnabled = filterItem.isDisabled();
                }
                if ((dirtyFlags & 3) != 0) {
                        if(!filterItemEnabled) {
                                dirtyFlags |= 8;
                        }
                        else {
                                dirtyFlags |= 4;
                        }
                }
                // Example: an item whose isDisabled returns true gives alpha 0.5f; false, or a
                // null item, gives 1.
                if(!filterItemEnabled) {
                        true_float = 1 ;
                }
                else {
                        true_float = 0.5f;
                }
        }
        // The setter's bit 1 and the full rebind bit 2 both fall in mask 3, so either one rewrites
        // all four views together.
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, filterItemSelected);
            this.checkBox.setEnabled(!filterItemEnabled);
            TextViewBindingAdapter.setText(this.titleText, filterItemResultsText);
            TextViewBindingAdapter.setText(this.countText, filterItemTitle);
            // View.setAlpha exists from API level 11, so the guard keeps the alpha step off older
            // builds.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
            this.itemLayout.setAlpha(true_float);
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                {
                    return dirtyFlags != 0;
                }
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is set only here, marking a rebind that does not depend on a new item.
                dirtyFlags = 2;
        }
        this.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than this one is rejected with false, since the item is the layout's only
        // variable.
        if (235 == variableId) {
            setFilterItem((TorlaVelBaseItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilterItem(TorlaVelBaseItem FilterItem) {
        this.filterItem = FilterItem;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    private FilterItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is registered for observation, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        // Clearing the tags that mapBindings used frees the views' tags for other use.
        this.checkBox.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.itemLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.itemLayout.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        this.invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
