/*
 * Binds a card layout of image, title, message and button that declares no variables, so a bind
 * only clears the pending flag. The views are found once in the constructor and handed to the
 * superclass as typed fields; after that, invalidateAll and executeBindings just set and clear one
 * dirty bit under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;

public class CardMessageBinding extends ItemActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray viewsById;
    // dirty flags
    private long dirtyFlags = -1L;

    static {
        // Maps view ids to slots 1 to 4 of the array that mapBindings fills; slot 0 is the root,
        // which the constructor passes on as the container.
        viewsById = new android.util.SparseIntArray();
        viewsById.put(R.id.image, 1);
        viewsById.put(R.id.text_title, 2);
        viewsById.put(R.id.text_message, 3);
        viewsById.put(R.id.button, 4);
    }

    public CardMessageBinding(@NonNull DataBindingComponent bindingComponent,
                              @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, NO_INCLUDES, viewsById));
    }

    private CardMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since no variable is watched; each cast must match the view
        // type found at that slot or construction throws ClassCastException.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[4],
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[2],
                (android.widget.LinearLayout) bindings[0]

        );
        this.container.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so the scheduled bind runs; before this call the flags hold -1, which
        // hasPendingBindings already counts as pending.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
