/*
 * Base binding with no view fields that carries two variables, a CardItems model and a
 * RecyclerView item decoration. The subclass's setters store each one in its protected field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.CardItems;

public abstract class  ListDecorationBinding extends ViewDataBinding {
	
	protected CardItems mModel;
	protected RecyclerView.ItemDecoration mDecoration;

	protected  ListDecorationBinding(Object bindingComponent, View root, int localFieldCount
	) {
		super(bindingComponent, root, localFieldCount);
	}
	public abstract void setModel(CardItems Model);
	public abstract void setDecoration(RecyclerView.ItemDecoration Decoration);

}
