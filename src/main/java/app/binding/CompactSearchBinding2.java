/*
 * Keeps the compact search layout in step with a CompactSearchViewModel: its texts, colours,
 * fonts, visibility flags and six observable fields. Every change becomes a bit in mDirtyFlags.
 * Bits 0x1–0x20 come from the observables registered as local fields 0–5, and 0x40 from replacing
 * the model or from its property id 0. Bits 0x80–0x10000000 come from individual model property
 * ids, and 0x20000000 from invalidateAll. executeBindings snapshots and clears the bits, reads
 * only the getters whose mask matches, re-registers the observables it reads, and writes only the
 * views whose mask matches. All masks include 0x20000000, and all but the applyTextFlag mask also
 * include 0x40, so a new model refreshes every model-driven view.
 */
package app.binding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import level.travel.R;
import level.travel.model.enums.SearchType;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModel;

public class CompactSearchBinding2 extends CompactSearchBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without bound values are looked up by id into slots 21–29. The slot numbers must match
     * the casts in the private constructor; for example, btn_back at 24 becomes the Button passed
     * fourth.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
    sViewsWithIds.put(R.id.guideline_center, 21);
    sViewsWithIds.put(R.id.guideline_begin, 22);
    sViewsWithIds.put(R.id.guideline_end, 23);
    sViewsWithIds.put(R.id.btn_back, 24);
    sViewsWithIds.put(R.id.shadow_end, 25);
    sViewsWithIds.put(R.id.flight_date_and_nights_group_underscore, 26);
    sViewsWithIds.put(R.id.flight_calendar_interceptor, 27);
    sViewsWithIds.put(R.id.adults_and_kids_group, 28);
    sViewsWithIds.put(R.id.compose, 29);
    }
    // views
    private final android.widget.ProgressBar progressBar;
    /**
     * titleText, progressBar and rootLayout are held here because the superclass constructor is
     * not given them. titleText and progressBar swap visibility on the loading flag in
     * executeBindings.
     */
    private final android.widget.TextView titleText;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public CompactSearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 30-slot array covers indices 0–29: the 21 views reached by mapping plus the 9
        // id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private CompactSearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 7 is the number of observable local fields. It must match cases 0–6 in onFieldChange and
        // the slots passed to updateRegistration here and in executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.compose.ui.platform.ComposeView) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (level.travel.presentation.components.features.search.CompactSearchTypeView) bindings[2]
            , (android.view.View) bindings[25]
            );
        // Tags are cleared on each view that receives a bound value. The id-only views from
        // sViewsWithIds get no such reset.
        this.guestsTextView.setTag(null);
        this.destinationContainer.setTag(null);
        this.btnCancelSearch.setTag(null);
        this.btnCommitSearch.setTag(null);
        this.departureCityView.setTag(null);
        this.departureCityTextView.setTag(null);
        this.destinationLabel.setTag(null);
        this.destinationGroup.setTag(null);
        this.destinationTextView.setTag(null);
        this.errorMessage.setTag(null);
        this.flightDateErrorView.setTag(null);
        this.datesTextView.setTag(null);
        this.flexDaysTextView.setTag(null);
        this.flexDaysHintView.setTag(null);
        // Slots 0, 18 and 19 are cast here; the superclass call above takes none of them.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[18];
        this.titleText.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[19];
        this.progressBar.setTag(null);
        this.nightsText.setTag(null);
        this.flexNightsTextView.setTag(null);
        this.nightsHintView.setTag(null);
        this.searchTypeView.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first executeBindings read every getter even before a
        // model is set. With a null model, every view receives null, false or 0.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, whether it comes from an observable, a property id, a new
            // model or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 235 is accepted. Any other id returns false and leaves the binding
        // untouched.
        if (235 == variableId) {
            setCompactSearchViewModel((level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompactSearchViewModel(level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModel CompactSearchViewModel) {
        // Registering the model as local field 6 moves the listener off any previous model. Its
        // property changes then arrive through onFieldChange case 6 into onChangeViewModel.
        updateRegistration(6, CompactSearchViewModel);
        this.mCompactSearchViewModel = CompactSearchViewModel;
        synchronized(this) {
            // 0x40 is part of every read mask in executeBindings. A new model therefore refreshes
            // all model-driven views and re-registers the six observables taken from it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so pending bits are replaced. Nothing is lost, because
                // 0x20000000 is in every mask of executeBindings, including the outer 0x3fffffff
                // check.
                mDirtyFlags = 0x20000000L;
        }
        requestRebind();
    }

    /**
     * Maps each model property id to its own bit, so a single property change rebinds only the
     * views that depend on it. Id 0 sets the same 0x40 bit as replacing the model and refreshes
     * everything. For example, id 166 sets 0x80000, and only the nights-text mask 0x20080040
     * contains it, so getNightsText is read and nightsText is the only view written.
     */
    private boolean onChangeViewModel(level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 168) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 166) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        // Unrecognised property ids return false, so no rebind is requested for them.
        return false;
    }
    /**
     * Bit 0x10 re-reads the error observable and passes it to setErrorText on errorMessage. Only
     * the observable's own change id 0 counts.
     */
    private boolean onChangeError(androidx.databinding.ObservableField<java.lang.Throwable> Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 3, which executeBindings registers from getPackageSelected. Bit 0x8
     * drives the visibility of both departure views.
     */
    private boolean onChangeIsExpanded(androidx.databinding.ObservableBoolean IsExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 1, registered from getSearchType. Bit 0x2 re-reads the value and passes
     * it to searchTypeView.
     */
    private boolean onChangeSearchType(androidx.databinding.ObservableField<level.travel.model.enums.SearchType> SearchType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 2, registered from getLoading. Bit 0x4 updates commit-button
     * clickability, title visibility and progress-bar visibility together.
     */
    private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 0, registered from getMainVisible. Bit 0x1 controls only the commit
     * button's visibility.
     */
    private boolean onChangeIsVisible(androidx.databinding.ObservableBoolean IsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 5, registered from getSearchEnabled. Bit 0x20 sets only the commit
     * button's enabled state.
     */
    private boolean onChangeIsEnabled(androidx.databinding.ObservableBoolean IsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each cast relies on the slot
        // holding the type registered there: slots 0, 2, 3 and 5 are ObservableBoolean, 1 and 4
        // are ObservableField, and 6 is the model.
        switch (localFieldId) {
            case 0 :
                return onChangeIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSearchType((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeError((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModel((level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while views are being written
        // sets a fresh bit and is handled by the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every getter in this pass works on the same
        // instance.
        CompactSearchViewModel viewModel = this.mCompactSearchViewModel;
        boolean viewModelNotMainModeVisible;
        boolean viewModelIsLoading;
        boolean notLoading;
        boolean viewModelDepartureVisible;
        boolean viewModelFlexNightsVisible;
        boolean viewModelSearchEnabled;
        boolean viewModelFlexDaysVisible;
        String viewModelFlexDaysHint;
        String viewModelNightsText;
        SearchType viewModelSearchType;
        String viewModelTitleText;
        String viewModelFlexNightsText;
        String viewModelGuestsText;
        String viewModelNightsHint;
        int viewModelDepartureCityTextColor;
        String viewModelFlightDateError;
        String viewModelFlexDaysText;
        int viewModelDatesColor;
        int viewModelDestinationColor;
        String viewModelDatesText;
        String viewModelDestinationLabel;
        boolean hasDestinationLabel;
        int viewModelDestinationLabelFont;
        String viewModelDestinationText;
        boolean viewModelFeedModeVisible;
        boolean viewModelSearchButtonVisible;
        String viewModelDepartureCity;
        int viewModelNightsColor;
        int viewModelDepartureCityColor;
        String viewModelDepartureCityText;
        Throwable viewModelError;
        int viewModelDestinationLabelColor;

        // each value is read only when one of its dirty bits is set
        if ((dirtyFlags & 0x3fffffffL) != 0) {
            // Each read mask equals the write mask of the view it feeds below. The pairing
            // matters: a skipped read leaves null, false or 0, and a mismatched write mask would
            // push that default onto the view.
            if ((dirtyFlags & 0x20080040L) != 0 && viewModel != null) {
                viewModelNightsText = viewModel.getNightsText();
            }
            else {
                viewModelNightsText = null;
            }
            // These two values have no property bit of their own in onChangeViewModel. They
            // refresh btnCancelSearch and destinationGroup only on a new model, property id 0 or
            // full invalidation.
            if ((dirtyFlags & 0x20000040L) != 0 && viewModel != null) {
                viewModelNotMainModeVisible = viewModel.getNotMainMode();
                viewModelFeedModeVisible = viewModel.getFeedMode();
            }
            else {
                viewModelNotMainModeVisible = false;
                viewModelFeedModeVisible = false;
            }
            if ((dirtyFlags & 0x20800040L) != 0 && viewModel != null) {
                viewModelGuestsText = viewModel.getGuestsText();
            }
            else {
                viewModelGuestsText = null;
            }
            if ((dirtyFlags & 0x200000c0L) != 0 && viewModel != null) {
                viewModelDestinationText = viewModel.getDestinationText();
            }
            else {
                viewModelDestinationText = null;
            }
            if ((dirtyFlags & 0x20000041L) != 0) {
                // Observables are re-read and re-registered whenever their slot's bit, the model
                // bit or the full bit is set, so the listener follows the current model's
                // instance. A null model registers null, which drops the previous listener, and
                // the value falls back to false.
                ObservableBoolean searchButtonVisibleObservable = (viewModel != null) ? viewModel.getMainVisible() : null;
                updateRegistration(0, searchButtonVisibleObservable);
                viewModelSearchButtonVisible = (searchButtonVisibleObservable != null) ? searchButtonVisibleObservable.get() : false;
            }
            else {
                viewModelSearchButtonVisible = false;
            }
            if ((dirtyFlags & 0x28000040L) != 0 && viewModel != null) {
                viewModelDepartureCityColor = viewModel.getDepartureTextColor();
            }
            else {
                viewModelDepartureCityColor = 0;
            }
            if ((dirtyFlags & 0x20000042L) != 0) {
                ObservableField<SearchType> searchTypeObservable = (viewModel != null) ? viewModel.getSearchType() : null;
                updateRegistration(1, searchTypeObservable);
                viewModelSearchType = (searchTypeObservable != null) ? searchTypeObservable.get() : null;
            }
            else {
                viewModelSearchType = null;
            }
            if ((dirtyFlags & 0x20000044L) != 0) {
                ObservableBoolean loadingObservable = (viewModel != null) ? viewModel.getLoading() : null;
                updateRegistration(2, loadingObservable);
                viewModelIsLoading = (loadingObservable != null) ? loadingObservable.get() : false;
                // notLoading is derived from the same read, so the three loading-driven views
                // always agree. With loading true, the commit button stops being clickable, the
                // title hides and the progress bar shows.
                notLoading = !viewModelIsLoading;
            }
            else {
                viewModelIsLoading = false;
                notLoading = false;
            }
            if ((dirtyFlags & 0x20000048L) != 0) {
                ObservableBoolean departureVisibleObservable = (viewModel != null) ? viewModel.getPackageSelected() : null;
                updateRegistration(3, departureVisibleObservable);
                viewModelDepartureVisible = (departureVisibleObservable != null) ? departureVisibleObservable.get() : false;
            }
            else {
                viewModelDepartureVisible = false;
            }
            // 0x10000000 is the bit for property id 200, added to the usual 0x40 and 0x20000000
            // pair.
            if ((dirtyFlags & 0x30000040L) != 0 && viewModel != null) {
                viewModelTitleText = viewModel.getCommitText();
            }
            else {
                viewModelTitleText = null;
            }
            if ((dirtyFlags & 0x20200040L) != 0 && viewModel != null) {
                viewModelFlexNightsText = viewModel.getFlexNightsText();
            }
            else {
                viewModelFlexNightsText = null;
            }
            if ((dirtyFlags & 0x21000040L) != 0 && viewModel != null) {
                viewModelDepartureCityText = viewModel.getDepartureCityText();
            }
            else {
                viewModelDepartureCityText = null;
            }
            if ((dirtyFlags & 0x20004040L) != 0 && viewModel != null) {
                viewModelNightsHint = viewModel.getNightsHint();
            }
            else {
                viewModelNightsHint = null;
            }
            if ((dirtyFlags & 0x22000040L) != 0 && viewModel != null) {
                viewModelDepartureCityTextColor = viewModel.getDepartureErrorColor();
            }
            else {
                viewModelDepartureCityTextColor = 0;
            }
            if ((dirtyFlags & 0x20000050L) != 0) {
                ObservableField<Throwable> errorObservable = (viewModel != null) ? viewModel.getError() : null;
                updateRegistration(4, errorObservable);
                viewModelError = (errorObservable != null) ? errorObservable.get() : null;
            }
            else {
                viewModelError = null;
            }
            if ((dirtyFlags & 0x20000440L) != 0 && viewModel != null) {
                viewModelDestinationLabelColor = viewModel.getDestinationTextColor();
            }
            else {
                viewModelDestinationLabelColor = 0;
            }
            // Same rule in conditional form: bit 0x400000 (property id 89), 0x40 or full
            // invalidation re-reads getHasFlexNights; otherwise the value is false. The flex-days
            // flag below uses bit 0x40000 (id 87).
            viewModelFlexNightsVisible = (dirtyFlags & 0x20400040L) != 0 && viewModel != null ? viewModel.getHasFlexNights() : false;
            if ((dirtyFlags & 0x20001040L) != 0 && viewModel != null) {
                viewModelFlightDateError = viewModel.getFlightDateErrorText();
            }
            else {
                viewModelFlightDateError = null;
            }
            if ((dirtyFlags & 0x20020040L) != 0 && viewModel != null) {
                viewModelFlexDaysText = viewModel.getFlexDaysText();
            }
            else {
                viewModelFlexDaysText = null;
            }
            if ((dirtyFlags & 0x20010040L) != 0 && viewModel != null) {
                viewModelDatesColor = viewModel.getFlightDateColor();
            }
            else {
                viewModelDatesColor = 0;
            }
            if ((dirtyFlags & 0x20000140L) != 0 && viewModel != null) {
                viewModelDestinationColor = viewModel.getDestinationErrorColor();
            }
            else {
                viewModelDestinationColor = 0;
            }
            if ((dirtyFlags & 0x20000060L) != 0) {
                ObservableBoolean searchEnabledObservable = (viewModel != null) ? viewModel.getSearchEnabled() : null;
                updateRegistration(5, searchEnabledObservable);
                viewModelSearchEnabled = (searchEnabledObservable != null) ? searchEnabledObservable.get() : false;
            }
            else {
                viewModelSearchEnabled = false;
            }
            if ((dirtyFlags & 0x20002040L) != 0 && viewModel != null) {
                viewModelFlexDaysHint = viewModel.getFlightDateHint();
            }
            else {
                viewModelFlexDaysHint = null;
            }
            if ((dirtyFlags & 0x20008040L) != 0 && viewModel != null) {
                viewModelDatesText = viewModel.getDatesText();
            }
            else {
                viewModelDatesText = null;
            }
            viewModelFlexDaysVisible = (dirtyFlags & 0x20040040L) != 0 && viewModel != null ? viewModel.getHasFlexDays() : false;
            // hasDestinationLabel comes from the same read. A null destination, including one
            // caused by a null model, both clears destinationLabel and passes false for
            // destinationContainer.
            if ((dirtyFlags & 0x20000240L) != 0) {
                viewModelDestinationLabel = (viewModel != null) ? viewModel.getDestination() : null;
                hasDestinationLabel = viewModelDestinationLabel != null;
            }
            else {
                viewModelDestinationLabel = null;
                hasDestinationLabel = false;
            }
            if ((dirtyFlags & 0x20000840L) != 0 && viewModel != null) {
                // getHasDestination yields an int that is handed to setFont; it is 0 when skipped
                // or when no model is bound.
                viewModelDestinationLabelFont = viewModel.getHasDestination();
            }
            else {
                viewModelDestinationLabelFont = 0;
            }
            if ((dirtyFlags & 0x24000040L) != 0 && viewModel != null) {
                viewModelDepartureCity = viewModel.getDepartureCity();
            }
            else {
                viewModelDepartureCity = null;
            }
            if ((dirtyFlags & 0x20100040L) != 0 && viewModel != null) {
                viewModelNightsColor = viewModel.getNightsColor();
            }
            else {
                viewModelNightsColor = 0;
            }
        }
        else {
            // When no bit of 0x3fffffff is set, every write mask below also fails. These defaults
            // only satisfy Java's definite-assignment rule and are never written to a view.
            viewModelDepartureCityColor = 0;
            viewModelSearchEnabled = false;
            viewModelDestinationLabelColor = 0;
            viewModelDestinationLabel = null;
            viewModelNotMainModeVisible = false;
            viewModelIsLoading = false;
            notLoading = false;
            viewModelDepartureVisible = false;
            viewModelGuestsText = null;
            viewModelDepartureCity = null;
            viewModelDepartureCityText = null;
            viewModelDepartureCityTextColor = 0;
            hasDestinationLabel = false;
            viewModelNightsColor = 0;
            viewModelSearchButtonVisible = false;
            viewModelFlightDateError = null;
            viewModelFeedModeVisible = false;
            viewModelError = null;
            viewModelDestinationText = null;
            viewModelFlexNightsVisible = false;
            viewModelFlexDaysVisible = false;
            viewModelDatesText = null;
            viewModelFlexDaysText = null;
            viewModelFlexDaysHint = null;
            viewModelTitleText = null;
            viewModelNightsText = null;
            viewModelFlexNightsText = null;
            viewModelNightsHint = null;
            viewModelSearchType = null;
            viewModelDatesColor = 0;
            viewModelDestinationColor = 0;
            viewModelDestinationLabelFont = 0;
        }

        // Writes follow, each guarded by the same mask as its read. A view is touched only when
        // one of its bits is set, so unrelated property changes never overwrite it.
        if ((dirtyFlags & 0x20800040L) != 0) {
            TextViewBindingAdapter.setText(this.guestsTextView, viewModelGuestsText);
        }
        if ((dirtyFlags & 0x20000240L) != 0) {
            // setVisibilityWithAnimation receives the derived flag with two false arguments. The
            // label text is set in the same guarded block, so the container and its text change
            // together.
            BindingAdaptersKt.setVisibilityWithAnimation(this.destinationContainer, hasDestinationLabel, false, false);
            TextViewBindingAdapter.setText(this.destinationLabel, viewModelDestinationLabel);
        }
        if ((dirtyFlags & 0x20000040L) != 0) {
            // These two views change only on a new model, property id 0 or full invalidation,
            // because no single property bit covers them.
            this.btnCancelSearch.setVisibility(BindingAdaptersKt.toVisibility(viewModelNotMainModeVisible));
            this.destinationGroup.setVisibility(BindingAdaptersKt.toVisibility(viewModelFeedModeVisible));
        }
        if ((dirtyFlags & 0x20000044L) != 0) {
            // The commit button takes three independent inputs. Clickable comes from notLoading
            // (bit 0x4), enabled from getSearchEnabled (bit 0x20), and visibility from
            // getMainVisible (bit 0x1).
            this.btnCommitSearch.setClickable(notLoading);
            this.titleText.setVisibility(BindingAdaptersKt.toVisibility(notLoading));
            this.progressBar.setVisibility(BindingAdaptersKt.toVisibility(viewModelIsLoading));
        }
        if ((dirtyFlags & 0x20000060L) != 0) {
            this.btnCommitSearch.setEnabled(viewModelSearchEnabled);
        }
        if ((dirtyFlags & 0x20000041L) != 0) {
            this.btnCommitSearch.setVisibility(BindingAdaptersKt.toVisibility(viewModelSearchButtonVisible));
        }
        if ((dirtyFlags & 0x24000040L) != 0) {
            TextViewBindingAdapter.setText(this.departureCityView, viewModelDepartureCity);
        }
        if ((dirtyFlags & 0x28000040L) != 0) {
            this.departureCityView.setTextColor(viewModelDepartureCityColor);
        }
        // applyTextFlag runs only on full invalidation. Replacing the model does not repeat it,
        // because its mask lacks 0x40.
        if ((dirtyFlags & 0x20000000L) != 0) {
            BindingAdaptersKt.applyTextFlag(this.departureCityView, true);
        }
        if ((dirtyFlags & 0x20000048L) != 0) {
            // Both departure views share the getPackageSelected flag, passed to
            // setVisibilityOrHide with false.
            BindingAdaptersKt.setVisibilityOrHide(this.departureCityView, viewModelDepartureVisible, false);
            BindingAdaptersKt.setVisibilityOrHide(this.departureCityTextView, viewModelDepartureVisible, false);
        }
        if ((dirtyFlags & 0x21000040L) != 0) {
            // departureCityTextView takes its text from getDepartureCityText (property id 53) and
            // its colour from getDepartureErrorColor (54). departureCityView above takes
            // getDepartureCity (52) and getDepartureTextColor (55).
            TextViewBindingAdapter.setText(this.departureCityTextView, viewModelDepartureCityText);
        }
        if ((dirtyFlags & 0x22000040L) != 0) {
            this.departureCityTextView.setTextColor(viewModelDepartureCityTextColor);
        }
        if ((dirtyFlags & 0x20000440L) != 0) {
            // destinationLabel's colour comes from getDestinationTextColor (property id 61).
            // destinationTextView's colour below comes from getDestinationErrorColor (60).
            this.destinationLabel.setTextColor(viewModelDestinationLabelColor);
        }
        if ((dirtyFlags & 0x20000840L) != 0) {
            BindingAdaptersKt.setFont(this.destinationLabel, viewModelDestinationLabelFont);
        }
        if ((dirtyFlags & 0x200000c0L) != 0) {
            TextViewBindingAdapter.setText(this.destinationTextView, viewModelDestinationText);
        }
        if ((dirtyFlags & 0x20000140L) != 0) {
            this.destinationTextView.setTextColor(viewModelDestinationColor);
        }
        if ((dirtyFlags & 0x20000050L) != 0) {
            // The Throwable goes to setErrorText as read, null included, when no error is set or
            // no model is bound.
            BindingAdaptersKt.setErrorText(this.errorMessage, viewModelError);
        }
        if ((dirtyFlags & 0x20001040L) != 0) {
            TextViewBindingAdapter.setText(this.flightDateErrorView, viewModelFlightDateError);
        }
        if ((dirtyFlags & 0x20008040L) != 0) {
            TextViewBindingAdapter.setText(this.datesTextView, viewModelDatesText);
        }
        if ((dirtyFlags & 0x20010040L) != 0) {
            this.datesTextView.setTextColor(viewModelDatesColor);
        }
        if ((dirtyFlags & 0x20020040L) != 0) {
            TextViewBindingAdapter.setText(this.flexDaysTextView, viewModelFlexDaysText);
        }
        if ((dirtyFlags & 0x20040040L) != 0) {
            this.flexDaysTextView.setVisibility(BindingAdaptersKt.toVisibility(viewModelFlexDaysVisible));
        }
        if ((dirtyFlags & 0x20002040L) != 0) {
            // flexDaysHintView shows getFlightDateHint, driven by property id 93 through bit
            // 0x2000.
            TextViewBindingAdapter.setText(this.flexDaysHintView, viewModelFlexDaysHint);
        }
        if ((dirtyFlags & 0x30000040L) != 0) {
            // titleText shows getCommitText here; its visibility was already set from notLoading
            // above.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
        }
        if ((dirtyFlags & 0x20080040L) != 0) {
            TextViewBindingAdapter.setText(this.nightsText, viewModelNightsText);
        }
        if ((dirtyFlags & 0x20100040L) != 0) {
            this.nightsText.setTextColor(viewModelNightsColor);
        }
        if ((dirtyFlags & 0x20200040L) != 0) {
            TextViewBindingAdapter.setText(this.flexNightsTextView, viewModelFlexNightsText);
        }
        if ((dirtyFlags & 0x20400040L) != 0) {
            this.flexNightsTextView.setVisibility(BindingAdaptersKt.toVisibility(viewModelFlexNightsVisible));
        }
        if ((dirtyFlags & 0x20004040L) != 0) {
            TextViewBindingAdapter.setText(this.nightsHintView, viewModelNightsHint);
        }
        if ((dirtyFlags & 0x20000042L) != 0) {
            // searchTypeView receives the observable's current value, or null when no model is
            // bound.
            this.searchTypeView.setSearchType(viewModelSearchType);
        }
    }

}
