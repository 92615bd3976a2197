/*
 * Holds int id constants with no behavior of their own. Apart from subsamplingImageView, which is
 * declared first, the names follow ASCII order (digits, then capitals, then '_', then lower case)
 * and the values rise strictly with them, so every value is distinct. Each field is a compile-time
 * constant, so javac copies its value into any class that reads it; changing one here requires
 * recompiling those readers.
 */
package app.ui;

public final class ViewIds {

    /**
     * Kept out of name order; its value 0x7f090397 falls between submit_area (0x7f090394) and
     * tabMode (0x7f0903ab) and matches no other constant here.
     */
    public final static int subsamplingImageView = 0x7f090397;

    /**
     * The lowest value in the class, 0x7f09002d, opening the name-ordered run.
     */
    public static final int accessibility_action_clickable_span = 0x7f09002d;

    /**
     * Thirty-two consecutive values from 0x7f09002e to 0x7f09004d, assigned in string order of the
     * names, not in numeric order of the suffix.
     */
    public static final int accessibility_custom_action_0 = 0x7f09002e;
    public static final int accessibility_custom_action_1 = 0x7f09002f;
    /**
     * For example, _10 is 0x7f090030, right after _1, and _2 comes only after _19, so the id for
     * action n cannot be computed as _0 plus n.
     */
    public static final int accessibility_custom_action_10 = 0x7f090030;
    public static final int accessibility_custom_action_11 = 0x7f090031;
    public static final int accessibility_custom_action_12 = 0x7f090032;
    public static final int accessibility_custom_action_13 = 0x7f090033;
    public static final int accessibility_custom_action_14 = 0x7f090034;
    public static final int accessibility_custom_action_15 = 0x7f090035;
    public static final int accessibility_custom_action_16 = 0x7f090036;
    public static final int accessibility_custom_action_17 = 0x7f090037;
    public static final int accessibility_custom_action_18 = 0x7f090038;
    public static final int accessibility_custom_action_19 = 0x7f090039;
    public static final int accessibility_custom_action_2 = 0x7f09003a;
    public static final int accessibility_custom_action_20 = 0x7f09003b;
    public static final int accessibility_custom_action_21 = 0x7f09003c;
    public static final int accessibility_custom_action_22 = 0x7f09003d;
    public static final int accessibility_custom_action_23 = 0x7f09003e;
    public static final int accessibility_custom_action_24 = 0x7f09003f;
    public static final int accessibility_custom_action_25 = 0x7f090040;
    public static final int accessibility_custom_action_26 = 0x7f090041;
    public static final int accessibility_custom_action_27 = 0x7f090042;
    public static final int accessibility_custom_action_28 = 0x7f090043;
    public static final int accessibility_custom_action_29 = 0x7f090044;
    /**
     * _3 sits between _29 and _30, at 0x7f090045.
     */
    public static final int accessibility_custom_action_3 = 0x7f090045;
    public static final int accessibility_custom_action_30 = 0x7f090046;
    public static final int accessibility_custom_action_31 = 0x7f090047;
    public static final int accessibility_custom_action_4 = 0x7f090048;
    public static final int accessibility_custom_action_5 = 0x7f090049;
    public static final int accessibility_custom_action_6 = 0x7f09004a;
    public static final int accessibility_custom_action_7 = 0x7f09004b;
    public static final int accessibility_custom_action_8 = 0x7f09004c;
    public static final int accessibility_custom_action_9 = 0x7f09004d;
    /**
     * The values are not contiguous: 0x7f09004e is skipped after accessibility_custom_action_9,
     * and 0x7f090059, 0x7f09005b, 0x7f090061 and 0x7f090062 are skipped further down, so
     * neighbouring values cannot be inferred by counting.
     */
    public static final int action_bar = 0x7f09004f;
    public static final int action_bar_activity_content = 0x7f090050;
    public static final int action_bar_container = 0x7f090051;
    public static final int action_bar_root = 0x7f090052;
    public static final int action_bar_spinner = 0x7f090053;
    public static final int action_bar_subtitle = 0x7f090054;
    public static final int action_bar_title = 0x7f090055;
    public static final int action_container = 0x7f090056;
    public static final int action_context_bar = 0x7f090057;
    public static final int action_divider = 0x7f090058;
    public static final int action_image = 0x7f09005a;
    public static final int action_menu_divider = 0x7f09005c;
    public static final int action_menu_presenter = 0x7f09005d;
    public static final int action_mode_bar = 0x7f09005e;
    public static final int action_mode_bar_stub = 0x7f09005f;
    public static final int action_mode_close_button = 0x7f090060;
    public static final int action_text = 0x7f090063;
    /**
     * actions sorts after action_text because '_' is below 's' in ASCII.
     */
    public static final int actions = 0x7f090064;
    public static final int activity_chooser_view_content = 0x7f090065;
    public static final int add = 0x7f090066;
    public static final int alertTitle = 0x7f090073;
    public static final int async = 0x7f090085;
    public static final int blocking = 0x7f090094;
    public static final int buttonPanel = 0x7f0900a6;
    /**
     * checkbox and checked are consecutive, 0x7f0900c7 and 0x7f0900c8, while chronometer jumps to
     * 0x7f0900cf.
     */
    public static final int checkbox = 0x7f0900c7;
    public static final int checked = 0x7f0900c8;
    public static final int chronometer = 0x7f0900cf;
    public static final int content = 0x7f0900e5;
    public static final int contentPanel = 0x7f0900e6;
    public static final int custom = 0x7f0900f8;
    public static final int customPanel = 0x7f0900f9;
    public static final int decor_content_parent = 0x7f090112;
    public static final int default_activity_button = 0x7f090113;
    public static final int dialog_button = 0x7f090123;
    public static final int edit_query = 0x7f09013a;
    /**
     * expand_activities_button precedes expanded_menu because '_' sorts below 'e'; their values
     * 0x7f09015e and 0x7f09015f are consecutive.
     */
    public static final int expand_activities_button = 0x7f09015e;
    public static final int expanded_menu = 0x7f09015f;
    public static final int forever = 0x7f09018a;
    public static final int group_divider = 0x7f09019d;
    public static final int home = 0x7f0901ab;
    public static final int icon = 0x7f0901c3;
    public static final int icon_group = 0x7f0901c5;
    public static final int image = 0x7f0901c9;
    public static final int imageView = 0x7f0901cd;
    public static final int info = 0x7f0901d6;
    public static final int italic = 0x7f0901dd;
    /**
     * line1 and line3 are consecutive values, 0x7f09020d and 0x7f09020e, with no line2 between
     * them.
     */
    public static final int line1 = 0x7f09020d;
    public static final int line3 = 0x7f09020e;
    /**
     * listMode comes before list_item because the capital 'M' sorts below '_'.
     */
    public static final int listMode = 0x7f090217;
    public static final int list_item = 0x7f090218;
    public static final int message = 0x7f090241;
    public static final int multiply = 0x7f090270;
    public static final int none = 0x7f09028e;
    public static final int normal = 0x7f090290;
    public static final int notification_background = 0x7f090296;
    public static final int notification_main_column = 0x7f090298;
    public static final int notification_main_column_container = 0x7f090299;
    /**
     * off (0x7f09029f) and on (0x7f0902a1) are not consecutive; 0x7f0902a0 is not used here.
     */
    public static final int off = 0x7f09029f;
    public static final int on = 0x7f0902a1;
    public static final int parentPanel = 0x7f0902b2;
    public static final int pdf_page_container = 0x7f0902be;
    public static final int progress_circular = 0x7f0902d6;
    public static final int progress_horizontal = 0x7f0902d7;
    public static final int radio = 0x7f0902e2;
    public static final int right_icon = 0x7f090310;
    public static final int right_side = 0x7f090311;
    public static final int screen = 0x7f090339;
    /**
     * scrollIndicatorDown, scrollIndicatorUp and scrollView run from 0x7f09033b to 0x7f09033d, in
     * this order because 'I' sorts below 'V'.
     */
    public static final int scrollIndicatorDown = 0x7f09033b;
    public static final int scrollIndicatorUp = 0x7f09033c;
    public static final int scrollView = 0x7f09033d;
    /**
     * The ten search_ ids are consecutive, 0x7f09033f through 0x7f090348.
     */
    public static final int search_badge = 0x7f09033f;
    public static final int search_bar = 0x7f090340;
    public static final int search_button = 0x7f090341;
    public static final int search_close_btn = 0x7f090342;
    public static final int search_edit_frame = 0x7f090343;
    public static final int search_go_btn = 0x7f090344;
    public static final int search_mag_icon = 0x7f090345;
    public static final int search_plate = 0x7f090346;
    public static final int search_src_text = 0x7f090347;
    public static final int search_voice_btn = 0x7f090348;
    public static final int select_dialog_listview = 0x7f09034f;
    public static final int shortcut = 0x7f090358;
    public static final int spacer = 0x7f09036d;
    public static final int split_action_bar = 0x7f090372;
    /**
     * src_atop, src_in and src_over take three consecutive values, 0x7f090375 to 0x7f090377.
     */
    public static final int src_atop = 0x7f090375;
    public static final int src_in = 0x7f090376;
    public static final int src_over = 0x7f090377;
    public static final int submenuarrow = 0x7f09038e;
    public static final int submit_area = 0x7f090394;
    public static final int tabMode = 0x7f0903ab;
    /**
     * The eight tag_ ids are consecutive, 0x7f0903ac through 0x7f0903b3.
     */
    public static final int tag_accessibility_actions = 0x7f0903ac;
    public static final int tag_accessibility_clickable_spans = 0x7f0903ad;
    public static final int tag_accessibility_heading = 0x7f0903ae;
    public static final int tag_accessibility_pane_title = 0x7f0903af;
    public static final int tag_screen_reader_focusable = 0x7f0903b0;
    public static final int tag_transition_group = 0x7f0903b1;
    public static final int tag_unhandled_key_event_manager = 0x7f0903b2;
    public static final int tag_unhandled_key_listeners = 0x7f0903b3;
    /**
     * text2 is 0x7f0903c5, two above text at 0x7f0903c3, and sorts before textSpacerNoButtons
     * because '2' is below 'S'.
     */
    public static final int text = 0x7f0903c3;
    public static final int text2 = 0x7f0903c5;
    public static final int textSpacerNoButtons = 0x7f0903ce;
    public static final int textSpacerNoTitle = 0x7f0903cf;
    public static final int time = 0x7f0903ec;
    public static final int title = 0x7f0903f2;
    /**
     * titleDividerNoCustom precedes title_template because 'D' sorts below '_'.
     */
    public static final int titleDividerNoCustom = 0x7f0903f7;
    public static final int title_template = 0x7f0903fb;
    public static final int topPanel = 0x7f090405;
    public static final int unchecked = 0x7f090441;
    public static final int uniform = 0x7f090442;
    /**
     * up follows unchecked and uniform because at the second letter 'p' is above 'n'.
     */
    public static final int up = 0x7f090444;
    /**
     * The largest value in the class, 0x7f09046e; a new name sorting after wrap_content would need
     * a higher value to keep the ascending order.
     */
    public static final int wrap_content = 0x7f09046e;
}
