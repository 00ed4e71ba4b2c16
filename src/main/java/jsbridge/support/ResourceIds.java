/*
 * Republishes view resource IDs from this package's generated R.id class as public static int
 * fields with identical names, so other code can write ResourceIds.x instead of R.id.x. Each
 * field's value is read from R.id when ResourceIds is initialized. No other logic runs, so the
 * class is purely a name-to-ID table.
 */
package jsbridge.support;

/**
 * Holds only static fields, so an instance would carry no state, and final prevents subclassing.
 * Every field name on the right-hand side must match an existing R.id entry exactly, including
 * case, or the class fails to compile.
 */
public final class ResourceIds {
    /**
     * Whether these fields are compile-time constants, usable as switch case labels, depends on
     * whether the matching R.id fields are themselves final with constant values. Field order has
     * no runtime effect, because each initializer reads only its own R.id value and none depends
     * on another.
     */
    public static final int qmui_click_debounce_action = R.id.qmui_click_debounce_action;
    public static final int qmui_click_timestamp = R.id.qmui_click_timestamp;
    public static final int qmui_dialog_content_id = R.id.qmui_dialog_content_id;
    public static final int qmui_dialog_edit_input = R.id.qmui_dialog_edit_input;
    public static final int qmui_dialog_edit_right_icon = R.id.qmui_dialog_edit_right_icon;
    public static final int qmui_dialog_operator_layout_id = R.id.qmui_dialog_operator_layout_id;
    public static final int qmui_dialog_title_id = R.id.qmui_dialog_title_id;
    /**
     * Names are copied from the resources verbatim, so long ones like this are not shortened.
     * Renaming the field changes only the Java side. Renaming the resource also requires changing
     * the right-hand side.
     */
    public static final int qmui_do_not_intercept_keyboard_inset = R.id.qmui_do_not_intercept_keyboard_inset;
    public static final int qmui_popup_close_btn_id = R.id.qmui_popup_close_btn_id;
    public static final int qmui_skin_skip_for_maker = R.id.qmui_skin_skip_for_maker;
    public static final int qmui_tab_segment_item_id = R.id.qmui_tab_segment_item_id;
    public static final int qmui_topbar_item_left_back = R.id.qmui_topbar_item_left_back;
    public static final int qmui_view_can_not_cache_tag = R.id.qmui_view_can_not_cache_tag;
    /**
     * Distinct from view_offset_helper further down, since each reads its own R.id entry. Code
     * must not treat the two as interchangeable.
     */
    public static final int qmui_view_offset_helper = R.id.qmui_view_offset_helper;
    public static final int qmui_window_inset_keyboard_area_consumer = R.id.qmui_window_inset_keyboard_area_consumer;

    // qmui skin sdk
    public static final int qmui_skin_value = R.id.qmui_skin_value;
    /**
     * The entries under the skin comment form their own block. Like the rest, they are plain ints
     * and hold no state of their own.
     */
    public static final int qmui_skin_adapter = R.id.qmui_skin_adapter;
    public static final int qmui_skin_default_attr_provider = R.id.qmui_skin_default_attr_provider;
    public static final int qmui_skin_apply_listener = R.id.qmui_skin_apply_listener;
    public static final int qmui_skin_current = R.id.qmui_skin_current;

    /**
     * These two test_ entries are public like every other field; nothing in this class limits who
     * can read them.
     */
    public static final int test_checkbox_android_button_tint = R.id.test_checkbox_android_button_tint;
    public static final int test_checkbox_app_button_tint = R.id.test_checkbox_app_button_tint;

    /**
     * From here the list runs in ASCII order, which puts these upper-case names before every
     * lower-case one. Keeping that order makes duplicates easy to spot, though Java would reject a
     * repeated field name anyway.
     */
    public static final int BOTTOM_END = R.id.BOTTOM_END;
    public static final int BOTTOM_START = R.id.BOTTOM_START;
    public static final int TOP_END = R.id.TOP_END;
    public static final int TOP_START = R.id.TOP_START;
    public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
    /**
     * The 32 accessibility_custom_action fields, _0 to _31, are sorted as strings rather than as
     * numbers. So _1 is followed by _10 through _19, and _2 comes only after _19. Look an entry up
     * by name, not by position.
     */
    public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
    public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
    public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
    public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
    public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
    public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
    public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
    public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
    public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
    public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
    public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
    public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
    /**
     * _2 sits after _19 because string order compares character by character, and '2' is greater
     * than '1'.
     */
    public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
    public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
    public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
    public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
    public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
    public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
    public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
    public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
    public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
    public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
    public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
    public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
    public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
    public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
    public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
    public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
    public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
    public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
    public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
    public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
    /**
     * The action_ prefix groups these entries only by name. Nothing in this class guarantees that
     * neighbouring fields hold neighbouring values.
     */
    public static final int action_bar = R.id.action_bar;
    public static final int action_bar_activity_content = R.id.action_bar_activity_content;
    public static final int action_bar_container = R.id.action_bar_container;
    public static final int action_bar_root = R.id.action_bar_root;
    public static final int action_bar_spinner = R.id.action_bar_spinner;
    public static final int action_bar_subtitle = R.id.action_bar_subtitle;
    public static final int action_bar_title = R.id.action_bar_title;
    public static final int action_container = R.id.action_container;
    public static final int action_context_bar = R.id.action_context_bar;
    public static final int action_divider = R.id.action_divider;
    public static final int action_image = R.id.action_image;
    public static final int action_menu_divider = R.id.action_menu_divider;
    public static final int action_menu_presenter = R.id.action_menu_presenter;
    public static final int action_mode_bar = R.id.action_mode_bar;
    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public static final int action_mode_close_button = R.id.action_mode_close_button;
    public static final int action_text = R.id.action_text;
    public static final int actions = R.id.actions;
    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
    /**
     * Short names such as add, auto and bottom are the resource names unchanged. As fields they
     * live in this class's namespace, so ResourceIds.add never clashes with a local variable named
     * add.
     */
    public static final int add = R.id.add;
    /**
     * Camel-case names keep the resource's casing. Java names are case-sensitive, so alertTitle
     * must be written exactly as here.
     */
    public static final int alertTitle = R.id.alertTitle;
    public static final int async = R.id.async;
    public static final int auto = R.id.auto;
    public static final int blocking = R.id.blocking;
    public static final int bottom = R.id.bottom;
    public static final int bottom_sheet = R.id.bottom_sheet;
    public static final int buttonPanel = R.id.buttonPanel;
    public static final int cancel_button = R.id.cancel_button;
    public static final int center = R.id.center;
    public static final int checkbox = R.id.checkbox;
    public static final int checked = R.id.checked;
    public static final int chevron = R.id.chevron;
    public static final int chip = R.id.chip;
    public static final int chip_group = R.id.chip_group;
    public static final int chronometer = R.id.chronometer;
    public static final int clear_text = R.id.clear_text;
    public static final int confirm_button = R.id.confirm_button;
    public static final int container = R.id.container;
    public static final int content = R.id.content;
    public static final int contentPanel = R.id.contentPanel;
    public static final int coordinator = R.id.coordinator;
    public static final int custom = R.id.custom;
    public static final int customPanel = R.id.customPanel;
    public static final int cut = R.id.cut;
    /**
     * Names from unrelated widget families sit side by side only because of the sort order; the
     * grouping carries no meaning.
     */
    public static final int date_picker_actions = R.id.date_picker_actions;
    public static final int decor_content_parent = R.id.decor_content_parent;
    public static final int default_activity_button = R.id.default_activity_button;
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
    public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
    public static final int design_menu_item_text = R.id.design_menu_item_text;
    public static final int design_navigation_view = R.id.design_navigation_view;
    public static final int dialog_button = R.id.dialog_button;
    public static final int disposable = R.id.disposable;
    public static final int dropdown_menu = R.id.dropdown_menu;
    public static final int edit_query = R.id.edit_query;
    /**
     * The four empty_view_ entries sit together under the sort. A new entry with that prefix
     * belongs among them to keep the order intact.
     */
    public static final int empty_view_button = R.id.empty_view_button;
    public static final int empty_view_detail = R.id.empty_view_detail;
    public static final int empty_view_loading = R.id.empty_view_loading;
    public static final int empty_view_title = R.id.empty_view_title;
    public static final int end = R.id.end;
    public static final int expand_activities_button = R.id.expand_activities_button;
    public static final int expanded_menu = R.id.expanded_menu;
    public static final int fade = R.id.fade;
    public static final int fill = R.id.fill;
    public static final int filled = R.id.filled;
    public static final int fixed = R.id.fixed;
    public static final int forever = R.id.forever;
    public static final int ghost_view = R.id.ghost_view;
    public static final int ghost_view_holder = R.id.ghost_view_holder;
    public static final int gone = R.id.gone;
    public static final int group_divider = R.id.group_divider;
    /**
     * The group_list_ entries keep their mixed casing, such as accessoryView, exactly as in the
     * resource names.
     */
    public static final int group_list_item_accessoryView = R.id.group_list_item_accessoryView;
    public static final int group_list_item_detailTextView = R.id.group_list_item_detailTextView;
    public static final int group_list_item_holder_after_title = R.id.group_list_item_holder_after_title;
    public static final int group_list_item_holder_before_accessory = R.id.group_list_item_holder_before_accessory;
    public static final int group_list_item_imageView = R.id.group_list_item_imageView;
    public static final int group_list_item_textView = R.id.group_list_item_textView;
    public static final int group_list_item_tips_dot = R.id.group_list_item_tips_dot;
    public static final int group_list_item_tips_new = R.id.group_list_item_tips_new;
    public static final int group_list_section_header_textView = R.id.group_list_section_header_textView;

    /**
     * The blank line above is layout only; the alphabetical run continues unbroken from g into h.
     */
    public static final int home = R.id.home;
    public static final int horizontal = R.id.horizontal;
    public static final int icon = R.id.icon;
    public static final int icon_group = R.id.icon_group;
    public static final int image = R.id.image;
    public static final int incompressible = R.id.incompressible;
    public static final int info = R.id.info;
    public static final int invisible = R.id.invisible;
    public static final int italic = R.id.italic;
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    public static final int labeled = R.id.labeled;
    public static final int largeLabel = R.id.largeLabel;
    public static final int left = R.id.left;
    public static final int left_center = R.id.left_center;
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;
    public static final int listMode = R.id.listMode;
    public static final int list_item = R.id.list_item;
    public static final int masked = R.id.masked;
    public static final int message = R.id.message;
    public static final int mini = R.id.mini;
    public static final int mini_content_protection = R.id.mini_content_protection;
    public static final int month_grid = R.id.month_grid;
    public static final int month_navigation_bar = R.id.month_navigation_bar;
    public static final int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;
    public static final int month_navigation_next = R.id.month_navigation_next;
    public static final int month_navigation_previous = R.id.month_navigation_previous;
    public static final int month_title = R.id.month_title;
    /**
     * mtrl_ sorts after month_ because 't' follows 'o', and before multiply because 'u' follows
     * 't'.
     */
    public static final int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;
    public static final int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;
    public static final int mtrl_calendar_frame = R.id.mtrl_calendar_frame;
    public static final int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;
    public static final int mtrl_calendar_months = R.id.mtrl_calendar_months;
    public static final int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;
    public static final int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;
    public static final int mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;
    public static final int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;
    public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;
    public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
    public static final int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;
    public static final int mtrl_picker_header = R.id.mtrl_picker_header;
    public static final int mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;
    public static final int mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;
    public static final int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;
    public static final int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;
    public static final int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;
    public static final int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;
    public static final int mtrl_picker_title_text = R.id.mtrl_picker_title_text;
    public static final int multiply = R.id.multiply;
    public static final int navigation_header_container = R.id.navigation_header_container;
    public static final int none = R.id.none;
    public static final int normal = R.id.normal;
    public static final int notification_background = R.id.notification_background;
    public static final int notification_main_column = R.id.notification_main_column;
    public static final int notification_main_column_container = R.id.notification_main_column_container;
    public static final int off = R.id.off;
    public static final int on = R.id.on;
    public static final int outline = R.id.outline;
    public static final int packed = R.id.packed;
    public static final int parallax = R.id.parallax;
    public static final int parent = R.id.parent;
    public static final int parentPanel = R.id.parentPanel;
    public static final int parent_matrix = R.id.parent_matrix;
    public static final int password_toggle = R.id.password_toggle;
    public static final int percent = R.id.percent;
    public static final int pin = R.id.pin;
    public static final int progress_circular = R.id.progress_circular;
    public static final int progress_horizontal = R.id.progress_horizontal;
    /**
     * These qmui_bottom_sheet_ entries sit in the alphabetical run rather than in the qmui block
     * at the top. Both placements behave the same, but a name may appear only once.
     */
    public static final int qmui_bottom_sheet_cancel = R.id.qmui_bottom_sheet_cancel;
    public static final int qmui_bottom_sheet_title = R.id.qmui_bottom_sheet_title;
    public static final int radio = R.id.radio;
    public static final int right = R.id.right;
    public static final int right_icon = R.id.right_icon;
    public static final int right_side = R.id.right_side;
    public static final int rounded = R.id.rounded;
    public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
    public static final int save_overlay_view = R.id.save_overlay_view;
    public static final int scale = R.id.scale;
    public static final int screen = R.id.screen;
    /**
     * scrollIndicatorDown, scrollIndicatorUp and scrollView precede scrollable because upper-case
     * letters sort before lower-case ones in ASCII.
     */
    public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
    public static final int scrollView = R.id.scrollView;
    public static final int scrollable = R.id.scrollable;
    public static final int search_badge = R.id.search_badge;
    public static final int search_bar = R.id.search_bar;
    public static final int search_button = R.id.search_button;
    public static final int search_close_btn = R.id.search_close_btn;
    public static final int search_edit_frame = R.id.search_edit_frame;
    public static final int search_go_btn = R.id.search_go_btn;
    public static final int search_mag_icon = R.id.search_mag_icon;
    public static final int search_plate = R.id.search_plate;
    public static final int search_src_text = R.id.search_src_text;
    public static final int search_voice_btn = R.id.search_voice_btn;
    public static final int select_dialog_listview = R.id.select_dialog_listview;
    public static final int selected = R.id.selected;
    public static final int shortcut = R.id.shortcut;
    public static final int slide = R.id.slide;
    public static final int smallLabel = R.id.smallLabel;
    public static final int snackbar_action = R.id.snackbar_action;
    public static final int snackbar_text = R.id.snackbar_text;
    public static final int spacer = R.id.spacer;
    public static final int split_action_bar = R.id.split_action_bar;
    public static final int spread = R.id.spread;
    public static final int spread_inside = R.id.spread_inside;
    public static final int src_atop = R.id.src_atop;
    public static final int src_in = R.id.src_in;
    public static final int src_over = R.id.src_over;
    public static final int start = R.id.start;
    public static final int stretch = R.id.stretch;
    public static final int submenuarrow = R.id.submenuarrow;
    public static final int submit_area = R.id.submit_area;
    public static final int switcher = R.id.switcher;
    public static final int tabMode = R.id.tabMode;
    /**
     * The tag_ entries follow the same rule as every other field: each is a public int read once
     * from R.id.
     */
    public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
    public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;
    public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
    public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
    public static final int tag_transition_group = R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    public static final int text = R.id.text;
    /**
     * text2 sorts after text because a longer string with the same prefix comes later.
     * textSpacerNoButtons follows text2 because '2' precedes 'S'.
     */
    public static final int text2 = R.id.text2;
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
    /**
     * text_input_ entries follow the textSpacer ones because 'S' precedes '_'. The textinput_
     * entries come next because '_' precedes 'i'.
     */
    public static final int text_input_end_icon = R.id.text_input_end_icon;
    public static final int text_input_start_icon = R.id.text_input_start_icon;
    public static final int textinput_counter = R.id.textinput_counter;
    public static final int textinput_error = R.id.textinput_error;
    public static final int textinput_helper_text = R.id.textinput_helper_text;
    public static final int time = R.id.time;
    public static final int title = R.id.title;
    public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
    public static final int title_template = R.id.title_template;
    public static final int top = R.id.top;
    public static final int topPanel = R.id.topPanel;
    public static final int touch_outside = R.id.touch_outside;
    public static final int transition_current_scene = R.id.transition_current_scene;
    public static final int transition_layout_save = R.id.transition_layout_save;
    public static final int transition_position = R.id.transition_position;
    public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
    public static final int transition_transform = R.id.transition_transform;
    public static final int type_circle = R.id.type_circle;
    public static final int type_rect = R.id.type_rect;
    public static final int unchecked = R.id.unchecked;
    public static final int uniform = R.id.uniform;
    public static final int unlabeled = R.id.unlabeled;
    public static final int up = R.id.up;
    public static final int vertical = R.id.vertical;
    public static final int view_offset_helper = R.id.view_offset_helper;
    public static final int visible = R.id.visible;
    public static final int wrap = R.id.wrap;
    /**
     * This is the last entry, so a new ID added below it keeps the sort only if its name orders
     * after wrap_content.
     */
    public static final int wrap_content = R.id.wrap_content;

}
