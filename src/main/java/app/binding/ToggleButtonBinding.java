/*
 * Binds a FavoriteButtonViewModel to an ImageButton inside a FrameLayout and routes button clicks
 * back to the model. setModel registers the model under observable slot 0, so each property
 * notification reaches onChangeModel and sets one bit. invalidateAll sets 0x20, which every update
 * mask includes. executeBindings takes and clears the bits and updates only the button properties
 * whose bits are set, and clicks arrive at handleClick through the listener built in the
 * constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.favorite.FavoriteButtonViewModel;
import app.listeners.IndexedClickListener;
import level.travel.presentation.BindingAdaptersKt;

public class ToggleButtonBinding extends ImageButtonBinding implements IndexedClickListener.ClickHandler  {
	
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIds = null;
	// views
	private final FrameLayout frameLayout;
	// listeners
	private final View.OnClickListener clickListener;
	
	private long dirtyFlags = -1;
    public ToggleButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private  ToggleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
			, (ImageButton) bindings[1]
		);
		this.button.setTag(null);
		this.frameLayout = (FrameLayout) bindings[0];
		this.frameLayout.setTag(null);
		setRootTag(root);
		// The listener is created once and reused. executeBindings attaches it only when bit 0x20
		// is set, that is, at construction and after each invalidateAll.
		clickListener = new IndexedClickListener(this, 1);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x20L;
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
			case 0 :
				return onChangeModel((FavoriteButtonViewModel) object, fieldId);
		}
		return false;
	}
	// Maps the model's observable property ids to dirty-flag bits
	private boolean onChangeModel(FavoriteButtonViewModel Model, int fieldId) {
		// Id 0 sets 0x1 as a model swap does; 244 sets 0x2, 77 sets 0x4, 203 sets 0x8 and 67 sets
		// 0x10. Unknown ids return false without marking anything.
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 244) {
			synchronized(this) {
					dirtyFlags |= 0x2L;
			}
			return true;
		}
		else if (fieldId == 77) {
			synchronized(this) {
					dirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == 203) {
			synchronized(this) {
					dirtyFlags |= 0x8L;
			}
			return true;
		}
		else if (fieldId == 67) {
			synchronized(this) {
					dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (235 == variableId) {
			setModel((FavoriteButtonViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	@Override
	public void setModel(FavoriteButtonViewModel Model) {
		// Moves observation to the new model under slot 0, so notifications from a replaced model
		// no longer mark this binding.
		updateRegistration(0, Model);
		this.mModel = Model;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(235);
		super.requestRebind();
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		boolean modelNotLoading = false;
		int modelDrawableRes2 = 0;
		boolean modelShowingStatus = false;
		boolean modelActionEnabled = false;
		
		FavoriteButtonViewModel model = mModel;
		// Example: a notification for property 77 sets 0x4. Because 0x4 & 0x25 is nonzero, the
		// enabled state is re-read and applied, while the masks 0x31, 0x29 and 0x23 give zero, so
		// image, selection and visibility stay as they are.
		if ((dirtyFlags & 0x3fL) != 0) {

				if ((dirtyFlags & 0x25L) != 0 && model != null) {
					// read model.notLoading
					modelNotLoading = model.getLoading();
				}
				if ((dirtyFlags & 0x31L) != 0 && model != null) {
					// read model.drawableRes2
					modelDrawableRes2 = model.getDrawableRes();
				}
				if ((dirtyFlags & 0x29L) != 0 && model != null) {
					// read model.showingStatus
					modelShowingStatus = model.getShowStatus();
				}
				if ((dirtyFlags & 0x23L) != 0 && model != null) {
					// read model.actionEnabled
					modelActionEnabled = model.getActionEnabled();
				}
		}
		// 0x20 comes only from invalidateAll, so a new model alone does not re-attach the
		// listener.
		if ((dirtyFlags & 0x20L) != 0) {
			this.button.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x25L) != 0) {
			this.button.setEnabled(modelNotLoading);
		}
		if ((dirtyFlags & 0x29L) != 0) {
			this.button.setSelected(modelShowingStatus);
		}
		if ((dirtyFlags & 0x31L) != 0) {
			BindingAdaptersKt.setImageRes(this.button, modelDrawableRes2);
		}
		if ((dirtyFlags & 0x23L) != 0) {
			// Mask 0x23 ties the FrameLayout's visibility to property 244 and to model swaps.
			BindingAdaptersKt.setVisibilityOrHide(this.frameLayout, modelActionEnabled, false);
		}
	}
	@Override
	public final void handleClick(int index, View view) {
		// Reads the model at click time, so a click after a model change goes to the new model;
		// with no model the click does nothing.
		FavoriteButtonViewModel model = mModel;
		boolean modelNonNull = model != null;
		if (modelNonNull) {
			model.onButtonClick();
		}
	}
}
