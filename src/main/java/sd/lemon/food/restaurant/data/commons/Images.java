/*
 * Produces a size-bounded copy of a local image file inside an app cache subfolder. The work is
 * handed to ImageUtils, and the method returns the new file, or null when any file step throws
 * IOException.
 */
package sd.lemon.food.restaurant.data.commons;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;

import androidx.renderscript.RenderScript;
import androidx.renderscript.Allocation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class Images {

    private Context context;
    /**
     * Passed to ImageUtils as the quality argument; the constructor fixes it at 50.
     */
    private Integer quality;

    public Images(Context context) {
        quality = 50;
        this.context = context;
    }

    private byte[] convertToByte(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        return stream.toByteArray();
    }

    private Bitmap resizeBitmap(RenderScript rs, Bitmap image, int maxWidth) {

        image.getConfig();
        int srcWidth = image.getWidth();
        image.getHeight();

        float ratio = 1f * srcWidth / maxWidth;
        Math.min(25f, Math.max(0.0001f, ratio / (float) Math.PI * 2.5f - 1.5f));
        Allocation.createFromBitmap(rs, image);
        // unfinished: the blur is never applied and this always ends in a NullPointerException
        throw null;
    }

    public File compressAndSave(String fileName) {

        File compressFile = null;
        try {
            File outputDir = new File(context.getCacheDir(),"lemon_food");

            // The result of mkdirs is ignored; if the folder still cannot be made, createTempFile
            // throws IOException and the method returns null.
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }


            // createTempFile puts random characters between the prefix and the suffix, so two
            // calls in the same millisecond still get distinct files. The number is the thread's
            // CPU time, not wall-clock time.
            compressFile = File.createTempFile(String.format(Locale.ENGLISH,"temp%d", SystemClock.currentThreadTimeMillis()), ".png", outputDir);

            File filePath = new File(fileName);
            ImageUtils.compressAndRotateIfNeeded(filePath, compressFile, quality, 600, 600);


        } catch (IOException e) {
            e.printStackTrace();
            compressFile = null;
        }

        return compressFile;

    }
}
