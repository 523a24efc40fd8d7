/*
 * Binds an order item view model into a card. The card holds status texts, a document count with
 * its container, a package-order label, and a lazily inflated stub whose visibility follows the
 * payment flag. Changes enter through setLandaTroViewModel, which sets dirty bit 0x1 and requests
 * a rebind; invalidateAll sets 0x2. When either bit is set, executeBindings reads every property
 * once, updates the views, forwards the model to the stub's binding once it is inflated, and then
 * flushes that binding. Clicks on the label go through an IndexedClickListener back to
 * handleClick, which reads the current model at click time.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import level.travel.presentation.user_story.client_profile.order_feed.view_model.OrderItemViewModel;
import app.listeners.IndexedClickListener;

public class LandaTroBinding5 extends LandaTroBinding4 implements IndexedClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are mapped to their array slots here:
        // slot 1 for the stub and slot 8 for the description text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(level.travel.R.id.pay_for_tour, 1);
        sViewsWithIds.put(level.travel.R.id.process_description, 8);
    }
    /**
     * Built in the constructor with source id 1; it calls back into handleClick and is attached to
     * valueText only on a pass with bit 0x2 set.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView countView;

    private long mDirtyFlags = -1L;
    public LandaTroBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the tagged views 0 to 7 plus the id-only view at slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LandaTroBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.container.setTag(null);
        this.primaryText.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.countView = (android.widget.TextView) bindings[7];
        this.countView.setTag(null);
        this.secondaryText.setTag(null);
        // The stub proxy is linked to this binding instead of having a tag cleared, because it
        // wraps a ViewStub rather than a tagged view.
        this.extraView.setContainingBinding(this);
        this.valueText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (235 == variableId) {
            setLandaTroViewModel((OrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLandaTroViewModel(@Nullable OrderItemViewModel LandaTroViewModel) {

        this.landaTroViewModel = LandaTroViewModel;
        synchronized(this) {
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
        java.lang.String landaTroViewModelStatusDescription = null;
        java.lang.String landaTroViewModelDocumentCountString = null;
        java.lang.String landaTroViewModelStatusHeader = null;
        java.lang.String landaTroViewModelStatus = null;
        int landaTroViewModelDocumentCount = 0;
        boolean landaTroViewModelPackageOrder = false;
        boolean landaTroViewModelStatusDescriptionBoolean = false;
        boolean landaTroViewModelDocumentCountBoolean = false;
        boolean landaTroViewModelCanPay = false;
        OrderItemViewModel LandaTroViewModel = landaTroViewModel;

        // With a null model every value keeps its default: null texts, count 0 and all flags
        // false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (LandaTroViewModel != null) {
                // read landaTroViewModel.statusDescription
                landaTroViewModelStatusDescription = LandaTroViewModel.getStatusDescription();
                // read landaTroViewModel.statusHeader
                landaTroViewModelStatusHeader = LandaTroViewModel.getStatusHeader();
                // read landaTroViewModel.canPay
                landaTroViewModelCanPay = LandaTroViewModel.getCanPay();
                // read landaTroViewModel.status
                landaTroViewModelStatus = LandaTroViewModel.getStatus();
                // read landaTroViewModel.packageOrder
                landaTroViewModelPackageOrder = LandaTroViewModel.isPackageOrder();
                // read landaTroViewModel.documentCount
                landaTroViewModelDocumentCount = LandaTroViewModel.getDocumentCount();
            }


            // read !(landaTroViewModel.statusDescription.isEmpty())
            landaTroViewModelStatusDescriptionBoolean = !((landaTroViewModelStatusDescription != null ? landaTroViewModelStatusDescription.isEmpty() : false));

            // read landaTroViewModel.documentCount != 0
            landaTroViewModelDocumentCountBoolean = (landaTroViewModelDocumentCount) != 0;

            // read "" + landaTroViewModel.documentCount
            landaTroViewModelDocumentCountString = "" + landaTroViewModelDocumentCount;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked cases: a count of 3 shows "3" and passes true to toVisibility for the
            // container, while a count of 0 passes false. A null description counts as not empty,
            // so primaryText gets true; only an empty description gives false.
            this.container.setVisibility(level.travel.presentation.BindingAdaptersKt.toVisibility(landaTroViewModelDocumentCountBoolean));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, landaTroViewModelStatusDescription);
            this.primaryText.setVisibility(level.travel.presentation.BindingAdaptersKt.toVisibility(landaTroViewModelStatusDescriptionBoolean));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, landaTroViewModelDocumentCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, landaTroViewModelStatus);
                // Before inflation only the stub's visibility can be set, and it is driven by
                // canPay. After inflation the model is passed to the inflated binding as variable
                // 235 instead.
                if (!this.extraView.isInflated()) {
                    this.extraView.getViewStub().setVisibility(level.travel.presentation.BindingAdaptersKt.toVisibility(landaTroViewModelCanPay));
                }
            if (this.extraView.isInflated()) {
                    this.extraView.getBinding().setVariable(235, LandaTroViewModel);
            }

            level.travel.presentation.BindingAdaptersKt.setVisibilityOrHide(this.valueText, landaTroViewModelPackageOrder, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, landaTroViewModelStatusHeader);
        }
        // The click listener needs no update when the model changes, because handleClick reads
        // landaTroViewModel when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.valueText.setOnClickListener(mCallback1);
        }
        // Runs the inflated stub binding's pending work within this same pass; while the stub is
        // not inflated there is no binding, so this step is skipped.
        if (this.extraView.getBinding() != null) {
            executeBindingsOn(this.extraView.getBinding());
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // landaTroViewModel
        OrderItemViewModel LandaTroViewModel = landaTroViewModel;
        // landaTroViewModel != null
        boolean LandaTroViewModelJavaLangObjectNull = false;



        // sourceId is not consulted because only one listener exists. A null model or a null
        // onClickOrderProcess action makes the click do nothing.
        LandaTroViewModelJavaLangObjectNull = (LandaTroViewModel) != (null);
        if (LandaTroViewModelJavaLangObjectNull) {




            Function0<Unit> action = ((LandaTroViewModel).getOnClickOrderProcess());

            boolean actionJavaLangObjectNull = (action) != (null);
            if (actionJavaLangObjectNull) {


                action.invoke();
            }
        }
    }
}
