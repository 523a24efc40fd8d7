package app.navigation

import android.net.Uri
import com.google.gson.Gson

/**
 * The value as a route segment: JSON, URL-encoded so that slashes in it do not split the route.
 * navtype.ClassNavType reads it back.
 */
fun Any.toNavArgument(): String = Uri.encode(Gson().toJson(this))
