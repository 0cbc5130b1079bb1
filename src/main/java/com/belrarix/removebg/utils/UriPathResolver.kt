/*
 * Turns a picked Uri into a filesystem path by its scheme, returning null rather than throwing
 * whenever no path can be found.
 */
package com.belrarix.removebg.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import unnamed.Logger

/**
 * Finds the local file behind a picked Uri.
 */
object UriPathResolver {

    /**
     * A "file" Uri gives its path, a "content" Uri the _data column of its row; null when there is
     * no such path or the query fails.
     */
    @JvmStatic
    fun resolveFilePath(context: Context, uri: Uri): String? {
        return when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> uri.path
            ContentResolver.SCHEME_CONTENT -> try {
                // Only the first row is read. A null cursor from query makes the whole expression
                // null, and use closes the cursor afterwards.
                context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                    val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    // getColumnIndex gives -1 when the provider lacks the column, and moveToFirst
                    // is false for an empty cursor; both lead to null.
                    if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
                }
            } catch (e: Exception) {
                Logger.logError(e)
                null
            }
            else -> null
        }
    }
}
