package host

/**
 * Told by a tab host each time the fragment on top of its stack changes.
 */
interface HostNavigator {

    fun onTopFragmentChanged(topFragmentName: String)
}
