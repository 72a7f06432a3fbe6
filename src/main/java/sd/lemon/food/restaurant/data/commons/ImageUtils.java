/*
 * Decodes an image at a reduced power-of-two sample size, scales it to fit within the given
 * bounds, turns it upright from its EXIF orientation, and writes it as a JPEG at the given
 * quality.
 */
package sd.lemon.food.restaurant.data.commons;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a scaled-down, upright JPEG copy of an image file.
 */
public class ImageUtils {

    public static void compressAndRotateIfNeeded(File source, File destination, int quality,
                                                 int maxWidth, int maxHeight) throws IOException {
        String path = source.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size while halving again would still leave both sides at or above the
        // maximum. For a 4000x3000 image with 1000x1000 limits, it stops at 2 and decodes
        // 2000x1500.
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth
                && options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Decoding returns null when the file is not a readable image.
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + path);
        }

        // Never enlarges the image; the 2000x1500 example gives min(1, 0.5, 0.67) = 0.5, so the
        // output is 1000x750.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(),
                (float) maxHeight / bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        int orientation = new ExifInterface(path).getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            // Rotation follows the scale, so for 90 and 270 degrees the output's width and height
            // are swapped.
            matrix.postRotate(90);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270);
        }
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        FileOutputStream out = new FileOutputStream(destination);
        try {
            result.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            // The stream is closed even when compress throws.
            out.close();
        }
    }
}
