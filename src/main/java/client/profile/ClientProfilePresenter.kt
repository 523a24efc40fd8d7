package client.profile

/**
 * Chooses the content of the orders tab: sign-in while logged out, the order feed otherwise.
 */
interface ClientProfilePresenter {
    fun showProfile()

    fun onAuthClosed()
}
