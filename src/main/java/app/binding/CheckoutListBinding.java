/*
 * Base binding that pairs a RecyclerView and a total text with a HotelRoomsState. The views are
 * fixed at construction, and the model field is filled only by the subclass's setModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.HotelRoomsState;

public abstract class  CheckoutListBinding extends ViewDataBinding {
	
	protected HotelRoomsState mModel;
	// views
	public final RecyclerView itemList;
	public final TextView totalText;

	protected  CheckoutListBinding(Object bindingComponent, View root, int localFieldCount
		, RecyclerView itemList
		, TextView totalText
	) {
		super(bindingComponent, root, localFieldCount);
		this.itemList = itemList;
		this.totalText = totalText;
	}
	public abstract void setModel(HotelRoomsState Model);

}
