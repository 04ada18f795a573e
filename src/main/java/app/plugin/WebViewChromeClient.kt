/*
 * Answers a WebView's file-chooser, geolocation and new-window requests by building callbacks for
 * the app's viewEvents states, actions and permissionRequests. A file-chooser request first
 * deletes any earlier camera file. With camera permission it opens a gallery chooser that also
 * offers a camera capture; without it, a request-code-4 permission callback reopens the flow. The
 * request-code-1 activity result goes back to the page as the pending camera Uri when the intent
 * has no data, or as parsed chooser results otherwise. Location prompts are answered at once when
 * either location permission is held; otherwise they are answered from the request-code-6 result.
 */
package app.plugin

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Message
import android.provider.MediaStore
import android.util.Log
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.a1_2
import app.config.parseUrl
import app.core.coreApp
import app.ui.ActivityReadyCallback
import app.ui.ActivityResultCallback
import app.ui.MediaUtils
import app.ui.PermissionResultCallback
import com.renmetix.androidcore.CoreActivity
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebViewChromeClient(
  private val context: Context
) : WebChromeClient() {
  /**
   * This holds the FileProvider Uri the camera may write to. It is set while the chooser is built
   * and returned to the page when the result intent has no data, so it has to be cleared before
   * the next chooser.
   */
  private var pendingCameraUri: Uri? = null

  /**
   * The field is cleared on both the success and the failure path, so a failed delete does not
   * leave a stale Uri that a later result could return.
   */
  fun deletePendingCameraUri() {
    pendingCameraUri?.let {
      try {
        context.contentResolver.delete(it, null, null)
        pendingCameraUri = null
      } catch (e: Throwable) {
        Log.e("WebViewClient", "Error deleting file", e)
        pendingCameraUri = null
      }
    }
  }

  /**
   * The result callback is built before any activity is started, so it handles request code 1 from
   * both the gallery-plus-camera chooser and CameraIntentCallback.
   */
  private fun launchFileChooser(filePathCallback: ValueCallback<Array<Uri>>?, params: FileChooserParams) {
    a1_2.i(context.coreApp().viewEvents.states, object : ActivityResultCallback {
      override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Request code 1 is the file chooser
        if (requestCode != 1 || resultCode != Activity.RESULT_OK) {
          Log.e("WebViewClient", "Error importing media")
          filePathCallback?.onReceiveValue(null)
        } else {
          (if (intent?.data == null) pendingCameraUri else null).let {
            if (it == null)
              filePathCallback?.onReceiveValue(FileChooserParams.parseResult(resultCode, intent))
            else if (filePathCallback != null)
              filePathCallback.onReceiveValue(arrayOf(it))
          }
        }
      }
    })
    // The permission is checked again because this method also runs from the permission callback,
    // which fires even when the grant was refused. In that case CameraIntentCallback falls back to
    // the page's own intent.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
      a1_2.i(context.coreApp().viewEvents.actions, object : ActivityReadyCallback {
        override fun onActivityReady(activity: CoreActivity) {
          val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
          // Verify that the pick intent can run on the device:
          if (pickIntent.resolveActivity(context.packageManager) != null) {
            // The title falls back from the page's title, to the theme's imagePickerTitle, and
            // then to a fixed label.
            val titleText = params.title ?: context.coreApp().configStore.currentConfig?.createThemeConfig()?.lookup("imagePickerTitle") ?: "Import media"
            val chooserIntent = Intent.createChooser(pickIntent, titleText)
            // Camera intent catcher:
            val cameraIntents = ArrayList<Intent>()
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            var photoFile: File? = null
            try {
              photoFile = MediaUtils.createImageFile(context)
            } catch (e: IOException) {
              Log.e("WebViewClient", "Error creating image file")
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
              // The authority is the package name plus .fileprovider, and it has to match a
              // FileProvider declared for the app.
              val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", photoFile)
              pendingCameraUri = uri
              cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            }
            // Verify that the camera intent can run on the device:
            if (cameraIntent.resolveActivity(context.packageManager) != null) {
              cameraIntents.add(cameraIntent)
            }

            // Create an array of intent to display the intent chooser
            val initialIntents = cameraIntents.toTypedArray()

            // Add the camera intent to the chooser intent
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents)
            // Request code 1 ties this chooser to the result check in the callback built above.
            activity.startActivityForResult(chooserIntent, 1)
          }
        }
      })
    } else {
      a1_2.i(context.coreApp().viewEvents.actions, CameraIntentCallback(filePathCallback, params))
    }
  }

  /**
   * Returning true tells the WebView that filePathCallback will be answered later. Null params
   * fall back to the default handling.
   */
  @SuppressLint("QueryPermissionsNeeded")
  override fun onShowFileChooser(view: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
    return fileChooserParams?.let {
      // This removes the previous chooser's camera file so its Uri cannot be returned for this
      // request.
      deletePendingCameraUri()
      if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
        launchFileChooser(filePathCallback, it)
      }
      // Prompt for access to camera
      else {
        // This callback launches the chooser on request code 4 whatever grantResults hold.
        // launchFileChooser then chooses its path by checking the permission again.
        a1_2.i(context.coreApp().viewEvents.permissionRequests, object : PermissionResultCallback {
          override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
            // Request code 4 is the camera permission request
            if (requestCode == 4) {
              // Automatically launch file chooser
              launchFileChooser(filePathCallback, it)
            }
          }
        })
        // Launch prompt
        a1_2.i(context.coreApp().viewEvents.actions, RequestCameraPermission())
      }
      true
    } ?: super.onShowFileChooser(view, filePathCallback, fileChooserParams)
  }

  /**
   * Either fine or coarse permission is enough. The callback gets allow=true and retain=false, so
   * the WebView does not remember the grant for the origin.
   */
  override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
    Log.i("WebViewClient", "Requesting location permission")
    val granted = context.coreApp().context.let {
      ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
    if (granted) {
      callback?.invoke(origin, true, false)
    } else {
      a1_2.i(context.coreApp().viewEvents.permissionRequests, LocationPermissionResult(origin, callback))
      a1_2.i(context.coreApp().viewEvents.actions, RequestLocationPermission())
    }
  }

  override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
    // The Message comes from the view's handler so requestFocusNodeHref can put the focused link
    // into it, and its url key is read straight after. With no view or handler the message is null
    // and nothing is navigated.
    val hrefMsg = if (view == null || view.handler == null) null else view.handler.obtainMessage()
    view?.requestFocusNodeHref(hrefMsg)
    // A parsed href goes to the navigation's external-url handling on an IO dispatcher. The window
    // request itself still returns super's result.
    hrefMsg?.data?.getString("url")?.parseUrl()?.let { href ->
      GlobalScope.launch {
        withContext(Dispatchers.IO) {
          context.coreApp().navigation.onContentFragment { navigation, view ->
            navigation.handleSelectOnExternalUrl(href, view)
          }
        }
      }
    }
    return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
  }

  /**
   * This is used when camera permission is missing. It starts the page's own chooser intent with
   * request code 1; if that throws, it answers the page with null so the WebView is not left
   * waiting.
   */
  class CameraIntentCallback(val callback: ValueCallback<Array<Uri>>?, val params: FileChooserParams) : ActivityReadyCallback {
    override fun onActivityReady(activity: CoreActivity) {
      try {
        val intent = params.createIntent()
        activity.startActivityForResult(intent, 1)
      } catch (e: Throwable) {
        Log.e("WebViewClient", "Result from camera activity not OK")
        callback?.onReceiveValue(null)
      }
    }
  }

  class LocationPermissionResult(
    val origin: String?,
    val callback: GeolocationPermissions.Callback?
  ) : PermissionResultCallback {

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
      // Request code 6 is the location permission request
      if (requestCode == 6) {
        // One granted entry is enough, so coarse granted with fine denied still allows the origin.
        // An empty result, as from a cancelled prompt, falls through to the denial.
        if (grantResults.isNotEmpty()) {
          grantResults.forEach {
            if (it == PackageManager.PERMISSION_GRANTED) {
              // Permission granted
              callback?.invoke(origin, true, false)
              return
            }
          }
        }
        Log.e("WebViewClient", "Location permission denied")
        // Permission denied
        callback?.invoke(origin, false, false)
      }
    }
  }

  class RequestCameraPermission : ActivityReadyCallback {
    override fun onActivityReady(activity: CoreActivity) {
      // Code 4 has to match the check in onShowFileChooser's permission callback.
      activity.requestPermissions(arrayOf(Manifest.permission.CAMERA), 4)
    }
  }

  class RequestLocationPermission() : ActivityReadyCallback {
    override fun onActivityReady(activity: CoreActivity) {
      // Both location permissions are requested together under code 6, which is the code
      // LocationPermissionResult checks for.
      activity.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 6)
    }
  }
}
