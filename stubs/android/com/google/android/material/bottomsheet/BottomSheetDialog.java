// Stand-in for Material Components' BottomSheetDialog: a framework Dialog shown at the bottom of the screen.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

public class BottomSheetDialog extends Dialog {

    public BottomSheetDialog(Context context) {
        super(context);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
