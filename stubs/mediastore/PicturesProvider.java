/*
 * Stand-in for Android's media store, which the host (Robolectric) lacks. It answers
 * MediaStore.Images queries from the picture files in the public pictures folder and its
 * sub-folders: _id, _display_name, _data, bucket_display_name (the folder's name), date_added
 * and mime_type, filtered by a "column = ?" selection and sorted by a column. The start and the
 * tests register it under the media store's authority; the app's manifest does not.
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class PicturesProvider extends ContentProvider {

    private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.MIME_TYPE};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Object[]> rows = new ArrayList<>();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        List<File> folders = new ArrayList<>(Arrays.asList(listOrEmpty(pictures)));
        folders.add(0, pictures);
        for (File folder : folders) {
            for (File file : listOrEmpty(folder)) {
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        MimeTypeMap.getFileExtensionFromUrl(file.getName()).toLowerCase());
                if (file.isFile() && mime != null && mime.startsWith("image/")) {
                    // The _id is the path's hash code read as an unsigned 32-bit number, whereas
                    // the real media store uses database row ids.
                    rows.add(new Object[]{(long) file.getAbsolutePath().hashCode() & 0xffffffffL, file.getName(),
                            file.getAbsolutePath(), folder.getName(), file.lastModified() / 1000, mime});
                }
            }
        }
        if (selection != null) {
            // Only one "column = ?" selection is read here, matched as a string against the first
            // argument; the real media store takes full SQL selections.
            int column = columnIndex(selection.split("=")[0]);
            rows.removeIf(row -> !String.valueOf(row[column]).equals(selectionArgs[0]));
        }
        if (sortOrder != null) {
            String[] order = sortOrder.trim().split("\\s+");
            int column = columnIndex(order[0]);
            Comparator<Object[]> comparator = Comparator.comparing(row -> (Comparable) row[column]);
            rows.sort(order.length > 1 && order[1].equalsIgnoreCase("DESC") ? comparator.reversed() : comparator);
        }
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row[columnIndex(columns[i])];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    private static File[] listOrEmpty(File folder) {
        File[] files = folder.listFiles();
        return files != null ? files : new File[0];
    }

    private static int columnIndex(String name) {
        int index = Arrays.asList(COLUMNS).indexOf(name.trim());
        if (index < 0) {
            throw new IllegalArgumentException("No column " + name);
        }
        return index;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is stored and null is returned; the real media store adds a row and returns its
        // uri.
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
