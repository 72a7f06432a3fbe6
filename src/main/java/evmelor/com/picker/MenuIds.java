/*
 * Two int constants: crop_image_menu is a compile-time constant, and menu_picker is set when the
 * class initializes.
 */
package evmelor.com.picker;

/**
 * Menu resource constants.
 */
public final class MenuIds {

  public static final int crop_image_menu = 2131558402;

  public static final int menu_picker;

  static {
    menu_picker = 2131558406;
  }
}
