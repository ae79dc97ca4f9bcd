package jp.co.jaldalin.android.beltenix.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Turns a picked media uri into a file path: a file uri gives its path, a content uri the
 * MediaStore "_data" column of its row; anything else (or no row) gives null.
 */
class URIPathHelper {

    fun getPath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if ("file".equals(uri.scheme, ignoreCase = true)) return uri.path
        if (!"content".equals(uri.scheme, ignoreCase = true)) return null
        val column = MediaStore.MediaColumns.DATA
        // A null cursor falls through to null; use closes the cursor even on the early return.
        context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // getColumnIndex gives -1 when the provider lacks the column; null is returned
                // then.
                val index = cursor.getColumnIndex(column)
                if (index >= 0) return cursor.getString(index)
            }
        }
        return null
    }
}
