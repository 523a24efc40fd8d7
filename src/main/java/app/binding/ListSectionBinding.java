/*
 * Binds a titled list section to an ExperienceGridModel: a title, a RecyclerView of card items and
 * an empty-state text inside a LinearLayout root. Setting the model sets dirty bit 0x1 and
 * requests a rebind. executeBindings then reads the card items, title, empty message and empty
 * icon resource in one step and applies them to their views together. The model is not observed,
 * so later changes inside it show only after it is set again or the binding is invalidated.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListSectionBinding extends ListBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    /**
     * title is held here rather than in the base binding, which receives only the list and the
     * empty-state text.
     */
    @NonNull
    private final android.widget.TextView title;

    public ListSectionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the RecyclerView and slot 2 the empty text; four slots cover these two, the
        // title in slot 1 and the root in slot 0.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.listView.setTag(null);
        this.emptyText.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only the full-invalidation bit, and executeBindings tests 0x3, so all
                // four views are refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 235: listViewModel variable id
        if (235 == variableId) {
            setListViewModel((hotel.details.experiences.ExperienceGridModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListViewModel(@Nullable hotel.details.experiences.ExperienceGridModel ListViewModel) {
        this.mListViewModel = ListViewModel;
        synchronized(this) {
            // Bit 0x1 is the only bit besides invalidation, and any change of model redoes the
            // whole section.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.list.CardItems listViewModelCardItems = null;
        hotel.details.experiences.ExperienceGridModel listViewModel = this.mListViewModel;
        java.lang.String listViewModelTitle = null;
        java.lang.String listViewModelEmptyMessage = null;
        int listViewModelEmptyIconRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the values stay null and 0, so the list gets null items and
                // both texts get null.
                if (listViewModel != null) {
                    // read listViewModel.cardItems
                    listViewModelCardItems = listViewModel.getCardItems();
                    // read listViewModel.emptyMessage
                    listViewModelEmptyMessage = listViewModel.getEmptyMessage();
                    // read listViewModel.emptyIconRes
                    listViewModelEmptyIconRes = listViewModel.getEmptyIconRes();
                    // read listViewModel.title
                    listViewModelTitle = listViewModel.getTitle();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // true, false and null are fixed arguments for this layout; only the items come from
            // the model.
            level.travel.presentation.BindingAdaptersKt.setupRecyclerView(this.listView, listViewModelCardItems, true, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, listViewModelEmptyMessage);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mRootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(listViewModelEmptyIconRes));
            // The title is applied in the same block as the list, so it always belongs to the same
            // model as the items shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, listViewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
