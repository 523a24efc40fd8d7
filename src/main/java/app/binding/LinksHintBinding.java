/*
 * Concrete binding for a static layout: a root constraint layout, one text view and two groups
 * each of a text view and two image views. The layout has no variables or observed fields, so
 * executeBindings has nothing to bind and only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;

public class LinksHintBinding extends ImageTextItemBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static  {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root layout,
        // giving eight slots in all.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.links_hint, 1);
        viewsWithIds.put(R.id.links_hint_0_img, 2);
        viewsWithIds.put(R.id.links_hint_0, 3);
        viewsWithIds.put(R.id.links_hint_0_btn, 4);
        viewsWithIds.put(R.id.links_hint_1_img, 5);
        viewsWithIds.put(R.id.links_hint_1, 6);
        viewsWithIds.put(R.id.links_hint_1_btn, 7);
    }
    private long dirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public LinksHintBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 here matches the seven id slots plus the root, so every index cast in the private
        // constructor lies inside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clearing the flags is all that is needed for hasPendingBindings to report false
                // afterwards.
                this.dirtyFlags = 0;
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
                // Bit 1 is the only flag; it just records that a pass is due.
                dirtyFlags = 1;
        }
        this.requestRebind();
    }
    private LinksHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order, so each cast picks its view by the index set in
        // the static block, for example slot 3 for links_hint_0 as the second argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
