package navigation

import android.os.Bundle
import androidx.navigation.NavController
import util.FragmentUtils

/** Navigates to a destination or action id with args (see util.FragmentUtils.navigate). */
fun NavController.navigateTo(id: Int, args: Bundle?) = FragmentUtils.navigate(this, id, args)
