// Stand-in for androidx.renderscript's Allocation: a copy of the bitmap it was created from.
package androidx.renderscript;

import android.graphics.Bitmap;

public class Allocation {
    private final Bitmap bitmap;

    private Allocation(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
        return new Allocation(bitmap.copy(bitmap.getConfig(), true));
    }
}
