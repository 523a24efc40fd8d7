/*
 * Gives access to Android resources by id: strings, plurals, drawables, string arrays, colors and
 * integers.
 */
package level.travel.presentation

import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

interface ResourceProvider {
    fun getString(@StringRes id: Int, vararg formatArgs: Any): String
    fun getDrawable(@DrawableRes id: Int): Drawable?
    fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any?): String
    /**
     * The integer format argument is separate from the quantity that picks the plural form.
     */
    fun getQuantityStringFormatted(@PluralsRes id: Int, quantity: Int, formatArg: Int, vararg formatArgs: Any?): String
    fun getStringArray(@ArrayRes id: Int): Array<String>?
    fun getColor(@ColorRes colorRes: Int): Int
    fun getInteger(@IntegerRes id: Int): Int
}
