/*
 * Binds the order details layout to an OrderDetailsScreenViewModel: the title and subtitle text,
 * the visibility of the title, subtitle and one icon, the items list, and two click handlers. The
 * title, subtitle and expanded observables are registered as local fields 0 to 2, and their
 * changes set dirty bits through onFieldChange. executeBindings takes the bits under the lock and
 * updates only the views whose mask matches. The view model itself is not registered, so the items
 * are re-read only after setViewModel or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.list.CardItems;
import app.listeners.IndexedClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.client_profile.order_details.view_model.OrderDetailsScreenViewModel;

/**
 * Handles clicks by index: the two IndexedClickListener instances pass 1 or 2 to handleClick.
 */
public class OrderDetailsBindingImpl extends OrderDetailsBinding4 implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraint_toolbar, 6);
        sViewsWithIds.put(R.id.refreshable_container, 7);
        sViewsWithIds.put(R.id.fragment_placeholder, 8);
    }
    // views
    private final ConstraintLayout mRoot;
    // variables
    private OrderDetailsScreenViewModel mViewModel;
    /**
     * Slot 5 comes from a layout tag; the superclass does not expose it, and only
     * setupRecyclerView in executeBindings uses it.
     */
    private final RecyclerView mItemsView;
    // callback impls
    private final View.OnClickListener mOnDetailsClickListener;
    private final View.OnClickListener mOnBackClickListener;
    /**
     * Begins with every bit set, but the constructor's invalidateAll call narrows this to 0x10
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 9 slots: 0 to 5 come from tagged views and 6 to 8 from the ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local field ids match the registrations made for title, subtitle and expanded; the
        // superclass receives the id-found toolbar container, placeholder and refresh container
        // together with the tagged views.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[6]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (SwipeRefreshLayout) bindings[7]
            );
        this.shareIcon.setTag(null);
        this.supportIcon.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mItemsView = (RecyclerView) bindings[5];
        this.mItemsView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mOnDetailsClickListener = new IndexedClickListener(this, 2);
        mOnBackClickListener = new IndexedClickListener(this, 1);
        // Invalidating at the end means the first pass attaches the click listeners and reads
        // every value, even if no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so a full invalidation re-reads
                // all values and also reattaches the click listeners.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (235 == variableId) {
            setViewModel((OrderDetailsScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(OrderDetailsScreenViewModel viewModel) {
        // Unlike the observed sub-fields, the model is stored without updateRegistration, so its
        // own property changes do not mark this binding dirty.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 appears in every value mask, so a new model refreshes the items, title,
            // subtitle and expanded state together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 are the registrations made in executeBindings; any other id returns false
        // and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelExpanded((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only field id 0, a whole change of the observable, is tracked; it sets bit 0x1, which
        // feeds mask 0x19 so that the title is formatted again.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpanded(ObservableBoolean ViewModelExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step lets a change made during this pass
            // schedule its own pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        OrderDetailsScreenViewModel viewModel = mViewModel;
        CardItems viewModelItems;
        String orderNumberTextViewModelTitleGet;
        boolean viewModelTitleJavaLangObjectNull;
        boolean viewModelSubtitleJavaLangObjectNull;
        String orderStatusTextViewModelSubtitleGet;
        boolean viewModelExpandedGet;

        if ((dirtyFlags & 0x1fL) != 0) {

                // The items are not observed, so they change only under 0x18, which means a new
                // view model or a full invalidation.
                viewModelItems = (dirtyFlags & 0x18L) != 0 && viewModel != null ? viewModel.getItems() : null;
                if ((dirtyFlags & 0x19L) != 0) {
                        ObservableField<String> viewModelTitle;
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        } else {
                            viewModelTitle = null;
                        }
                        updateRegistration(0, viewModelTitle);
                        String viewModelTitleGet;
                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        } else {
                            viewModelTitleGet = null;
                        }
                        // The title is formatted into the order number string resource on each
                        // refresh; a null title still goes through formatting, and the flag below
                        // controls whether the view is shown.
                        orderNumberTextViewModelTitleGet = this.titleText.getResources().getString(R.string.order_details_order_number_text, viewModelTitleGet);
                        // Only null counts as missing, so an empty title still makes the view
                        // visible through toVisibility.
                        viewModelTitleJavaLangObjectNull = viewModelTitleGet != null;
                } else {
                        viewModelTitleJavaLangObjectNull = false;
                        orderNumberTextViewModelTitleGet = null;
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        ObservableField<String> viewModelSubtitle;
                        if (viewModel != null) {
                            // read viewModel.subtitle
                            viewModelSubtitle = viewModel.getSubtitle();
                        } else {
                            viewModelSubtitle = null;
                        }
                        updateRegistration(1, viewModelSubtitle);
                        String viewModelSubtitleGet;
                        if (viewModelSubtitle != null) {
                            // read viewModel.subtitle.get()
                            viewModelSubtitleGet = viewModelSubtitle.get();
                        } else {
                            viewModelSubtitleGet = null;
                        }
                        viewModelSubtitleJavaLangObjectNull = viewModelSubtitleGet != null;
                        // The subtitle follows the same pattern as the title, using its own string
                        // resource and its own non-null flag, under mask 0x1a.
                        orderStatusTextViewModelSubtitleGet = this.subtitleText.getResources().getString(R.string.order_details_order_pin_text, viewModelSubtitleGet);
                } else {
                        orderStatusTextViewModelSubtitleGet = null;
                        viewModelSubtitleJavaLangObjectNull = false;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        ObservableBoolean viewModelExpanded;
                        if (viewModel != null) {
                            // read viewModel.expanded
                            viewModelExpanded = viewModel.getExpanded();
                        } else {
                            viewModelExpanded = null;
                        }
                        // Registering local field 2 here is what lets a change to expanded set bit
                        // 0x4 and rerun this block under mask 0x1c.
                        updateRegistration(2, viewModelExpanded);
                        if (viewModelExpanded != null) {
                            // read viewModel.expanded.get()
                            viewModelExpandedGet = viewModelExpanded.get();
                        } else {
                            viewModelExpandedGet = false;
                        }
                } else {
                        viewModelExpandedGet = false;
                }
        } else {
                viewModelExpandedGet = false;
                viewModelItems = null;
                orderStatusTextViewModelSubtitleGet = null;
                viewModelTitleJavaLangObjectNull = false;
                orderNumberTextViewModelTitleGet = null;
                viewModelSubtitleJavaLangObjectNull = false;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            this.shareIcon.setOnClickListener(mOnBackClickListener);
            this.supportIcon.setOnClickListener(mOnDetailsClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The support icon's visibility follows the expanded flag, which is false when either
            // the view model or its observable is null.
            this.supportIcon.setVisibility(BindingAdaptersKt.toVisibility(viewModelExpandedGet));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdaptersKt.setupRecyclerView(this.mItemsView, viewModelItems, false, false, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Text and visibility are updated together under one mask, so they always reflect the
            // same title read.
            TextViewBindingAdapter.setText(this.titleText, orderNumberTextViewModelTitleGet);
            this.titleText.setVisibility(BindingAdaptersKt.toVisibility(viewModelTitleJavaLangObjectNull));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, orderStatusTextViewModelSubtitleGet);
            this.subtitleText.setVisibility(BindingAdaptersKt.toVisibility(viewModelSubtitleJavaLangObjectNull));
        }
    }

    @Override
    public final void handleClick(int viewClickId, View view) {
        // Each case reads the current model at click time; with no model or no listener the click
        // does nothing, and unknown indices are ignored.
        switch(viewClickId) {
            case 2: {
                OrderDetailsScreenViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    Function0<Unit> viewModelShareClickListener = viewModel.getShareClickListener();
                    if (viewModelShareClickListener != null) {
                        viewModelShareClickListener.invoke();
                    }
                }
                break;
            }
            case 1: {
                OrderDetailsScreenViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    Function0<Unit> viewModelNavigationClickListener = viewModel.getNavigationClickListener();
                    if (viewModelNavigationClickListener != null) {
                        viewModelNavigationClickListener.invoke();
                    }
                }
                break;
            }
        }
    }
}
