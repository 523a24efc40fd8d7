/*
 * Wraps a CardView root that holds an OrderEditingButtonView and keeps typed references to both,
 * but binds no data: it declares no bound variable and observes nothing. Its dirty-flag bitmask
 * has a single bit, 0x1, which invalidateAll sets and executeBindings only clears. So
 * hasPendingBindings turns false after the first rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.user_story.client_profile.order_changing.button.OrderEditingButtonView;

public class OrderEditingButtonBinding2 extends OrderEditingButtonBinding  {
	
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		// The button view is found by this id and fills slot 1 of the two slots mapBindings fills;
		// the card root is slot 0.
		viewIds.put(R.id.view, 1);
	}
	// views
	private final CardView cardView;
	
	private long dirtyFlags = -1;
    public OrderEditingButtonBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private  OrderEditingButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (OrderEditingButtonView) bindings[1]
		);
		this.cardView = (CardView) bindings[0];
		this.cardView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// This is the only bit the class uses, so this single value marks the binding pending.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}
	@Override
	protected void executeBindings() {
		// No view is updated here; clearing the flags is all a rebind does.
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}
}
