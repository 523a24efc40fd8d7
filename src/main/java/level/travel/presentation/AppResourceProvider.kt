/*
 * Fetches Android resources through one application Context, so callers can get dimensions,
 * colors, drawables, strings, plurals and string arrays by id without holding a Context. Each
 * method passes straight through to Resources or ContextCompat. The string and plural methods only
 * choose between the formatting and the plain overloads.
 */
package level.travel.presentation

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import level.travel.presentation.util.extensions.getQuantityWithDefault

class AppResourceProvider(private val app: Context) : ResourceProvider {

    /**
     * Reads the id as a dimension resource and returns its size converted to whole pixels.
     */
    override fun getInteger(value: Int): Int {
        return app.resources.getDimensionPixelSize(value)
    }

    override fun getColor(@ColorRes color: Int): Int {
        return ContextCompat.getColor(app, color)
    }

    override fun getDrawable(@DrawableRes drawableRes: Int): Drawable? {
        return ContextCompat.getDrawable(app, drawableRes)
    }

    /**
     * With no arguments the plain overload is used, so the stored text is returned without being
     * formatted, and a literal percent sign stays as it is.
     */
    override fun getString(@StringRes string: Int, vararg objects: Any): String {
        return if (objects.isNotEmpty()) {
            app.getString(string, *objects)
        } else {
            app.getString(string)
        }
    }

    override fun getQuantityString(
        @PluralsRes plural: Int,
        quantity: Int,
        vararg objects: Any?
    ): String {
        return if (objects.isNotEmpty()) {
            app.resources.getQuantityString(plural, quantity, *objects)
        } else {
            app.resources.getQuantityString(plural, quantity)
        }
    }

    override fun getQuantityStringFormatted(
        @PluralsRes resId: Int, quantity: Int,
        @StringRes predefinedString: Int, vararg objects: Any?
    ): String {
        return app.resources.getQuantityWithDefault(
            resId, quantity, predefinedString, *objects
        )
    }

    override fun getStringArray(array: Int): Array<String> {
        return app.resources.getStringArray(array)
    }
}
