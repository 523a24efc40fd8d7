/*
 * Binds an ExtrasViewModel to a LinearLayout that holds a RecyclerView and a text, by giving the
 * RecyclerView the adapter the model provides. The model is not observed, so the list is
 * configured again only on setModel (bit 0x1) or invalidateAll (bit 0x2). executeBindings takes
 * and clears the bits, reads the adapter when a model is present and passes it to
 * BindingAdaptersKt.setupRecyclerView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.CardItems;
import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.ExtrasViewModel;

public class InsuranceBinding extends HotelDetailsListBinding  {
	
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		// The text found by this id fills slot 2, which the constructor passes to the base as its
		// TextView.
		viewIds.put(R.id.insurance, 2);
	}
	// views
	private final LinearLayout insuranceLayout;
	
	private long dirtyFlags = -1;
    public InsuranceBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: the root LinearLayout at 0, the RecyclerView at 1 and the text at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private  InsuranceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (RecyclerView) bindings[1]
			, (TextView) bindings[2]
		);
		this.mRecyclerView.setTag(null);
		this.insuranceLayout = (LinearLayout) bindings[0];
		this.insuranceLayout.setTag(null);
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
		switch (localFieldId) {
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Only variable id 235 is handled; other ids return false.
		if (235 == variableId) {
			setModel((ExtrasViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	@Override
	public void setModel(ExtrasViewModel Model) {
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
		CardItems modelAdapter = null;
		
		ExtrasViewModel model = mModel;
		if ((dirtyFlags & 0x3L) != 0) {

				// With a null model the adapter stays null, and that null is still passed to
				// setupRecyclerView.
				if (model != null) {
					// read model.adapter
					modelAdapter = model.getAdapter();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			BindingAdaptersKt.setupRecyclerView(this.mRecyclerView, modelAdapter, false, true, null);
		}
	}
}
