/*
 * Holds only named int constants, with no methods. Most are assigned inline. Two of them,
 * pb_loading and tv_message, are assigned in a static initializer instead. The names are sorted in
 * ASCII order, and the values strictly increase in that same order, so every value is distinct.
 */
package app.ui.base;

/**
 * Declares no constructor, so the implicit public one exists, but instances carry no state.
 */
public final class ArgChecks {

    /**
     * A final field initialized inline with a literal is a compile-time constant, so javac copies
     * its value into each class that reads it. A changed value reaches those classes only after
     * they are recompiled.
     */
    public final static int accessibility_action_clickable_span = 2131361816;

    /**
     * The values follow the name order, not the numeric suffix: _1 is 2131361818 and _10 is
     * 2131361819, and _2 comes after _19. A value cannot be derived from its suffix.
     */
    public final static int accessibility_custom_action_0 = 2131361817;

    public final static int accessibility_custom_action_1 = 2131361818;

    public final static int accessibility_custom_action_10 = 2131361819;

    public final static int accessibility_custom_action_11 = 2131361820;

    public final static int accessibility_custom_action_12 = 2131361821;

    public final static int accessibility_custom_action_13 = 2131361822;

    public final static int accessibility_custom_action_14 = 2131361823;

    public final static int accessibility_custom_action_15 = 2131361824;

    public final static int accessibility_custom_action_16 = 2131361825;

    public final static int accessibility_custom_action_17 = 2131361826;

    public final static int accessibility_custom_action_18 = 2131361827;

    public final static int accessibility_custom_action_19 = 2131361828;

    public final static int accessibility_custom_action_2 = 2131361829;

    public final static int accessibility_custom_action_20 = 2131361830;

    public final static int accessibility_custom_action_21 = 2131361831;

    public final static int accessibility_custom_action_22 = 2131361832;

    public final static int accessibility_custom_action_23 = 2131361833;

    public final static int accessibility_custom_action_24 = 2131361834;

    public final static int accessibility_custom_action_25 = 2131361835;

    public final static int accessibility_custom_action_26 = 2131361836;

    public final static int accessibility_custom_action_27 = 2131361837;

    public final static int accessibility_custom_action_28 = 2131361838;

    public final static int accessibility_custom_action_29 = 2131361839;

    public final static int accessibility_custom_action_3 = 2131361840;

    public final static int accessibility_custom_action_30 = 2131361841;

    public final static int accessibility_custom_action_31 = 2131361842;

    public final static int accessibility_custom_action_4 = 2131361843;

    public final static int accessibility_custom_action_5 = 2131361844;

    public final static int accessibility_custom_action_6 = 2131361845;

    public final static int accessibility_custom_action_7 = 2131361846;

    public final static int accessibility_custom_action_8 = 2131361847;

    public final static int accessibility_custom_action_9 = 2131361848;

    /**
     * The values ascend with gaps, for example from action_bar_title 2131361860 to
     * action_container 2131361862, so neighbouring names are not always one apart.
     */
    public final static int action_bar = 2131361854;

    public final static int action_bar_activity_content = 2131361855;

    public final static int action_bar_container = 2131361856;

    public final static int action_bar_root = 2131361857;

    public final static int action_bar_spinner = 2131361858;

    public final static int action_bar_subtitle = 2131361859;

    public final static int action_bar_title = 2131361860;

    public final static int action_container = 2131361862;

    public final static int action_context_bar = 2131361863;

    public final static int action_divider = 2131361864;

    public final static int action_image = 2131361865;

    public final static int action_menu_divider = 2131361866;

    public final static int action_menu_presenter = 2131361867;

    public final static int action_mode_bar = 2131361868;

    public final static int action_mode_bar_stub = 2131361869;

    public final static int action_mode_close_button = 2131361870;

    public final static int action_text = 2131361871;

    public final static int actions = 2131361873;

    public final static int activity_chooser_view_content = 2131361874;

    public final static int add = 2131361879;

    public final static int alertTitle = 2131361888;

    public final static int async = 2131361914;

    public final static int blocking = 2131361948;

    public final static int buttonPanel = 2131361985;

    public final static int checkbox = 2131362015;

    public final static int checked = 2131362016;

    public final static int chronometer = 2131362024;

    public final static int content = 2131362054;

    public final static int contentPanel = 2131362056;

    public final static int custom = 2131362086;

    public final static int customPanel = 2131362087;

    public final static int decor_content_parent = 2131362098;

    public final static int default_activity_button = 2131362099;

    public final static int dialog_button = 2131362115;

    public final static int edit_query = 2131362158;

    public final static int expand_activities_button = 2131362243;

    public final static int expanded_menu = 2131362245;

    public final static int forever = 2131362297;

    public final static int fragment_container_view_tag = 2131362299;

    public final static int group_divider = 2131362313;

    public final static int home = 2131362333;

    public final static int icon = 2131362344;

    public final static int icon_group = 2131362346;

    public final static int image = 2131362351;

    public final static int immersion_fits_layout_overlap = 2131362375;

    public final static int immersion_navigation_bar_view = 2131362376;

    public final static int immersion_status_bar_view = 2131362377;

    public final static int info = 2131362381;

    public final static int italic = 2131362390;

    public final static int item1 = 2131362391;

    public final static int item2 = 2131362392;

    public final static int item3 = 2131362393;

    public final static int item4 = 2131362394;

    public final static int item_touch_helper_previous_elevation = 2131362395;

    /**
     * The sequence jumps from 2131362395 to 2131363013 here, and it stays ascending afterwards.
     */
    public final static int line1 = 2131363013;

    public final static int line3 = 2131363014;

    public final static int listMode = 2131363016;

    public final static int list_item = 2131363017;

    public final static int message = 2131363093;

    public final static int multiply = 2131363139;

    public final static int none = 2131363150;

    public final static int normal = 2131363151;

    public final static int notification_background = 2131363154;

    public final static int notification_main_column = 2131363159;

    public final static int notification_main_column_container = 2131363160;

    public final static int off = 2131363167;

    public final static int on = 2131363168;

    public final static int parentPanel = 2131363185;

    /**
     * A blank final assigned in the static block, so it is not a compile-time constant. Readers
     * fetch it from this class at run time. Class initialization completes before any read, so
     * readers always see the assigned value.
     */
    public final static int pb_loading;

    public final static int progress_circular = 2131363244;

    public final static int progress_horizontal = 2131363245;

    public final static int radio = 2131363321;

    public final static int right_icon = 2131363358;

    public final static int right_side = 2131363359;

    public final static int screen = 2131363411;

    public final static int scrollIndicatorDown = 2131363413;

    public final static int scrollIndicatorUp = 2131363414;

    public final static int scrollView = 2131363415;

    /**
     * search_badge through search_voice_btn take the ten consecutive values 2131363417 to
     * 2131363426.
     */
    public final static int search_badge = 2131363417;

    public final static int search_bar = 2131363418;

    public final static int search_button = 2131363419;

    public final static int search_close_btn = 2131363420;

    public final static int search_edit_frame = 2131363421;

    public final static int search_go_btn = 2131363422;

    public final static int search_mag_icon = 2131363423;

    public final static int search_plate = 2131363424;

    public final static int search_src_text = 2131363425;

    public final static int search_voice_btn = 2131363426;

    public final static int select_dialog_listview = 2131363438;

    public final static int shortcut = 2131363460;

    public final static int spacer = 2131363490;

    public final static int special_effects_controller_view_tag = 2131363491;

    public final static int split_action_bar = 2131363496;

    public final static int src_atop = 2131363511;

    public final static int src_in = 2131363512;

    public final static int src_over = 2131363513;

    public final static int submenuarrow = 2131363538;

    public final static int submit_area = 2131363539;

    public final static int tabMode = 2131363554;

    /**
     * The thirteen tag_ names here run from 2131363558 to 2131363570 without gaps.
     */
    public final static int tag_accessibility_actions = 2131363558;

    public final static int tag_accessibility_clickable_spans = 2131363559;

    public final static int tag_accessibility_heading = 2131363560;

    public final static int tag_accessibility_pane_title = 2131363561;

    public final static int tag_on_apply_window_listener = 2131363562;

    public final static int tag_on_receive_content_listener = 2131363563;

    public final static int tag_on_receive_content_mime_types = 2131363564;

    public final static int tag_screen_reader_focusable = 2131363565;

    public final static int tag_state_description = 2131363566;

    public final static int tag_transition_group = 2131363567;

    public final static int tag_unhandled_key_event_manager = 2131363568;

    public final static int tag_unhandled_key_listeners = 2131363569;

    public final static int tag_window_insets_animation_callback = 2131363570;

    public final static int text = 2131363576;

    public final static int text2 = 2131363577;

    public final static int textSpacerNoButtons = 2131363579;

    public final static int textSpacerNoTitle = 2131363580;

    public final static int time = 2131363604;

    public final static int title = 2131363610;

    public final static int titleDividerNoCustom = 2131363611;

    public final static int title_template = 2131363618;

    public final static int topPanel = 2131363637;

    /**
     * Like pb_loading, a blank final set in the static initializer and read at run time.
     */
    public final static int tv_message;

    public final static int unchecked = 2131363806;

    public final static int uniform = 2131363807;

    public final static int up = 2131363809;

    public final static int view_tree_lifecycle_owner = 2131363852;

    public final static int view_tree_saved_state_registry_owner = 2131363853;

    public final static int view_tree_view_model_store_owner = 2131363854;

    public final static int visible_removing_fragment_view_tag = 2131363859;

    public final static int wrap_content = 2131363874;

    static {
        // Runs once when the class is initialized, and each blank final must be assigned here
        // exactly once or compilation fails. Both values keep the ascending order: 2131363191
        // falls between parentPanel and progress_circular, and 2131363749 falls between topPanel
        // and unchecked.
        pb_loading = 2131363191;
        tv_message = 2131363749;
    }
}
