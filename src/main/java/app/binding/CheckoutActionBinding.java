/*
 * Binds a TouristItem to a row of two texts and an icon, and refreshes them only when the model is
 * replaced or everything is invalidated. The model is not registered for observation, since there
 * are zero observable slots and no updateRegistration call, so changes inside a TouristItem reach
 * the views only after setModel is called again. Bit 0x1 marks a new model and 0x2 a full refresh.
 * executeBindings takes and clears both bits and, if either was set, writes the name, the details
 * and the icon's enabled state in one pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CheckoutActionBinding extends CheckoutRowBinding  {
	
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIds = null;
	// views
	private final ConstraintLayout rootLayout;
	
	private long dirtyFlags = -1;
    public CheckoutActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private  CheckoutActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (TextView) bindings[1]
			, (ImageView) bindings[2]
			, (TextView) bindings[3]
		);
		this.titleView.setTag(null);
		this.iconView.setTag(null);
		this.subtitleView.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x2L;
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
		// No observable slots exist, so there is no field change to handle and false is returned.
		switch (localFieldId) {
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Only variable id 235 is accepted; any other id returns false so the caller knows the
		// value was not bound here.
		if (235 == variableId) {
			setModel((TouristItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	@Override
	public void setModel(TouristItem Model) {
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
		String modelFullName = null;
		String modelDetails = null;
		boolean modelIsMale = false;
		
		TouristItem model = mModel;
		if ((dirtyFlags & 0x3L) != 0) {

				// A null model leaves both texts null and the icon disabled.
				if (model != null) {
					// read model.fullName
					modelFullName = model.getFullName();
					// read model.details
					modelDetails = model.getDetails();
					// read model.isMale
					modelIsMale = model.isMale();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.titleView, modelFullName);
			// The icon's enabled state carries the isMale flag.
			this.iconView.setEnabled(modelIsMale);
			TextViewBindingAdapter.setText(this.subtitleView, modelDetails);
		}
	}
}
