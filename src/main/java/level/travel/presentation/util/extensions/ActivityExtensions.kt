/*
 * Extension helpers for Android screens that handle fragment navigation, intents to other apps,
 * image picking, preferences, the clipboard and local files. Most fragment helpers use the
 * fragment's canonical class name both as its tag and as the back-stack entry name. The lookup
 * helpers (getBackStackFragment, removeUntil, removeAllFragments) depend on that to find a
 * fragment again through findFragmentByTag(entry.name). Image picking runs in a loop:
 * requestImagePicker asks for storage permission, handleStoragePermissionResult calls it again
 * once permission is granted, and handleFilePickResult turns the returned Uri into a File.
 */
package level.travel.presentation.util.extensions

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import coil.Coil
import coil.request.ImageRequest
import java.io.File
import level.travel.R
import level.travel.TravelLogger
import level.travel.business_logic.factory.UriFactory
import level.travel.model.enums.StorageFileType
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.components.features.tooltip.TooltipController
import level.travel.presentation.user_story.deeplink.view.DeepLinkHostFragment
import level.travel.presentation.user_story.popup.BasePopupFragment

fun Context.loadImage(url: String?) {
    // The request has no target, so it fetches the image through Coil's shared loader without
    // showing it anywhere.
    val request = ImageRequest.Builder(this).data(url).build()
    Coil.imageLoader(this).enqueue(request)
}

fun Activity.handleStoragePermissionResult(
    requestCode: Int,
    permissions: Array<out String?>,
    grantResults: IntArray
) {
    // An empty grantResults array also passes this check, because any() finds no denial, so
    // requestImagePicker runs and checks the permission again itself.
    if (!grantResults.any { it == PackageManager.PERMISSION_DENIED }) {
        requestImagePicker(requestCode)
    }
}

fun Activity.handleFilePickResult(
    requestCode: Int?,
    resultCode: Int,
    data: Intent?,
    result: (Uri, File) -> Unit
) {
    // Only a null requestCode or 132 is handled; other codes and cancelled picks are ignored.
    if ((requestCode == null || requestCode == 132) && resultCode == Activity.RESULT_OK && data != null) {
        runCatching {
            data.data?.let { uri ->
                val path = uri.getFilePath(this)
                // A Uri that getFilePath cannot turn into a path is dropped without a callback;
                // exceptions thrown while resolving it, or thrown by the callback, are logged
                // rather than rethrown.
                if (path != null) {
                    val file = File(path)
                    result(data.data!!, file)
                }
            }
        }.onFailure {
            TravelLogger.recordException(it)
        }
    }
}

fun <T> SharedPreferences.putPreference(key: String, value: T) {
    with(edit()) {
        // A null value clears the key instead of storing anything.
        if (value == null) {
            remove(key)
        } else {
            when (value) {
                is String -> {
                    putString(key, value)
                }
                is Int -> {
                    putInt(key, value)
                }
                is Long -> {
                    putLong(key, value)
                }
                is Float -> {
                    putFloat(key, value)
                }
                is Boolean -> {
                    putBoolean(key, value)
                }
                is Set<*> -> {
                    // Every set element is stored through toString(), so a Set<Int> of 1 and 2
                    // reads back as the strings "1" and "2".
                    putStringSet(key, value.mapTo(hashSetOf(), Any?::toString))
                }
                else -> throw UnsupportedOperationException("incorrect type")
            }
        }
        // commit() writes synchronously on the calling thread before returning.
        commit()
    }
}

fun FragmentManager.removeAllFragments() {
    doTransaction {
        // From the top down: each pop shortens the stack
        for (entry in backStackEntryCount - 1 downTo 0) {
            findFragmentByTag(getBackStackEntryAt(entry).name)?.let { fragment ->
                remove(fragment)
            }
            popBackStackImmediate()
        }
    }
}

fun FragmentManager.removeAllFragmentsUntilRoot() {
    doTransaction {
        // Stops at index 1, so the bottom entry and its fragment stay in place.
        for (entry in backStackEntryCount - 1 downTo 1) {
            findFragmentByTag(getBackStackEntryAt(entry).name)?.let { fragment ->
                remove(fragment)
            }
            popBackStackImmediate()
        }
    }
}

fun FragmentManager.removeUntil(
    clazz: Class<out Fragment>,
    includeRoot: Boolean
): Boolean {
    val foundFragments = arrayListOf<Fragment?>()
    // With includeRoot false, index 0 is never examined, so the bottom fragment can neither match
    // nor be removed.
    val snapshotSize = if (includeRoot) 0 else 1
    for (entry in backStackEntryCount - 1 downTo snapshotSize) {
        val fragment = findFragmentByTag(getBackStackEntryAt(entry).name)
        foundFragments.add(fragment)
        // Collection stops at the first match from the top. With a stack [A, B, C, D], clazz B and
        // includeRoot false, the list is D, C, B.
        if (fragment?.javaClass == clazz) {
            break
        }
    }
    // If no collected fragment has the class, nothing is removed and the result is false;
    // otherwise one entry is popped for each collected item, including entries whose fragment was
    // not found by tag.
    return if (foundFragments.any { it?.javaClass == clazz }) {
        doTransaction {
            foundFragments.forEach { fragment ->
                if (fragment != null) {
                    remove(fragment)
                }
                popBackStackImmediate()
            }
        }
        true
    } else {
        false
    }
}

fun Fragment.replaceChildFragment(
    containerId: Int = R.id.fragment_placeholder,
    fragment: Fragment,
    addToBackStack: Boolean = true,
    animation: Boolean = addToBackStack
) {
    // The tag exists only for back-stack transactions; without it, the fragment has no name that
    // the lookup helpers could find.
    val tag = if (addToBackStack) fragment.fragmentTag() else null
    childFragmentManager
        .beginTransaction()
        .apply {
            // The back-stack entry name and the fragment tag are the same string, which is what
            // findFragmentByTag(entry.name) relies on elsewhere.
            if (tag != null) addToBackStack(tag)
            if (animation) setCustomAnimations(
                R.anim.slide_in_top,
                R.anim.slide_out_bottom,
                R.anim.slide_in_top,
                R.anim.slide_out_bottom
            )
        }
        .replace(containerId, fragment, tag)
        .commit()
}

fun Fragment.shareText(text: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }

    // The chooser lets the user pick a target app each time.
    val shareIntent = Intent.createChooser(sendIntent, getString(R.string.common_share_action))
    startActivity(shareIntent)
}

fun Context.getAppSharedPreferences(): SharedPreferences = getSharedPreferences(
    "level.travel.shared_preferences",
    Context.MODE_PRIVATE
)

fun Activity.requestImagePicker(requestCode: Int) {
    // Any result other than PERMISSION_GRANTED (0) asks for both storage permissions under the
    // same requestCode, and the answer comes back to handleStoragePermissionResult.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            requestCode
        )
    } else {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .apply {
                putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    arrayOf(
                        "image/jpeg",
                        "image/png"
                    )
                )
            }
        startActivityForResult(
            Intent.createChooser(
                intent,
                "Тест"
            ), requestCode
        )
    }
}

fun Fragment.showPopup(fragment: BasePopupFragment) {
    // The popup is shown without a tag, so it cannot be found later by tag.
    fragment.show(childFragmentManager, null)
}

fun FragmentActivity.showPopupFromActivity(fragment: BasePopupFragment) {
    fragment.show(supportFragmentManager, null)
}

fun Activity.showTooltip(type: TooltipContent) {
    (this as? TooltipController).apply {
        // Activities that do not implement TooltipController ignore the call.
        if (this == null) return
        setContent(type)
    }
}

/**
 * Anonymous and local classes have no canonical name and produce a null tag.
 */
fun Fragment.fragmentTag(): String? = this::class.java.canonicalName

fun <T : Fragment> T.withArguments(vararg pairs: Pair<String, Any?>): T {
    // Replaces any existing arguments; values must be types that bundleOf accepts.
    arguments = bundleOf(*pairs)
    return this
}

fun Fragment.addChildFragment(
    containerId: Int = R.id.fragment_placeholder,
    fragment: Fragment,
    addToBackStack: Boolean = true,
    animation: Boolean = addToBackStack,
    commitNow: Boolean = false
) {
    // commitNow is only used when there is no back-stack tag, because FragmentTransaction rejects
    // commitNow together with addToBackStack; otherwise the commit is queued.
    val tag = if (addToBackStack) fragment.fragmentTag() else null
    childFragmentManager
        .beginTransaction()
        .apply {
            if (tag != null) addToBackStack(tag)
            if (animation) setCustomAnimations(
                R.anim.slide_in_top,
                R.anim.slide_out_bottom,
                R.anim.slide_in_top,
                R.anim.slide_out_bottom
            )
        }
        .add(containerId, fragment, tag)
        .also { if (commitNow && tag == null) it.commitNow() else it.commit() }
}

fun AppCompatActivity.addActivityFragment(
    containerId: Int = R.id.fragment_placeholder,
    fragment: Fragment,
    addToBackStack: Boolean = true
) {
    val tag = if (addToBackStack) fragment.fragmentTag() else null
    supportFragmentManager
        .beginTransaction()
        .apply {
            if (tag != null) addToBackStack(tag)
            // The animation is tied to addToBackStack here, with no separate flag as in the child
            // variants.
            if (addToBackStack) setCustomAnimations(
                R.anim.slide_in_top,
                R.anim.slide_out_bottom,
                R.anim.slide_in_top,
                R.anim.slide_out_bottom
            )
        }
        .add(containerId, fragment, tag)
        .commit()
}

fun Fragment.addParentFragment(
    containerId: Int = R.id.fragment_placeholder,
    fragment: Fragment,
    addToBackStack: Boolean = true
) {
    val tag = if (addToBackStack) fragment.fragmentTag() else null
    parentFragmentManager
        .beginTransaction()
        .apply {
            if (tag != null) addToBackStack(tag)
            if (addToBackStack) setCustomAnimations(
                R.anim.slide_in_top,
                R.anim.slide_out_bottom,
                R.anim.slide_in_top,
                R.anim.slide_out_bottom
            )
        }
        .add(containerId, fragment, tag)
        .commit()
}

fun Context.copyToClipboard(text: String) {
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(getString(R.string.common_app_name_text), text)
    clipboardManager.setPrimaryClip(clip)
}

fun FragmentManager.doTransaction(block: FragmentTransaction.() -> Unit) {
    val transaction = beginTransaction()
    block(transaction)
    // commit() is asynchronous, so removals made in the block take effect on a later frame.
    transaction.commit()
}

fun FragmentManager.getBackStackFragment(depth: Int): Fragment? {
    return when {
        backStackEntryCount <= depth -> null
        else -> {
            // Depth counts down from the top: with 3 entries, depth 0 reads index 2 and depth 1
            // reads index 1; a depth of 3 or more returns null.
            val backStackEntry = getBackStackEntryAt(backStackEntryCount - depth - 1)
            findFragmentByTag(backStackEntry.name)
        }
    }
}

fun FragmentManager.getTopFragment(): Fragment? = getBackStackFragment(0)

fun FragmentManager.getDeepestTopFragment(): Fragment? {
    var fragment = getTopFragment()
    // Descend while the current fragment has its own back stack with a top fragment
    while (fragment?.childFragmentManager?.getTopFragment() != null) {
        fragment = fragment.childFragmentManager.getTopFragment()
    }
    return fragment
}

fun Activity.hideKeyboard() {
    // Without a focused view there is no window token to hide the keyboard from.
    val focusedView = currentFocus ?: return
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(focusedView.windowToken, 0)
}

/** TooltipController.isVisible hides a shown tooltip and reports whether one was shown. */
fun Activity.hideTooltip() {
    (this as? TooltipController)?.isVisible()
}

fun Context.getStorageFile(type: StorageFileType, name: String): File {
    val folder = filesDir.resolve(type.folder)
    // mkdir creates a single directory level under filesDir; the returned file itself is not
    // created.
    if (!folder.exists()) folder.mkdir()
    return folder.resolve(name)
}

fun Fragment.isReadyForTransaction(): Boolean {
    // Child transactions are only possible while the fragment is attached and its child manager
    // has not saved state or been destroyed, since committing after a state save throws
    // IllegalStateException.
    return isAdded && childFragmentManager.canCommitTransactions()
}

fun FragmentManager.canCommitTransactions(): Boolean {
    return !isStateSaved && !isDestroyed
}

fun FragmentManager.isBackStackEmpty(): Boolean {
    return backStackEntryCount == 0
}

fun Activity.openMaps() {
    try {
        // Any failure to start the maps intent, not only a missing app, ends in the same toast.
        startActivity(Intent(Intent.ACTION_VIEW, UriFactory.mapLocationUri()))
    } catch (e: Throwable) {
        Toast.makeText(this, R.string.contacts_no_maps_app_error, Toast.LENGTH_SHORT).show()
    }
}

fun Activity.openWithChooser(uri: Uri, mimeType: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    // The read grant lets the chosen app open content URIs that it could not read otherwise.
    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    intent.setDataAndType(uri, mimeType)
    val chooser = Intent.createChooser(intent, getString(R.string.common_select_app_action))
    // FLAG_ACTIVITY_NEW_TASK is set on the chooser.
    chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(chooser)
}

fun Activity.openPdf(url: String) {
    val uri = Uri.parse(url)
    openWithChooser(uri, "application/pdf")
}

fun Activity.launchAppByPackage(packageName: String): Boolean = try {
    // A package without a launch intent returns false without starting anything; true means
    // startActivity was called.
    packageManager.getLaunchIntentForPackage(packageName)?.apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(this)
    } != null
} catch (e: ActivityNotFoundException) {
    TravelLogger.recordException(e)
    false
}

fun Fragment.tryOpenUri(uri: Uri): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // Without a context the result is false; otherwise the intent only starts when some activity
    // resolves it.
    val hasApplications = intent.resolveActivity(context?.packageManager ?: return false) != null
    if (hasApplications) startActivity(intent)
    return hasApplications
}

fun Fragment.openInBrowser(uri: Uri) {
    // The selector limits the choice to browser apps, and the data is attached to the selector
    // intent.
    val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
    intent.data = uri
    startActivity(intent)
}

fun Fragment.openUrlInBrowser(url: String) {
    val uri = Uri.parse(url)
    openInBrowser(uri)
}

fun Fragment.popBackStack(fromChild: Boolean, alsoParent: Boolean) {
    if (!fromChild) {
        parentFragmentManager.popBackStackImmediate()
    } else {
        childFragmentManager.apply {
            // The flag 1 is POP_BACK_STACK_INCLUSIVE, so the bottom entry and everything above it
            // are popped, emptying the child stack.
            popBackStack(if (backStackEntryCount > 0) getBackStackEntryAt(0).name else null, 1)
            // Queued, not immediate: a link screen resets navigation from its onCreate, while the
            // parent manager is still adding it.
            if (alsoParent) parentFragmentManager.popBackStack()
        }
    }
}

/**
 * Lets the top screen of the child back stack (or the root screen a link host added without one)
 * handle the press (a BackPressHandler), else pops it; false when that stack is empty. Without
 * animation the pop runs at once instead of with the next frame.
 */
fun Fragment.tryPopTopFragment(animated: Boolean): Boolean {
    val top = childFragmentManager.getTopFragment()
        ?: childFragmentManager.fragments.lastOrNull().takeIf { this is DeepLinkHostFragment }
    if ((top as? BackPressHandler)?.onBackPressed() == true) return true
    if (childFragmentManager.backStackEntryCount == 0) return false
    if (animated) childFragmentManager.popBackStack() else childFragmentManager.popBackStackImmediate()
    return true
}

fun Fragment.handleBackNavigation(
    keepRoot: Boolean = false,
    beforeBack: (() -> Boolean)? = null
): Boolean {
    val topFragment = childFragmentManager.getTopFragment()
    if (topFragment == null) {
        // beforeBack is only consulted when the child stack has no top fragment.
        if (beforeBack?.invoke() == true) {
            return true
        }
    }
    if (topFragment is BackPressHandler) {
        if (topFragment.onBackPressed()) {
            return true
        }
    }
    val hasNext = childFragmentManager
        .backStackEntryCount > (if (keepRoot) 1 else 0)
    val nextFragment = childFragmentManager.getBackStackFragment(1)
    (nextFragment as? ActionCallback)?.onComplete()
    // With keepRoot true and 1 entry, hasNext is false, so the root stays and false tells the
    // caller the press was not consumed.
    if (hasNext) {
        childFragmentManager.popBackStackImmediate()
    }
    return hasNext
}

/**
 * Opens the hotel's page on the site in whatever app handles it; nothing happens when none does.
 */
fun openHotelUrl(fragment: Fragment, url: String) {
    fragment.tryOpenUri(Uri.parse(url))
}
