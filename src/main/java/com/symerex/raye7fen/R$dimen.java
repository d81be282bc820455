/*
 * Holds the integer resource IDs for the app's dimension resources, one public static final int
 * per named dimension, so code can pass a name such as R$dimen.normal_text_size to Android's
 * Resources lookups instead of a raw number. Nothing here reads or converts a dimension. The ID is
 * only a key; the unit, the density scaling and the final pixel or float value come from whichever
 * Resources method is called with it. The class has no state and no methods, and needs no call
 * order. The only rule is that each constant must match the resource table built with the app.
 */
package com.symerex.raye7fen;

/**
 * The class is final and declares no fields other than constants and no constructor, so Java
 * supplies a default no-argument constructor. An instance would carry nothing, and the constants
 * are always read statically. Because each field is a static final int initialised with a literal,
 * Java treats it as a compile-time constant and copies the value into every class that uses it. If
 * a value here changes, callers compiled earlier keep the old number until they are rebuilt too.
 */
public final class R$dimen {
    /**
     * Each ID follows Android's resource ID layout: the high byte 0x7f is the application package,
     * the next byte 0x07 is the resource type shared by this whole class, and the low 16 bits are
     * the entry index. This entry is index 0. Indices rise by one down the file in ASCII order of
     * the names, and uppercase sorts before lowercase. That puts this capitalised name ahead of
     * every lowercase name, so it comes first even though its group appears again further down.
     */
    public static final int Instabug_text_medium = 0x7f070000;
    /**
     * The abc_ group runs from 0x7f070001 to 0x7f07004b, 75 consecutive entries. Within the group
     * the order is plain string comparison, so a shorter name that is a prefix of a longer one
     * comes first. For example, abc_text_size_title_material (0x7f07004a) sits just before
     * abc_text_size_title_material_toolbar (0x7f07004b).
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070001;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070002;
    public static final int abc_action_bar_default_height_material = 0x7f070003;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070004;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070005;
    public static final int abc_action_bar_elevation_material = 0x7f070006;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070007;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070008;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070009;
    public static final int abc_action_bar_stacked_max_height = 0x7f07000a;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000b;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000c;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000d;
    public static final int abc_action_button_min_height_material = 0x7f07000e;
    public static final int abc_action_button_min_width_material = 0x7f07000f;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070010;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070011;
    public static final int abc_alert_dialog_button_dimen = 0x7f070012;
    public static final int abc_button_inset_horizontal_material = 0x7f070013;
    public static final int abc_button_inset_vertical_material = 0x7f070014;
    public static final int abc_button_padding_horizontal_material = 0x7f070015;
    public static final int abc_button_padding_vertical_material = 0x7f070016;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070017;
    public static final int abc_config_prefDialogWidth = 0x7f070018;
    public static final int abc_control_corner_material = 0x7f070019;
    public static final int abc_control_inset_material = 0x7f07001a;
    public static final int abc_control_padding_material = 0x7f07001b;
    public static final int abc_dialog_corner_radius_material = 0x7f07001c;
    public static final int abc_dialog_fixed_height_major = 0x7f07001d;
    public static final int abc_dialog_fixed_height_minor = 0x7f07001e;
    public static final int abc_dialog_fixed_width_major = 0x7f07001f;
    public static final int abc_dialog_fixed_width_minor = 0x7f070020;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070021;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070022;
    public static final int abc_dialog_min_width_major = 0x7f070023;
    public static final int abc_dialog_min_width_minor = 0x7f070024;
    public static final int abc_dialog_padding_material = 0x7f070025;
    public static final int abc_dialog_padding_top_material = 0x7f070026;
    public static final int abc_dialog_title_divider_material = 0x7f070027;
    /**
     * The type byte stays 0x07 even for names mentioning alpha, so this ID gives no hint that the
     * stored value is a fraction rather than a length. The caller's choice of accessor decides how
     * the value is read. Resources.getDimension returns a float in pixels. getDimensionPixelSize
     * rounds, and a non-zero value becomes at least one pixel. getDimensionPixelOffset truncates.
     * Picking the wrong accessor for a small value can turn it into 0 or 1.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f070028;
    public static final int abc_disabled_alpha_material_light = 0x7f070029;
    public static final int abc_dropdownitem_icon_width = 0x7f07002a;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07002b;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002c;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07002d;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07002e;
    public static final int abc_edit_text_inset_top_material = 0x7f07002f;
    public static final int abc_floating_window_z = 0x7f070030;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070031;
    public static final int abc_panel_menu_list_width = 0x7f070032;
    public static final int abc_progress_bar_height_material = 0x7f070033;
    public static final int abc_search_view_preferred_height = 0x7f070034;
    public static final int abc_search_view_preferred_width = 0x7f070035;
    public static final int abc_seekbar_track_background_height_material = 0x7f070036;
    public static final int abc_seekbar_track_progress_height_material = 0x7f070037;
    public static final int abc_select_dialog_padding_start_material = 0x7f070038;
    public static final int abc_switch_padding = 0x7f070039;
    public static final int abc_text_size_body_1_material = 0x7f07003a;
    public static final int abc_text_size_body_2_material = 0x7f07003b;
    public static final int abc_text_size_button_material = 0x7f07003c;
    public static final int abc_text_size_caption_material = 0x7f07003d;
    public static final int abc_text_size_display_1_material = 0x7f07003e;
    public static final int abc_text_size_display_2_material = 0x7f07003f;
    public static final int abc_text_size_display_3_material = 0x7f070040;
    public static final int abc_text_size_display_4_material = 0x7f070041;
    public static final int abc_text_size_headline_material = 0x7f070042;
    public static final int abc_text_size_large_material = 0x7f070043;
    public static final int abc_text_size_medium_material = 0x7f070044;
    public static final int abc_text_size_menu_header_material = 0x7f070045;
    public static final int abc_text_size_menu_material = 0x7f070046;
    public static final int abc_text_size_small_material = 0x7f070047;
    public static final int abc_text_size_subhead_material = 0x7f070048;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070049;
    public static final int abc_text_size_title_material = 0x7f07004a;
    public static final int abc_text_size_title_material_toolbar = 0x7f07004b;
    /**
     * Names in lowercase without a library-style prefix sort among the others purely by spelling,
     * not by where the resource is defined. Here activity_horizontal_margin takes index 0x4c,
     * right after the last abc_ entry, because "ac" compares greater than "ab".
     */
    public static final int activity_horizontal_margin = 0x7f07004c;
    public static final int activity_vertical_margin = 0x7f07004d;
    /**
     * The name is spelled attachemnt_icon_size, and callers must use exactly this spelling. A
     * reference written as attachment_icon_size would not compile against this class.
     */
    public static final int attachemnt_icon_size = 0x7f07004e;
    /**
     * In camelCase names the capital letters take part in the ASCII ordering. bannerContentWeight
     * (0x4f) precedes bannerWeightSum (0x50) because 'C' is 0x43 and 'W' is 0x57. Both precede
     * bottom_sheet_margin (0x51), since 'a' is less than 'o' at the second character.
     */
    public static final int bannerContentWeight = 0x7f07004f;
    public static final int bannerWeightSum = 0x7f070050;
    public static final int bottom_sheet_margin = 0x7f070051;
    public static final int browser_actions_context_menu_max_width = 0x7f070052;
    public static final int browser_actions_context_menu_min_padding = 0x7f070053;
    public static final int cardview_compat_inset_shadow = 0x7f070054;
    public static final int cardview_default_elevation = 0x7f070055;
    public static final int cardview_default_radius = 0x7f070056;
    /**
     * The com_facebook_ group fills 0x57 through 0x66. It is followed directly by
     * compat_button_inset_horizontal_material at 0x67, because comparing "com_" with "comp" puts
     * the underscore (0x5F) before the letter 'p' (0x70).
     */
    public static final int com_facebook_auth_dialog_corner_radius = 0x7f070057;
    public static final int com_facebook_auth_dialog_corner_radius_oversized = 0x7f070058;
    public static final int com_facebook_button_corner_radius = 0x7f070059;
    public static final int com_facebook_button_login_corner_radius = 0x7f07005a;
    public static final int com_facebook_likeboxcountview_border_radius = 0x7f07005b;
    public static final int com_facebook_likeboxcountview_border_width = 0x7f07005c;
    public static final int com_facebook_likeboxcountview_caret_height = 0x7f07005d;
    public static final int com_facebook_likeboxcountview_caret_width = 0x7f07005e;
    public static final int com_facebook_likeboxcountview_text_padding = 0x7f07005f;
    public static final int com_facebook_likeboxcountview_text_size = 0x7f070060;
    public static final int com_facebook_likeview_edge_padding = 0x7f070061;
    public static final int com_facebook_likeview_internal_padding = 0x7f070062;
    public static final int com_facebook_likeview_text_size = 0x7f070063;
    public static final int com_facebook_profilepictureview_preset_size_large = 0x7f070064;
    public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f070065;
    public static final int com_facebook_profilepictureview_preset_size_small = 0x7f070066;
    /**
     * The compat_ entries carry IDs distinct from the similarly named abc_ entries above. For
     * example, abc_button_inset_horizontal_material is 0x13 and
     * compat_button_inset_horizontal_material is 0x67. A lookup with one never returns the other's
     * resource, even where the names differ only in prefix.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f070067;
    public static final int compat_button_inset_vertical_material = 0x7f070068;
    public static final int compat_button_padding_horizontal_material = 0x7f070069;
    public static final int compat_button_padding_vertical_material = 0x7f07006a;
    public static final int compat_control_corner_material = 0x7f07006b;
    public static final int compat_notification_large_icon_max_height = 0x7f07006c;
    public static final int compat_notification_large_icon_max_width = 0x7f07006d;
    /**
     * The design_ group spans 0x6e to 0x99. Entries that share a stem with a trailing variant,
     * such as design_snackbar_padding_vertical (0x92) and design_snackbar_padding_vertical_2lines
     * (0x93), stay adjacent because the shorter stem sorts immediately before its extension.
     */
    public static final int design_appbar_elevation = 0x7f07006e;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f07006f;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f070070;
    public static final int design_bottom_navigation_active_text_size = 0x7f070071;
    public static final int design_bottom_navigation_elevation = 0x7f070072;
    public static final int design_bottom_navigation_height = 0x7f070073;
    public static final int design_bottom_navigation_icon_size = 0x7f070074;
    public static final int design_bottom_navigation_item_max_width = 0x7f070075;
    public static final int design_bottom_navigation_item_min_width = 0x7f070076;
    public static final int design_bottom_navigation_margin = 0x7f070077;
    public static final int design_bottom_navigation_shadow_height = 0x7f070078;
    public static final int design_bottom_navigation_text_size = 0x7f070079;
    public static final int design_bottom_sheet_modal_elevation = 0x7f07007a;
    public static final int design_bottom_sheet_peek_height_min = 0x7f07007b;
    public static final int design_fab_border_width = 0x7f07007c;
    public static final int design_fab_elevation = 0x7f07007d;
    public static final int design_fab_image_size = 0x7f07007e;
    public static final int design_fab_size_mini = 0x7f07007f;
    public static final int design_fab_size_normal = 0x7f070080;
    public static final int design_fab_translation_z_hovered_focused = 0x7f070081;
    public static final int design_fab_translation_z_pressed = 0x7f070082;
    public static final int design_navigation_elevation = 0x7f070083;
    public static final int design_navigation_icon_padding = 0x7f070084;
    public static final int design_navigation_icon_size = 0x7f070085;
    public static final int design_navigation_item_horizontal_padding = 0x7f070086;
    public static final int design_navigation_item_icon_padding = 0x7f070087;
    public static final int design_navigation_max_width = 0x7f070088;
    public static final int design_navigation_padding_bottom = 0x7f070089;
    public static final int design_navigation_separator_vertical_padding = 0x7f07008a;
    public static final int design_snackbar_action_inline_max_width = 0x7f07008b;
    public static final int design_snackbar_background_corner_radius = 0x7f07008c;
    public static final int design_snackbar_elevation = 0x7f07008d;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f07008e;
    public static final int design_snackbar_max_width = 0x7f07008f;
    public static final int design_snackbar_min_width = 0x7f070090;
    public static final int design_snackbar_padding_horizontal = 0x7f070091;
    public static final int design_snackbar_padding_vertical = 0x7f070092;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f070093;
    public static final int design_snackbar_text_size = 0x7f070094;
    public static final int design_tab_max_width = 0x7f070095;
    public static final int design_tab_scrollable_min_width = 0x7f070096;
    public static final int design_tab_text_size = 0x7f070097;
    public static final int design_tab_text_size_2line = 0x7f070098;
    public static final int design_textinput_caption_translate_y = 0x7f070099;
    /**
     * These unprefixed alpha names are separate entries from the abc_disabled_alpha pair at 0x28
     * and 0x29. Passing one ID in place of the other reads a different resource even if both
     * happen to hold the same value.
     */
    public static final int disabled_alpha_material_dark = 0x7f07009a;
    public static final int disabled_alpha_material_light = 0x7f07009b;
    public static final int fab_normal_size = 0x7f07009c;
    public static final int fastscroll_default_thickness = 0x7f07009d;
    public static final int fastscroll_margin = 0x7f07009e;
    public static final int fastscroll_minimum_range = 0x7f07009f;
    public static final int highlight_alpha_material_colored = 0x7f0700a0;
    public static final int highlight_alpha_material_dark = 0x7f0700a1;
    public static final int highlight_alpha_material_light = 0x7f0700a2;
    public static final int hint_alpha_material_dark = 0x7f0700a3;
    public static final int hint_alpha_material_light = 0x7f0700a4;
    public static final int hint_pressed_alpha_material_dark = 0x7f0700a5;
    public static final int hint_pressed_alpha_material_light = 0x7f0700a6;
    /**
     * The ib_ prefix sorts before instabug_ because 'b' (0x62) is less than 'n' (0x6e) at the
     * second character. That is why all 23 ib_ entries from 0xa7 to 0xbd come before
     * instabug_actionbar_height at 0xc0, with the three ib_survey_ entries in between.
     */
    public static final int ib_core_onboarding_margin_sides = 0x7f0700a7;
    public static final int ib_core_prompt_dialog_padding = 0x7f0700a8;
    public static final int ib_fr_add_comment_height = 0x7f0700a9;
    public static final int ib_fr_card_padding_left_right = 0x7f0700aa;
    public static final int ib_fr_comment_text_size = 0x7f0700ab;
    public static final int ib_fr_details_padding_bottom = 0x7f0700ac;
    public static final int ib_fr_details_padding_top = 0x7f0700ad;
    public static final int ib_fr_details_title_padding_left_right = 0x7f0700ae;
    public static final int ib_fr_email_disclaimer_height = 0x7f0700af;
    public static final int ib_fr_email_disclaimer_top_margin = 0x7f0700b0;
    /**
     * The numbered spacing names are ordered as text, not as numbers, so their IDs do not grow
     * with the number in the name. Traced through: ib_fr_space_12 is 0xb1, _16 is 0xb2, _2 is
     * 0xb3, _20 is 0xb4, _24 is 0xb5, _36 is 0xb6, _4 is 0xb7 and _8 is 0xb8. The number in a name
     * tells nothing about the size of its ID.
     */
    public static final int ib_fr_space_12 = 0x7f0700b1;
    public static final int ib_fr_space_16 = 0x7f0700b2;
    public static final int ib_fr_space_2 = 0x7f0700b3;
    public static final int ib_fr_space_20 = 0x7f0700b4;
    public static final int ib_fr_space_24 = 0x7f0700b5;
    public static final int ib_fr_space_36 = 0x7f0700b6;
    public static final int ib_fr_space_4 = 0x7f0700b7;
    public static final int ib_fr_space_8 = 0x7f0700b8;
    public static final int ib_fr_toast_multi_line_padding = 0x7f0700b9;
    public static final int ib_fr_toast_single_line_padding = 0x7f0700ba;
    public static final int ib_fr_toast_text_size = 0x7f0700bb;
    public static final int ib_fr_user_avatar = 0x7f0700bc;
    public static final int ib_survey_thanks_dialog = 0x7f0700bd;
    public static final int ib_survey_thanks_subtitle = 0x7f0700be;
    public static final int ib_survey_thanks_title = 0x7f0700bf;
    /**
     * The instabug_ group is 37 consecutive entries, 0xc0 through 0xe4. Nested stems sort by their
     * next differing character, so instabug_fab_icon_size_mini (0xce) and
     * instabug_fab_icon_size_normal (0xcf) both fall between instabug_fab_distance (0xcd) and
     * instabug_fab_labels_margin (0xd0).
     */
    public static final int instabug_actionbar_height = 0x7f0700c0;
    public static final int instabug_attachment_placeholder_margin = 0x7f0700c1;
    public static final int instabug_bottom_sheet_padding = 0x7f0700c2;
    public static final int instabug_button_text_size = 0x7f0700c3;
    public static final int instabug_chat_item_avatar_size = 0x7f0700c4;
    public static final int instabug_container_padding = 0x7f0700c5;
    public static final int instabug_date_text_size = 0x7f0700c6;
    public static final int instabug_dialog_container_padding = 0x7f0700c7;
    public static final int instabug_dialog_padding_left_right = 0x7f0700c8;
    public static final int instabug_dialog_padding_top_bottom = 0x7f0700c9;
    public static final int instabug_fab_actions_spacing = 0x7f0700ca;
    public static final int instabug_fab_circle_icon_size = 0x7f0700cb;
    public static final int instabug_fab_circle_icon_stroke = 0x7f0700cc;
    public static final int instabug_fab_distance = 0x7f0700cd;
    public static final int instabug_fab_icon_size_mini = 0x7f0700ce;
    public static final int instabug_fab_icon_size_normal = 0x7f0700cf;
    public static final int instabug_fab_labels_margin = 0x7f0700d0;
    public static final int instabug_fab_shadow_offset = 0x7f0700d1;
    public static final int instabug_fab_shadow_radius = 0x7f0700d2;
    public static final int instabug_fab_size_mini = 0x7f0700d3;
    public static final int instabug_fab_size_normal = 0x7f0700d4;
    public static final int instabug_fab_stroke_width = 0x7f0700d5;
    public static final int instabug_fab_text_size = 0x7f0700d6;
    public static final int instabug_normal_text_size = 0x7f0700d7;
    public static final int instabug_path_view_dimen = 0x7f0700d8;
    public static final int instabug_path_view_margin = 0x7f0700d9;
    public static final int instabug_question_text_size = 0x7f0700da;
    public static final int instabug_remove_attachment_button_padding = 0x7f0700db;
    public static final int instabug_remove_attachment_button_size = 0x7f0700dc;
    public static final int instabug_survey_container_padding = 0x7f0700dd;
    public static final int instabug_survey_dialog_padding_left_right = 0x7f0700de;
    public static final int instabug_survey_dialog_padding_top_bottom = 0x7f0700df;
    public static final int instabug_survey_pager_top_space = 0x7f0700e0;
    public static final int instabug_survey_welcome_dialog_padding_left_right = 0x7f0700e1;
    public static final int instabug_survey_welcome_dialog_padding_top_bottom = 0x7f0700e2;
    public static final int instabug_toolbar_button_padding = 0x7f0700e3;
    public static final int instabug_vertical_separator_height = 0x7f0700e4;
    /**
     * The three item_touch_helper_ IDs are adjacent. item_touch_helper_swipe_escape_max_velocity
     * (0xe6) precedes item_touch_helper_swipe_escape_velocity (0xe7) because at the first
     * difference 'm' sorts before 'v'.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700e5;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700e6;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700e7;
    public static final int large_padding_value = 0x7f0700e8;
    public static final int large_text_size = 0x7f0700e9;
    /**
     * minImageHeight and minImageWidth differ only after the shared stem, so they take consecutive
     * IDs 0xea and 0xeb. The same holds for the Pct pair that follows at 0xec and 0xed. Each is
     * its own resource and may be read independently.
     */
    public static final int minImageHeight = 0x7f0700ea;
    public static final int minImageWidth = 0x7f0700eb;
    public static final int modalPortraitHeightPct = 0x7f0700ec;
    public static final int modalPortraitWidthPct = 0x7f0700ed;
    /**
     * This entry shows uppercase sorting ahead of the underscore. At the character after
     * mtrl_bottomappbar_fab, 'O' (0x4F) is compared with '_' (0x5F), so
     * mtrl_bottomappbar_fabOffsetEndMode gets 0xee, before mtrl_bottomappbar_fab_cradle_margin at
     * 0xef.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0700ee;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0700ef;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0700f0;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0700f1;
    public static final int mtrl_bottomappbar_height = 0x7f0700f2;
    /**
     * The mtrl_btn_ block fills 0xf3 to 0x108 and ends with mtrl_btn_z, whose single letter after
     * the stem sorts after every other mtrl_btn_ suffix. The block crosses into three hex digits
     * in the low part (0x100 for mtrl_btn_padding_right), but that is only an entry index; the
     * type byte stays 0x07.
     */
    public static final int mtrl_btn_corner_radius = 0x7f0700f3;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f0700f4;
    public static final int mtrl_btn_disabled_elevation = 0x7f0700f5;
    public static final int mtrl_btn_disabled_z = 0x7f0700f6;
    public static final int mtrl_btn_elevation = 0x7f0700f7;
    public static final int mtrl_btn_focused_z = 0x7f0700f8;
    public static final int mtrl_btn_hovered_z = 0x7f0700f9;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f0700fa;
    public static final int mtrl_btn_icon_padding = 0x7f0700fb;
    public static final int mtrl_btn_inset = 0x7f0700fc;
    public static final int mtrl_btn_letter_spacing = 0x7f0700fd;
    public static final int mtrl_btn_padding_bottom = 0x7f0700fe;
    public static final int mtrl_btn_padding_left = 0x7f0700ff;
    public static final int mtrl_btn_padding_right = 0x7f070100;
    public static final int mtrl_btn_padding_top = 0x7f070101;
    public static final int mtrl_btn_pressed_z = 0x7f070102;
    public static final int mtrl_btn_stroke_size = 0x7f070103;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f070104;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f070105;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f070106;
    public static final int mtrl_btn_text_size = 0x7f070107;
    public static final int mtrl_btn_z = 0x7f070108;
    public static final int mtrl_card_elevation = 0x7f070109;
    public static final int mtrl_card_spacing = 0x7f07010a;
    public static final int mtrl_chip_pressed_translation_z = 0x7f07010b;
    public static final int mtrl_chip_text_size = 0x7f07010c;
    public static final int mtrl_fab_elevation = 0x7f07010d;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f07010e;
    public static final int mtrl_fab_translation_z_pressed = 0x7f07010f;
    public static final int mtrl_navigation_elevation = 0x7f070110;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f070111;
    public static final int mtrl_navigation_item_icon_padding = 0x7f070112;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f070113;
    public static final int mtrl_snackbar_margin = 0x7f070114;
    public static final int mtrl_textinput_box_bottom_offset = 0x7f070115;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f070116;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f070117;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070118;
    public static final int mtrl_textinput_box_padding_end = 0x7f070119;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f07011a;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f07011b;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f07011c;
    public static final int mtrl_toolbar_default_height = 0x7f07011d;
    /**
     * normal_padding_value (0x11e) and normal_text_size (0x11f) come just ahead of the
     * notification_ group because "norm" and "noti" first differ at 'r' versus 't'.
     */
    public static final int normal_padding_value = 0x7f07011e;
    public static final int normal_text_size = 0x7f07011f;
    /**
     * The notification_ block runs from 0x120 to 0x12e. Pairs such as notification_top_pad (0x12d)
     * and notification_top_pad_large_text (0x12e) are separate resources. Code that wants the
     * larger-text variant must name it explicitly rather than derive it from the shorter ID.
     */
    public static final int notification_action_icon_size = 0x7f070120;
    public static final int notification_action_text_size = 0x7f070121;
    public static final int notification_big_circle_margin = 0x7f070122;
    public static final int notification_content_margin_start = 0x7f070123;
    public static final int notification_large_icon_height = 0x7f070124;
    public static final int notification_large_icon_width = 0x7f070125;
    public static final int notification_main_column_padding_top = 0x7f070126;
    public static final int notification_media_narrow_margin = 0x7f070127;
    public static final int notification_right_icon_size = 0x7f070128;
    public static final int notification_right_side_padding_top = 0x7f070129;
    public static final int notification_small_icon_background_padding = 0x7f07012a;
    public static final int notification_small_icon_size_as_large = 0x7f07012b;
    public static final int notification_subtext_size = 0x7f07012c;
    public static final int notification_top_pad = 0x7f07012d;
    public static final int notification_top_pad_large_text = 0x7f07012e;
    /**
     * paddingSmall sorts after notification_top_pad_large_text because 'p' comes after 'n'. It
     * takes 0x12f, right before the place_autocomplete_ entries. That is unrelated to
     * small_padding_value further down at 0x14c.
     */
    public static final int paddingSmall = 0x7f07012f;
    /**
     * The place_autocomplete_ and places_autocomplete_ groups are distinct sets of IDs. place_
     * sorts first because, at the sixth character, '_' (0x5F) is less than 's' (0x73). For
     * example, place_autocomplete_button_padding is 0x130, while
     * places_autocomplete_button_padding is 0x13a.
     */
    public static final int place_autocomplete_button_padding = 0x7f070130;
    public static final int place_autocomplete_powered_by_google_height = 0x7f070131;
    public static final int place_autocomplete_powered_by_google_start = 0x7f070132;
    public static final int place_autocomplete_prediction_height = 0x7f070133;
    public static final int place_autocomplete_prediction_horizontal_margin = 0x7f070134;
    public static final int place_autocomplete_prediction_primary_text = 0x7f070135;
    public static final int place_autocomplete_prediction_secondary_text = 0x7f070136;
    public static final int place_autocomplete_progress_horizontal_margin = 0x7f070137;
    public static final int place_autocomplete_progress_size = 0x7f070138;
    public static final int place_autocomplete_separator_start = 0x7f070139;
    /**
     * The places_autocomplete_ group is 16 entries, 0x13a through 0x149, and includes names with
     * no counterpart in the place_ group, such as places_autocomplete_overlay_padding. Code cannot
     * map one group onto the other by adding a fixed offset.
     */
    public static final int places_autocomplete_button_padding = 0x7f07013a;
    public static final int places_autocomplete_overlay_padding = 0x7f07013b;
    public static final int places_autocomplete_powered_by_google_height = 0x7f07013c;
    public static final int places_autocomplete_powered_by_google_separator_start = 0x7f07013d;
    public static final int places_autocomplete_powered_by_google_start = 0x7f07013e;
    public static final int places_autocomplete_prediction_height = 0x7f07013f;
    public static final int places_autocomplete_prediction_horizontal_margin = 0x7f070140;
    public static final int places_autocomplete_prediction_primary_text = 0x7f070141;
    public static final int places_autocomplete_prediction_secondary_text = 0x7f070142;
    public static final int places_autocomplete_progress_horizontal_margin = 0x7f070143;
    public static final int places_autocomplete_progress_size = 0x7f070144;
    public static final int places_autocomplete_search_input_padding = 0x7f070145;
    public static final int places_autocomplete_search_input_text = 0x7f070146;
    public static final int places_autocomplete_toolbar_inset_end = 0x7f070147;
    public static final int places_autocomplete_toolbar_inset_start = 0x7f070148;
    public static final int places_autocomplete_vertical_dropdown = 0x7f070149;
    /**
     * The names from here to the survey_ block sort simply: question_ (0x14a), selected_img
     * (0x14b), small_padding_value (0x14c), then four subtitle_ entries (0x14d–0x150). The ASCII
     * comparison places "sm" before "su" and "sel" before "sma".
     */
    public static final int question_answer_text_height = 0x7f07014a;
    public static final int selected_img = 0x7f07014b;
    public static final int small_padding_value = 0x7f07014c;
    public static final int subtitle_corner_radius = 0x7f07014d;
    public static final int subtitle_outline_width = 0x7f07014e;
    public static final int subtitle_shadow_offset = 0x7f07014f;
    public static final int subtitle_shadow_radius = 0x7f070150;
    /**
     * The survey_ block is 26 entries, 0x151 through 0x16a. Near-identical names are decided at
     * the first differing letter. survey_nps_selected_rect_size (0x15b) precedes
     * survey_nps_selection_text_size (0x15c) because 'e' sorts before 'i' after the shared
     * "select".
     */
    public static final int survey_bottom_pdi_margin = 0x7f070151;
    public static final int survey_button_height = 0x7f070152;
    public static final int survey_button_margin_top = 0x7f070153;
    public static final int survey_button_text_size = 0x7f070154;
    public static final int survey_edittext_top_margin = 0x7f070155;
    public static final int survey_margin_left_right = 0x7f070156;
    public static final int survey_mcq_list_top_margin = 0x7f070157;
    public static final int survey_nps_height = 0x7f070158;
    public static final int survey_nps_likely_labels_size = 0x7f070159;
    public static final int survey_nps_likely_top_margin = 0x7f07015a;
    public static final int survey_nps_selected_rect_size = 0x7f07015b;
    public static final int survey_nps_selection_text_size = 0x7f07015c;
    public static final int survey_nps_text_size = 0x7f07015d;
    public static final int survey_nps_top_margin = 0x7f07015e;
    public static final int survey_question_text_size = 0x7f07015f;
    public static final int survey_question_title = 0x7f070160;
    public static final int survey_question_top_margin = 0x7f070161;
    public static final int survey_rate_us_image_height = 0x7f070162;
    public static final int survey_rate_us_subTitle_text_size = 0x7f070163;
    public static final int survey_rate_us_title_text_size = 0x7f070164;
    public static final int survey_rating_bar_margin_top = 0x7f070165;
    public static final int survey_star_margin_top = 0x7f070166;
    public static final int survey_text_end_margin = 0x7f070167;
    public static final int survey_welcome_subtitle_text_margin_top = 0x7f070168;
    public static final int survey_welcome_subtitle_text_size = 0x7f070169;
    public static final int survey_welcome_title_text_size = 0x7f07016a;
    /**
     * tiny_padding_value (0x16b) follows the survey_ entries and precedes the tooltip_ group,
     * since "ti" sorts before "to". The padding names tiny, small, normal and large are scattered
     * across the table by spelling, not grouped by size.
     */
    public static final int tiny_padding_value = 0x7f07016b;
    /**
     * The tooltip_ group holds 0x16c through 0x173. The two y-offset entries end the group because
     * "tooltip_y" sorts after "tooltip_v". Touch and non-touch offsets are separate IDs that
     * callers choose between.
     */
    public static final int tooltip_corner_radius = 0x7f07016c;
    public static final int tooltip_horizontal_padding = 0x7f07016d;
    public static final int tooltip_margin = 0x7f07016e;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f07016f;
    public static final int tooltip_precise_anchor_threshold = 0x7f070170;
    public static final int tooltip_vertical_padding = 0x7f070171;
    public static final int tooltip_y_offset_non_touch = 0x7f070172;
    public static final int tooltip_y_offset_touch = 0x7f070173;
    /**
     * unselected_img (0x174) and selected_img (0x14b) are unrelated entries far apart in the
     * table. Their IDs differ by 0x29, and neither can be computed from the other.
     */
    public static final int unselected_img = 0x7f070174;
    /**
     * This is the last entry, index 0x175. That makes 374 constants in all, from 0x7f070000 up to
     * here. A new dimension name that sorts anywhere before the end would take a position inside
     * this sequence, which is why callers should use the constant name rather than a copied
     * number.
     */
    public static final int vertical_fab_margin = 0x7f070175;
}
