// Stand-in for the device's media store (MediaStore.AUTHORITY): answers image queries with one row
// per image file found under the external storage directory; an item Uri (one ending in an id) with
// the one row of that _ID.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import org.robolectric.Robolectric;

public class MediaStoreStandIn extends ContentProvider {

    private static final String[] COLUMNS = {
            BaseColumns._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA
    };

    public static void install() {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        addImages(Environment.getExternalStorageDirectory(), cursor, columns, itemId(uri), new long[1]);
        return cursor;
    }

    /** The id that an item Uri ends in; -1 for the collection. */
    private static long itemId(Uri uri) {
        try {
            return ContentUris.parseId(uri);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Adds the images under dir, numbered on from lastId[0], all of them or the one of wantedId. */
    private static void addImages(File dir, MatrixCursor cursor, String[] columns, long wantedId, long[] lastId) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                addImages(file, cursor, columns, wantedId, lastId);
            } else if (isImage(file) && (++lastId[0] == wantedId || wantedId < 0)) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    if (columns[i].equals(BaseColumns._ID)) {
                        row[i] = lastId[0];
                    } else if (columns[i].equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) {
                        row[i] = file.getParentFile().getName();
                    } else if (columns[i].equals(MediaStore.Images.Media.DATA)) {
                        row[i] = file.getAbsolutePath();
                    }
                }
                cursor.addRow(row);
            }
        }
    }

    private static boolean isImage(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        return name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".gif");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is stored: insert gives null, where the platform media store adds a row and
        // returns its Uri.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
