/*
 * Binds the search-type layout without variables or expressions. It maps the root FrameLayout and
 * the SearchTypeHotelLayout found by id, and its rebind passes only clear the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.components.features.hotel.search_type.SearchTypeHotelLayout;

public class HotelSearchTypeBinding extends SearchTypeHotelBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The layout view is found by id into slot 1 and handed to the superclass; slot 0 is the
        // root.
        viewIds.put(R.id.layout, 1);
    }

    private final FrameLayout frameLayout;
    private long dirtyFlags = -1;

    public HotelSearchTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private HotelSearchTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SearchTypeHotelLayout) bindings[1]);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing marks this binding dirty after construction.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound, only the pending flags are cleared
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Every id and value is reported as handled, but nothing is stored or bound.
        return true;
    }
}
