package mock

/**
 * Preview input of the login form; the preview shows only a caption.
 */
class MockLoginState
