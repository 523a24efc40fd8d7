/*
 * Binds a RestTypeItem to a button inside a frame layout. The button text is the rest type's label
 * resource, and the button is enabled unless the item is locked. The item is not observed, so only
 * setModel or invalidateAll trigger executeBindings, which recomputes both values together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.model.plain_object.RegionRestType;
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.RestTypeItem;

public class RegionFilterButtonBinding extends FilterButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    /**
     * Root container from bindings[0]. It is tagged but not bound to data.
     */
    @NonNull
    private final FrameLayout container;

    /**
     * 0x1 marks a new model and 0x2 a full rebind. Both bits lead to the same text and
     * enabled-state update.
     */
    private long dirtyFlags = -1L;

    public RegionFilterButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private RegionFilterButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[1]);
        this.button.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object view, int field) {
        return false;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (235 == variableId) {
            setModel((RestTypeItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable RestTypeItem model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean modelIsLocked = false;
        int modelRestTypeLabel = 0;
        RestTypeItem model = this.model;
        RegionRestType modelRestType = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null model, locked stays false, so the button is enabled, and the label stays
            // 0.
            if (model != null) {
                // read model.isLocked()
                modelIsLocked = model.getLocked();
                // read model.getRestType()
                modelRestType = model.getRestType();
            }


            // The label comes from the model's rest type. A null rest type leaves the label at 0.
            if (modelRestType != null) {
                // read model.restType.getLabel()
                modelRestTypeLabel = modelRestType.getLabel();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // setText(int) treats the label as a string resource id.
            this.button.setText(modelRestTypeLabel);
            // Example: when getLocked() returns true, the button receives setEnabled(false).
            this.button.setEnabled(!modelIsLocked);
        }
    }
}
