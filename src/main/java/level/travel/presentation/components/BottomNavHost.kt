package level.travel.presentation.components

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The activity that shows the bottom tabs. */
interface BottomNavHost {
    fun asActivity(): AppCompatActivity

    fun getBottomNavigationView(): BottomNavigationView

    /** With allowSelection false, reselecting the current tab keeps its child back stack. */
    fun selectBottomTab(@IdRes id: Int, allowSelection: Boolean = true)
}
