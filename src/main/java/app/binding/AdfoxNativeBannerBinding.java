/*
 * Holds typed references to the media view and native ad container of the adfox_native_banner
 * layout, and inflates that layout into a binding of this type. inflate passes the library's
 * default binding component to inflateWithComponent, which lets ViewDataBinding.inflateInternal do
 * the inflation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAdView;

import level.travel.R;

public abstract class AdfoxNativeBannerBinding extends ViewDataBinding {

    public final MediaView adMedia;
    public final NativeAdView adView;

    protected AdfoxNativeBannerBinding(Object aBindingComponent, View aRoot, int aLocalFieldCount,
                                       MediaView aAdMedia, NativeAdView aAdView) {
        super(aBindingComponent, aRoot, aLocalFieldCount);
        this.adMedia = aAdMedia;
        this.adView = aAdView;
    }

    public static AdfoxNativeBannerBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                   boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdfoxNativeBannerBinding inflateWithComponent(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // The cast succeeds only if the binding the library builds for
        // R.layout.adfox_native_banner is this class or a subclass of it; with attachToRoot false,
        // root only supplies layout parameters.
        AdfoxNativeBannerBinding binding = (AdfoxNativeBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adfox_native_banner, root, attachToRoot, bindingComponent);
        return binding;
    }
}
