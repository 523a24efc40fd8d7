/*
 * Runs as a (String) -> Unit callback that opens the app with the given package name, then sends
 * the fragment's back press.
 */
package level.travel.presentation.user_story.auth.password.view

import level.travel.presentation.util.extensions.launchAppByPackage

private class LaunchPackageAction(
    private val fragment: PasswordChangingFragment
) : (String) -> Unit {
    override fun invoke(packageName: String) {
        fragment
            .requireActivity()
            .launchAppByPackage(packageName = packageName)
        fragment.onBackPressed()
    }
}
