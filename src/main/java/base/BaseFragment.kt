package base

import dagger.android.support.DaggerFragment

/** Base of the screens whose members Dagger injects when they attach. */
abstract class BaseFragment : DaggerFragment()
