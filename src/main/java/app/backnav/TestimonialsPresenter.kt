package app.backnav

/** Back navigation out of the hotel testimonials screen (FragmentBackNavigator implements it). */
interface TestimonialsPresenter {
    fun goBack()
}
