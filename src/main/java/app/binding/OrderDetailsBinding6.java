/*
 * Binds an OthersPackageDetails model to a package details block with a transfer section and an
 * insurance section. executeBindings reads seven values from the model and writes them into four
 * text views and two section views. The barriers and labels found by id are only handed to the
 * parent type and get no values. A model change sets bit 0x1 and invalidateAll sets 0x2, and
 * either one runs the single update block.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OrderDetailsBinding6 extends OrderDetailsBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bits: 0x1 model replaced, 0x2 full refresh.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout mboundView0;
    private final ConstraintLayout mboundView1;
    private final View mboundView5;

    static {
        // Views with no binding expression are found by id into slots 7 to 13; slots 0 to 6 are
        // the views that have expressions.
        sViewsWithIds.put(R.id.transfer, 7);
        sViewsWithIds.put(R.id.transfer_header_barrier, 8);
        sViewsWithIds.put(R.id.airport_hotel_label, 9);
        sViewsWithIds.put(R.id.hotel_airport_label, 10);
        sViewsWithIds.put(R.id.insurance, 11);
        sViewsWithIds.put(R.id.insurance_header_barrier, 12);
        sViewsWithIds.put(R.id.insurance_label, 13);
    }

    public OrderDetailsBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private OrderDetailsBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view mapBindings put at that slot. Slot 5 is a plain View, and
        // slots 8 and 12 are Barriers.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[11]
                , (androidx.constraintlayout.widget.Barrier) bindings[12]
                , (TextView) bindings[6]
                , (TextView) bindings[13]
                , (TextView) bindings[7]
                , (androidx.constraintlayout.widget.Barrier) bindings[8]
                , (TextView) bindings[2]
        );
        this.priceView.setTag(null);
        this.routeView.setTag(null);
        this.detailView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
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
        // Only variable id 235 is accepted; other ids return false.
        if (235 == variableId) {
            setViewModel((level.travel.presentation.user_story.client_profile.order_details.view_model.OthersPackageDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(level.travel.presentation.user_story.client_profile.order_details.view_model.OthersPackageDetails ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        level.travel.presentation.user_story.client_profile.order_details.view_model.OthersPackageDetails ViewModel = viewModel;
        java.lang.String ViewModelInsuranceText = null;
        java.lang.String ViewModelTransferToAirportTime = null;
        java.lang.String ViewModelTransferFromAirportTime = null;
        boolean ViewModelInsuranceIncluded = false;
        java.lang.String ViewModelTransferText = null;
        boolean ViewModelTransferIncluded = false;
        boolean ViewModelTransferSupported = false;

        // With a null model, every text value stays null and every boolean false, so both sections
        // get null text, disabled states and false visibility.
        if ((dirtyFlags & 0x3L) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.insuranceText
                    ViewModelInsuranceText = ViewModel.getInsuranceText();
                    // read ViewModel.transferToAirportTime
                    ViewModelTransferToAirportTime = ViewModel.getTransferToAirportTime();
                    // read ViewModel.transferFromAirportTime
                    ViewModelTransferFromAirportTime = ViewModel.getTransferFromAirportTime();
                    // read ViewModel.insuranceIncluded
                    ViewModelInsuranceIncluded = ViewModel.getInsuranceIncluded();
                    // read ViewModel.transferText
                    ViewModelTransferText = ViewModel.getTransferText();
                    // read ViewModel.transferIncluded
                    ViewModelTransferIncluded = ViewModel.getTransferIncluded();
                    // read ViewModel.transferSupported
                    ViewModelTransferSupported = ViewModel.getTransferSupported();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // priceView shows the transfer time from the airport, and routeView shows the time to
            // the airport.
            TextViewBindingAdapter.setText(this.priceView, ViewModelTransferFromAirportTime);
            TextViewBindingAdapter.setText(this.routeView, ViewModelTransferToAirportTime);
            // detailView is enabled by getInsuranceIncluded and shows getInsuranceText.
            this.detailView.setEnabled(ViewModelInsuranceIncluded);
            TextViewBindingAdapter.setText(this.detailView, ViewModelInsuranceText);
            // getTransferSupported controls both mboundView1 and the separate mboundView5, so the
            // two are shown or hidden together.
            BindingAdaptersKt.setVisibilityOrHide(this.mboundView1, ViewModelTransferSupported, false);
            BindingAdaptersKt.setVisibilityOrHide(this.mboundView5, ViewModelTransferSupported, false);
            // footerView is enabled by getTransferIncluded and shows getTransferText.
            this.footerView.setEnabled(ViewModelTransferIncluded);
            TextViewBindingAdapter.setText(this.footerView, ViewModelTransferText);
        }
    }
}
