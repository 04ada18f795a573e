// Merged: androidx.lifecycle.ViewModelKt, CoroutineLiveDataKt, androidx.navigation (Navigation, NavController), androidx.paging.PagedListConfigKt (Config)
package h5;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.paging.PagedList;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class a_2 {
    private a_2() {
    }

    public static CoroutineScope A(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** liveData(context, block); bit 1 of the mask: default context. */
    public static LiveData F(CoroutineContext context, Function2 block, int mask) {
        return CoroutineLiveDataKt.liveData((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineLiveDataKt.DEFAULT_TIMEOUT, block);
    }

    /** navController.navigate(resId, args) (navOptions and extras left at their defaults). */
    public static void I(NavController navController, int resId, Bundle args, int mask) {
        navController.navigate(resId, (mask & 2) != 0 ? null : args, null, null);
    }

    public static NavController v(Activity activity, int viewId) {
        return Navigation.findNavController(activity, viewId);
    }

    /** Config(pageSize, prefetchDistance, enablePlaceholders, initialLoadSizeHint, maxSize) with its defaults for the masked arguments. */
    public static PagedList.Config e(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, int maxSize, int mask) {
        // PagedListConfigKt.Config builds it the same way (javac does not see that Kotlin function).
        return new PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setPrefetchDistance((mask & 2) != 0 ? pageSize : prefetchDistance)
                .setEnablePlaceholders((mask & 4) != 0 || enablePlaceholders)
                .setInitialLoadSizeHint((mask & 8) != 0 ? pageSize * 3 : initialLoadSizeHint)
                .setMaxSize((mask & 16) != 0 ? Integer.MAX_VALUE : maxSize)
                .build();
    }

    /** androidx.webkit.WebViewFeature.isFeatureSupported */
    public static boolean C(String feature) {
        return androidx.webkit.WebViewFeature.isFeatureSupported(feature);
    }
}
