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
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.FrameLayout imageFrame;
    public final android.widget.FrameLayout feedFrame;
    public final android.widget.FrameLayout headerFrame;
    public final android.widget.FrameLayout loadingFrame;
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView badgeView;
    /**
     * A ViewStubProxy wraps a view stub; its inflated view and binding exist only after the stub
     * has been inflated. The same holds for skeletonStub.
     */
    public final androidx.databinding.ViewStubProxy mapStub;
    public final com.mapbox.mapboxsdk.maps.MapView mapView;
    public final androidx.cardview.widget.CardView innerCardView;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.Space space;
    public final androidx.databinding.ViewStubProxy skeletonStub;
    protected MelroNixCellViewModel viewModel;
    protected MapLoadingState headerModel;
    protected MelroNixCellBinding2(Object bindingComponent, View root, int localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.FrameLayout imageFrame
        , android.widget.FrameLayout feedFrame
        , android.widget.FrameLayout headerFrame
        , android.widget.FrameLayout loadingFrame
        , android.widget.ImageView imageView
        , android.widget.ImageView badgeView
        , androidx.databinding.ViewStubProxy mapStub
        , com.mapbox.mapboxsdk.maps.MapView mapView
        , androidx.cardview.widget.CardView innerCardView
        , android.widget.ProgressBar progressBar
        , android.widget.Space space
        , androidx.databinding.ViewStubProxy skeletonStub
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imageFrame = imageFrame;
        this.feedFrame = feedFrame;
        this.headerFrame = headerFrame;
        this.loadingFrame = loadingFrame;
        this.imageView = imageView;
        this.badgeView = badgeView;
        this.mapStub = mapStub;
        this.mapView = mapView;
        this.innerCardView = innerCardView;
        this.progressBar = progressBar;
        this.space = space;
        this.skeletonStub = skeletonStub;
    }
    public abstract void setViewModel(MelroNixCellViewModel ViewModel);
    /**
     * Returns the last stored view model; null unless a subclass has stored one.
     */
    public MelroNixCellViewModel getViewModel() {
        return viewModel;
    }
    public abstract void setHeader(MapLoadingState Header);
}
