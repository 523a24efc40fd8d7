package navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import com.google.gson.Gson

/**
 * A navigation argument of a parcelable class, written into the route as JSON (see
 * app.navigation.toNavArgument) and kept in the arguments bundle as a parcelable.
 */
class ClassNavType<T : Parcelable>(
    private val type: Class<T>,
    isNullableAllowed: Boolean,
) : NavType<T>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): T? = BundleCompat.getParcelable(bundle, key, type)

    override fun parseValue(value: String): T = Gson().fromJson(value, type)

    override fun put(bundle: Bundle, key: String, value: T) = bundle.putParcelable(key, value)
}
