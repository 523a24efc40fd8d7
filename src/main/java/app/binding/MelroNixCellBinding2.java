/*
 * Abstract binding base for a screen built around a map view, with zoom and back image views, a
 * navigation card, a progress card and bar, a space, several frames and two view stubs. Its only
 * logic is two getters returning the view model and the loading header that subclasses hold;
 * setViewModel and setHeader are left abstract.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixCellViewModel;

import map.loading.MapLoadingState;

/**
 * Base binding for a tour feed cell: card, image, header and loading frames, a map and a skeleton.
 * Subclasses set two variables, a MelroNixCellViewModel and a MapLoadingState header.
 */
public abstract class MelroNixCellBinding2 extends ViewDataBinding {
    public final androidx.cardview.widget.CardView navigationContainer;
    public final android.widget.FrameLayout frameBottomSheet;
    public final android.widget.FrameLayout frameFoodAndDrinks;
    public final android.widget.FrameLayout frameShopping;
    public final android.widget.FrameLayout frameTourism;
    public final android.widget.ImageView imageZoomIn;
    public final android.widget.ImageView imageZoomOut;
    /**
     * A ViewStubProxy wraps a view stub; its inflated view and binding exist only after the stub
     * has been inflated. The same holds for stubHotel.
     */
    public final androidx.databinding.ViewStubProxy loadingDialogStub;
    /**
     * The binding only holds the reference; it forwards no lifecycle calls to the map.
     */
    public final com.mapbox.mapboxsdk.maps.MapView mapView;
    public final androidx.cardview.widget.CardView progress;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.Space spaceView;
    public final androidx.databinding.ViewStubProxy stubHotel;
    public final android.widget.ImageView buttonBack;
    /**
     * Protected so a subclass's setViewModel can store into it; it starts null.
     */
    protected MelroNixCellViewModel viewModel;
    /**
     * Backing field for the header pair: getHeader reads it and a subclass's setHeader is where it
     * can be set.
     */
    protected MapLoadingState headerModel;
    /**
     * Fourteen parameters, twelve views and two stub proxies, each stored one to one into the
     * field of the same name.
     */
    protected MelroNixCellBinding2(Object bindingComponent, View root, int localFieldCount
        , androidx.cardview.widget.CardView navigationContainer
        , android.widget.FrameLayout frameBottomSheet
        , android.widget.FrameLayout frameFoodAndDrinks
        , android.widget.FrameLayout frameShopping
        , android.widget.FrameLayout frameTourism
        , android.widget.ImageView imageZoomIn
        , android.widget.ImageView imageZoomOut
        , androidx.databinding.ViewStubProxy loadingDialogStub
        , com.mapbox.mapboxsdk.maps.MapView mapView
        , androidx.cardview.widget.CardView progress
        , android.widget.ProgressBar progressBar
        , android.widget.Space spaceView
        , androidx.databinding.ViewStubProxy stubHotel
        , android.widget.ImageView buttonBack
    ) {
        super(bindingComponent, root, localFieldCount);
        this.navigationContainer = navigationContainer;
        this.frameBottomSheet = frameBottomSheet;
        this.frameFoodAndDrinks = frameFoodAndDrinks;
        this.frameShopping = frameShopping;
        this.frameTourism = frameTourism;
        this.imageZoomIn = imageZoomIn;
        this.imageZoomOut = imageZoomOut;
        this.loadingDialogStub = loadingDialogStub;
        this.mapView = mapView;
        this.progress = progress;
        this.progressBar = progressBar;
        this.spaceView = spaceView;
        this.stubHotel = stubHotel;
        this.buttonBack = buttonBack;
    }
    public abstract void setViewModel(MelroNixCellViewModel ViewModel);
    /**
     * Plain read with no lock or rebind; it returns whatever a subclass last stored, null before
     * that.
     */
    public MelroNixCellViewModel getViewModel() {
        return viewModel;
    }
    public MapLoadingState getHeader() {
        return headerModel;
    }

    public abstract void setHeader(MapLoadingState Header);
}
