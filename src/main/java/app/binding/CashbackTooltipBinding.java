/*
 * Binds a CashbackTooltipState to a layout that holds a CashbackView, a title text and a ViewStub,
 * and records which model properties changed in a dirty-flag bitmask. setModel registers the model
 * under observable slot 0, so property notifications reach onChangeModel, which sets one bit per
 * property. requestRebind schedules executeBindings, which takes and clears the bits, reads only
 * the properties they select and pushes them into the views. It then runs any pending bindings of
 * the layout inflated from the stub.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import level.travel.R;
import level.travel.presentation.components.features.core.cashback.CashbackView;
import level.travel.presentation.components.features.tooltip.TooltipContent;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CashbackTooltipState;

public class CashbackTooltipBinding extends CashbackBinding  {
	
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIds;
	static {
		viewIds = new SparseIntArray();
		// mapBindings places views found by these ids into the given slots: slot 3 becomes the
		// extra TextView and slot 4 the ViewStub that is wrapped in a ViewStubProxy.
		viewIds.put(R.id.client_info, 3);
		viewIds.put(R.id.bonus_virgin, 4);
	}
	
	/**
	 * Starts with every bit set, so the binding counts as pending until the constructor's
	 * invalidateAll narrows it to the full-refresh bit.
	 */
	private long dirtyFlags = -1;
    public CashbackTooltipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private  CashbackTooltipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
			, new ViewStubProxy((ViewStub) bindings[4])
			, (CashbackView) bindings[2]
			, (TextView) bindings[1]
			, (TextView) bindings[3]
			, (ConstraintLayout) bindings[0]
		);
		this.mCashbackLayout.setContainingBinding(this);
		this.mCashbackView.setTag(null);
		this.mTitleView.setTag(null);
		this.mRootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x10 lies outside the four property bits, but every update mask in executeBindings
			// includes it, so this refreshes all views.
			dirtyFlags = 0x10L;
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
				return onChangeModel((CashbackTooltipState) object, fieldId);
		}
		return false;
	}
	// Maps the model's observable property ids to dirty-flag bits
	private boolean onChangeModel(CashbackTooltipState Model, int fieldId) {
		// Id 0 sets 0x1 as a model swap does; 56 sets 0x2, 45 sets 0x4 and 118 sets 0x8. Any other
		// id marks nothing and returns false.
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 56) {
			synchronized(this) {
					dirtyFlags |= 0x2L;
			}
			return true;
		}
		else if (fieldId == 45) {
			synchronized(this) {
					dirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == 118) {
			synchronized(this) {
					dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (235 == variableId) {
			setModel((CashbackTooltipState) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	@Override
	public void setModel(CashbackTooltipState Model) {
		// Moves observation from any previous model to this one under slot 0 before the field is
		// replaced.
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
		int modelCount2 = 0;
		int modelIcon2 = 0;
		int modelDescription2 = 0;
		Function1<TooltipContent, Unit> modelOnClickTooltipBonus = null;
		
		CashbackTooltipState model = mModel;
		// Example: a notification for property 45 sets only 0x4. Because 0x4 & 0x15 is nonzero,
		// the count is read and set, while the masks 0x19, 0x11 and 0x13 give zero, so icon, click
		// handler and description are left alone. With a null model, the defaults 0 and null are
		// pushed instead.
		if ((dirtyFlags & 0x1fL) != 0) {

				if ((dirtyFlags & 0x15L) != 0 && model != null) {
					// read model.count2
					modelCount2 = model.getCount();
				}
				if ((dirtyFlags & 0x19L) != 0 && model != null) {
					// read model.icon2
					modelIcon2 = model.getIcon();
				}
				if ((dirtyFlags & 0x11L) != 0 && model != null) {
					// read model.onClickTooltipBonus
					modelOnClickTooltipBonus = model.getOnClickTooltipBonus();
				}
				if ((dirtyFlags & 0x13L) != 0 && model != null) {
					// read model.description2
					modelDescription2 = model.getDescription();
				}
		}
		if ((dirtyFlags & 0x15L) != 0) {
			this.mCashbackView.setCount(modelCount2);
		}
		if ((dirtyFlags & 0x19L) != 0) {
			this.mCashbackView.setIcon(modelIcon2);
		}
		if ((dirtyFlags & 0x11L) != 0) {
			this.mCashbackView.setOnClickTooltip(modelOnClickTooltipBonus);
		}
		if ((dirtyFlags & 0x13L) != 0) {
			this.mTitleView.setText(modelDescription2);
		}
		// The stub's binding exists only after the stub has been inflated, so until then this step
		// is skipped.
		if (this.mCashbackLayout.getBinding() != null) { executeBindingsOn(this.mCashbackLayout.getBinding());
 }
	}
}
