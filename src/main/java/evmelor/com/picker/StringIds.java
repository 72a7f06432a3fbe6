/*
 * Maps names to fixed int values through public static final fields, with no methods or instance
 * state. Most fields have an initializer, which makes each one a constant variable. Its value is
 * copied into any class that reads it when that class is compiled. Six fields are instead assigned
 * in the static block at the end. Readers fetch those at run time, and the first such read runs
 * that block. Changing an inline value therefore means recompiling every user, while the six
 * static-block values take effect without that.
 */
package evmelor.com.picker;

/**
 * String resource constants.
 */
public final class StringIds {

  /**
   * Blank final, given 2131755012 in the static block. It is not a constant variable, so it cannot
   * serve as a switch case label, whereas app_name (2131755071) can.
   */
  public static final int _0_selected;

  /**
   * First of the initialized fields; each compile-time constant like this one can be used directly
   * as a case label when switching on an incoming int.
   */
  public static final int abc_action_bar_home_description = 2131755014;

  public static final int abc_action_bar_up_description = 2131755015;

  public static final int abc_action_menu_overflow_description = 2131755016;

  public static final int abc_action_mode_done = 2131755017;

  public static final int abc_activity_chooser_view_see_all = 2131755018;

  public static final int abc_activitychooserview_choose_application = 2131755019;

  public static final int abc_capital_off = 2131755020;

  public static final int abc_capital_on = 2131755021;

  public static final int abc_font_family_body_1_material = 2131755022;

  public static final int abc_font_family_body_2_material = 2131755023;

  public static final int abc_font_family_button_material = 2131755024;

  public static final int abc_font_family_caption_material = 2131755025;

  public static final int abc_font_family_display_1_material = 2131755026;

  public static final int abc_font_family_display_2_material = 2131755027;

  public static final int abc_font_family_display_3_material = 2131755028;

  public static final int abc_font_family_display_4_material = 2131755029;

  public static final int abc_font_family_headline_material = 2131755030;

  public static final int abc_font_family_menu_material = 2131755031;

  public static final int abc_font_family_subhead_material = 2131755032;

  public static final int abc_font_family_title_material = 2131755033;

  public static final int abc_search_hint = 2131755044;

  public static final int abc_searchview_description_clear = 2131755045;

  public static final int abc_searchview_description_query = 2131755046;

  public static final int abc_searchview_description_search = 2131755047;

  public static final int abc_searchview_description_submit = 2131755048;

  public static final int abc_searchview_description_voice = 2131755049;

  public static final int abc_shareactionprovider_share_with = 2131755050;

  public static final int abc_shareactionprovider_share_with_application = 2131755051;

  public static final int abc_toolbar_collapse_description = 2131755052;

  public static final int app_name = 2131755071;

  public static final int appbar_scrolling_view_behavior = 2131755073;

  public static final int bottom_sheet_behavior = 2131755081;

  public static final int capture_image = 2131755091;

  public static final int character_counter_pattern = 2131755110;

  public static final int crop_image_activity_no_permissions = 2131755147;

  public static final int crop_image_activity_title = 2131755148;

  /**
   * The same name exists in ViewIds with a different value (2131296411 there, 2131755149 here), so
   * static imports of both classes make the simple name ambiguous and the class must be written
   * out.
   */
  public static final int crop_image_menu_crop = 2131755149;

  public static final int crop_image_menu_flip = 2131755150;

  public static final int crop_image_menu_flip_horizontally = 2131755151;

  public static final int crop_image_menu_flip_vertically = 2131755152;

  public static final int crop_image_menu_rotate_left = 2131755153;

  public static final int crop_image_menu_rotate_right = 2131755154;

  public static final int done = 2131755187;

  public static final int hello_blank_fragment = 2131755230;

  public static final int images;

  public static final int password_toggle_content_description = 2131755309;

  public static final int path_password_eye = 2131755310;

  public static final int path_password_eye_mask_strike_through = 2131755311;

  public static final int path_password_eye_mask_visible = 2131755312;

  public static final int path_password_strike_through = 2131755313;

  public static final int pick_image;

  public static final int pick_image_intent_chooser_title = 2131755319;

  public static final int search_menu_title = 2131755364;

  /**
   * Blank final like images and pick_image; reading it from another class triggers initialization
   * of StringIds if that has not yet happened.
   */
  public static final int selected;

  public static final int status_bar_notification_info_overflow = 2131755383;

  public static final int write_permission_dialog_message;

  public static final int write_permission_dialog_title;

  static {
    // Assigns each blank final exactly once, as Java requires before initialization completes;
    // leaving one out or assigning one twice fails to compile.
    _0_selected = 2131755012;
    images = 2131755236;
    pick_image = 2131755318;
    selected = 2131755370;
    write_permission_dialog_message = 2131755411;
    write_permission_dialog_title = 2131755412;
  }
}
