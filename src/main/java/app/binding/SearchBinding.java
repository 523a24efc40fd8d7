/*
 * Base binding for a hotel search screen with a query field, a results list, an empty-state text,
 * a search icon and a toolbar, bound to a HotelListViewModel. It also offers getters for the model
 * and for the query field. The model getter returns whatever the subclass's setModel last stored,
 * or null before that.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.destination.viewmodel.HotelListViewModel;

public abstract class  SearchBinding extends ViewDataBinding {
	
	protected HotelListViewModel mModel;
	// views
	public final ImageView searchIcon;
	public final RecyclerView resultsList;
	public final EditText queryField;
	public final TextView emptyText;
	public final Toolbar toolbar;

	protected  SearchBinding(Object bindingComponent, View root, int localFieldCount
		, ImageView searchIcon
		, RecyclerView resultsList
		, EditText queryField
		, TextView emptyText
		, Toolbar toolbar
	) {
		super(bindingComponent, root, localFieldCount);
		this.searchIcon = searchIcon;
		this.resultsList = resultsList;
		this.queryField = queryField;
		this.emptyText = emptyText;
		this.toolbar = toolbar;
	}
	public HotelListViewModel getModel() {
		return mModel;
	}

	/** The search field (search_view_incremental). */
	public EditText getSearchViewIncremental() {
		return queryField;
	}

	public abstract void setModel(HotelListViewModel Model);

}
