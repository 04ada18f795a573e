package util

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.paging.Config
import androidx.paging.PagedList
import com.appmattus.certificatetransparency.CTInterceptorBuilder
import com.appmattus.certificatetransparency.certificateTransparencyInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor

/** Navigation helpers shared by the screens. */
object FragmentUtils {
    /** Navigates navController to a destination or action id, with args and options. */
    @JvmStatic
    @JvmOverloads
    fun navigate(navController: NavController, id: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
        navController.navigate(id, args, navOptions)
    }

    @JvmStatic
    fun navigateTo(navController: NavController, id: Int, args: Bundle?) = navigate(navController, id, args)

    /** navigate as compiled callers pass it: the last int marks the arguments left at their defaults (unused here). */
    @JvmStatic
    fun navigate(navController: NavController, id: Int, args: Bundle?, defaults: Int) = navigate(navController, id, args)

    /** The NavController of the NavHost with this view id in the activity. */
    @JvmStatic
    fun findNavHost(activity: Activity, viewId: Int): NavController = Navigation.findNavController(activity, viewId)

    @JvmStatic
    fun findNavHostController(activity: Activity, viewId: Int): NavController = Navigation.findNavController(activity, viewId)

    /** The view model's coroutine scope (cancelled when it is cleared). */
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** The lifecycle owner's coroutine scope (cancelled when it is destroyed). */
    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic fun scope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
    @JvmStatic fun getScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
    @JvmStatic fun getCoroutineScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
    @JvmStatic fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
    @JvmStatic fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /**
     * androidx liveData { } as compiled callers pass it: a null context is the empty one; the last int marks the
     * arguments left at their defaults.
     */
    @JvmStatic
    fun <T> liveData(context: CoroutineContext?, block: suspend LiveDataScope<T>.() -> Unit, defaults: Int): LiveData<T> =
        androidx.lifecycle.liveData(context ?: EmptyCoroutineContext, block = block)

    /** A LiveData that runs block in the given context while observed. */
    @JvmStatic
    fun <T> runAsync(context: CoroutineContext, block: suspend LiveDataScope<T>.() -> Unit, defaults: Int): LiveData<T> =
        androidx.lifecycle.liveData(context, block = block)

    /**
     * PagedList.Config as compiled callers pass it: bit i of defaults set leaves argument i at Config's default.
     */
    @JvmStatic
    fun buildConfig(pageSize: Int, prefetchDistance: Int, enablePlaceholders: Boolean, initialLoadSize: Int, maxSize: Int, defaults: Int): PagedList.Config =
        Config(
            pageSize,
            if (defaults and 2 != 0) pageSize else prefetchDistance,
            if (defaults and 4 != 0) true else enablePlaceholders,
            if (defaults and 8 != 0) pageSize * 3 else initialLoadSize,
            if (defaults and 16 != 0) Int.MAX_VALUE else maxSize
        )

    /** The certificate-transparency network interceptor, configured by init. */
    @JvmStatic
    fun createCertificateInterceptor(init: CTInterceptorBuilder.() -> Unit): Interceptor = certificateTransparencyInterceptor(init)
}
