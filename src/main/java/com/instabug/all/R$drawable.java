/*
 * Holds a fixed table of named int identifiers for drawables, one public static final field per
 * drawable, so other code can name a drawable by field instead of by a literal number. Nothing
 * here reads, combines or checks the values; callers hand them on to whatever drawable lookup they
 * use. There is no mutable state and no call order to keep, because every field is a constant set
 * before any code can read it.
 */
package com.instabug.all;

/**
 * Final with a private constructor, so nothing can subclass or instantiate it and it is used only
 * through its static fields. Each field has a constant initializer, which makes it a compile-time
 * constant: javac copies the value into each class that reads it, so changing a number here does
 * not reach callers that were compiled earlier until they are recompiled too. Being constants also
 * lets the fields serve as case labels in a switch.
 */
public final class R$drawable {
    /**
     * Every value in the table shares the upper half 0x7f08 and stays below 0x80000000, so each is
     * a positive int; this first one, 0x7f080006, prints in decimal as 2131230726. The values rise
     * strictly from top to bottom in the same order the names sort, so no two names share a number
     * and a value found in a log maps back to exactly one field.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
    public static final int abc_action_bar_item_background_material = 0x7f080007;
    public static final int abc_btn_borderless_material = 0x7f080008;
    public static final int abc_btn_check_material = 0x7f080009;
    /**
     * This constant and the next one are separate entries whose values differ by one, not the ends
     * of a range. Nothing in the table stands for a step between 000 and 015, so no intermediate
     * frame can be reached by adding to 0x7f080009.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
    public static final int abc_btn_colored_material = 0x7f08000c;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
    public static final int abc_btn_radio_material = 0x7f08000e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
    /**
     * The two switch entries end in 00001 and 00012, yet their values are 0x7f080011 and
     * 0x7f080012. The digits in a name say nothing about its number, so refer to each one by its
     * field.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
    public static final int abc_cab_background_internal_bg = 0x7f080013;
    public static final int abc_cab_background_top_material = 0x7f080014;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
    public static final int abc_control_background_material = 0x7f080016;
    public static final int abc_dialog_material_background = 0x7f080017;
    public static final int abc_edit_text_material = 0x7f080018;
    public static final int abc_ic_ab_back_material = 0x7f080019;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
    public static final int abc_ic_clear_material = 0x7f08001b;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
    public static final int abc_ic_go_search_api_material = 0x7f08001d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_menu_overflow_material = 0x7f080020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_search_api_material = 0x7f080024;
    public static final int abc_ic_star_black_16dp = 0x7f080025;
    public static final int abc_ic_star_black_36dp = 0x7f080026;
    public static final int abc_ic_star_black_48dp = 0x7f080027;
    public static final int abc_ic_star_half_black_16dp = 0x7f080028;
    public static final int abc_ic_star_half_black_36dp = 0x7f080029;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
    public static final int abc_ic_voice_search_api_material = 0x7f08002b;
    public static final int abc_item_background_holo_dark = 0x7f08002c;
    public static final int abc_item_background_holo_light = 0x7f08002d;
    /**
     * The previous entry is 0x7f08002d and this one is 0x7f08002f, so 0x7f08002e has no name in
     * this table. The numbering has gaps, so an ID must never be found by adding an offset to a
     * neighbour.
     */
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;
    public static final int abc_list_focused_holo = 0x7f080030;
    public static final int abc_list_longpressed_holo = 0x7f080031;
    public static final int abc_list_pressed_holo_dark = 0x7f080032;
    public static final int abc_list_pressed_holo_light = 0x7f080033;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080037;
    public static final int abc_list_selector_holo_dark = 0x7f080038;
    public static final int abc_list_selector_holo_light = 0x7f080039;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003b;
    public static final int abc_ratingbar_indicator_material = 0x7f08003c;
    public static final int abc_ratingbar_material = 0x7f08003d;
    public static final int abc_ratingbar_small_material = 0x7f08003e;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;
    public static final int abc_seekbar_thumb_material = 0x7f080044;
    public static final int abc_seekbar_tick_mark_material = 0x7f080045;
    public static final int abc_seekbar_track_material = 0x7f080046;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;
    public static final int abc_spinner_textfield_background_material = 0x7f080048;
    public static final int abc_switch_thumb_material = 0x7f080049;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;
    public static final int abc_tab_indicator_material = 0x7f08004b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;
    public static final int abc_text_cursor_material = 0x7f08004d;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_material = 0x7f080058;
    public static final int abc_vector_test = 0x7f080059;
    /**
     * The gap widens here: abc_vector_test above is 0x7f080059 and this entry is 0x7f080061, so
     * eight values are skipped. The hide and show password entries are still adjacent (0x61 and
     * 0x62), but each should be used by name.
     */
    public static final int avd_hide_password = 0x7f080061;
    public static final int avd_show_password = 0x7f080062;
    /**
     * The two chat bubble entries follow 0x7f080062 with 0x7f080080 and 0x7f080081, another jump
     * in the numbering.
     */
    public static final int chat_bubble_received = 0x7f080080;
    public static final int chat_bubble_sent = 0x7f080081;
    /**
     * Jumps from 0x7f080081 above to 0x7f0800f6. The design_ group then runs without a gap from
     * 0xf6 to 0xfb.
     */
    public static final int design_bottom_navigation_item_background = 0x7f0800f6;
    public static final int design_fab_background = 0x7f0800f7;
    public static final int design_ic_visibility = 0x7f0800f8;
    public static final int design_ic_visibility_off = 0x7f0800f9;
    public static final int design_password_eye = 0x7f0800fa;
    public static final int design_snackbar_background = 0x7f0800fb;
    /**
     * The ib_bug_ group starts at 0x7f080134, after design_snackbar_background at 0x7f0800fb, and
     * counts up by one through 0x7f080148 at the end of the ib_bug_shape_ entries.
     */
    public static final int ib_bug_ic_arrow_down = 0x7f080134;
    public static final int ib_bug_ic_attach_img = 0x7f080135;
    public static final int ib_bug_ic_attach_img_2 = 0x7f080136;
    public static final int ib_bug_ic_attach_screenshot = 0x7f080137;
    public static final int ib_bug_ic_attach_screenshot_2 = 0x7f080138;
    public static final int ib_bug_ic_attach_video = 0x7f080139;
    public static final int ib_bug_ic_attach_video_2 = 0x7f08013a;
    public static final int ib_bug_ic_attachment = 0x7f08013b;
    /**
     * The blur entry here (0x7f08013c) and ib_ic_core_annotation_blur further down (0x7f080165)
     * are different constants, and a view given one does not get the drawable named by the other.
     */
    public static final int ib_bug_ic_blur = 0x7f08013c;
    public static final int ib_bug_ic_done = 0x7f08013d;
    public static final int ib_bug_ic_edit = 0x7f08013e;
    public static final int ib_bug_ic_magnify = 0x7f08013f;
    public static final int ib_bug_ic_next = 0x7f080140;
    public static final int ib_bug_ic_play = 0x7f080141;
    public static final int ib_bug_ic_send = 0x7f080142;
    public static final int ib_bug_shape_attachment_action_circle = 0x7f080143;
    public static final int ib_bug_shape_attachment_border = 0x7f080144;
    public static final int ib_bug_shape_circle = 0x7f080145;
    public static final int ib_bug_shape_thanks_background = 0x7f080146;
    /**
     * Dark and light variants are separate fields. This pair sits at 0x7f080147 and 0x7f080148,
     * but code that picks by theme should choose between the two names rather than add or subtract
     * one.
     */
    public static final int ib_bug_shape_thanks_bg_dark = 0x7f080147;
    public static final int ib_bug_shape_thanks_bg_light = 0x7f080148;
    public static final int ib_core_ic_report_bug = 0x7f080149;
    public static final int ib_core_ic_suggest_improvment = 0x7f08014a;
    public static final int ib_core_ic_talk_to_us = 0x7f08014b;
    public static final int ib_fr_bg_admin_comment = 0x7f08014c;
    public static final int ib_fr_bg_search_box = 0x7f08014d;
    public static final int ib_fr_bg_status = 0x7f08014e;
    /**
     * The trailing underscore is part of the field name, so a reference must spell it exactly. It
     * is a constant separate from ib_fr_bg_vote_toolbar, the next field at 0x7f080150.
     */
    public static final int ib_fr_bg_vote_ = 0x7f08014f;
    public static final int ib_fr_bg_vote_toolbar = 0x7f080150;
    public static final int ib_fr_edit_selected = 0x7f080151;
    public static final int ib_fr_edit_unselected = 0x7f080152;
    public static final int ib_fr_edittext = 0x7f080153;
    public static final int ib_fr_gradient_shadow = 0x7f080154;
    public static final int ib_fr_ic_add_white_36dp = 0x7f080155;
    public static final int ib_fr_ic_arrow_right = 0x7f080156;
    public static final int ib_fr_ic_arrow_upward = 0x7f080157;
    public static final int ib_fr_ic_features_empty_state = 0x7f080158;
    public static final int ib_fr_ic_features_error_state = 0x7f080159;
    public static final int ib_fr_ic_search = 0x7f08015a;
    public static final int ib_fr_ic_search_empty_state = 0x7f08015b;
    public static final int ib_fr_ic_sort = 0x7f08015c;
    public static final int ib_fr_ic_thanks = 0x7f08015d;
    public static final int ib_fr_ic_vote_arrow = 0x7f08015e;
    public static final int ib_fr_ic_vote_arrow_dark = 0x7f08015f;
    public static final int ib_fr_ic_vote_arrow_white = 0x7f080160;
    public static final int ib_fr_shape_add_feat_button = 0x7f080161;
    public static final int ib_fr_shape_comment = 0x7f080162;
    public static final int ib_fr_shape_cursor_color_white = 0x7f080163;
    public static final int ib_fr_shape_list_divider = 0x7f080164;
    public static final int ib_ic_core_annotation_blur = 0x7f080165;
    public static final int ib_ic_core_annotation_brush = 0x7f080166;
    public static final int ib_ic_core_annotation_undo = 0x7f080167;
    public static final int ib_ic_core_annotation_zoom = 0x7f080168;
    /**
     * From here the onboarding entries come in plain and _dark pairs with consecutive values, for
     * example 0x7f080169 and 0x7f08016a. The pairing shows only in the names; nothing in the code
     * links the two.
     */
    public static final int ib_ic_core_onboarding_floating_btn = 0x7f080169;
    public static final int ib_ic_core_onboarding_floating_btn_dark = 0x7f08016a;
    public static final int ib_ic_core_onboarding_screenshot = 0x7f08016b;
    public static final int ib_ic_core_onboarding_screenshot_dark = 0x7f08016c;
    public static final int ib_ic_core_onboarding_shake = 0x7f08016d;
    public static final int ib_ic_core_onboarding_shake_dark = 0x7f08016e;
    public static final int ib_ic_core_onboarding_stay_updated = 0x7f08016f;
    public static final int ib_ic_core_onboarding_stay_updated_dark = 0x7f080170;
    public static final int ib_ic_core_onboarding_swipe = 0x7f080171;
    public static final int ib_ic_core_onboarding_swipe_dark = 0x7f080172;
    public static final int ib_ic_core_onboarding_welcome = 0x7f080173;
    public static final int ib_ic_core_onboarding_welcome_dark = 0x7f080174;
    public static final int ib_ic_core_screenshot = 0x7f080175;
    /**
     * Another gap: ib_ic_core_screenshot above is 0x7f080175 and ic_close is 0x7f08018e, with no
     * names for the values between.
     */
    public static final int ic_close = 0x7f08018e;
    public static final int ic_instabug_logo = 0x7f0801a0;
    public static final int ic_mcq_selected = 0x7f0801a7;
    public static final int ic_mcq_unselected = 0x7f0801a8;
    /**
     * The two entries here follow ic_mcq_unselected at 0x7f0801a8 with 0x7f0801d4 and 0x7f0801d5,
     * so the table skips 43 values at this point.
     */
    public static final int ic_survey_thankyou = 0x7f0801d4;
    public static final int ic_thanks_background = 0x7f0801d5;
    /**
     * A long run with no gaps, from 0x7f0801e4 here to 0x7f08021b at the last transition entry.
     * Even inside the run, each entry should be looked up by name.
     */
    public static final int instabug_bg_active_record = 0x7f0801e4;
    public static final int instabug_bg_blue_oval_with_bottom_left_shadow = 0x7f0801e5;
    /**
     * A concrete dark/light case: border_dark is 0x7f0801e6 and border_light is 0x7f0801e7. Adding
     * a new entry between them in sorted order would shift every later value, so stored or
     * hard-coded numbers are not stable.
     */
    public static final int instabug_bg_border_dark = 0x7f0801e6;
    public static final int instabug_bg_border_light = 0x7f0801e7;
    public static final int instabug_bg_card = 0x7f0801e8;
    public static final int instabug_bg_dark = 0x7f0801e9;
    public static final int instabug_bg_default_record = 0x7f0801ea;
    public static final int instabug_bg_divider_list_dark = 0x7f0801eb;
    public static final int instabug_bg_divider_list_light = 0x7f0801ec;
    public static final int instabug_bg_edit_text = 0x7f0801ed;
    public static final int instabug_bg_edit_text_active = 0x7f0801ee;
    public static final int instabug_bg_edit_text_default = 0x7f0801ef;
    public static final int instabug_bg_gray_oval_with_bottom_left_shadow = 0x7f0801f0;
    public static final int instabug_bg_green_oval_with_bottom_left_shadow = 0x7f0801f1;
    public static final int instabug_bg_light = 0x7f0801f2;
    public static final int instabug_bg_notification_container = 0x7f0801f3;
    public static final int instabug_bg_red_oval_with_bottom_left_shadow = 0x7f0801f4;
    public static final int instabug_bg_white_oval = 0x7f0801f5;
    public static final int instabug_bg_with_bottom_gray_stroke_dark = 0x7f0801f6;
    public static final int instabug_bg_with_bottom_gray_stroke_light = 0x7f0801f7;
    public static final int instabug_bg_with_thin_bottom_gray_stroke_dark = 0x7f0801f8;
    public static final int instabug_bg_with_thin_bottom_gray_stroke_light = 0x7f0801f9;
    public static final int instabug_bg_with_thin_top_gray_stroke_dark = 0x7f0801fa;
    public static final int instabug_bg_with_thin_top_gray_stroke_light = 0x7f0801fb;
    public static final int instabug_bg_yellow_oval_with_bottom_left_shadow = 0x7f0801fc;
    public static final int instabug_fab_bg_mini = 0x7f0801fd;
    public static final int instabug_fab_bg_normal = 0x7f0801fe;
    public static final int instabug_ic_attach = 0x7f0801ff;
    public static final int instabug_ic_attach_gallery_image = 0x7f080200;
    public static final int instabug_ic_avatar = 0x7f080201;
    public static final int instabug_ic_back = 0x7f080202;
    public static final int instabug_ic_capture_screenshot = 0x7f080203;
    public static final int instabug_ic_check = 0x7f080204;
    public static final int instabug_ic_close = 0x7f080205;
    public static final int instabug_ic_erase = 0x7f080206;
    public static final int instabug_ic_floating_btn = 0x7f080207;
    public static final int instabug_ic_mic = 0x7f080208;
    public static final int instabug_ic_next = 0x7f080209;
    public static final int instabug_ic_pause = 0x7f08020a;
    public static final int instabug_ic_play = 0x7f08020b;
    public static final int instabug_ic_plus = 0x7f08020c;
    public static final int instabug_ic_record_audio = 0x7f08020d;
    public static final int instabug_ic_record_video = 0x7f08020e;
    public static final int instabug_ic_remove = 0x7f08020f;
    public static final int instabug_ic_report_bug = 0x7f080210;
    public static final int instabug_ic_send = 0x7f080211;
    public static final int instabug_ic_stop = 0x7f080212;
    public static final int instabug_ic_video = 0x7f080213;
    public static final int instabug_ic_video_received = 0x7f080214;
    public static final int instabug_img_audio_placeholder = 0x7f080215;
    public static final int instabug_img_placeholder = 0x7f080216;
    public static final int instabug_img_two_fingers_touch = 0x7f080217;
    /**
     * These four transition names are long but are ordinary identifiers. Each differs from the
     * others only in top or bottom and in dark or light, so a typo easily picks the wrong one of
     * the four.
     */
    public static final int instabug_transition_from_default_bg_to_default_bg_with_thin_bottom_gray_stroke_dark = 0x7f080218;
    public static final int instabug_transition_from_default_bg_to_default_bg_with_thin_bottom_gray_stroke_light = 0x7f080219;
    public static final int instabug_transition_from_default_bg_to_default_bg_with_thin_top_gray_stroke_dark = 0x7f08021a;
    public static final int instabug_transition_from_default_bg_to_default_bg_with_thin_top_gray_stroke_light = 0x7f08021b;
    /**
     * Skips from 0x7f08021b to 0x7f08023e. The notification_ entries after it then run without a
     * gap up to notify_panel_notification_icon_bg at 0x7f08024a.
     */
    public static final int navigation_empty_icon = 0x7f08023e;
    public static final int notification_action_background = 0x7f08023f;
    public static final int notification_bg = 0x7f080240;
    public static final int notification_bg_low = 0x7f080241;
    public static final int notification_bg_low_normal = 0x7f080242;
    public static final int notification_bg_low_pressed = 0x7f080243;
    public static final int notification_bg_normal = 0x7f080244;
    public static final int notification_bg_normal_pressed = 0x7f080245;
    public static final int notification_icon_background = 0x7f080246;
    public static final int notification_template_icon_bg = 0x7f080247;
    public static final int notification_template_icon_low_bg = 0x7f080248;
    public static final int notification_tile_bg = 0x7f080249;
    public static final int notify_panel_notification_icon_bg = 0x7f08024a;
    /**
     * The gap before this entry is the largest in the table, 0x7f08024a to 0x7f080283. The survey_
     * entries then run from 0x7f08028c to 0x7f080299.
     */
    public static final int shadow_top = 0x7f080283;
    public static final int survey_container_bg_dark = 0x7f08028c;
    public static final int survey_container_bg_light = 0x7f08028d;
    public static final int survey_edittext_dark = 0x7f08028e;
    public static final int survey_edittext_light = 0x7f08028f;
    public static final int survey_gradient_shadow = 0x7f080290;
    /**
     * The survey entries mix plain names with dark and light pairs. survey_large_action_button has
     * no themed twin, so code choosing by theme has to handle it apart from the pairs around it.
     */
    public static final int survey_large_action_button = 0x7f080291;
    public static final int survey_mcq_fade_dark = 0x7f080292;
    public static final int survey_mcq_fade_light = 0x7f080293;
    public static final int survey_mcq_item_background = 0x7f080294;
    public static final int survey_nps_bg_dark_tv = 0x7f080295;
    public static final int survey_nps_bg_light_tv = 0x7f080296;
    public static final int survey_progressbar_background_dark = 0x7f080297;
    public static final int survey_progressbar_background_light = 0x7f080298;
    public static final int survey_step_progressbar = 0x7f080299;
    /**
     * The tooltip pair are the last and largest values. tooltip_frame_light at 0x7f0802a2 is
     * 2131231394 in decimal, so every value in the table lies between 2131230726 and 2131231394.
     */
    public static final int tooltip_frame_dark = 0x7f0802a1;
    public static final int tooltip_frame_light = 0x7f0802a2;

    /**
     * Private and empty, so the class cannot be created from outside. Reflection could still call
     * it, but an instance would hold nothing, since all the fields are static.
     */
    private R$drawable() {
    }
}
