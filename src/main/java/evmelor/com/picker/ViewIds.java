/*
 * Gives names to int values, one public static final field each, with no methods or instance
 * state. Fields with an initializer are compile-time constants. Their values are fixed into each
 * class that uses them when that class is compiled, and they may label switch cases. Six fields
 * are blank finals assigned in the closing static block: checkbox, folderName, fragment_layout,
 * image, imageCount and recyclerView. They are read at run time, and the first read runs that
 * block. Code that compares another int against these values must keep that split in mind, since
 * only the inline ones compile as a case label.
 */
package evmelor.com.picker;

/**
 * View id resource constants.
 */
public final class ViewIds {

  /**
   * ImageView_image is a separate field from image, and their values differ (2131296261 against
   * 2131296485), so the two are not interchangeable.
   */
  public static final int ImageView_image = 2131296261;

  /**
   * Declaration order does not track value: 2131296258 here is below the 2131296261 declared just
   * above.
   */
  public static final int CropOverlayView = 2131296258;

  public static final int CropProgressBar = 2131296259;

  public static final int action0 = 2131296299;

  public static final int action_bar = 2131296300;

  public static final int action_bar_activity_content = 2131296301;

  public static final int action_bar_container = 2131296302;

  public static final int action_bar_root = 2131296303;

  public static final int action_bar_spinner = 2131296304;

  public static final int action_bar_subtitle = 2131296305;

  public static final int action_bar_title = 2131296306;

  public static final int action_container = 2131296308;

  public static final int action_context_bar = 2131296309;

  public static final int action_divider = 2131296311;

  public static final int action_done = 2131296312;

  public static final int action_image = 2131296314;

  public static final int action_menu_divider = 2131296316;

  public static final int action_menu_presenter = 2131296317;

  public static final int action_mode_bar = 2131296318;

  public static final int action_mode_bar_stub = 2131296319;

  public static final int action_mode_close_button = 2131296320;

  public static final int action_text = 2131296328;

  public static final int actions = 2131296330;

  public static final int activity_chooser_view_content = 2131296332;

  public static final int add = 2131296333;

  public static final int alertTitle = 2131296345;

  public static final int async = 2131296354;

  public static final int auto = 2131296355;

  public static final int blocking = 2131296362;

  public static final int bottom = 2131296363;

  public static final int buttonPanel = 2131296370;

  public static final int cancel_action = 2131296379;

  public static final int center = 2131296384;

  public static final int centerCrop = 2131296385;

  public static final int centerInside = 2131296386;

  /**
   * Blank final whose 2131296392 comes from the static block, so a switch on a view value cannot
   * use checkbox as a case label and must test it with an if instead.
   */
  public static final int checkbox;

  public static final int chronometer = 2131296393;

  public static final int container = 2131296403;

  public static final int contentPanel = 2131296406;

  public static final int coordinator = 2131296408;

  public static final int cropImageView = 2131296410;

  /**
   * This and the five crop_image_menu_* fields after it share names with fields in StringIds but
   * hold different values (here 2131296411 to 2131296416, there 2131755149 to 2131755154), so the
   * qualifying class name decides which one is read.
   */
  public static final int crop_image_menu_crop = 2131296411;

  public static final int crop_image_menu_flip = 2131296412;

  public static final int crop_image_menu_flip_horizontally = 2131296413;

  public static final int crop_image_menu_flip_vertically = 2131296414;

  public static final int crop_image_menu_rotate_left = 2131296415;

  public static final int crop_image_menu_rotate_right = 2131296416;

  public static final int custom = 2131296419;

  public static final int customPanel = 2131296420;

  public static final int decor_content_parent = 2131296423;

  public static final int default_activity_button = 2131296424;

  public static final int design_bottom_sheet = 2131296430;

  public static final int design_menu_item_action_area = 2131296431;

  public static final int design_menu_item_action_area_stub = 2131296432;

  public static final int design_menu_item_text = 2131296433;

  public static final int design_navigation_view = 2131296434;

  public static final int edit_query = 2131296442;

  public static final int end = 2131296448;

  public static final int end_padder = 2131296449;

  public static final int expand_activities_button = 2131296455;

  public static final int expanded_menu = 2131296456;

  public static final int fill = 2131296458;

  public static final int fitCenter = 2131296462;

  public static final int fixed = 2131296463;

  /**
   * Assigned 2131296464 in the static block, while the neighbouring forever (2131296465) is
   * inline, so the two behave differently under recompilation even though their values are
   * adjacent.
   */
  public static final int folderName;

  public static final int forever = 2131296465;

  /**
   * Blank final set to 2131296466 at class initialization; classes reading it see an updated value
   * after only ViewIds is recompiled.
   */
  public static final int fragment_layout;

  public static final int ghost_view = 2131296470;

  public static final int home = 2131296476;

  public static final int icon = 2131296480;

  public static final int icon_group = 2131296481;

  /**
   * Blank final (2131296485), distinct from ImageView_image; a read of it triggers ViewIds
   * initialization if no earlier access to a blank final did.
   */
  public static final int image;

  /**
   * Blank final set to 2131296486, one above image; that adjacency comes only from the assigned
   * numbers, not from anything the code computes.
   */
  public static final int imageCount;

  public static final int info = 2131296489;

  public static final int italic = 2131296493;

  public static final int item_touch_helper_previous_elevation = 2131296511;

  public static final int largeLabel = 2131296513;

  public static final int left = 2131296514;

  public static final int line1 = 2131296516;

  public static final int line3 = 2131296517;

  public static final int listMode = 2131296519;

  public static final int list_item = 2131296520;

  public static final int masked = 2131296526;

  public static final int media_actions = 2131296544;

  public static final int message = 2131296545;

  public static final int mini = 2131296550;

  public static final int multiply = 2131296559;

  public static final int navigation_header_container = 2131296569;

  /**
   * none, off and on are plain int fields (2131296571, 2131296580 and 2131296581), not nulls or
   * booleans, so a check such as value == ViewIds.none compares numbers.
   */
  public static final int none = 2131296571;

  public static final int normal = 2131296572;

  public static final int notification_background = 2131296577;

  public static final int notification_main_column = 2131296578;

  public static final int notification_main_column_container = 2131296579;

  public static final int off = 2131296580;

  public static final int on = 2131296581;

  public static final int onTouch = 2131296582;

  public static final int oval = 2131296598;

  public static final int parallax = 2131296600;

  public static final int parentPanel = 2131296602;

  public static final int parent_matrix = 2131296604;

  public static final int pin = 2131296609;

  public static final int progress_circular = 2131296617;

  public static final int progress_horizontal = 2131296618;

  public static final int radio = 2131296620;

  public static final int rectangle = 2131296623;

  /**
   * Last of the six blank finals in declaration order; its 2131296624 is also the last assignment
   * in the static block.
   */
  public static final int recyclerView;

  public static final int right = 2131296639;

  public static final int right_icon = 2131296640;

  public static final int right_side = 2131296641;

  public static final int save_image_matrix = 2131296644;

  public static final int save_non_transition_alpha = 2131296645;

  public static final int save_scale_type = 2131296646;

  public static final int screen = 2131296647;

  public static final int scrollIndicatorDown = 2131296649;

  public static final int scrollIndicatorUp = 2131296650;

  public static final int scrollView = 2131296651;

  public static final int scrollable = 2131296653;

  public static final int search_badge = 2131296654;

  public static final int search_bar = 2131296655;

  public static final int search_button = 2131296656;

  public static final int search_close_btn = 2131296657;

  public static final int search_edit_frame = 2131296658;

  public static final int search_go_btn = 2131296659;

  public static final int search_mag_icon = 2131296660;

  public static final int search_plate = 2131296661;

  public static final int search_src_text = 2131296662;

  public static final int search_voice_btn = 2131296663;

  public static final int select_dialog_listview = 2131296666;

  public static final int shortcut = 2131296669;

  public static final int smallLabel = 2131296674;

  public static final int snackbar_action = 2131296676;

  public static final int snackbar_text = 2131296677;

  public static final int spacer = 2131296680;

  public static final int split_action_bar = 2131296682;

  public static final int src_atop = 2131296685;

  public static final int src_in = 2131296686;

  public static final int src_over = 2131296687;

  public static final int start = 2131296689;

  public static final int status_bar_latest_event_content = 2131296692;

  public static final int submenuarrow = 2131296695;

  public static final int submit_area = 2131296697;

  public static final int tabMode = 2131296702;

  public static final int tag_transition_group = 2131296708;

  public static final int text = 2131296712;

  public static final int text2 = 2131296713;

  public static final int textSpacerNoButtons = 2131296715;

  public static final int textSpacerNoTitle = 2131296716;

  public static final int text_input_password_toggle = 2131296730;

  public static final int textinput_counter = 2131296732;

  public static final int textinput_error = 2131296733;

  public static final int time = 2131296735;

  public static final int title = 2131296737;

  public static final int titleDividerNoCustom = 2131296738;

  public static final int title_template = 2131296739;

  public static final int top = 2131296743;

  public static final int topPanel = 2131296744;

  public static final int touch_outside = 2131296748;

  public static final int transition_current_scene = 2131296750;

  public static final int transition_layout_save = 2131296751;

  public static final int transition_position = 2131296752;

  public static final int transition_scene_layoutid_cache = 2131296753;

  public static final int transition_transform = 2131296754;

  public static final int uniform = 2131296756;

  public static final int up = 2131296758;

  public static final int view_offset_helper = 2131296777;

  public static final int visible = 2131296779;

  /**
   * Last inline constant. A field added with an initializer also becomes a constant variable,
   * while one added without an initializer must be assigned in the static block or compilation
   * fails.
   */
  public static final int wrap_content = 2131296787;

  static {
    // Runs once, when ViewIds is first initialized, and must give each blank final exactly one
    // value; the order of these assignments does not matter since none reads another.
    checkbox = 2131296392;
    folderName = 2131296464;
    fragment_layout = 2131296466;
    image = 2131296485;
    imageCount = 2131296486;
    recyclerView = 2131296624;
  }
}
