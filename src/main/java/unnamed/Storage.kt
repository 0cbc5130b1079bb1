/*
 * Wraps java.io file access by path string and delegates folder naming to FileNamesKt. Those
 * folder methods pass the context each call receives; the constructor's context is used only by
 * basePath. Writes create missing parent folders first, while reads throw when the file is absent.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The app's file store: plain files by path, plus the app's folders (see FileNamesKt).
 */
class Storage(private val context: Context) {

    fun getFile(path: String): File = File(path)

    /** Files of [dir] whose name matches [regex], sorted by name; empty when [dir] is missing. */
    fun getFiles(dir: String, regex: String): List<File> {
        val pattern = Regex(regex)
        // listFiles is null for a missing path or a non-directory. The regex must match the whole
        // name, so ".*\\.png" takes "a.png" but not "a.png.bak". Sorting is case-sensitive, so
        // "B.png" comes before "a.png".
        return File(dir).listFiles()
            ?.filter { it.isFile && pattern.matches(it.name) }
            ?.sortedBy { it.name }
            ?: emptyList()
    }

    fun read(path: String): ByteArray = File(path).readBytes()

    fun write(path: String, bytes: ByteArray) {
        val file = File(path)
        file.parentFile?.mkdirs()
        // Replaces any existing content; MainService stores balance.html this way.
        file.writeBytes(bytes)
    }

    fun getHistoryPath(context: Context): String = FileNamesKt.getTransparentDirectory(this, context)

    /**
     * Ends in the separator, so a file name can be appended directly.
     */
    fun storageDir(context: Context): String = FileNamesKt.getNewDirectory(this, context) + SystemUtilsKt.fileSeparator()

    fun getRootPath(context: Context): String = FileNamesKt.getAppDirectory(this, context)

    fun getCameraPath(context: Context): String = FileNamesKt.getPhotoDirectory(this, context)

    /** Makes [path] the current folder: creates it when missing. */
    fun setCurrentDir(path: String) {
        File(path).mkdirs()
    }

    fun getName(path: String): String = FileNamesKt.getSafeBaseName(this, path)

    /**
     * Example: "cut" gives "cut.png".
     */
    fun outputFileName(name: String): String = "$name.png"

    /** Writes [bitmap] as PNG to [path]; true when written. */
    fun saveBitmap(path: String, bitmap: Bitmap): Boolean {
        val file = File(path)
        file.parentFile?.mkdirs()
        return try {
            // PNG is lossless, so quality 100 has no effect. The result is compress's own success
            // flag, and only IOException is caught.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: IOException) {
            Logger.logError(e)
            false
        }
    }

    fun fileExists(path: String): Boolean = File(path).exists()

    /** The app's own files folder, where cached pages are kept. */
    fun basePath(): String = context.filesDir.path

    fun readText(path: String): String = File(path).readText()

    fun listImages(dir: String): List<File> = FileNamesKt.listImages(this, dir)

    /** Same extensions as listImages: png, jpg, jpeg or gif, all lower or all upper case. */
    fun isImage(path: String): Boolean = IMAGE.matches(path)

    fun getFolderPath(file: File): String = FileNamesKt.getParentPath(this, file)

    fun getFolderPath(path: String): String = FileNamesKt.getParentPath(this, path)

    fun getDirectory(path: String): File = File(path)

    /**
     * False when the path is missing or is a non-empty directory.
     */
    fun deleteFile(path: String): Boolean = File(path).delete()

    private companion object {
        val IMAGE = Regex(".*\\.(png|jpg|jpeg|gif|PNG|JPG|JPEG|GIF)")
    }
}
