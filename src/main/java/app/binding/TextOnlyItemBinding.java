/*
 * Shows the title of a HeaderData in the single root TextView. setModel stores the item and sets
 * bit 0x1, and executeBindings then reads getTitle once per pass and writes it through
 * TextViewBindingAdapter. The item is not observed, so a changed title appears only after setModel
 * or invalidateAll is called.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.items.HeaderData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextOnlyItemBinding extends CheckoutSimpleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    @NonNull
    private final TextView textView;

    /**
     * 0x1 marks a new model and 0x2 a full rebind. Starting at -1 keeps all bits set until
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public TextOnlyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    private TextOnlyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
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
        // Only id 235 is accepted. Any other id returns false and leaves the model unchanged.
        if (235 == variableId) {
            setModel((HeaderData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable HeaderData model) {
        // No registration is made, so later changes inside the HeaderData are not seen.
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
        // The flags are copied and cleared under the lock, so a setModel call during this pass
        // triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        HeaderData model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {


            if (((dirtyFlags & 0x3L) != 0)) {
                // A null model leaves the title null, and that null is passed on to the text view.
                if (model != null) {
                    // read model.getTitle()
                    modelTitle = model.getTitle();
                }
            }


        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, modelTitle);
        }
    }
}
