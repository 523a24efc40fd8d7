/*
 * Binds a HotelPackageDestinationItemViewModel to a hotel package card made of text views,
 * buttons, a gallery, a map view, a card list and an included favorite layout, using the Android
 * data binding library's ViewDataBinding. Each observable the view model exposes is registered
 * under a local field id. When one changes, onFieldChange sets a bit in the shared mDirtyFlags
 * word. The library later calls executeBindings, which takes those bits, reads only the values
 * they cover and pushes them into the views. Clicks on the card's controls come back through
 * indexed listeners into handleClick or handleGallery, which look up the matching callback on the
 * current view model and invoke it.
 */
package app.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;

import java.util.ArrayList;
import java.util.List;

import app.ui.list.CardItems;
import app.favorite.FavoriteButtonViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import level.travel.R;
import level.travel.model.dto.AvailabilityDto;
import level.travel.model.dto.HotelLabelDto;
import level.travel.model.enums.VisaType;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.features.labels.LabelsHotelView;
import level.travel.presentation.custom_views.GalleryView;
import level.travel.presentation.custom_views.RoundedFrameLayout;
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutBindingAdapter;
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.HotelLabelsViewModel;
import level.travel.presentation.user_story.tour_feed.modules.gallery.Media;
import level.travel.presentation.user_story.tour_feed.modules.hotel_package.view_model.HotelPackageDestinationItemViewModel;
import app.listeners.IndexedClickListener;
import app.listeners.IndexedGalleryListener;

/**
 * Implements both handler interfaces so the eight indexed listeners built in the constructor can
 * call back into this instance, each passing the index it was created with.
 */
public class HotelPackageDestinationItemViewBinding extends HotelPackageDestinationItemBinding implements IndexedClickListener.ClickHandler, IndexedGalleryListener.GalleryHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 37 bound slots. setIncludes(0, ...) records that the root view in slot 0
        // contains the view_favorite layout, whose binding object goes into slot 36.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0, new String[]{"view_favorite"},
                new int[]{36}, new int[]{R.layout.view_favorite});
        // Null because every view here is found through the tagged-slot mapping, not by a plain
        // view id.
        sViewsWithIds = null;
    }
    /**
     * One bit per kind of pending change, always read and written under synchronized(this). It
     * starts as -1, with all bits set, until the constructor's invalidateAll replaces it with the
     * full-refresh bit 0x1000000000.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootContainer;
    // listeners
    @NonNull
    private final View.OnClickListener mapClickListener;
    /**
     * Index 6, attached to shareButton; handleClick case 6 invokes the view model's
     * getOnClickChangeAdultsAndKids callback.
     */
    @NonNull
    private final View.OnClickListener shareClickListener;
    /**
     * Index 8, attached to bookButton; handleClick case 8 invokes getOnClickResetRequest.
     */
    @NonNull
    private final View.OnClickListener bookClickListener;
    /**
     * Index 7, attached to detailsButton; handleClick case 7 invokes getOnClickCommitRequest.
     */
    @NonNull
    private final View.OnClickListener detailsClickListener;
    /**
     * Index 1, attached to visaText; handleClick case 1 passes the current visa type to
     * getOnClickTooltipVisa.
     */
    @NonNull
    private final View.OnClickListener visaTypeClickListener;
    /**
     * Index 4, attached to mapModeButton; handleClick case 4 calls toggleShowMap on the view
     * model.
     */
    @NonNull
    private final View.OnClickListener actionClickListener;
    /**
     * Index 2, attached to galleryView item clicks; it calls handleGallery instead of handleClick.
     */
    @NonNull
    private final GalleryView.OnItemClickListener galleryItemListener;
    /**
     * Index 5, attached to favoriteButton; handleClick case 5 invokes getOnClickChangeDate.
     */
    @NonNull
    private final View.OnClickListener favoriteClickListener;

    /**
     * mapBindings walks the inflated root and fills a 37-slot array with the tagged views and the
     * included binding, using sIncludes; the private constructor then casts those slots.
     */
    public HotelPackageDestinationItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its expected view type and handed to the parent binding in a fixed
     * order, so a slot index here must match the layout's tag numbering. The 20 passed to super is
     * the number of local field ids, 0 through 19, which matches the cases in onFieldChange.
     */
    private HotelPackageDestinationItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 20
            , (TextView) bindings[26]
            , (TextView) bindings[24]
            , (TextView) bindings[4]
            , (ImageView) bindings[13]
            , (TextView) bindings[30]
            , (TextView) bindings[23]
            , (Button) bindings[34]
            , (TextView) bindings[27]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (View) bindings[20]
            , (LabelsHotelView) bindings[14]
            , (GalleryView) bindings[9]
            , (RoundedFrameLayout) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[29]
            , (View) bindings[11]
            , (MapView) bindings[10]
            , (ImageView) bindings[25]
            , (ImageView) bindings[28]
            , (LottieAnimationView) bindings[31]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[35]
            , (TextView) bindings[12]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[6]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[5]
            , (ImageButtonBinding) bindings[36]
            );
        // Clears the tag on each bound view once the view has been placed in its slot. The views
        // are reached through fields from here on, not through their tags.
        this.extraInfoLabel.setTag(null);
        this.titleText.setTag(null);
        this.availabilityText.setTag(null);
        this.mapModeButton.setTag(null);
        this.shareButton.setTag(null);
        this.favoriteButton.setTag(null);
        this.detailsButton.setTag(null);
        this.countryText.setTag(null);
        this.datesLabel.setTag(null);
        this.dateText.setTag(null);
        this.noteText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.requestSentDivider.setTag(null);
        this.labelsView.setTag(null);
        this.galleryView.setTag(null);
        this.imageContainer.setTag(null);
        this.headlineText.setTag(null);
        this.descriptionText.setTag(null);
        this.packageNumberText.setTag(null);
        this.extraInfoText.setTag(null);
        this.mapOverlay.setTag(null);
        this.mapView.setTag(null);
        // The root ConstraintLayout from slot 0 is not passed to the parent constructor, so this
        // class keeps its own reference to it.
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.titleIcon.setTag(null);
        this.extraInfoIcon.setTag(null);
        this.loadingAnimation.setTag(null);
        this.cardsList.setTag(null);
        this.bookButton.setTag(null);
        this.addressText.setTag(null);
        this.loadingTitleText.setTag(null);
        this.loadingText.setTag(null);
        this.visaText.setTag(null);
        this.requestSentText.setTag(null);
        this.offerText.setTag(null);
        this.headerText.setTag(null);
        // Registers the included favorite binding as a child of this one, so its rebind requests
        // go through this binding.
        setContainedBinding(this.favoriteView);
        // Stores this binding on the root view so that code holding only the view can find its
        // binding.
        setRootTag(root);
        // listeners
        mapClickListener = new IndexedClickListener(this, 3);
        // Listeners are built once and never replaced. The number given to each selects its branch
        // in handleClick, and the map overlay's listener uses index 3.
        shareClickListener = new IndexedClickListener(this, 6);
        bookClickListener = new IndexedClickListener(this, 8);
        detailsClickListener = new IndexedClickListener(this, 7);
        visaTypeClickListener = new IndexedClickListener(this, 1);
        actionClickListener = new IndexedClickListener(this, 4);
        galleryItemListener = new IndexedGalleryListener(this, 2);
        favoriteClickListener = new IndexedClickListener(this, 5);
        // Runs after the listeners exist, because the first executeBindings pass, triggered by the
        // full-refresh bit, is what attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing. Any narrower bits that were pending are dropped, but nothing
        // is lost, because bit 36 is included in every update mask in executeBindings.
        synchronized(this) {
            this.mDirtyFlags = 0x1000000000L;
        }
        // The included favorite binding keeps its own flags, so it has to be invalidated
        // separately.
        favoriteView.invalidateAll();
        // Schedules executeBindings; views are not touched until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including only the full-refresh bit, means a pass is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in the included favorite binding as pending here too, even when
        // this binding's own flags are clear.
        if (favoriteView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 235 is the binding variable id for the view model. Any other id returns false, which
        // tells the caller this binding did not accept it.
        if (235 == variableId) {
            setViewModel((HotelPackageDestinationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HotelPackageDestinationItemViewModel ViewModel) {
        // Registers the new view model under local field 19, so its property notifications arrive
        // in onChangeViewModel. The previous view model's registration is replaced, and passing
        // null only removes it.
        updateRegistration(19, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 19 (0x80000) is part of every update mask, so a new view model, or null,
            // refreshes every view on the next pass.
            mDirtyFlags |= 0x80000L;
        }
        // Lets anything observing this binding's own viewModel property know that it changed.
        notifyPropertyChanged(235);
        // The actual view updates wait for the scheduled executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration and selects the handler. fieldId is
        // the property id that changed inside that object, where 0 means the whole value. A true
        // result asks for a rebind, and false means the change is ignored.
        switch (localFieldId) {
            // Local ids 0 to 18 are sub-objects read in executeBindings; for example, 1 holds
            // getRatingText and 4 holds getHotelName. Id 3 is the included favorite binding and 19
            // is the view model itself.
            case 0 :
                return onChangeViewModelImages((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelAddress((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((ObservableField) object, fieldId);
            case 3 :
                return onChangeFavoriteBinding((ImageButtonBinding) object, fieldId);
            case 4 :
                return onChangeViewModelHeader((ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIcon((ObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelDate((ObservableField) object, fieldId);
            case 8 :
                return onChangeViewModelMapMode((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelPrice((ObservableField) object, fieldId);
            case 10 :
                return onChangeViewModelSubtitle((ObservableField) object, fieldId);
            case 11 :
                return onChangeViewModelName((ObservableField) object, fieldId);
            case 12 :
                return onChangeViewModelDescription((ObservableField) object, fieldId);
            case 13 :
                return onChangeViewModelFeed((HotelLabelsViewModel) object, fieldId);
            case 14 :
                return onChangeViewModelNote((ObservableField) object, fieldId);
            case 15 :
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 17 :
                return onChangeViewModelLabels((FavoriteButtonViewModel) object, fieldId);
            case 18 :
                return onChangeViewModelCountry((ObservableField) object, fieldId);
            case 19 :
                return onChangeViewModel((HotelPackageDestinationItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Every single-field handler below follows one rule. A whole-value change (fieldId 0) sets bit
     * n for local id n; for example, id 9 sets 0x200 and id 18 sets 0x40000. Any other fieldId
     * returns false and changes nothing.
     */
    private boolean onChangeViewModelImages(ObservableField<List<String>> ViewModelImages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(ObservableField<String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableField<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records a change in the included favorite binding. That binding's views are refreshed by
     * executeBindingsOn at the end of executeBindings, not by the masks there.
     */
    private boolean onChangeFavoriteBinding(ImageButtonBinding FavoriteBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeader(ObservableField<String> ViewModelHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(ObservableField<Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(ObservableField<String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMapMode(ObservableBoolean ViewModelMapMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(ObservableField<String> ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(ObservableField<SpannableStringBuilder> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * This object has three change sources. Replacing it sets 0x2000, property 163 sets 0x100000
     * (the visible labels) and property 202 sets 0x200000 (the show-labels flag). For example, a
     * 163 change reaches only the setLabels block, whose mask is 0x1000182000, apart from the feed
     * re-registration.
     */
    private boolean onChangeViewModelFeed(HotelLabelsViewModel ViewModelFeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 202) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNote(ObservableField<String> ViewModelNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabels(FavoriteButtonViewModel ViewModelLabels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountry(ObservableField<String> ViewModelCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 19, the same bit setViewModel sets, and refreshes everything. Each other
     * property id maps to one of bits 22 to 35, and each of those bits is read by exactly one
     * block. For example, property 211 sets 0x2000000, which re-runs the isShowMap block under
     * mask 0x1002080000 and updates the map icon, image height and map or gallery visibility.
     */
    private boolean onChangeViewModel(HotelPackageDestinationItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 194) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 211) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being updated then sets fresh bits for the next pass instead of being wiped out with
        // this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The whole pass works from this one reference. If it is null, every getter below is
        // skipped.
        HotelPackageDestinationItemViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the view model or a sub-observable is
        // null: null texts and lists, false for every visibility flag, and 0 for the image height.
        String viewModelHeaderGet = null;
        boolean viewModelAddressVisibleGet = false;
        String viewModelRequestSentText = null;
        String viewModelLoadingTitle = null;
        CharSequence viewModelHeadline = null;
        boolean viewModelAvailabilityVisible = false;
        boolean viewModelIsLoadedNot = false;
        CardItems viewModelCardItems = null;
        String viewModelVisaText = null;
        String viewModelPriceGet = null;
        String viewModelSubtitleGet = null;
        Function1<HotelLabelDto, Unit> viewModelFeedOnClickTooltip = null;
        String viewModelExtraInfo = null;
        boolean viewModelIsMapModeNot = false;
        boolean viewModelFeedShowLabels = false;
        String viewModelLoadingText = null;
        String viewModelOfferText = null;
        SpannableStringBuilder viewModelDescriptionGet = null;
        FavoriteButtonViewModel viewModelFavorite = null;
        List<HotelLabelDto> viewModelFeedLabels = null;
        String viewModelDateGet = null;
        Drawable viewModelMapModeButtonDrawable = null;
        AvailabilityDto viewModelAvailability = null;
        String viewModelPackageNumberString = null;
        String viewModelAddressGet = null;
        boolean viewModelIsMapMode = false;
        float imageContainerHeight = 0.0F;
        String viewModelNoteGet = null;
        boolean viewModelMapButtonVisibleGet = false;
        String viewModelCountryGet = null;
        boolean viewModelVisaEnabledGet = false;
        Drawable viewModelIconGet = null;
        boolean viewModelIsLoaded = false;
        String viewModelTitleGet = null;
        List<String> viewModelImagesGet = null;
        boolean viewModelShowExtraInfo = false;
        String viewModelButtonText = null;
        boolean viewModelShowActions = false;
        boolean viewModelShowButtonsGet = false;
        boolean viewModelShowRequestSent = false;

        // 0x1ffffffff7 covers bits 0 to 36 except bit 3, so any pending change other than the
        // included binding's starts the read phase.
        if ((dirtyFlags & 0x1ffffffff7L) != 0L) {
            // Each block's mask is its own bit OR-ed with bit 19 (view model replaced) and bit 36
            // (full refresh). Here 0x1 | 0x80000 | 0x1000000000 gives 0x1000080001.
            if ((dirtyFlags & 0x1000080001L) != 0L) {
                ObservableField<List<String>> viewModelImages = null;
                if (viewModel != null) {
                    // read viewModel.images
                    viewModelImages = viewModel.getImageUrls();
                }
                // Re-registration runs on every pass that reaches this block. If the view model
                // now returns a different ObservableField, the listener moves to it, and a null
                // moves it to nothing.
                updateRegistration(0, viewModelImages);
                if (viewModelImages != null) {
                    viewModelImagesGet = viewModelImages.get();
                }
            }
            if ((dirtyFlags & 0x1000080002L) != 0L) {
                ObservableField<String> viewModelAddress = null;
                if (viewModel != null) {
                    // The result is shown in addressText, where setText uses it as that view's
                    // text.
                    viewModelAddress = viewModel.getRatingText();
                }
                updateRegistration(1, viewModelAddress);
                if (viewModelAddress != null) {
                    viewModelAddressGet = viewModelAddress.get();
                }
            }
            // Plain getters like this one are not observed. They are re-read only when the view
            // model notifies the matching property id (here 14, which sets 0x800000) or is
            // replaced.
            if ((dirtyFlags & 0x1000880000L) != 0L && viewModel != null) {
                viewModelAvailability = viewModel.getAvailability();
            }
            if ((dirtyFlags & 0x1000080004L) != 0L) {
                ObservableField<Boolean> viewModelVisaEnabled = null;
                if (viewModel != null) {
                    viewModelVisaEnabled = viewModel.getHasVisa();
                }
                updateRegistration(2, viewModelVisaEnabled);
                // safeUnbox turns a missing field or a null Boolean into false, so visaText is
                // hidden in both cases.
                viewModelVisaEnabledGet = ViewDataBinding.safeUnbox(viewModelVisaEnabled != null ? viewModelVisaEnabled.get() : null);
            }
            if ((dirtyFlags & 0x1080080000L) != 0L && viewModel != null) {
                // This flag drives the visibility of four views at once: extraInfoLabel,
                // countryText, extraInfoText and extraInfoIcon.
                viewModelShowExtraInfo = viewModel.getHasKidsSelected();
            }
            if ((dirtyFlags & 0x1010080000L) != 0L && viewModel != null) {
                viewModelRequestSentText = viewModel.getNightsText();
            }
            if ((dirtyFlags & 0x1000080010L) != 0L) {
                ObservableField<String> viewModelHeader = null;
                if (viewModel != null) {
                    viewModelHeader = viewModel.getHotelName();
                }
                updateRegistration(4, viewModelHeader);
                if (viewModelHeader != null) {
                    viewModelHeaderGet = viewModelHeader.get();
                }
            }
            if ((dirtyFlags & 0x1000080020L) != 0L) {
                ObservableBoolean viewModelAddressVisible = null;
                if (viewModel != null) {
                    viewModelAddressVisible = viewModel.getHasRating();
                }
                updateRegistration(5, viewModelAddressVisible);
                if (viewModelAddressVisible != null) {
                    viewModelAddressVisibleGet = viewModelAddressVisible.get();
                }
            }
            if ((dirtyFlags & 0x1000080040L) != 0L) {
                ObservableField<Drawable> viewModelIcon = null;
                if (viewModel != null) {
                    viewModelIcon = viewModel.getRatingIcon();
                }
                updateRegistration(6, viewModelIcon);
                if (viewModelIcon != null) {
                    viewModelIconGet = viewModelIcon.get();
                }
            }
            if ((dirtyFlags & 0x1000080080L) != 0L) {
                ObservableField<String> viewModelDate = null;
                if (viewModel != null) {
                    viewModelDate = viewModel.getStartDateText();
                }
                updateRegistration(7, viewModelDate);
                if (viewModelDate != null) {
                    viewModelDateGet = viewModelDate.get();
                }
            }
            if ((dirtyFlags & 0x1200080000L) != 0L && viewModel != null) {
                viewModelLoadingTitle = viewModel.getLoadingText();
            }
            if ((dirtyFlags & 0x1008080000L) != 0L && viewModel != null) {
                // This value sets the visibility of requestSentDivider, requestSentText and
                // offerText.
                viewModelShowRequestSent = viewModel.getHasNights();
            }
            if ((dirtyFlags & 0x1000480000L) != 0L && viewModel != null) {
                // The CharSequence built here goes to headlineText. It is refreshed on property
                // 194 (0x400000).
                viewModelHeadline = viewModel.buildRatingStars();
            }
            if ((dirtyFlags & 0x1001080000L) != 0L && viewModel != null) {
                viewModelAvailabilityVisible = viewModel.getHasAvailability();
            }
            if ((dirtyFlags & 0x1004080000L) != 0L) {
                if (viewModel != null) {
                    // With no view model, the loaded flag stays false and its negation is true. A
                    // null view model therefore shows the loading animation and texts and hides
                    // the content views.
                    viewModelIsLoaded = viewModel.isNotLoading();
                }
                viewModelIsLoadedNot = !viewModelIsLoaded;
            }
            // These two values have no bit of their own. They are read only when the view model is
            // replaced or on a full refresh.
            if ((dirtyFlags & 0x1000080000L) != 0L && viewModel != null) {
                viewModelCardItems = viewModel.getNoticeAdapter();
                viewModelVisaText = viewModel.getVisaTooltipAction();
            }
            if ((dirtyFlags & 0x1000080100L) != 0L) {
                ObservableBoolean viewModelShowButtons = null;
                if (viewModel != null) {
                    viewModelShowButtons = viewModel.getHasTourRequest();
                }
                updateRegistration(8, viewModelShowButtons);
                if (viewModelShowButtons != null) {
                    viewModelShowButtonsGet = viewModelShowButtons.get();
                }
            }
            if ((dirtyFlags & 0x1000080200L) != 0L) {
                ObservableField<String> viewModelPrice = null;
                if (viewModel != null) {
                    viewModelPrice = viewModel.getEndDateShort();
                }
                updateRegistration(9, viewModelPrice);
                if (viewModelPrice != null) {
                    viewModelPriceGet = viewModelPrice.get();
                }
            }
            if ((dirtyFlags & 0x1800080000L) != 0L && viewModel != null) {
                viewModelButtonText = viewModel.getSearchTypeText();
            }
            if ((dirtyFlags & 0x1000080400L) != 0L) {
                ObservableField<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getEndDateText();
                }
                updateRegistration(10, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x1000080800L) != 0L) {
                ObservableField<String> viewModelPackageNumber = null;
                if (viewModel != null) {
                    viewModelPackageNumber = viewModel.getPackageId();
                }
                updateRegistration(11, viewModelPackageNumber);
                String viewModelPackageNumberGet = viewModelPackageNumber != null ? viewModelPackageNumber.get() : null;
                // The formatted string is built whenever this block runs, even when the field or
                // its value is null, in which case null is the format argument.
                viewModelPackageNumberString = packageNumberText.getResources().getString(R.string.hotel_package_package_number_text, viewModelPackageNumberGet);
            }
            if ((dirtyFlags & 0x1000081000L) != 0L) {
                ObservableField<SpannableStringBuilder> viewModelDescription = null;
                if (viewModel != null) {
                    viewModelDescription = viewModel.getTitle();
                }
                updateRegistration(12, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
            // One registration covers the feed object. Its mask joins its own bit 0x2000 with the
            // label bits 0x100000 and 0x200000, so any of the three re-reads the feed before the
            // inner checks pick which values to read.
            if ((dirtyFlags & 0x1000382000L) != 0L) {
                HotelLabelsViewModel viewModelFeed = null;
                if (viewModel != null) {
                    // read viewModel.feed
                    viewModelFeed = viewModel.getMelroNixViewModel();
                }
                updateRegistration(13, viewModelFeed);
                // Inner masks narrow the reads. The show flag needs 0x200000 and the labels need
                // 0x100000, while the tooltip callback is read only on feed replacement, view
                // model replacement or full refresh.
                if ((dirtyFlags & 0x1000282000L) != 0L && viewModelFeed != null) {
                    viewModelFeedShowLabels = viewModelFeed.getShouldShowLabels();
                }
                if ((dirtyFlags & 0x1000082000L) != 0L && viewModelFeed != null) {
                    viewModelFeedOnClickTooltip = viewModelFeed.getOnClickTooltip();
                }
                if ((dirtyFlags & 0x1000182000L) != 0L && viewModelFeed != null) {
                    viewModelFeedLabels = viewModelFeed.getVisibleLabels();
                }
            }
            if ((dirtyFlags & 0x1040080000L) != 0L && viewModel != null) {
                viewModelShowActions = viewModel.isPackageSearch();
            }
            if ((dirtyFlags & 0x1100080000L) != 0L && viewModel != null) {
                viewModelExtraInfo = viewModel.getKidsAgesText();
            }
            // Property 211 (0x2000000) or view model replacement or a full refresh recomputes
            // every value that depends on map mode.
            long mapModeFlags = dirtyFlags & 0x1002080000L;
            if (mapModeFlags != 0L) {
                if (viewModel != null) {
                    viewModelIsMapMode = viewModel.isShowMap();
                }
                if (mapModeFlags != 0L) {
                    if (viewModelIsMapMode) {
                        // Bits 38 and 40 (map mode) or 37 and 39 (not map mode) are set only in
                        // the local copy of the flags, not in mDirtyFlags.
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x10000000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                viewModelIsMapModeNot = !viewModelIsMapMode;
                Resources imageContainerResources;
                int imageHeightRes;
                // In map mode the container uses hotel_package_image_height_default and the button
                // shows ic_images_button. Otherwise it uses hotel_package_image_height_compact and
                // ic_map_button.
                if (viewModelIsMapMode) {
                    imageContainerResources = imageContainer.getResources();
                    imageHeightRes = R.dimen.hotel_package_image_height_default;
                }
                else {
                    imageContainerResources = imageContainer.getResources();
                    imageHeightRes = R.dimen.hotel_package_image_height_compact;
                }
                // getDimension returns the resource value in pixels as a float, which setHeight
                // applies to imageContainer.
                imageContainerHeight = imageContainerResources.getDimension(imageHeightRes);
                viewModelMapModeButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mapModeButton.getContext(),
                        viewModelIsMapMode ? R.drawable.ic_images_button : R.drawable.ic_map_button);
            }
            if ((dirtyFlags & 0x1400080000L) != 0L && viewModel != null) {
                viewModelLoadingText = viewModel.getRequestDatesText();
            }
            if ((dirtyFlags & 0x1020080000L) != 0L && viewModel != null) {
                viewModelOfferText = viewModel.getOfferText();
            }
            if ((dirtyFlags & 0x1000084000L) != 0L) {
                ObservableField<String> viewModelNote = null;
                if (viewModel != null) {
                    viewModelNote = viewModel.getStartDateShort();
                }
                updateRegistration(14, viewModelNote);
                if (viewModelNote != null) {
                    viewModelNoteGet = viewModelNote.get();
                }
            }
            if ((dirtyFlags & 0x1000088000L) != 0L) {
                ObservableBoolean viewModelMapButtonVisible = null;
                if (viewModel != null) {
                    viewModelMapButtonVisible = viewModel.getHasLocation();
                }
                updateRegistration(15, viewModelMapButtonVisible);
                if (viewModelMapButtonVisible != null) {
                    viewModelMapButtonVisibleGet = viewModelMapButtonVisible.get();
                }
            }
            if ((dirtyFlags & 0x1000090000L) != 0L) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getAdultsText();
                }
                updateRegistration(16, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x10000a0000L) != 0L) {
                if (viewModel != null) {
                    // The favorite model is registered under local id 17, so a whole-value change
                    // sets 0x20000 and hands it to favoriteView again.
                    viewModelFavorite = viewModel.getViewModel();
                }
                updateRegistration(17, viewModelFavorite);
            }
            if ((dirtyFlags & 0x10000c0000L) != 0L) {
                ObservableField<String> viewModelCountry = null;
                if (viewModel != null) {
                    viewModelCountry = viewModel.getKidsText();
                }
                updateRegistration(18, viewModelCountry);
                if (viewModelCountry != null) {
                    viewModelCountryGet = viewModelCountry.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1080080000L) != 0L) {
            // One flag controls all four extra-info views, so they always share the same
            // visibility.
            BindingAdaptersKt.setVisibilityWithAnimation(this.extraInfoLabel, viewModelShowExtraInfo, false, false);
            BindingAdaptersKt.setVisibilityWithAnimation(this.countryText, viewModelShowExtraInfo, false, false);
            BindingAdaptersKt.setVisibilityWithAnimation(this.extraInfoText, viewModelShowExtraInfo, false, false);
            BindingAdaptersKt.setVisibilityWithAnimation(this.extraInfoIcon, viewModelShowExtraInfo, false, false);
        }
        if ((dirtyFlags & 0x1000090000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1004080000L) != 0L) {
            // Content views follow isNotLoading, and the loading animation and its two texts
            // follow the negation. Exactly one of the two groups is shown at a time.
            BindingAdaptersKt.setVisibilityWithAnimation(this.titleText, viewModelIsLoaded, false, false);
            BindingAdaptersKt.setVisibilityWithAnimation(this.datesLabel, viewModelIsLoaded, false, false);
            BindingAdaptersKt.setVisibilityWithAnimation(this.dateText, viewModelIsLoaded, false, false);
            BindingAdaptersKt.setVisibilityWithAnimation(this.noteText, viewModelIsLoaded, false, false);
            BindingAdaptersKt.setVisibilityWithAnimation(this.subtitleText, viewModelIsLoaded, false, false);
            BindingAdaptersKt.setVisibilityWithAnimation(this.priceText, viewModelIsLoaded, false, false);
            BindingAdaptersKt.setVisibilityWithAnimation(this.titleIcon, viewModelIsLoaded, false, false);
            BindingAdaptersKt.setVisibilityWithAnimation(this.loadingAnimation, viewModelIsLoadedNot, false, false);
            BindingAdaptersKt.setVisibilityWithAnimation(this.loadingTitleText, viewModelIsLoadedNot, false, false);
            BindingAdaptersKt.setVisibilityWithAnimation(this.loadingText, viewModelIsLoadedNot, false, false);
        }
        if ((dirtyFlags & 0x1000880000L) != 0L) {
            // The adapter receives whatever getAvailability returned, including null when there is
            // no view model.
            CheckoutBindingAdapter.setHotelAvailability(this.availabilityText, viewModelAvailability);
        }
        if ((dirtyFlags & 0x1001080000L) != 0L) {
            BindingAdaptersKt.setVisibilityWithAnimation(this.availabilityText, viewModelAvailabilityVisible, false, false);
        }
        // Only the full-refresh bit reaches this block. Because invalidateAll sets that bit,
        // listeners are attached after construction and again on each invalidateAll, never on
        // ordinary property changes.
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            this.mapModeButton.setOnClickListener(actionClickListener);
            this.shareButton.setOnClickListener(shareClickListener);
            this.favoriteButton.setOnClickListener(favoriteClickListener);
            this.detailsButton.setOnClickListener(detailsClickListener);
            this.galleryView.setOnItemClicked(galleryItemListener);
            this.mapOverlay.setOnClickListener(mapClickListener);
            this.bookButton.setOnClickListener(bookClickListener);
            this.visaText.setOnClickListener(visaTypeClickListener);
        }
        // Map mode shows mapOverlay and mapView and hides galleryView, and non-map mode does the
        // reverse. The button icon and the container height switch in the same pass.
        if ((dirtyFlags & 0x1002080000L) != 0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mapModeButton, viewModelMapModeButtonDrawable);
            BindingAdaptersKt.setVisibilityWithAnimation(this.galleryView, viewModelIsMapModeNot, false, false);
            BindingAdaptersKt.setHeight(this.imageContainer, imageContainerHeight);
            BindingAdaptersKt.setVisibilityWithAnimation(this.mapOverlay, viewModelIsMapMode, false, false);
            BindingAdaptersKt.setVisibilityWithAnimation(this.mapView, viewModelIsMapMode, false, false);
        }
        if ((dirtyFlags & 0x1000088000L) != 0L) {
            // The map button's visibility follows getHasLocation, separately from the icon chosen
            // by map mode.
            BindingAdaptersKt.setVisibilityWithAnimation(this.mapModeButton, viewModelMapButtonVisibleGet, false, false);
        }
        if ((dirtyFlags & 0x1040080000L) != 0L) {
            // Share and favorite buttons are shown only when isPackageSearch is true.
            BindingAdaptersKt.setVisibilityWithAnimation(this.shareButton, viewModelShowActions, false, false);
            BindingAdaptersKt.setVisibilityWithAnimation(this.favoriteButton, viewModelShowActions, false, false);
        }
        if ((dirtyFlags & 0x1800080000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsButton, viewModelButtonText);
        }
        if ((dirtyFlags & 0x1000080100L) != 0L) {
            // Both action buttons follow getHasTourRequest together, while detailsButton's text
            // comes from getSearchTypeText.
            BindingAdaptersKt.setVisibilityWithAnimation(this.detailsButton, viewModelShowButtonsGet, false, false);
            BindingAdaptersKt.setVisibilityWithAnimation(this.bookButton, viewModelShowButtonsGet, false, false);
        }
        if ((dirtyFlags & 0x10000c0000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryText, viewModelCountryGet);
        }
        if ((dirtyFlags & 0x1000080080L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelDateGet);
        }
        if ((dirtyFlags & 0x1000084000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, viewModelNoteGet);
        }
        if ((dirtyFlags & 0x1000080400L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x1000080200L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelPriceGet);
        }
        if ((dirtyFlags & 0x1008080000L) != 0L) {
            // Three views follow getHasNights.
            BindingAdaptersKt.setVisibilityWithAnimation(this.requestSentDivider, viewModelShowRequestSent, false, false);
            BindingAdaptersKt.setVisibilityWithAnimation(this.requestSentText, viewModelShowRequestSent, false, false);
            this.offerText.setVisibility(BindingAdaptersKt.toVisibility(viewModelShowRequestSent));
            BindingAdaptersKt.setVisibilityWithAnimation(this.offerText, viewModelShowRequestSent, false, false);
        }
        if ((dirtyFlags & 0x1000082000L) != 0L) {
            // The tooltip callback is set before the labels, and the two use separate masks so
            // either can change alone.
            this.labelsView.setOnClickTooltip(viewModelFeedOnClickTooltip);
        }
        if ((dirtyFlags & 0x1000182000L) != 0L) {
            this.labelsView.setLabels(viewModelFeedLabels);
        }
        if ((dirtyFlags & 0x1000282000L) != 0L) {
            BindingAdaptersKt.setVisibilityWithAnimation(this.labelsView, viewModelFeedShowLabels, false, false);
        }
        if ((dirtyFlags & 0x1000080001L) != 0L) {
            // The gallery receives the image URL list, or null when the view model or its field is
            // null.
            this.galleryView.setImages(viewModelImagesGet);
        }
        if ((dirtyFlags & 0x1000480000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headlineText, viewModelHeadline);
        }
        if ((dirtyFlags & 0x1000081000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x1000080800L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packageNumberText, viewModelPackageNumberString);
        }
        if ((dirtyFlags & 0x1100080000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraInfoText, viewModelExtraInfo);
        }
        if ((dirtyFlags & 0x1000080000L) != 0L) {
            // The card list is set up only on view model replacement or a full refresh, matching
            // when getNoticeAdapter is read.
            BindingAdaptersKt.setupRecyclerView(this.cardsList, viewModelCardItems, false, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visaText, viewModelVisaText);
        }
        if ((dirtyFlags & 0x1000080040L) != 0L) {
            // addressText takes its start drawable, text and visibility from three separate
            // observables: rating icon, rating text and hasRating. Each has its own bit, so each
            // can update alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.addressText, viewModelIconGet);
        }
        if ((dirtyFlags & 0x1000080002L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x1000080020L) != 0L) {
            BindingAdaptersKt.setVisibilityWithAnimation(this.addressText, viewModelAddressVisibleGet, false, false);
        }
        if ((dirtyFlags & 0x1200080000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loadingTitleText, viewModelLoadingTitle);
        }
        if ((dirtyFlags & 0x1400080000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loadingText, viewModelLoadingText);
        }
        if ((dirtyFlags & 0x1000080004L) != 0L) {
            BindingAdaptersKt.setVisibilityWithAnimation(this.visaText, viewModelVisaEnabledGet, false, false);
        }
        if ((dirtyFlags & 0x1010080000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requestSentText, viewModelRequestSentText);
        }
        if ((dirtyFlags & 0x1020080000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerText, viewModelOfferText);
        }
        if ((dirtyFlags & 0x1000080010L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelHeaderGet);
        }
        if ((dirtyFlags & 0x10000a0000L) != 0L) {
            // Hands the included favorite binding its model. A null view model passes null.
            this.favoriteView.setModel(viewModelFavorite);
        }
        // Runs the included binding's pass on every call, after setModel, so the favorite views
        // pick up a new model in the same pass.
        ViewDataBinding.executeBindingsOn(this.favoriteView);
    }
    // callback impls
    @Override
    public final void handleGallery(int position, int galleryPosition) {
        // Reads the view model at click time, so the callback goes to whatever view model is bound
        // when the tap happens. position is the listener index (2 here), and galleryPosition is
        // the tapped item.
        HotelPackageDestinationItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // If there is no view model, the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Each missing piece, the callback or the gallery field, ends the handler silently
            // without invoking anything.
            Function2<ArrayList<Media>, Integer, Unit> viewModelOnClickGallery = viewModel.getOnClickGallery();
            if (viewModelOnClickGallery != null) {
                ObservableField viewModelGalleryMedia = viewModel.getGalleryImages();
                if (viewModelGalleryMedia != null) {
                    // Passes the current value of getGalleryImages, cast to an ArrayList, together
                    // with the tapped index. The value itself may be null.
                    viewModelOnClickGallery.invoke((ArrayList) viewModelGalleryMedia.get(), galleryPosition);
                }
            }
        }
    }
    @Override
    public final void handleClick(int position, View view) {
        // The index fixed in the constructor selects the branch. Index 2 belongs to the gallery
        // listener and so has no case here, and any unknown index falls to default and does
        // nothing.
        switch(position) {
            case 1: {
                // Every case re-reads mViewModel at click time and stops without effect when it,
                // its callback or the field it needs is null.
                HotelPackageDestinationItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.getOnClickTooltipVisa()
                    Function1<VisaType, Unit> viewModelOnClickVisa = viewModel.getOnClickTooltipVisa();
                    if (viewModelOnClickVisa != null) {
                        // The callback receives the current visa type, cast to VisaType, which may
                        // be null.
                        ObservableField viewModelVisaType = viewModel.getVisaType();
                        if (viewModelVisaType != null) {
                            viewModelOnClickVisa.invoke((VisaType) viewModelVisaType.get());
                        }
                    }
                }
                break;
            }
            case 3: {
                HotelPackageDestinationItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.getOnClickMap()
                    Function2<LatLng, String, Unit> viewModelOnClickMap = viewModel.getOnClickMap();
                    if (viewModelOnClickMap != null) {
                        // The location value may be null and is still passed along. Only a null
                        // field object or a null hotel-name field stops the call.
                        ObservableField<LatLng> viewModelLocation = viewModel.getHotelLatLng();
                        if (viewModelLocation != null) {
                            LatLng viewModelLocationGet = viewModelLocation.get();
                            ObservableField viewModelHotelName = viewModel.getHotelName();
                            if (viewModelHotelName != null) {
                                viewModelOnClickMap.invoke(viewModelLocationGet, (String) viewModelHotelName.get());
                            }
                        }
                    }
                }
                break;
            }
            case 4: {
                HotelPackageDestinationItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Toggles map mode in the view model. The view model's notification for
                    // property 211 then sets 0x2000000, and the next pass swaps the gallery and
                    // map views.
                    viewModel.toggleShowMap();
                }
                break;
            }
            case 5: {
                HotelPackageDestinationItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Tapping favoriteButton invokes getOnClickChangeDate.
                    Function0<Unit> viewModelOnClickFavorite = viewModel.getOnClickChangeDate();
                    if (viewModelOnClickFavorite != null) {
                        viewModelOnClickFavorite.invoke();
                    }
                }
                break;
            }
            case 6: {
                HotelPackageDestinationItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.getOnClickChangeAdultsAndKids()
                    Function0<Unit> viewModelOnClickShare = viewModel.getOnClickChangeAdultsAndKids();
                    if (viewModelOnClickShare != null) {
                        viewModelOnClickShare.invoke();
                    }
                }
                break;
            }
            case 7: {
                HotelPackageDestinationItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Tapping detailsButton invokes getOnClickCommitRequest.
                    Function0<Unit> viewModelOnClickDetails = viewModel.getOnClickCommitRequest();
                    if (viewModelOnClickDetails != null) {
                        viewModelOnClickDetails.invoke();
                    }
                }
                break;
            }
            case 8: {
                HotelPackageDestinationItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Tapping bookButton invokes getOnClickResetRequest.
                    Function0<Unit> viewModelOnClickBook = viewModel.getOnClickResetRequest();
                    if (viewModelOnClickBook != null) {
                        viewModelOnClickBook.invoke();
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
