/*
 * Keeps the flight-dates screen in step with an ElroLiaViewModel and binds two check boxes both
 * ways. The model is observed in registration slot 5, and five observables that it returns are
 * observed in slots 0 to 4. Every callback through onFieldChange sets one bit in dirtyBits.
 * executeBindings then reads only the values whose masks match, registers those observables again
 * in case the model now returns other ones, and writes text, visibility, checked state and an
 * adapter to the views. When the user ticks a box, its InverseBindingListener writes the new state
 * into the model's observable, and that change comes back through slot 0 or slot 2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.CardItems;
import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.custom_view.calendar.CalendarPickerView;
import level.travel.presentation.user_story.reference.modules.flight_dates.view_model.ElroLiaViewModel;

/**
 * Binds a ElroLiaViewModel. The bits are 0x1 firstChecked, 0x2 startIndex, 0x4 secondChecked,
 * 0x8 endIndex and 0x10 enabledCalendar, each an observable held by the model. Then 0x20 the model
 * or all its properties, 0x40 title, 0x80 hasFlightDate, 0x100 flightDateText, 0x200 nightsLabel,
 * and 0x400 a full invalidation.
 */
public class ElroLiaBinding2 extends ElroLiaBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts includesTable = null;
    /**
     * Maps view ids to their slots in the bindings array for views that mapBindings finds by id;
     * here that is slots 10 to 16.
     */
    private static final SparseIntArray viewIdTable = new SparseIntArray();

    static {
        viewIdTable.put(R.id.cancel, 10);
        viewIdTable.put(R.id.calendar, 11);
        viewIdTable.put(R.id.nights_piker, 12);
        viewIdTable.put(R.id.view, 13);
        viewIdTable.put(R.id.nights_title, 14);
        viewIdTable.put(R.id.accept, 15);
        viewIdTable.put(R.id.text_continue, 16);
    }
    // views
    private final CheckBox firstCheckBox;
    /**
     * Both check boxes are kept here because the inverse listeners and executeBindings read them
     * directly.
     */
    private final CheckBox secondCheckBox;
    // Inverse Binding Event Handlers
    private InverseBindingListener firstCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the user changes the box. It copies the checked state into the observable
            // returned by getFlexAvailable and does nothing if the model or that observable is
            // null.
            boolean firstCheckedValue = firstCheckBox.isChecked();
            // viewModel
            ElroLiaViewModel viewModel = ElroLiaBinding2.this.mViewModel;
            if (viewModel != null) {
                // viewModel.firstChecked
                ObservableBoolean viewModelFirstChecked = viewModel.getFlexAvailable();
                if (viewModelFirstChecked != null) {
                    // Setting the observable fires the slot 0 callback, which marks bit 0x1, so
                    // the box and returnText are bound again from the stored value.
                    viewModelFirstChecked.set(firstCheckedValue);
                }
            }
        }
    };
    private InverseBindingListener secondCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same as the first listener, but it writes into getNightsVisible's observable, which
            // is watched in slot 2 and marks bit 0x4.
            boolean secondCheckedValue = secondCheckBox.isChecked();
            // viewModel
            ElroLiaViewModel viewModel = ElroLiaBinding2.this.mViewModel;
            if (viewModel != null) {
                // viewModel.secondChecked
                ObservableBoolean viewModelSecondChecked = viewModel.getNightsVisible();
                if (viewModelSecondChecked != null) {
                    viewModelSecondChecked.set(secondCheckedValue);
                }
            }
        }
    };

    public ElroLiaBinding2(DataBindingComponent bindingComponent, View root) {
        // 17 is the length of the bindings array, covering slots 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includesTable, viewIdTable));
    }

    private ElroLiaBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed slots: 0 to 4 for the model's observables and 5 for the model itself.
        super(bindingComponent, root, 6
                , (Button) bindings[15]
                , (ConstraintLayout) bindings[5]
                , (CalendarPickerView) bindings[11]
                , (Button) bindings[10]
                , (ConstraintLayout) bindings[0]
                , (Toolbar) bindings[1]
                , (ConstraintLayout) bindings[12]
                , (TextView) bindings[14]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[16]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (View) bindings[13]
        );
        // These views have their tags cleared once the array is built; views found only by id keep
        // theirs.
        this.datesLayout.setTag(null);
        this.elroLiaContent.setTag(null);
        this.toolbar.setTag(null);
        this.firstCheckBox = (CheckBox) bindings[2];
        this.firstCheckBox.setTag(null);
        this.secondCheckBox = (CheckBox) bindings[3];
        this.secondCheckBox.setTag(null);
        this.recyclerNights.setTag(null);
        this.returnText.setTag(null);
        this.travelersText.setTag(null);
        this.classText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; this also attaches the check-box listeners, which only
        // the 0x400 bit does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 0x400 matches every guard in executeBindings.
            dirtyBits = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 235 is the only variable id accepted; any other id returns false.
        if (235 == variableId) {
            setViewModel((ElroLiaViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ElroLiaViewModel ViewModel) {
        // Slot 5 holds the model; the observables in slots 0 to 4 are registered again during the
        // next executeBindings.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is in every read mask, so a new model makes the next pass re-read
            // everything, including which observables to watch.
            dirtyBits |= 0x20L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot is sent to its own handler with the matching cast; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeFirstCheckedField((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeFlexDaysField((ObservableInt) object, fieldId);
            case 2:
                return onChangeSecondCheckedField((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeNightsField((ObservableInt) object, fieldId);
            case 4:
                return onChangeEnabledField((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeModelField((ElroLiaViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFirstCheckedField(ObservableBoolean modelBackingField, int fieldId) {
        // For an observable field, id 0 means its value changed; the bit that is set makes the
        // next pass re-read only that value.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyBits |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlexDaysField(ObservableInt modelBackingField, int fieldId) {
        // Bit 0x2 makes the next pass rebuild the flex-days texts from the start index.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyBits |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondCheckedField(ObservableBoolean modelBackingField, int fieldId) {
        // Bit 0x4 makes the next pass re-read the second box's checked state.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyBits |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNightsField(ObservableInt modelBackingField, int fieldId) {
        // Bit 0x8 makes the next pass rebuild the flex-nights texts from the end index.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyBits |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledField(ObservableBoolean modelBackingField, int fieldId) {
        // Bit 0x10 makes the next pass recompute whether both check boxes are shown.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyBits |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelField(ElroLiaViewModel modelField, int fieldId) {
        // Id 0 means every model property changed and sets 0x20. Each other id sets one bit; an
        // unmatched id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyBits |= 0x20L;
            }
            return true;
        } else if (fieldId == 225) {
            synchronized (this) {
                dirtyBits |= 0x40L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                dirtyBits |= 0x80L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                dirtyBits |= 0x100L;
            }
            return true;
        } else if (fieldId == 169) {
            synchronized (this) {
                dirtyBits |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that lands during this pass
        // starts another pass instead of being lost.
        long dirtyBits = 0;
        synchronized (this) {
            dirtyBits = this.dirtyBits;
            this.dirtyBits = 0;
        }
        // These defaults reach the views when the model or an observable is null: null text, false
        // flags, and counts of 0.
        CardItems viewModelNightsAdapter = null;
        boolean hasFlightDate = false;
        java.lang.String viewModelNightsLabel = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelFlightDateText = null;
        boolean firstChecked = false;
        java.lang.String flexDaysText = null;
        java.lang.String flexDaysDateText = null;
        boolean secondChecked = false;
        java.lang.String flexNightsText = null;
        java.lang.String flexNightsDateText = null;
        boolean enabledCalendar = false;
        ElroLiaViewModel viewModel = this.mViewModel;

        // 0x7ff covers all eleven bits.
        if ((dirtyBits & 0x7ffL) != 0) {


            // The nights adapter has no bit of its own, so it is read again only when the model is
            // set, reports all properties, or everything is invalidated.
            if (((dirtyBits & 0x420L) != 0) && (viewModel != null)) {
                // read viewModel.nightsAdapter
                viewModelNightsAdapter = viewModel.getNightsAdapter();
            }
            if (((dirtyBits & 0x4a0L) != 0) && (viewModel != null)) {
                // read viewModel.getHasFlightDate()
                hasFlightDate = viewModel.getHasFlightDate();
            }
            if (((dirtyBits & 0x620L) != 0) && (viewModel != null)) {
                // read viewModel.nightsLabel
                viewModelNightsLabel = viewModel.getNightsLabel();
            }
            if (((dirtyBits & 0x460L) != 0) && (viewModel != null)) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            if (((dirtyBits & 0x520L) != 0) && (viewModel != null)) {
                // read viewModel.flightDateText
                viewModelFlightDateText = viewModel.getFlightDateText();
            }
            // Mask 0x421: the observable's own bit, the model bit, or a full pass.
            // updateRegistration moves slot 0 onto whatever observable the model returns now, null
            // included, so later set calls on it reach onChangeFirstCheckedField.
            if ((dirtyBits & 0x421L) != 0) {
                ObservableBoolean viewModelFirstChecked = null;
                if (viewModel != null) {
                    // read viewModel.firstChecked
                    viewModelFirstChecked = viewModel.getFlexAvailable();
                }
                updateRegistration(0, viewModelFirstChecked);

                if (viewModelFirstChecked != null) {
                    // read viewModel.firstChecked.get()
                    firstChecked = viewModelFirstChecked.get();
                }
            }
            if ((dirtyBits & 0x422L) != 0) {
                ObservableInt viewModelStartIndex = null;
                if (viewModel != null) {
                    // read viewModel.startIndex
                    viewModelStartIndex = viewModel.getStartIndex();
                }
                updateRegistration(1, viewModelStartIndex);

                // With no model or no observable the index stays 0, and the texts are built for 0.
                int startIndex = 0;
                if (viewModelStartIndex != null) {
                    // read viewModel.startIndex.get()
                    startIndex = viewModelStartIndex.get();
                }
                this.firstCheckBox.getResources().getQuantityString(R.plurals.flex_days, startIndex, Integer.valueOf(startIndex));
                // getQuantityString picks the plural form for startIndex and also passes it as the
                // format argument; for example, startIndex 3 picks the form for 3 with 3 filled
                // in. flexDaysDateText formats the same number with flex_date.
                flexDaysText = this.firstCheckBox.getResources().getQuantityString(R.plurals.flex_days, startIndex, Integer.valueOf(startIndex));
                flexDaysDateText = this.returnText.getResources().getString(R.string.flex_date, Integer.valueOf(startIndex));
            }
            // Same pattern for the second box's checked observable, which is registered again in
            // slot 2.
            if ((dirtyBits & 0x424L) != 0) {
                ObservableBoolean viewModelSecondChecked = null;
                if (viewModel != null) {
                    // read viewModel.secondChecked
                    viewModelSecondChecked = viewModel.getNightsVisible();
                }
                updateRegistration(2, viewModelSecondChecked);

                if (viewModelSecondChecked != null) {
                    // read viewModel.secondChecked.get()
                    secondChecked = viewModelSecondChecked.get();
                }
            }
            // Same as the start-index branch, using the end index in slot 3 and flex_nights; its
            // texts go to secondCheckBox and travelersText.
            if ((dirtyBits & 0x428L) != 0) {
                ObservableInt viewModelEndIndex = null;
                if (viewModel != null) {
                    // read viewModel.endIndex
                    viewModelEndIndex = viewModel.getEndIndex();
                }
                updateRegistration(3, viewModelEndIndex);

                int endIndex = 0;
                if (viewModelEndIndex != null) {
                    // read viewModel.endIndex.get()
                    endIndex = viewModelEndIndex.get();
                }
                this.secondCheckBox.getResources().getQuantityString(R.plurals.flex_nights, endIndex, Integer.valueOf(endIndex));
                flexNightsText = this.secondCheckBox.getResources().getQuantityString(R.plurals.flex_nights, endIndex, Integer.valueOf(endIndex));
                flexNightsDateText = this.travelersText.getResources().getString(R.string.flex_date, Integer.valueOf(endIndex));
            }
            // The calendar-enabled observable is registered again in slot 4; with no model or
            // observable the flag stays false.
            if ((dirtyBits & 0x430L) != 0) {
                ObservableBoolean viewModelEnabledCalendar = null;
                if (viewModel != null) {
                    // read viewModel.enabledCalendar
                    viewModelEnabledCalendar = viewModel.getCalendarEnabled();
                }
                updateRegistration(4, viewModelEnabledCalendar);

                if (viewModelEnabledCalendar != null) {
                    // read viewModel.enabledCalendar.get()
                    enabledCalendar = viewModelEnabledCalendar.get();
                }
            }
        }
        // batch finished
        if ((dirtyBits & 0x4a0L) != 0) {

            BindingAdaptersKt.setVisibilityWithAnimation(this.datesLayout, hasFlightDate, false, false);
        }
        if ((dirtyBits & 0x460L) != 0) {

            // The toolbar title is rewritten only for bit 0x40, the model bit, or a full pass.
            this.toolbar.setTitle(viewModelTitle);
        }
        if ((dirtyBits & 0x421L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, firstChecked);
            // The same flag sets the box's checked state and returnText's visibility, so unticking
            // the box hides returnText.
            this.returnText.setVisibility(BindingAdaptersKt.toVisibility(firstChecked));
        }
        if ((dirtyBits & 0x422L) != 0) {

            // The count text goes on the check box itself, and the dated text goes on returnText.
            TextViewBindingAdapter.setText(this.firstCheckBox, flexDaysText);
            TextViewBindingAdapter.setText(this.returnText, flexDaysDateText);
        }
        if ((dirtyBits & 0x400L) != 0) {

            // The listeners are attached only on a full pass, not when a new model is set, because
            // they look up mViewModel each time they fire.
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, firstCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, secondCheckedListener);
        }
        if ((dirtyBits & 0x430L) != 0) {

            // enabledCalendar shows or hides both check boxes together.
            BindingAdaptersKt.setVisibilityOrHide(this.firstCheckBox, enabledCalendar, false);
            BindingAdaptersKt.setVisibilityOrHide(this.secondCheckBox, enabledCalendar, false);
        }
        if ((dirtyBits & 0x424L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, secondChecked);
            // The same flag sets the second box's checked state and travelersText's visibility.
            this.travelersText.setVisibility(BindingAdaptersKt.toVisibility(secondChecked));
        }
        if ((dirtyBits & 0x428L) != 0) {

            TextViewBindingAdapter.setText(this.secondCheckBox, flexNightsText);
            TextViewBindingAdapter.setText(this.travelersText, flexNightsDateText);
        }
        if ((dirtyBits & 0x420L) != 0) {

            // Attaches the nights adapter to recyclerNights; with a null model the adapter passed
            // is null.
            BindingAdaptersKt.setupRecyclerView(this.recyclerNights, viewModelNightsAdapter, true, false,
                null);
        }
        if ((dirtyBits & 0x520L) != 0) {

            // classText shows the model's flight-date text, which is refreshed by bit 0x100.
            TextViewBindingAdapter.setText(this.classText, viewModelFlightDateText);
        }
        if ((dirtyBits & 0x620L) != 0) {

            // noteText shows the model's nights label, which is refreshed by bit 0x200.
            TextViewBindingAdapter.setText(this.noteText, viewModelNightsLabel);
        }
    }
    // dirty flag
    private  long dirtyBits = -1L;
}
