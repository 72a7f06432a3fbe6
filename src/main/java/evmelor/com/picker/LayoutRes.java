/*
 * Re-exports the layout IDs from the app's generated R class so the picker package can refer to
 * them by short names.
 */
package evmelor.com.picker;

import sd.lemon.food.restaurant.R;

/**
 * Layout resource constants.
 */
public final class LayoutRes {
  public static final int activity_image_picker = R.layout.activity_image_picker;
  public static final int row_folder_image = R.layout.row_folder_image;
  public static final int row_image = R.layout.row_image;
}
