/*
 * Acts as the MediaStore content provider for tests. insertImage writes a real file under a folder
 * named after the album and inserts a row holding its path, album, size and date taken. query
 * returns every row newest first, with only the requested columns.
 */
package sd.lemon.food.restaurant.picker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** The device's media store for a test: image rows the test inserts, each with a small file, newest first. */
public class MediaStoreRows extends ContentProvider {
    /**
     * Rows kept in insertion order; insert only appends, and delete and update change nothing.
     */
    private final List<ContentValues> rows = new ArrayList<>();

    public static void install() {
        // Registers this provider for the media store authority, so content resolver calls on
        // MediaStore Uris reach it.
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
    }

    /** Writes a file holding `content` in dir/album and inserts its row; returns the file's path. */
    public static String insertImage(File dir, String album, String name, int width, int height, long dateTaken) throws IOException {
        File file = new File(new File(dir, album), name);
        file.getParentFile().mkdirs();
        // Each file holds its own album and name as text, so no two seeded files have the same
        // content.
        Files.write(file.toPath(), (album + "/" + name).getBytes(StandardCharsets.UTF_8));
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album);
        values.put(MediaStore.Images.Media.WIDTH, width);
        values.put(MediaStore.Images.Media.HEIGHT, height);
        values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
        // Goes through the resolver, so install must already have run.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getPath();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Uri, selection, args and sort order are ignored: every row is returned, sorted by
        // DATE_TAKEN descending. For example, dates 100, 200, 300 come back as 300, 200, 100.
        MatrixCursor cursor = new MatrixCursor(projection);
        rows.stream().sorted(Comparator.comparing((ContentValues v) -> v.getAsLong(MediaStore.Images.Media.DATE_TAKEN)).reversed())
                .forEach(v -> cursor.addRow(Arrays.stream(projection).map(v::get).toArray()));
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(values);
        // The returned Uri ends in the new row count, which is 1 for the first insert.
        return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
