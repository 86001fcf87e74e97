// Stand-in for Android's media store, which Robolectric lacks: a ContentProvider for authority "media"
// over a folder. A picture's URI ends in its file name; it gives the _display_name, opens the file,
// and stores an inserted picture as a new file. Tests and the start register it.
package mediastore

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import java.io.File

class MediaStoreStandIn : ContentProvider() {
    lateinit var folder: File

    override fun onCreate(): Boolean {
        folder = context!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        return true
    }

    private fun file(uri: Uri) = File(folder, uri.lastPathSegment!!)

    /**
     * Ignores projection, selection and sortOrder and always gives just _display_name and _size,
     * which the media store would honour.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val cursor = MatrixCursor(arrayOf("_display_name", "_size"))
        val file = file(uri)
        if (file.isFile) cursor.addRow(arrayOf<Any>(file.name, file.length()))
        return cursor
    }

    /** Names the new file after _display_name, with the extension of its mime_type. */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val extension = if (values?.getAsString("mime_type") == "image/png") ".png" else ".jpg"
        val file = File(folder.apply { mkdirs() }, values?.getAsString("_display_name") + extension)
        if (!file.createNewFile()) return null
        return uri.buildUpon().appendPath(file.name).build()
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri): String = if (uri.toString().endsWith(".png")) "image/png" else "image/jpeg"

    /**
     * This and delete change nothing and report zero rows, unlike the media store's update and
     * delete.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
}
