// androidx.navigation.Navigation
package b5;

import android.view.View;

import androidx.navigation.NavController;

public final class n0_2 {
    /**
     * Returns the NavController that owns the view's hierarchy; throws IllegalStateException if
     * there is none.
     */
    public static NavController o(View view) { return androidx.navigation.Navigation.findNavController(view); }
}
