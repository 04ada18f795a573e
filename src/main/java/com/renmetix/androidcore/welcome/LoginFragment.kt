/*
 * Builds the login screen and binds it to a LoginViewModel made by LoginViewModelFactory from the
 * activity's CoreApplicationModel and the context's coreModel. A "type" entry of "video" in params
 * picks the video layout, and anything else picks the plain layout. The video layout plays a
 * muted, looping asset in its video view and fades its views in one by one. That view is held
 * weakly so pause and resume can be passed on to it. onStart starts the login only while
 * loadingState is false.
 */
package com.renmetix.androidcore.welcome

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.MutableLiveData
import app.core.CoreApplicationModel
import app.databinding.LoginBinding
import app.databinding.VideoLoginBinding
import app.json.selectValue
import app.util.coreModel
import app.util3.CommonUtils
import androidx.core.content.ContextCompat
import c9.VideoEffect
import com.renmetix.afklmeventapp.R
import com.sherazkhilji.videffects.view.VideoSurfaceView
import java.lang.ref.WeakReference
import login2.LoginButtonStyle
import login2.LoginViewModel
import login2.LoginViewModelFactory

class LoginFragment : Fragment() {
    private lateinit var viewModel: LoginViewModel
    private val params: Map<String, Any>? by lazy { null }
    private var videoRef : WeakReference<VideoSurfaceView>? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The activity is found through the container, so this throws if the fragment is inflated
        // without a parent.
        val coreModel = ViewModelProvider(CommonUtils.findComponentActivity(container!!)).get(CoreApplicationModel::class.java)
        // v stays null when params is null, which selects the plain layout below.
        val v = params?.let { selectValue("type", it, true).value(String::class.java, false) }
        if (v == "video") {
            val binding = VideoLoginBinding.inflate(inflater, container, false)
            viewModel = ViewModelProvider(this, LoginViewModelFactory(
                    coreModel,
                    binding.root.context.coreModel,
                    createStyle(binding.root.context),
                    params))
                    .get(LoginViewModel::class.java)
            binding.lifecycleOwner = viewLifecycleOwner
            binding.setViewModel(viewModel)
            // The asset is opened only when "params.video" yields a file name, and runCatching
            // turns a missing file into null. In that case videoRef stays null and the lifecycle
            // callbacks skip the video.
            params?.let { selectValue("params.video", it, true).value(String::class.java, false) }?.let { fileName ->
                val descriptor = runCatching { binding.root.context.assets.openFd("build_assets/$fileName") }.getOrNull()
                descriptor?.let {
                    videoRef = WeakReference(binding.videoView)
                    val player = MediaPlayer()
                    player.setDataSource(it.fileDescriptor, it.startOffset, it.declaredLength)
                    player.setVolume(0f, 0f)
                    player.isLooping = true
                    binding.videoView.a(player, VideoEffect())
                    // setDataSource has already been given the descriptor by this point, so it is
                    // closed right after the view is set up.
                    it.close()
                }
            }
            // Fade the views in one after another.
            for ((index, view) in listOf(binding.titleLabel, binding.textLabel, binding.loginButtonLayout, binding.skipLoginButton).withIndex()) {
                view.animate().alpha(1f).translationY(1f).apply {
                    duration = 650
                    // With index 0 to 3, the delays are 650, 1000, 1350 and 1700 ms. Each 650 ms
                    // fade therefore starts 350 ms after the one before.
                    startDelay = 650 + index * 350L
                    interpolator = AccelerateDecelerateInterpolator()
                }.start()
            }
            return binding.root
        } else {
            val binding = LoginBinding.inflate(inflater, container, false)
            viewModel = ViewModelProvider(this, LoginViewModelFactory(
                    coreModel,
                    binding.root.context.coreModel,
                    createStyle(binding.root.context),
                    params))
                    .get(LoginViewModel::class.java)
            binding.lifecycleOwner = viewLifecycleOwner
            binding.setViewModel(viewModel)
            return binding.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once cleared, later onPause and onResume calls find no view and do nothing.
        videoRef?.clear()
    }

    override fun onPause() {
        super.onPause()
        videoRef?.get()?.onPause()
    }

    override fun onResume() {
        super.onResume()
        videoRef?.get()?.onResume()
    }

    override fun onStop() {
        super.onStop()
        activity?.coreModel?.viewEvents?.let { sso ->
            a1_2.i(sso.actions as MutableLiveData<*>, null)
        }
        viewModel.started = true
    }

    override fun onStart() {
        super.onStart()
        if (userVisibleHint) {
            // Setting loadingState before startLogin means repeated onStart calls don't start a
            // second login while the flag stays true.
            if (!viewModel.loadingState.get()) {
                viewModel.loadingState.set(true)
                viewModel.startLogin(false)
            }
        }
    }

    private fun createStyle(context: Context): LoginButtonStyle {
        // The style map comes from params' "style" entry, or is null when params is null.
        return LoginButtonStyle(
                params?.let { selectValue("style", it, true).value(Map::class.java, false) as Map<String, Any>? },
                ContextCompat.getColor(context, R.color.colorPrimary),
                context.coreModel.analytics)
    }
}
