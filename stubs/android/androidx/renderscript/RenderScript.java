// Stand-in for androidx.renderscript's RenderScript context: holds the Android context that allocations are made for.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {
    private final Context context;

    private RenderScript(Context context) {
        this.context = context;
    }

    public static RenderScript create(Context context) {
        return new RenderScript(context);
    }
}
