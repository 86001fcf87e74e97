/*
 * Writes a bitmap as PNG or JPEG to shared storage and returns where it went, plus helpers that
 * decode a bitmap or read a display name from a content URI. On Android 10 and later saveBitmap
 * inserts a MediaStore row and streams the compressed image into it. On older versions it writes a
 * timestamped file under the StarTrails folder of external storage, then passes the path to the
 * media scanner so galleries list it. MediaScanClient scans paths one at a time, each completion
 * starting the next, while ConnectionHolder lets the completion listener reach a connection that
 * is created after the listener. A failed save returns null instead of throwing.
 */
package app.util;

import android.app.Activity;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.Nullable;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import kotlin.io.CloseableKt;

/**
 * Save bitmap to location & other common files.
 */
public final class MediaSaver {
    public static final MediaSaver INSTANCE = new MediaSaver();
    private static final String TAG = MediaSaver.class.getSimpleName();


    /**
     * Root of external storage as a path string; buildFilePath puts the StarTrails folder under
     * it.
     */
    public final String getStorageDirectory() {
        return Environment.getExternalStorageDirectory().toString();
    }

    private MediaSaver() {

    }

    /**
     * Saves to `Storage/StarTrails`, or to the MediaStore on Android 10 and later
     * @param context Context
     * @param bitmap Bitmap to save
     * @param notifyUser Show toast of saved file
     * @return The saved picture's path or URI, or null when it could not be saved
     */
    public final String saveBitmap(Context context, Bitmap bitmap,String outputFileFormat,int quality ,boolean notifyUser) {
        String filePath = "";

        // The MediaStore branch names the picture with a 14-digit second timestamp and no
        // extension, since the mime type set in saveBitmapToMediaStore tells the format.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss");
            String filename = "IMG_StarTrails_" + fmt.format(Calendar.getInstance().getTime());
            Uri uri = saveBitmapToMediaStore(context, bitmap, filename,outputFileFormat,quality);
            // A null URI means nothing was written, so neither a path nor a toast follows.
            if (uri == null) return null;
            filePath = uri.toString();
        } else {
            // The result of mkdirs is not needed: it is false both on failure and when the folder
            // already exists, and a missing folder surfaces as a FileNotFoundException below.
            createStarTrailsDirectory("StarTrails");
            // Builds the external storage root plus "/StarTrails/IMG_" and a 17-digit timestamp
            // down to the millisecond. The extension is appended below.
            filePath = buildFilePath();

            try {
                FileOutputStream outputStream = null;
                boolean written;
                // Only the exact strings "png" and "PNG" select PNG; any other value, such as
                // "Png" or "webp", is saved as JPEG with the given quality.
                if(outputFileFormat.equals("png") || outputFileFormat.equals("PNG") ){
                    filePath += ".png";
                    outputStream = new FileOutputStream(filePath);
                    // PNG is lossless, so the quality argument is always 100 and the caller's
                    // quality is used only for JPEG.
                    written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                }else{
                    /**
                     * save as jpeg
                     */
                    filePath += ".jpg";
                    outputStream = new FileOutputStream(filePath);
                    written = bitmap.compress(Bitmap.CompressFormat.JPEG, quality,outputStream);
                }
                // The stream is closed before the scan so the scanner reads the complete file.
                outputStream.close();
                // compress answers false when it cannot write, as on a full storage.
                if (!written) throw new IOException("Could not write " + filePath);

                // Scanning runs asynchronously; saveBitmap returns without waiting for it.
                scanMediaFiles(context, CollectionsKt.listOf(filePath));
            } catch (IOException e) {
                // Nothing was saved: no path is returned and no toast shown.
                e.printStackTrace();
                return null;
            }
        }

        // On Android 10 and later the toast shows the content URI string rather than a file path.
        if (notifyUser) {
            notifyImageSaved(context, filePath);
        }
        return filePath;
    }

    /**
     * Same as saveBitmap without a toast; note the bitmap comes last here but second in
     * saveBitmap.
     */
    public final String saveBitmapQuietly(Context context,String outputFileFormat,int quality ,Bitmap bitmap) {
        return saveBitmap(context, bitmap,outputFileFormat,quality, false);
    }

    /**
     * Returns null when the stream cannot be opened or decoded, as any exception is caught;
     * inMutable asks the decoder for a bitmap that can be drawn into directly.
     */
    public static final Bitmap decodeBitmap(ContentResolver cr, Uri imageUri, boolean requiresMutable) {
        Bitmap  bitmap;
        InputStream inputStream;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = requiresMutable;
            inputStream = cr.openInputStream(imageUri);
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Reads the "_display_name" column of the first row and falls back to "UNKNOWN" when the query
     * returns null, the row or column is missing, or the name is null.
     */
    public static final String getDisplayName(ContentResolver cr, Uri imageUri) {
        Cursor cursor = cr.query(imageUri, null, null, null, null);

        try {
            cursor.moveToFirst();
            int nameIndex = cursor.getColumnIndex("_display_name");
            String name = cursor.getString(nameIndex);
            Objects.requireNonNull(name);

            return name;
        } catch (Exception e) {
            e.printStackTrace();
            return "UNKNOWN";
        } finally {
            // The null check matters because a null cursor reaches this block through the caught
            // NullPointerException.
            if (cursor != null) {
                cursor.close();
            }

        }
    }

    private final boolean createStarTrailsDirectory(String folderName) {
        File file = new File(Environment.getExternalStorageDirectory(), folderName);
        return file.mkdirs();
    }

    /**
     * The 17-digit millisecond timestamp keeps names distinct for saves in the same second; the
     * caller appends the extension.
     */
    private final String buildFilePath() {
        String outputDir = getStorageDirectory();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String filename = "IMG_" + fmt.format(Calendar.getInstance().getTime());
        return outputDir + "/StarTrails/" + filename;
    }

    public final Uri saveBitmapToMediaStore(Context context, Bitmap bitmap, String displayName,String outputFileFormat,int quality ) {
        try {
            // Targets the primary external volume; the album, display name and mime type below are
            // MediaStore column keys.
            Uri collection = MediaStore.Images.Media.getContentUri("external_primary");
            ContentValues contentValues = new ContentValues();
            contentValues.put("album", "StarTrails");
            contentValues.put("_display_name", displayName);
            contentValues.put("mime_type", outputFileFormat.equals("png") || outputFileFormat.equals("PNG") ? "image/png" : "image/jpeg");


            ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
            // Null is returned when nothing was written: the row cannot be created, its stream
            // cannot be opened, or compress cannot write.
            Uri uri = contentResolver.insert(collection, contentValues);
            // Stays false unless compress reports success, so a failed open or write yields null.
            boolean written = false;
            if (uri != null) {
                OutputStream outputStream = contentResolver.openOutputStream(uri);
                if (outputStream != null) {
                    try {
                        if(outputFileFormat.equals("png") || outputFileFormat.equals("PNG") ){
                            written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        }else{
                            /**
                             * save as jpeg
                             */
                            written = bitmap.compress(Bitmap.CompressFormat.JPEG, quality,outputStream);
                        }
                    } catch (Throwable e) {
                        // Closes the stream with the failure attached as suppressed, then rethrows
                        // the original throwable.
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(outputStream, e);
                        }
                    }

                    // Normal path: closes the stream with no pending exception, flushing what
                    // compress wrote.
                    CloseableKt.closeFinally(outputStream, null);
                }
            }

            return written ? uri : null;
        } catch (FileNotFoundException e) {
            // Passed on unchecked, so callers need not declare it
            throw sneakyThrow(e);
        }
    }

    /**
     * Connects asynchronously; scanning starts in MediaScanClient once the connection is up, and
     * the holder receives the connection so callers can disconnect it later.
     */
    public final void scanFiles(Context context, String[] paths, String[] mimeTypes, ConnectionHolder connectionWrapper, @Nullable MediaScannerConnection.OnScanCompletedListener listener) {
        MediaScanClient client = new MediaScanClient(paths, mimeTypes, listener);
        MediaScannerConnection connection = new MediaScannerConnection(context, client);
        client.setConnection(connection);
        connection.connect();
        connectionWrapper.setConnection(connection);
    }


    /**
     * Scan for the new image to add it to the gallery
     * @param context Context
     * @param filePaths Filepaths of new images
     */
    private void scanMediaFiles(final Context context, List<String> filePaths) {
        // No mime types are passed, so the scanner infers each type from the file extension.
        String[] pathsArray = filePaths.toArray(new String[0]);


        final MediaSaver.ConnectionHolder wrapper = new MediaSaver.ConnectionHolder();
        // The application context keeps the scanner connection from holding an Activity past its
        // lifetime.
        this.scanFiles(context.getApplicationContext(), pathsArray, null, wrapper, new MediaScannerConnection.OnScanCompletedListener() {
            public final void onScanCompleted(String path, Uri uri) {
                // The listener is built before scanFiles creates the connection, so it reads it
                // from the holder at completion time.
                MediaScannerConnection connection = wrapper.getConnection();
                connection.disconnect();
            }
        });
    }

    private final void notifyImageSaved(Context context, String imagePath) {
        String toastMessage = "Image Saved: " + imagePath;
        showToast(context, toastMessage);
    }

    /**
     * Toasts must be shown on the main thread; contexts that are neither an Activity nor a Service
     * get no toast.
     */
    private void showToast(final Context context, final String toastMessage) {
        if (context instanceof Activity) {
            ((Activity)context).runOnUiThread(new Runnable() {
                public final void run() {
                    Toast.makeText(context, toastMessage, Toast.LENGTH_LONG).show();
                }
            });
        } else if (context instanceof Service) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                public final void run() {
                    Toast.makeText(context, toastMessage, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler treats a checked
     * exception as unchecked; the erased cast does nothing at runtime and the original exception
     * is thrown. The return type lets callers write throw sneakyThrow(e) so the compiler knows
     * that path ends.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Mutable box for a scanner connection, shared between scanFiles and a listener created before
     * the connection exists.
     */
    public static final class ConnectionHolder {
        @Nullable
        private MediaScannerConnection connection;

        @Nullable
        public final MediaScannerConnection getConnection() {
            return this.connection;
        }

        public final void setConnection(@Nullable MediaScannerConnection connection) {
            this.connection = connection;
        }
    }

    /**
     * Drives sequential scanning: connecting calls scanNext, and each completion forwards to the
     * optional listener and calls scanNext again until every path is done. If mimeTypes is given
     * it must have at least as many entries as paths.
     */
    public static final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
        private final String[] paths;
        @Nullable
        private final MediaScannerConnection.OnScanCompletedListener listener;
        @Nullable
        private final String[] mimeTypes;
        @Nullable
        private MediaScannerConnection connection;
        /**
         * Index of the next path to scan; it only grows, so each path is scanned once.
         */
        private int scanIndex;

        public MediaScanClient(String[] paths, String[] mimeTypes,  MediaScannerConnection.OnScanCompletedListener listener) {
            this.paths = paths;
            this.mimeTypes = mimeTypes;
            this.listener = listener;
        }

        public final void setConnection( MediaScannerConnection conn) {
            this.connection = conn;
        }

        /**
         * Scans the next path, or disconnects once every path has been scanned.
         */
        public final void scanNext() {
            int index = this.scanIndex;
            int count = this.paths.length;
            // With an empty paths array this branch runs right after connecting, so the connection
            // is simply closed.
            if (index >= count) {
                MediaScannerConnection current = this.connection;
                current.disconnect();
                this.connection = null;
            } else {
                String[] mimeTypes = this.mimeTypes;
                // With three paths and a null mimeTypes array, each of the three scans passes null
                // and the scanner guesses the type.
                String mimetype = mimeTypes != null ? mimeTypes[this.scanIndex] : null;

                MediaScannerConnection current = this.connection;
                current.scanFile(this.paths[this.scanIndex], mimetype);
                // The index moves forward only after scanFile is issued, so the completion
                // callback's scanNext picks the following path.
                ++this.scanIndex;
            }
        }

        public void onMediaScannerConnected() {
            this.scanNext();
        }

        public void onScanCompleted(String path, Uri uri) {
            // uri is null when the file could not be scanned; the next path is scanned all the same.

            MediaScannerConnection.OnScanCompletedListener scanListener = this.listener;
            if (scanListener != null) {
                scanListener.onScanCompleted(path, uri);
            }

            this.scanNext();
        }
    }
}
