/*
 * Shows a cut-out foreground image over a chosen background and saves the combined view as a
 * cropped bitmap. onCreate checks that the intent's path lies under the storage history folder and
 * that the file exists, wires the save button and background adapter, then loads the foreground
 * and sizes center_rect to it plus a 6px frame. saveImage captures canvas_container's drawing
 * cache, crops it to that rectangle with the companion helpers on the IO dispatcher, writes it
 * through storage, and reports the outcome on the main thread. Permission and picker results come
 * back by request code into pickImage, saveImage or background loading.
 */
package com.belrarix.removebg.screens.editor

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.belrarix.removebg.R
import com.belrarix.removebg.utils.UriPathResolver
import com.yandex.metrica.YandexMetrica
import kotlinx.android.synthetic.main.activity_editor.*
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Logger
import unnamed.BaseActivity
import unnamed.Storage
import unnamed.hasPermission
import unnamed.toUri
import org.jetbrains.anko.progressDialog
import unnamed.requestPermission
import unnamed.scanFile
import unnamed.showSnackbar
import unnamed.timestamp
import unnamed.withChooser

class EditorActivity : BaseActivity() {

    /**
     * Read once on first access; a missing extra yields an empty string rather than null.
     */
    private val path: String by lazy {
        intent.getStringExtra("path").orEmpty()
    }
    /**
     * Not cancelable, so the user cannot dismiss it while a save runs; onDestroy dismisses it,
     * which builds the lazy dialog even if it was never shown.
     */
    private val dialog: ProgressDialog by lazy {
        progressDialog(title = R.string.wait).apply {
            setCancelable(false)
        }
    }
    lateinit var adapter: BackgroundAdapter
    lateinit var storage: Storage

    /**
     * Launched blocks run on the main thread; uncaught failures reach CoroutineErrorHandler, which
     * clears the drawing cache and hides the dialog.
     */
    override val coroutineContext: CoroutineContext =
        Dispatchers.Main + job + CoroutineErrorHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor)

        // Rejects any path outside the history folder and closes the screen before any view is
        // wired.
        if (!path.startsWith(storage.getHistoryPath(applicationContext))) {
            Logger.warn("Invalid path: $path")
            finish()
            return
        }

        // checkFile has already finished the activity on failure, so this only stops setup.
        if (!checkFile(path)) {
            return
        }

        // Without write permission, request code 5200 brings a grant back into saveImage through
        // onRequestPermissionsResult.
        save.setOnClickListener {
            YandexMetrica.reportEvent("click_save")
            if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestPermission(
                    requestCode = 5200,
                    permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else {
                saveImage()
            }
        }

        // A labeled item loads a remote original by appending its label to the base URL, which a
        // system property can override; position 0 clears the background; any other item opens the
        // picker, first asking for permission with code 5100 if needed.
        adapter.setOnItemClick { position, data ->
            if (data.label != null) {
                Glide.with(applicationContext)
                    .load(System.getProperty("removebg.originals.url", "http://backgrounds.example/rapid/backgrounds/originals/") + data.label)
                    .into(background)
            } else if (data.position == 0) {
                background.setImageResource(0)
            } else {
                if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestPermission(
                        requestCode = 5100,
                        permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                } else {
                    pickImage()
                }
            }
        }

        backgrounds.setHasFixedSize(true)
        backgrounds.addItemDecoration(SpacingItemDecoration(applicationContext))
        backgrounds.adapter = adapter

        // Loaded at original size so the intrinsic dimensions match the file's pixels, which the
        // frame size and the later crop depend on.
        Glide.with(applicationContext)
            .load(path.toUri())
            .apply(RequestOptions.overrideOf(Target.SIZE_ORIGINAL))
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The frame around the image adds 3px on each side
                    val width = resource.intrinsicWidth + 6
                    // Example: a 400x300 image gives a 406x306 rectangle.
                    val height = resource.intrinsicHeight + 6
                    Logger.log("rect width: $width")
                    Logger.log("rect height: $height")
                    // saveImage later reads these same layoutParams as the crop rectangle.
                    center_rect.apply {
                        layoutParams.width = width
                    }
                    center_rect.apply {
                        layoutParams.height = height
                    }
                    // Returning false lets Glide still put the drawable into foreground.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the rectangle keeps its layout size; saveImage refuses a zero
                    // width or height.
                    Logger.logError(e)
                    return false
                }
            })
            .into(foreground)
    }

    private fun pickImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
        }
        // The chosen image returns to onActivityResult under request code 5000.
        startActivityForResult(intent.withChooser(applicationContext), 5000)
    }

    private fun saveImage() {
        // Rechecked because the file or permission can change after onCreate; on failure the
        // screen closes.
        if (!checkFile(path)) {
            return
        }

        val w = center_rect.layoutParams.width
        val h = center_rect.layoutParams.height
        Logger.log("draw width: $w")
        Logger.log("draw height: $h")
        // Guards against a rectangle the foreground load never sized, since the crop math would go
        // negative.
        if (w == 0 || h == 0) {
            Logger.warn("Zero picture length")
            Toast.makeText(this, "Invalid image dimension", Toast.LENGTH_SHORT).apply {
                show()
            }
            return
        }

        val storageDir = storage.storageDir(applicationContext)
        storage.setCurrentDir(storageDir)
        // Parts are joined without separators, so storageDir's own format decides where the file
        // lands.
        val filePath = storageDir + timestamp() + storage.outputFileName(storage.getName(path))
        Logger.log("filePath: $filePath")

        dialog.show()
        // The cache is built on the main thread before the IO block reads it.
        canvas_container.apply {
            isDrawingCacheEnabled = true
        }
        canvas_container.buildDrawingCache()

        launch {
            // False when there is no drawing cache; an exception from cropping or saving
            // propagates out of withContext to the coroutine's error handler instead.
            val saved = withContext(Dispatchers.IO) {
                canvas_container.drawingCache.run {
                    if (this == null) {
                        return@run false
                    }
                    var bitmap: Bitmap? = null
                    try {
                        Logger.log("bitmap width: $width")
                        Logger.log("bitmap height: $height")

                        // The cache may be larger than the rectangle when the container is
                        // centered in a wider view, so the helpers skip the margins and the 3px
                        // frame.
                        val offsetX = offsetX(w, width)
                        val offsetY = offsetY(h, height)
                        val cropWidth = cropWidth(w, width)
                        val cropHeight = cropHeight(h, height)

                        Logger.log("createBitmap(it, $offsetX, $offsetY, $cropWidth, $cropHeight)")
                        bitmap = Bitmap.createBitmap(
                            this,
                            offsetX,
                            offsetY,
                            cropWidth,
                            cropHeight
                        )
                        storage.saveBitmap(filePath, bitmap)
                    } finally {
                        // Both the cropped bitmap and the cache bitmap are recycled whether or not
                        // the save succeeded; errors while recycling are only logged.
                        if (bitmap?.isRecycled == false) {
                            try {
                                bitmap.recycle()
                            } catch (e: Throwable) {
                                Logger.logError(e)
                            }
                        }
                        if (!isRecycled) {
                            try {
                                recycle()
                            } catch (e: Throwable) {
                                Logger.logError(e)
                            }
                        }
                    }
                }
            }
            // Runs back on the main thread after the IO work.
            canvas_container.destroyDrawingCache()
            dialog.hide()

            val message = if (saved) {
                // Registers the new file so other apps can find it.
                scanFile(filePath)
                getString(R.string.editor_save_path, filePath)
            } else {
                getString(R.string.editor_failed_save)
            }
            contentView.showSnackbar(message = message, actionText = getString(android.R.string.ok)) {}
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked; a denial does nothing.
        if (grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                5100 -> {
                    pickImage()
                }
                5200 -> {
                    saveImage()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            5000 -> {
                // A cancelled picker resets the selection to the first item and clears the
                // background, as selecting position 0 does.
                if (resultCode != Activity.RESULT_OK) {
                    adapter.selectItem(0)
                    background.setImageResource(0)
                    return
                }
                // A result with no data or no URI is ignored.
                data?.data?.also { uri ->
                    launch {
                        val path = withContext(Dispatchers.IO) {
                            // Resolved off the main thread; when it returns null the URI's own
                            // path is used.
                            UriPathResolver.resolveFilePath(this@EditorActivity, uri)
                        }
                        Logger.log("local file path: $path")
                        Glide.with(applicationContext)
                            .load((path ?: uri.path).toUri())
                            .into(background)
                    }
                }
            }
        }
    }

    /**
     * Both failures finish the activity, so callers only need to return.
     */
    private fun checkFile(filePath: String): Boolean {
        if (!storage.fileExists(filePath)) {
            Logger.warn("File doesn't exist: $filePath")
            finish()
            return false
        }

        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Logger.warn("Missing write permission")
            finish()
            return false
        }
        return true
    }

    override fun onDestroy() {
        dialog.dismiss()
        super.onDestroy()
    }

    /**
     * Holds the activity so a failed coroutine can restore the UI state that saveImage changed.
     */
    private class CoroutineErrorHandler(
        private val activity: EditorActivity
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.logError(exception)
            activity.apply {
                canvas_container.destroyDrawingCache()
                dialog.hide()
                Toast.makeText(this, exception.toString(), Toast.LENGTH_SHORT).apply {
                    show()
                }
            }
        }
    }

    // Crop geometry of the framed rectangle inside the captured canvas
    companion object {
        /**
         * Example: rect 206, image 1080 gives padding (1080-206)/2=437 and offset 440; when the
         * image is not wider, padding is 0 and the offset is 3.
         */
        fun offsetX(rectWidth: Int, imageWidth: Int): Int {
            val padding = imageWidth.takeIf { it > rectWidth }?.minus(rectWidth)?.let {
                it / 2
            } ?: 0
            return padding + 3
        }

        fun offsetY(rectHeight: Int, imageHeight: Int): Int {
            val padding = imageHeight.takeIf { it > rectHeight }?.minus(rectHeight)?.let {
                it / 2
            } ?: 0
            return padding + 3
        }

        /**
         * Removes the 3px frame from both sides: rect 206 and image 1080 give 200, while image 150
         * gives 144.
         */
        fun cropWidth(rectWidth: Int, imageWidth: Int): Int {
            return Math.min(rectWidth, imageWidth) - 6
        }

        fun cropHeight(rectHeight: Int, imageHeight: Int): Int {
            return Math.min(rectHeight, imageHeight) - 6
        }
    }
}
