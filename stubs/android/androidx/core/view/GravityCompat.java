// Stand-in for androidx.core's GravityCompat: the framework Gravity constants.
package androidx.core.view;

import android.view.Gravity;

public class GravityCompat {
    public static final int START = Gravity.START;
}
