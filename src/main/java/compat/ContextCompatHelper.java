package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Drawable lookup for the binding classes: resolves a drawable resource (vector ones included)
 * against the view's context.
 */
public final class ContextCompatHelper {

    private ContextCompatHelper() {
    }

    public static Drawable getDrawable(Context context, @DrawableRes int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
