/*
 * Shows the device's image folders as a list and lets the user take a new photo. Once the
 * write-storage permission is held, listBuckets queries MediaStore on the IO dispatcher and fills
 * the shared adapter, whose click handler opens a FolderFragment for that folder. The take-photo
 * button runs startCamera, which records photoPath before handing off to a camera app, and
 * onActivityResult reads that path back to either open PreviewActivity or delete the unused file.
 * When permission is missing, a request code makes onRequestPermissionsResult resume the same
 * action after a grant.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.belrarix.removebg.R
import com.belrarix.removebg.data.models.SampleImage
import com.belrarix.removebg.screens.editor.SpacingItemDecoration
import com.belrarix.removebg.screens.main.MainActivity
import com.belrarix.removebg.screens.preview.PreviewActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FoldersFragment : BaseFragment() {
    override fun getLayoutRes() = R.layout.fragment_folders

    /**
     * Path of the temp file handed to the camera; set in startCamera and read back in
     * onActivityResult, null until a capture has begun.
     */
    private var photoPath: String? = null

    /**
     * Both must be assigned before onViewCreated runs, since it uses them at once; an unassigned
     * one throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: FolderAdapter
    lateinit var storage: Storage

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setTitle(R.string.title_main)

        // Opens the folder's own screen, using the directory of the item's preview image as the
        // folder path and the image count found during listing.
        adapter.onItemClick = { _, item ->
            (activity as MainActivity).showFragment(FolderFragment.newInstance(
                item.name,
                storage.getFolderPath(item.previewFile),
                item.count)
            )
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view).run {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            addItemDecoration(SpacingItemDecoration(context))
            adapter = this@FoldersFragment.adapter
        }
        requireView().findViewById<AppCompatButton>(R.id.take_photo).setOnClickListener {
            // Code 2100 ties a grant back to startCamera, so the tap completes once the user
            // allows access.
            if (context?.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == true) startCamera() else requestPermission(this, 2100, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (context?.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == true) {
            listBuckets()
        } else {
            // Code 2000 makes onRequestPermissionsResult call listBuckets after a grant; a denial
            // leaves the list empty.
            requestPermission(this, 2000, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun listBuckets() {
        launch {
            // Built afresh on IO and put in the adapter on the main thread, so a second run, such
            // as after a permission grant, does not add duplicate folders.
            val items = ArrayList<SampleImage>()
            withContext(Dispatchers.IO) {
                context?.let { context ->
                    val rootPath = storage.getRootPath(context)
                    val cameraPath = storage.getCameraPath(context)

                    // Every row of the external images table is read with no filter or sort order,
                    // so which file becomes a folder's preview depends on the order the provider
                    // returns.
                    context.contentResolver?.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        arrayOf(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA),
                        null,
                        null,
                        null
                    )?.use { cursor ->
                        while (cursor.moveToNext()) {
                            val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                            val data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))

                            if (storage.isImage(data)) {
                                // Images under the app's own folder are skipped, except camera shots
                                if (!data.startsWith(rootPath) || data.startsWith(cameraPath)) {
                                    // The image's directory; the number of images listImages finds
                                    // there becomes the folder's count.
                                    val filePath = storage.getFolderPath(data)

                                    if (items.isEmpty()) {
                                        items.add(SampleImage(name, storage.listImages(filePath).size, File(data)))
                                    } else {
                                        // Adds the folder only when no earlier item has the same
                                        // display name: with items A and B and a row from C, index
                                        // 0 fails, index 1 is the last, so C is added; a row from
                                        // B stops at index 1 with nothing added. Breaking right
                                        // after the add keeps the loop from iterating the grown
                                        // list. Folders are matched by name only, so two
                                        // directories with the same name give one entry.
                                        for ((index, sampleImage) in items.withIndex()) {
                                            if (sampleImage.name == name) {
                                                break
                                            } else if (index == items.size - 1) {
                                                items.add(SampleImage(name, storage.listImages(filePath).size, File(data)))
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Back on the main thread the adapter list is replaced wholesale before the full
            // refresh.
            adapter.items.clear()
            adapter.items.addAll(items)
            requireView().findViewById<RecyclerView>(R.id.recycler_view).run {
                // Clearing the pool drops cached item views so every row is rebound from the new
                // list.
                recycledViewPool.clear()
                this@FoldersFragment.adapter.notifyDataSetChanged()
            }
        }
    }

    private fun startCamera() {
        context?.let { context ->
            val cameraPath = storage.getCameraPath(context)
            // Makes the camera folder the storage's current directory before capture.
            storage.setCurrentDir(cameraPath)

            // Proceeds only when some app can handle image capture; otherwise nothing happens and
            // the button stays enabled.
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).takeIf { intent -> context.packageManager?.let { intent.resolveActivity(it) } != null }?.run {
                // Stays disabled until onActivityResult with code 2500 re-enables it, blocking a
                // second capture meanwhile.
                requireView().findViewById<AppCompatButton>(R.id.take_photo).isEnabled = false

                // createTempFile adds a unique middle part to the name, so repeated captures do
                // not overwrite each other.
                val file = File.createTempFile("photo-", ".jpg", storage.getDirectory(cameraPath))
                photoPath = file.path

                // On KitKat and older a plain file URI is passed; newer versions share the file
                // through the app's FileProvider, whose authority is the package name plus
                // .fileprovider.
                val photoURI = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    Uri.fromFile(file)
                } else {
                    FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                }

                putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(this, 2500)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked; an empty array from a cancelled dialog gives null and
        // nothing runs.
        if (grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                2000 -> {
                    listBuckets()
                }
                2100 -> {
                    startCamera()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Does nothing until startCamera has set photoPath.
        photoPath?.let {
            if (requestCode == 2500) {
                requireView().findViewById<AppCompatButton>(R.id.take_photo).isEnabled = true

                if (resultCode == Activity.RESULT_OK) {
                    Logger.log("folders photo path: $it")

                    // scanFile is called with the new photo's path before PreviewActivity opens
                    // with it.
                    context?.let {
                        it.scanFile(photoPath ?: "")
                    }
                    // Started through the host activity, so result 4321 goes to the activity and
                    // not to this fragment.
                    activity?.startActivityForResult(context?.let { context ->
                        Intent(context, PreviewActivity::class.java).apply {
                            putExtra("path", photoPath)
                        }
                    }, 4321)
                } else {
                    // A cancelled or failed capture leaves the unused temp file, which is removed
                    // here.
                    storage.deleteFile(it)
                }
            }
        }
    }
}
