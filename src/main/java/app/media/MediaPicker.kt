/*
 * Holds the one image or video attached to an item being composed, lets the user replace it from
 * the camera, the video camera or the system document picker, and turns the current choice into a
 * map describing it. The chosen media lives in observable fields that bound views read, while
 * changed and deleteAfterUpload record whether the attachment differs from initialMedia and
 * whether replaced local content should be deleted. Each pick or capture hands over two callbacks:
 * one that starts an external activity once one is ready, and one that matches the returned
 * request code and stores the resulting Uri through replaceMedia. requestCameraPermission runs a
 * given action once the camera permission is held, and on denial offers to open the app settings.
 */
package app.media

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.a1_2
import app.alerts.AlertDialogs
import app.alerts.AlertMenuParams
import app.alerts.AlertParams
import app.article.blocks.SizedEmbed
import app.bookmarks.UploadConfig
import app.config.DateUtils2
import app.conversation.controls.DialogClickHandler
import app.core.ImagePickerListener
import app.debug.DialogClickListener
import androidx.core.content.ContextCompat as PermissionCheck
import app.strings.TextKey
import app.theme2.Icon
import app.theme2.LocalImageResource
import app.theme2.StyleResolver
import app.ui.ActivityReadyCallback
import app.ui.ActivityResultCallback
import app.ui.MediaUtils
import app.ui.PermissionResultCallback
import com.renmetix.androidcore.CoreActivity
import context.ContextNode
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * allowImages defaults to videoMeta.canAddImage(), or true without videoMeta, and allowVideos to
 * canAddVideo(), or false without it; together they pick the menu showPickerDialog shows and the
 * MIME types openDocumentPicker asks for.
 */
class MediaPicker(
    private val initialMedia: SizedEmbed? = null,
    uri: String? = null,
    deleteMediaAfterUpload: Boolean = false,
    private val videoMeta: UploadConfig? = null,
    private val allowImages: Boolean = videoMeta?.canAddImage() ?: true,
    private val allowVideos: Boolean = videoMeta?.canAddVideo() ?: false,
    private val host: ContextNode,
    val style: StyleResolver,
) {

    /**
     * Both are looked up through host on every call rather than cached.
     */
    private fun appContext(): Context = host.rootContext.services.app.context
    private fun packageManager() = host.rootContext.services.app.packageManager

    private val cameraPermission = Manifest.permission.CAMERA

    /**
     * hasMedia treats a non-null value in any of these four fields as attached media, and clear
     * resets all four.
     */
    val coverUrl: ObservableField<String> = ObservableField()
    val videoUrl: ObservableField<String> = ObservableField()
    val imageUri: ObservableField<Uri> = ObservableField()
    val videoUri: ObservableField<Uri> = ObservableField()
    /**
     * True after a video is picked or captured, false after an image is picked or captured or
     * after clear.
     */
    val videoSelected: MutableLiveData<Boolean> = MutableLiveData(false)
    val pickerBusy: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Each menu is built on first access to value, with the host's translator resolving the text
     * keys.
     */
    val cameraItems = lazy {
        AlertMenuParams.Factory.create(host.translator,
            TextKey.IMAGE_PICKER_TITLE, arrayOf(TextKey.IMAGE_PICKER_USE_CAMERA))
    }
    val libraryItems = lazy {
        AlertMenuParams.Factory.create(host.translator,
            TextKey.IMAGE_PICKER_TITLE, arrayOf(TextKey.IMAGE_PICKER_USE_PHOTO_LIBRARY))
    }
    val videoItems = lazy {
        AlertMenuParams.Factory.create(host.translator,
            TextKey.MEDIA_PICKER_TITLE, arrayOf(TextKey.MEDIA_PICKER_VIDEO))
    }
    val dialogItems = lazy {
        AlertMenuParams.Factory.create(host.translator,
            TextKey.IMAGE_PICKER_TITLE, arrayOf(TextKey.IMAGE_PICKER_USE_CAMERA,
                TextKey.IMAGE_PICKER_USE_PHOTO_LIBRARY))
    }
    val addIcon: LocalImageResource = Icon.ADD_IMAGE.toLocalImage()
    val playIcon = Icon.PLAY.toLocalImage()
    val pauseIcon = Icon.PAUSE.toLocalImage()
    
    /**
     * Set by every replaceMedia call, by clear and by init when a uri is given; data() falls back
     * to initialMedia.data only while this stays false.
     */
    @JvmField var changed = false
    /**
     * When true, replaceMedia deletes the content behind the Uri it is about to overwrite.
     * Document picks and video captures reset it to false after replacing; image capture leaves it
     * unchanged.
     */
    var deleteAfterUpload = false
    /**
     * FileProvider Uri the camera app is told to write its photo to; cleared at the start of each
     * pick or capture so a stale Uri is never stored by the camera result.
     */
    private var pendingUri: Uri? = null

    /** The playback button's accessibility text: its translation, else the bundled string. */
    val playbackDescription = lazy {
        host.translator.lookup("contentDescriptions.videoPlaybackButton")
            ?: appContext().getString(com.renmetix.afklmeventapp.R.string.video_playback_button)
    }
    /** The attached image's accessibility text: its translation, else the bundled string. */
    val imageDescription = lazy {
        host.translator.lookup("contentDescriptions.attachedImage")
            ?: appContext().getString(com.renmetix.afklmeventapp.R.string.attached_image)
    }
    /** The attached video's accessibility text: its translation, else the bundled string. */
    val videoDescription = lazy {
        host.translator.lookup("contentDescriptions.attachedVideo")
            ?: appContext().getString(com.renmetix.afklmeventapp.R.string.attached_video)
    }

    val noIndex = -1

    /** The picker button's accessibility text: its translation, else the bundled string. */
    val buttonDescription = lazy {
        host.translator.lookup("contentDescriptions.mediaPickerButton")
            ?: appContext().getString(com.renmetix.afklmeventapp.R.string.media_picker_button)
    }

    /**
     * Text keys the prefix of uri: a string starting with "video" fills videoUri, one starting
     * with "image" fills imageUri, and one with neither sets no Uri yet still marks changed, so
     * data() then returns null instead of initialMedia.data.
     */
    init {
        if (initialMedia != null) coverUrl.set(initialMedia.coverUrl)
        if (uri != null) {
            if (uri.startsWith("video")) videoUri.set(Uri.parse(uri))
            else if (uri.startsWith("image")) imageUri.set(Uri.parse(uri))
            changed = true
            deleteAfterUpload = deleteMediaAfterUpload
        }
    }

    /**
     * Reacts only to request code 4, the code requestCameraPermission passes to
     * requestPermissions, so the two values must stay equal. Only the first grant result is read
     * because a single permission is requested; an empty result array counts as a denial.
     */
    inner class CameraPermissionCallback(private val onGranted: () -> Unit) : PermissionResultCallback {
        override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<String>, grantResults: IntArray
        ) {
            if (requestCode == 4) {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onGranted()
                } else {
                    Log.i("MediaPicker", "Camera permission not granted")
                    val alertDialogs = host.alertDialogs
                    val translator = host.translator
                    // The alert's buttons are the translated settings and cancel labels;
                    // OpenSettingsListener handles the clicks.
                    AlertDialogs.showAlert(alertDialogs,
                        AlertParams(
                            translator.translate(TextKey.DENIED_CAMERA_ACCESS_TITLE),
                            translator.translate(TextKey.DENIED_CAMERA_ACCESS_MESSAGE),
                            translator.translate(TextKey.OPEN_APP_SETTINGS),
                            translator.translate(TextKey.CANCEL), false
                        ), OpenSettingsListener(), 0
                    )
                }
            }
        }
    }

    /**
     * A click dispatches a SettingsAction through host.remoteConfig, and that action opens the
     * app's settings screen with the activity it receives.
     */
    inner class OpenSettingsListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) { 
            host.remoteConfig.dispatch(SettingsAction()) }
        inner class SettingsAction : ActivityReadyCallback {
            override fun onActivityReady(activity: CoreActivity) {
                DateUtils2.openAppSettings(activity) } } }

    /**
     * Deletes the content at uri through the ContentResolver on Dispatchers.IO without waiting for
     * it; replaceMedia calls this for the outgoing Uri only while deleteAfterUpload is true.
     */
    private fun startUpload(uri: Uri) {
        GlobalScope.launch(Dispatchers.IO) { appContext().contentResolver.delete(uri, null, null) }
    }

    /**
     * showPickerDialog uses this to decide whether the menu gets a delete option.
     */
    fun hasMedia(): Boolean =
        coverUrl.get() != null || imageUri.get() != null || videoUrl.get() != null || videoUri.get() != null

    /**
     * Priority runs image, then video, then the unchanged initialMedia. The result is null when
     * the image's bounds can't be read, when a video lacks videoMeta's vimeoUploadAddInId or its
     * first frame can't be extracted, or when nothing is attached. For a 1200x800 picked image the
     * map holds isLocal true, type "img", featured true, url as the Uri string, w 1200, h 800 and
     * the deleteAfterUpload flag.
     */
    fun data(): Map<String, Any?>? {
        val img = imageUri.get(); val vid = videoUri.get()
        if (img != null) {
            val context = appContext()
            // Only the bounds are decoded, the bitmap itself is not loaded
            val dimensions = try {
                val stream = context.contentResolver.openInputStream(img)
                if (stream != null) {
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeStream(stream, null, options)
                    val size = Pair(options.outWidth, options.outHeight)
                    stream.close()
                    size
                } else {
                    null
                }
            } catch (e: Throwable) {
                Log.e("MediaUtils", "Error getting image dimension for $img", e)
                null
            }
            // With no dimensions the method falls through to return null; it does not fall back to
            // initialMedia, because the else-if chain has already chosen the image branch.
            if (dimensions != null) {
                val (w, h) = dimensions
                return mapOf(
                    "isLocal" to true, "type" to "img", "featured" to true, "url" to img.toString(),
                    "w" to w, "h" to h, "deleteMediaAfterUpload" to deleteAfterUpload
                )
            }
        } else if (vid != null) {
            // A selected video produces a map only when videoMeta carries an add-in id; otherwise
            // data() returns null.
            val vimeoUri = videoMeta?.vimeoUploadAddInId
            if (vimeoUri != null) {
                val context = appContext()
                val bmp: Bitmap? = try {
                    // The frame at time 0 becomes the cover; release runs in finally, so the
                    // retriever is freed even when setDataSource throws.
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(context, vid)
                        retriever.getFrameAtTime(0L)
                    } finally {
                        retriever.release()
                    }
                } catch (e: Throwable) {
                    Log.e("ImageUtils", "Error extracting frame from video", e)
                    null
                }
                if (bmp != null) {
                    // The frame is written as a quality-100 JPEG to a new file and shared through
                    // FileProvider. The authority packageName + ".fileprovider" must match the
                    // provider declared for the app, or getUriForFile throws. w and h are the
                    // frame's own size, for example 1920 and 1080 for a full-HD clip.
                    val coverFile = MediaUtils.createImageFile(appContext())
                    val imageBytes = ByteArrayOutputStream()
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, imageBytes)
                    FileOutputStream(coverFile).use { outputStream ->
                        outputStream.write(imageBytes.toByteArray())
                    }
                    return mapOf(
                        "isLocal" to true, "featured" to true,
                        "type" to "addin-vimeo", "url" to vid.toString(),
                        "cover" to FileProvider.getUriForFile(appContext(), appContext().packageName + ".fileprovider", coverFile).toString(),
                        "w" to bmp.width, "h" to bmp.height, "deleteMediaAfterUpload" to deleteAfterUpload,
                        "vimeoAddInId" to vimeoUri,
                    )
                }
            }
        } else if (initialMedia != null && !changed) {
            return initialMedia.data
        }
        return null
    }

    /**
     * Both callbacks are created on each call: the first launches the system picker when an
     * activity is ready, the second stores what the user chose.
     */
    fun openDocumentPicker() {
        pendingUri = null
        val selectImageCallback = object : ActivityReadyCallback {
            override fun onActivityReady(activity: CoreActivity) {
                val pickPhoto = Intent(Intent.ACTION_OPEN_DOCUMENT)
                val mimeTypes = mutableListOf<String>()
                if (allowImages) mimeTypes.add("image/*")
                if (allowVideos) mimeTypes.add("video/*")
                pickPhoto.setType(mimeTypes.joinToString(" "))
                pickPhoto.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
                pickPhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                // If no app can handle the intent, nothing is launched and no result ever arrives.
                if (pickPhoto.resolveActivity(packageManager()) != null) {
                    activity.startActivityForResult(pickPhoto, IMAGE_PICK_CODE)
                }
            }
        }
        a1_2.i(host.remoteConfig.actions, selectImageCallback)

        a1_2.i(host.remoteConfig.states, object : ActivityResultCallback {
            override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
                // A cancelled pick and results carrying any other request code both reach the else
                // branch and are logged.
                if (requestCode == IMAGE_PICK_CODE && resultCode == Activity.RESULT_OK) {
                    intent?.data?.let { uri ->
                        appContext().contentResolver.takePersistableUriPermission(
                            uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // The resolver's MIME type decides the kind; a null type or one that is
                        // neither image nor video changes nothing, and pickerBusy keeps its value.
                        appContext().contentResolver.getType(uri)?.let { mimeType ->
                            if (mimeType.startsWith("video")) {
                                videoSelected.value = true
                                // The new Uri is stored before the other kind is cleared. Both
                                // calls may delete previous content while deleteAfterUpload is
                                // still true, and it is reset only afterwards.
                                replaceMedia(uri, videoUri)
                                replaceMedia(null, imageUri)
                            } else if (mimeType.startsWith("image")) {
                                videoSelected.value = false
                                replaceMedia(null, videoUri)
                                replaceMedia(uri, imageUri)
                            }
                            pickerBusy.value = false
                            deleteAfterUpload = false
                            changed = true
                        }
                    }
                } else {
                    Log.e("MediaPicker","Result from import image activity not OK")
                }
            }
        })
    }

    /**
     * Picks one of three menus from allowImages and allowVideos; the final branch also covers the
     * case where neither is allowed. A delete option is appended only while hasMedia() is true, so
     * the listener sees a different item count depending on the state.
     */
    fun showPickerDialog(view: View) {
        if (allowImages && !allowVideos) {
            host.alertDialogs.showChoiceAlert(AlertMenuParams.Factory.create(host.translator, TextKey.IMAGE_PICKER_TITLE,
                if (hasMedia()) arrayOf(TextKey.IMAGE_PICKER_USE_CAMERA, TextKey.IMAGE_PICKER_USE_PHOTO_LIBRARY,
                    TextKey.IMAGE_PICKER_DELETE_PICTURE)
                else arrayOf(TextKey.IMAGE_PICKER_USE_CAMERA, TextKey.IMAGE_PICKER_USE_PHOTO_LIBRARY)),
                ImagePickerListener(5, this))
        } else if (allowImages && allowVideos) {
            host.alertDialogs.showChoiceAlert(AlertMenuParams.Factory.create(host.translator, TextKey.MEDIA_PICKER_TITLE,
                if (hasMedia()) arrayOf(TextKey.MEDIA_PICKER_IMAGE, TextKey.MEDIA_PICKER_VIDEO,
                    TextKey.IMAGE_PICKER_USE_PHOTO_LIBRARY, TextKey.IMAGE_PICKER_DELETE_PICTURE)
                else arrayOf(TextKey.MEDIA_PICKER_IMAGE, TextKey.MEDIA_PICKER_VIDEO,
                    TextKey.IMAGE_PICKER_USE_PHOTO_LIBRARY)),
                DialogClickListener(2, this))
        } else {
            host.alertDialogs.showChoiceAlert(AlertMenuParams.Factory.create(host.translator, TextKey.MEDIA_PICKER_TITLE,
                if (hasMedia()) arrayOf(TextKey.MEDIA_PICKER_VIDEO, TextKey.IMAGE_PICKER_USE_PHOTO_LIBRARY,
                    TextKey.IMAGE_PICKER_DELETE_PICTURE)
                else arrayOf(TextKey.MEDIA_PICKER_VIDEO, TextKey.IMAGE_PICKER_USE_PHOTO_LIBRARY)),
                DialogClickHandler(3, this))
        }
    }

    /**
     * Runs onGranted at once when the permission is already held; otherwise the result callback is
     * handed over before the request action, so a receiver exists when the answer arrives.
     */
    fun requestCameraPermission(onGranted: () -> Unit) {
        if (PermissionCheck.checkSelfPermission(appContext(), cameraPermission) == PackageManager.PERMISSION_GRANTED) {
            onGranted()
        } else {
            a1_2.i(host.remoteConfig.permissionRequests, CameraPermissionCallback(onGranted))
            a1_2.i(host.remoteConfig.actions, object : ActivityReadyCallback {
                override fun onActivityReady(activity: CoreActivity) {
                    activity.requestPermissions(
                        arrayOf(cameraPermission),
                        4
                    )
                }
            })
        }
    }

    /**
     * Because replaceMedia always sets changed, clear marks the attachment changed even when
     * nothing was set.
     */
    fun clear() {
        if (coverUrl.get() != null) { coverUrl.set(null); changed = true }
        replaceMedia(null, imageUri)
        if (videoUrl.get() != null) { videoUrl.set(null); changed = true }
        replaceMedia(null, videoUri)
        videoSelected.value = false
    }

    /**
     * Setting null removes the media from that field. Example: with deleteAfterUpload true and
     * imageUri holding a Uri, replaceMedia(null, imageUri) deletes that content and then empties
     * the field.
     */
    fun replaceMedia(uri: Uri?, field: ObservableField<Uri>) {
        val prev = field.get()
        if (prev != null && deleteAfterUpload) {
            startUpload(prev)
        }
        field.set(uri)
        changed = true
    }

    companion object {

        /**
         * Devices without any camera only get a log entry; no callbacks are handed over.
         */
        @JvmStatic
        fun captureImage(mediaPicker: MediaPicker) {
            if (mediaPicker.packageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                mediaPicker.pendingUri = null
                a1_2.i(mediaPicker.host.remoteConfig.actions,
                    object : ActivityReadyCallback {
                        override fun onActivityReady(activity: CoreActivity) {
                            val context = mediaPicker.appContext()
                            // Ensure that there's a camera activity to handle the intent
                            Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
                                takePictureIntent.resolveActivity(context.packageManager)?.also {
                                    // Create the File where the photo should go
                                    val photoFile: File? = try {
                                        MediaUtils.createImageFile(context)
                                    } catch (ex: IOException) {
                                        Log.e("MediaUtils","Error creating file from camera: $ex")
                                        null
                                    }

                                    // Continue only if the File was successfully created
                                    photoFile?.also {
                                        // The camera writes the full photo to this Uri, and its
                                        // result intent may carry no data, so the result callback
                                        // reads pendingUri instead.
                                        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", photoFile)
                                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                                        mediaPicker.pendingUri = uri
                                        activity.startActivityForResult(takePictureIntent, CAMERA_CODE)
                                    }
                                }
                            }
                        }
                    }
                )

                a1_2.i(mediaPicker.host.remoteConfig.states,
                    object : ActivityResultCallback {
                        override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
                            if (requestCode == CAMERA_CODE && resultCode == Activity.RESULT_OK) {
                                // If the file could not be created, pendingUri stays null and a
                                // successful result changes nothing.
                                mediaPicker.pendingUri?.let {
                                    mediaPicker.videoSelected.value = false
                                    mediaPicker.replaceMedia(null, mediaPicker.videoUri)
                                    mediaPicker.replaceMedia(it, mediaPicker.imageUri)
                                }
                            }
                        }
                    }
                )
            } else {
                Log.e("MediaPicker", "No camera found on device")
            }
        }

        /**
         * No EXTRA_OUTPUT is given here, so the recording's Uri is taken from the result intent's
         * data, and nothing is stored when that is missing.
         */
        @JvmStatic
        fun captureVideo(mediaPicker: MediaPicker) {
            if (mediaPicker.packageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                mediaPicker.pendingUri = null
                a1_2.i(mediaPicker.host.remoteConfig.actions,
                    object : ActivityReadyCallback {
                        override fun onActivityReady(activity: CoreActivity) {
                            val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                            if (takeVideoIntent.resolveActivity(mediaPicker.packageManager()) != null) {
                                activity.startActivityForResult(takeVideoIntent, VIDEO_CAPTURE_CODE)
                            }
                        }
                    }
                )

                a1_2.i(mediaPicker.host.remoteConfig.states,
                    object : ActivityResultCallback {
                        override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
                            if (requestCode == VIDEO_CAPTURE_CODE && resultCode == Activity.RESULT_OK) {
                                resultData?.data?.let {
                                    mediaPicker.videoSelected.value = true
                                    mediaPicker.replaceMedia(it, mediaPicker.videoUri)
                                    mediaPicker.replaceMedia(null, mediaPicker.imageUri)
                                    mediaPicker.deleteAfterUpload = false
                                }
                            }
                        }
                    }
                )
            } else {
                Log.e("MediaPicker", "No camera found on device")
            }
        }

        /**
         * Each result callback checks its own code, so one result never updates a field meant for
         * another flow; the permission request uses 4, separately from these.
         */
        const val CAMERA_CODE = 1
        const val IMAGE_PICK_CODE = 2
        const val VIDEO_CAPTURE_CODE = 3
        
    }

}
