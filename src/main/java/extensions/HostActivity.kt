package extensions

import androidx.fragment.app.Fragment
import com.renmetix.androidcore.CoreActivity

/** The app's activity this fragment is attached to (throws while it is not attached). */
fun Fragment.hostActivity(): CoreActivity = requireActivity() as CoreActivity
