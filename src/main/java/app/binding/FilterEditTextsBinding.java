/*
 * Binds a pair of price inputs, one for the minimum and one for the maximum, to a
 * PriceFilterRange. Setting the range sets dirty bit 0x1 and requests a rebind. executeBindings
 * then reads the hint and the selected text for each bound, writes them into the two EditTexts and
 * moves each cursor to the end of the text it just set. Nothing is observed, so the inputs change
 * only when setFilterViewModel is called or the binding is invalidated.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FilterEditTextsBinding extends FilterBaseBinding  {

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

    public FilterEditTextsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FilterEditTextsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: nothing is registered, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
        );
        this.minPriceInput.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.maxPriceInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only the full-invalidation bit; executeBindings tests 0x3, so this bit
                // alone refreshes both inputs.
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
        // 235: filterViewModel variable id
        if (235 == variableId) {
            setFilterViewModel((level.travel.presentation.user_story.tour_feed.modules.filter.view_model.PriceFilterRange) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterViewModel(@Nullable level.travel.presentation.user_story.tour_feed.modules.filter.view_model.PriceFilterRange FilterViewModel) {
        this.mFilterViewModel = FilterViewModel;
        synchronized(this) {
            // This is the only bit set outside invalidation, and it also selects the single update
            // block.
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
        java.lang.String filterViewModelMinText = null;
        java.lang.String filterViewModelSelectedMin = null;
        java.lang.String filterViewModelMaxText = null;
        java.lang.String filterViewModelSelectedMax = null;
        level.travel.presentation.user_story.tour_feed.modules.filter.view_model.PriceFilterRange filterViewModel = this.mFilterViewModel;
        int filterViewModelSelectedMaxJavaLangStringLength = 0;
        int filterViewModelSelectedMinJavaLangStringLength = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (filterViewModel != null) {
                    // read filterViewModel.maxText
                    filterViewModelMaxText = filterViewModel.getMaxText();
                    // read filterViewModel.selectedMax
                    filterViewModelSelectedMax = filterViewModel.getSelectedMax();
                    // read filterViewModel.minText
                    filterViewModelMinText = filterViewModel.getMinText();
                    // read filterViewModel.selectedMin
                    filterViewModelSelectedMin = filterViewModel.getSelectedMin();
                }
            // A null selected text, including the case where the range itself is null, leaves the
            // length at 0, so the cursor goes to position 0.
            if (filterViewModelSelectedMax != null) {
                    // read filterViewModel.selectedMax.length()
                    filterViewModelSelectedMaxJavaLangStringLength = filterViewModelSelectedMax.length();
            }
            if (filterViewModelSelectedMin != null) {
                    // read filterViewModel.selectedMin.length()
                    filterViewModelSelectedMinJavaLangStringLength = filterViewModelSelectedMin.length();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The hint is set from minText on every pass, so the field shows it whenever the
            // selected text is empty.
            this.minPriceInput.setHint(filterViewModelMinText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minPriceInput, filterViewModelSelectedMin);
            // Example: selectedMin "1500" sets that text and cursor position 4, after the last
            // digit. The length comes from the same string given to setText, so the position
            // matches the text just set.
            level.travel.presentation.BindingAdaptersKt.setCursorPosition(this.minPriceInput, filterViewModelSelectedMinJavaLangStringLength);
            this.maxPriceInput.setHint(filterViewModelMaxText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxPriceInput, filterViewModelSelectedMax);
            // The maximum input follows the same order as the minimum: hint, then text, then a
            // cursor at that text's length.
            level.travel.presentation.BindingAdaptersKt.setCursorPosition(this.maxPriceInput, filterViewModelSelectedMaxJavaLangStringLength);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
