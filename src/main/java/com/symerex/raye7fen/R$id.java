/*
 * Holds a fixed table of 1191 public int constants, each giving a name to one integer so that
 * other code can refer to that integer by name, with the values running one by one from 2131296256
 * to 2131297446 in the order the names are listed.
 */
package com.symerex.raye7fen;

/**
 * The class is final and declares no constructor, so Java supplies an implicit public no-argument
 * one. Every member is static, so callers never need an instance and just read R$id.someName.
 * There are no methods and no mutable state, so there is no call order to respect and nothing to
 * share between threads beyond values fixed at class load.
 */
public final class R$id {
    /**
     * Every value below follows from this first one: the constant at offset k in the list equals
     * 2131296256 plus k. ALT sits at offset 0, CTRL at offset 1 gives 2131296257, and the last
     * entry, your_promotions, sits at offset 1190 and gives 2131297446. Because each field is
     * static final with a literal initializer, it is a compile-time constant, so a class that
     * reads it has the number copied into its own compiled form.
     */
    public static final int ALT = 2131296256;
    /**
     * CTRL comes before CropOverlayView because the comparison is by character code, and uppercase
     * 'T' (84) is lower than lowercase 'r' (114). A maintainer placing a new name by a
     * case-insensitive sense of alphabetical order would put it somewhere other than where this
     * listing puts it.
     */
    public static final int CTRL = 2131296257;
    /**
     * CropOverlayView (2131296258) and CropProgressBar (2131296259) share the "Crop" start and
     * split at 'O' versus 'P'. Their values differ by exactly one, so any code that checks an
     * incoming integer against one of them must match exactly; a range test around one name would
     * catch its neighbour too.
     */
    public static final int CropOverlayView = 2131296258;
    public static final int CropProgressBar = 2131296259;
    /**
     * FUNCTION precedes FindPassengersLV because 'U' (85) is lower than 'i' (105). The same rule
     * puts all the names that start with a capital, from ALT through Slash, before action0, since
     * every uppercase letter has a lower code than any lowercase letter.
     */
    public static final int FUNCTION = 2131296260;
    public static final int FindPassengersLV = 2131296261;
    public static final int ImageView_image = 2131296262;
    public static final int META = 2131296263;
    /**
     * PoweredByLinearLayout is 2131296264, offset 8 from ALT. The value comes only from the name's
     * position, not from its meaning, so two names that look related, like this one and
     * place_autocomplete_powered_by_google further down, get numbers far apart (2131296264 versus
     * 2131297027).
     */
    public static final int PoweredByLinearLayout = 2131296264;
    public static final int SHIFT = 2131296265;
    /**
     * SHIFT, SYM and Slash are three different constants (2131296265, 2131296266, 2131296267). SYM
     * and Slash differ in their second character, 'Y' (89) versus 'l' (108), which is why the
     * all-caps name comes first.
     */
    public static final int SYM = 2131296266;
    public static final int Slash = 2131296267;
    /**
     * action0 is the first lowercase name and the first of a long run starting with "action". The
     * digit '0' (48) has a lower code than '_' (95), so action0 (2131296268) sorts ahead of
     * action_bar (2131296269) and every other action_ entry.
     */
    public static final int action0 = 2131296268;
    public static final int action_bar = 2131296269;
    public static final int action_bar_activity_content = 2131296270;
    public static final int action_bar_container = 2131296271;
    public static final int action_bar_root = 2131296272;
    public static final int action_bar_spinner = 2131296273;
    public static final int action_bar_subtitle = 2131296274;
    public static final int action_bar_title = 2131296275;
    public static final int action_container = 2131296276;
    public static final int action_context_bar = 2131296277;
    public static final int action_divider = 2131296278;
    public static final int action_image = 2131296279;
    public static final int action_menu_divider = 2131296280;
    public static final int action_menu_presenter = 2131296281;
    public static final int action_mode_bar = 2131296282;
    public static final int action_mode_bar_stub = 2131296283;
    public static final int action_mode_close_button = 2131296284;
    public static final int action_scan = 2131296285;
    public static final int action_text = 2131296286;
    /**
     * actions comes after all the action_ names because 's' (115) is above '_' (95). Its value,
     * 2131296287, is twenty more than action0, matching the twenty constants between them in the
     * list.
     */
    public static final int actions = 2131296287;
    public static final int activity_chooser_view_content = 2131296288;
    public static final int activity_first_man_layout = 2131296289;
    /**
     * add, addCommentLayoutContainer and add_btn show the order for names that share a start: the
     * shorter name first, then 'C' (67), then '_' (95). Their values are 2131296290, 2131296291
     * and 2131296292, so a caller who mistypes add_btn as add gets a neighbouring but different
     * integer that still compiles.
     */
    public static final int add = 2131296290;
    public static final int addCommentLayoutContainer = 2131296291;
    public static final int add_btn = 2131296292;
    public static final int add_community_hint_tv = 2131296293;
    public static final int add_tv = 2131296294;
    public static final int add_work_email_btn = 2131296295;
    public static final int adjust_height = 2131296296;
    public static final int adjust_width = 2131296297;
    public static final int alertTitle = 2131296298;
    public static final int all = 2131296299;
    public static final int always = 2131296300;
    public static final int amu_text = 2131296301;
    public static final int annotationLayout = 2131296302;
    public static final int appCompatEditText2 = 2131296303;
    public static final int arrow_handler = 2131296304;
    public static final int async = 2131296305;
    public static final int attach_iv = 2131296306;
    public static final int audio = 2131296307;
    public static final int auto = 2131296308;
    public static final int automatic = 2131296309;
    public static final int avatar = 2131296310;
    public static final int b_points_tv = 2131296311;
    public static final int back = 2131296312;
    public static final int back_btn = 2131296313;
    public static final int back_iv = 2131296314;
    public static final int back_v = 2131296315;
    public static final int balance_tv = 2131296316;
    public static final int banner_body = 2131296317;
    public static final int banner_content_root = 2131296318;
    public static final int banner_image = 2131296319;
    public static final int banner_root = 2131296320;
    public static final int banner_title = 2131296321;
    /**
     * barrier (2131296322) and barrier2 (2131296323) are separate constants; the trailing digit is
     * part of the name and has no numeric link to the value. Code that needs both must name both;
     * no arithmetic on one yields the other in a way the listing promises to keep.
     */
    public static final int barrier = 2131296322;
    public static final int barrier2 = 2131296323;
    public static final int base = 2131296324;
    public static final int beginning = 2131296325;
    public static final int blocking = 2131296326;
    public static final int blur = 2131296327;
    public static final int body_scroll = 2131296328;
    public static final int bottom = 2131296329;
    public static final int bottomLayout = 2131296330;
    public static final int bottomLeft = 2131296331;
    public static final int bottomRight = 2131296332;
    public static final int bottom_content = 2131296333;
    public static final int bottom_to_top = 2131296334;
    /**
     * box_count is 2131296335, offset 79. The offset equals the number of names above it in the
     * list, which is the quickest way to check a value by hand: count the entries before a name
     * and add that count to 2131296256.
     */
    public static final int box_count = 2131296335;
    public static final int browser_actions_header_text = 2131296336;
    public static final int browser_actions_menu_item_icon = 2131296337;
    public static final int browser_actions_menu_item_text = 2131296338;
    public static final int browser_actions_menu_items = 2131296339;
    public static final int browser_actions_menu_view = 2131296340;
    public static final int brush = 2131296341;
    public static final int brush_indicator = 2131296342;
    public static final int btn = 2131296343;
    /**
     * btnNo, btnSortActions and btnYes come before the large btn_ group because capital letters
     * ('N' 78, 'S' 83, 'Y' 89) all sort below '_' (95). Both btnNo (2131296344) and btn_no
     * (2131296367) exist as distinct constants.
     */
    public static final int btnNo = 2131296344;
    public static final int btnSortActions = 2131296345;
    public static final int btnYes = 2131296346;
    public static final int btn_accept = 2131296347;
    public static final int btn_addFriends = 2131296348;
    public static final int btn_addPassengers = 2131296349;
    public static final int btn_add_promo = 2131296350;
    public static final int btn_aweSome = 2131296351;
    public static final int btn_cancel = 2131296352;
    public static final int btn_confirm = 2131296353;
    public static final int btn_continue = 2131296354;
    public static final int btn_edit_trip = 2131296355;
    public static final int btn_endTrip = 2131296356;
    public static final int btn_fbLogin = 2131296357;
    public static final int btn_gotIt = 2131296358;
    public static final int btn_great = 2131296359;
    public static final int btn_invite = 2131296360;
    public static final int btn_invite_iv = 2131296361;
    public static final int btn_join = 2131296362;
    /**
     * btn_lcation is spelled exactly as shown, and any code that refers to it must use that exact
     * spelling; a differently spelled name is a compile error, not a lookup that falls back. It
     * sits between btn_join and btn_matched_passengers because 'l' sorts between 'j' and 'm'.
     */
    public static final int btn_lcation = 2131296363;
    public static final int btn_matched_passengers = 2131296364;
    public static final int btn_navigate = 2131296365;
    public static final int btn_next = 2131296366;
    /**
     * btn_no (2131296367) and btn_nxt (2131296368) are adjacent; 'o' (111) sorts below 'x' (120).
     * btn_next (2131296366) is one below btn_no, because 'e' (101) is lower still.
     */
    public static final int btn_no = 2131296367;
    public static final int btn_nxt = 2131296368;
    public static final int btn_ok = 2131296369;
    public static final int btn_pickup = 2131296370;
    public static final int btn_purchase = 2131296371;
    public static final int btn_reject = 2131296372;
    public static final int btn_send = 2131296373;
    public static final int btn_startTrip = 2131296374;
    public static final int btn_stopTracking = 2131296375;
    public static final int btn_trip = 2131296376;
    public static final int btn_view = 2131296377;
    public static final int btn_yes = 2131296378;
    /**
     * bug is 2131296379 and button is 2131296380. The short name sorts first because after the
     * shared 'bu', 'g' (103) is below 't' (116); length decides only when one name is an exact
     * start of the other.
     */
    public static final int bug = 2131296379;
    public static final int button = 2131296380;
    public static final int buttonLayout = 2131296381;
    public static final int buttonPanel = 2131296382;
    public static final int c_points_tv = 2131296383;
    public static final int cancel = 2131296384;
    public static final int cancel_action = 2131296385;
    public static final int cancel_btn = 2131296386;
    public static final int cancel_button = 2131296387;
    public static final int capture_screenshot = 2131296388;
    public static final int capture_video = 2131296389;
    public static final int car_iv = 2131296390;
    public static final int car_owner_ln = 2131296391;
    public static final int car_owner_tv = 2131296392;
    public static final int card = 2131296393;
    public static final int cardName = 2131296394;
    public static final int cardName_linearLayout = 2131296395;
    public static final int cardNumber = 2131296396;
    /**
     * center, centerCrop, centerInside, center_horizontal and center_vertical run from 2131296397
     * to 2131296401. The camel-case forms come before the underscore forms because 'C' (67) and
     * 'I' (73) are below '_' (95).
     */
    public static final int center = 2131296397;
    public static final int centerCrop = 2131296398;
    public static final int centerInside = 2131296399;
    public static final int center_horizontal = 2131296400;
    public static final int center_vertical = 2131296401;
    public static final int ch_select = 2131296402;
    public static final int chains = 2131296403;
    public static final int change_from_btn = 2131296404;
    public static final int change_time_btn = 2131296405;
    public static final int change_to_btn = 2131296406;
    public static final int changed_to_txt = 2131296407;
    public static final int chat_ly = 2131296408;
    public static final int chat_with_us_button = 2131296409;
    public static final int checkbox = 2131296410;
    public static final int chronometer = 2131296411;
    public static final int clip_horizontal = 2131296412;
    public static final int clip_vertical = 2131296413;
    public static final int clock_iv = 2131296414;
    public static final int close = 2131296415;
    public static final int code_et = 2131296416;
    public static final int code_view = 2131296417;
    public static final int collapseActionView = 2131296418;
    public static final int collapse_button = 2131296419;
    /**
     * The com_facebook_ names form one unbroken run of ten constants, from 2131296420 to
     * 2131296429. Because the values are consecutive, a membership test for this group could be
     * written as 2131296420 to 2131296429 inclusive, but such a test depends on no other name
     * sorting into the middle of the prefix.
     */
    public static final int com_facebook_body_frame = 2131296420;
    public static final int com_facebook_button_xout = 2131296421;
    public static final int com_facebook_device_auth_instructions = 2131296422;
    public static final int com_facebook_fragment_container = 2131296423;
    public static final int com_facebook_login_fragment_progress_bar = 2131296424;
    /**
     * com_facebook_smart_instructions_0 (2131296425) comes before
     * com_facebook_smart_instructions_or (2131296426) because '0' (48) sorts below 'o' (111). The
     * trailing 0 is just part of the name.
     */
    public static final int com_facebook_smart_instructions_0 = 2131296425;
    public static final int com_facebook_smart_instructions_or = 2131296426;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296427;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131296428;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296429;
    /**
     * The com_mixpanel_android_ names make a run of nine constants from 2131296430 to 2131296438,
     * right after the com_facebook_ run, because 'm' sorts after 'f'.
     */
    public static final int com_mixpanel_android_button_exit_wrapper = 2131296430;
    public static final int com_mixpanel_android_image_close = 2131296431;
    public static final int com_mixpanel_android_notification_bottom_wrapper = 2131296432;
    public static final int com_mixpanel_android_notification_button = 2131296433;
    public static final int com_mixpanel_android_notification_gradient = 2131296434;
    public static final int com_mixpanel_android_notification_image = 2131296435;
    public static final int com_mixpanel_android_notification_second_button = 2131296436;
    public static final int com_mixpanel_android_notification_subtext = 2131296437;
    public static final int com_mixpanel_android_notification_title = 2131296438;
    public static final int comm_v_iv = 2131296439;
    public static final int comm_v_tv = 2131296440;
    public static final int comment_et = 2131296441;
    public static final int comment_layout = 2131296442;
    public static final int community_name_et = 2131296443;
    public static final int community_type_sp = 2131296444;
    public static final int commute_status = 2131296445;
    /**
     * confirmBtn (2131296446) and confirm_btn (2131296447) differ only in how the words are
     * joined, yet they are two constants with two values. Picking the wrong one compiles cleanly
     * and yields an integer one off from the intended one, so search for both spellings before
     * changing either.
     */
    public static final int confirmBtn = 2131296446;
    public static final int confirm_btn = 2131296447;
    public static final int confirmation_code = 2131296448;
    public static final int congrats_tv = 2131296449;
    public static final int connectionLayout = 2131296450;
    public static final int const_tv = 2131296451;
    public static final int container = 2131296452;
    public static final int content = 2131296453;
    public static final int contentLayout = 2131296454;
    public static final int contentPanel = 2131296455;
    public static final int content_cl = 2131296456;
    public static final int content_lo = 2131296457;
    public static final int content_main = 2131296458;
    public static final int content_rv = 2131296459;
    public static final int content_tv = 2131296460;
    /**
     * continue_btn is 2131296461. btn_continue (2131296354) also exists; word order changes both
     * the name and the value, with 107 names between them.
     */
    public static final int continue_btn = 2131296461;
    public static final int conversation_list_item_container = 2131296462;
    public static final int coordinator = 2131296463;
    public static final int cost_select_tv = 2131296464;
    public static final int cost_tv = 2131296465;
    public static final int cropImageView = 2131296466;
    public static final int crop_image_menu_crop = 2131296467;
    public static final int crop_image_menu_flip = 2131296468;
    public static final int crop_image_menu_flip_horizontally = 2131296469;
    public static final int crop_image_menu_flip_vertically = 2131296470;
    public static final int crop_image_menu_rotate_left = 2131296471;
    public static final int crop_image_menu_rotate_right = 2131296472;
    public static final int current_scene = 2131296473;
    public static final int custom = 2131296474;
    public static final int customPanel = 2131296475;
    public static final int custom_marker_iv = 2131296476;
    /**
     * cv (2131296477) sorts before cv_invite (2131296478) and cvv (2131296479): a name that is an
     * exact start of another comes first, and '_' (95) sorts below 'v' (118).
     */
    public static final int cv = 2131296477;
    public static final int cv_invite = 2131296478;
    public static final int cvv = 2131296479;
    public static final int dark = 2131296480;
    public static final int dataBinding = 2131296481;
    public static final int decor_content_parent = 2131296482;
    public static final int default_activity_button = 2131296483;
    public static final int description_underline = 2131296484;
    public static final int design_bottom_sheet = 2131296485;
    public static final int design_menu_item_action_area = 2131296486;
    public static final int design_menu_item_action_area_stub = 2131296487;
    public static final int design_menu_item_text = 2131296488;
    public static final int design_navigation_view = 2131296489;
    public static final int details = 2131296490;
    public static final int details_payment = 2131296491;
    public static final int details_tv = 2131296492;
    public static final int dimensions = 2131296493;
    public static final int direct = 2131296494;
    public static final int disableHome = 2131296495;
    public static final int dismissButton = 2131296496;
    public static final int display_always = 2131296497;
    public static final int divider = 2131296498;
    public static final int dont_have_email = 2131296499;
    /**
     * dot_1, dot_2 and dot_3 are 2131296500, 2131296501 and 2131296502. The digits in the names
     * happen to line up with consecutive values here, but only because nothing sorts between them;
     * dot_cv follows at 2131296503, so adding one to dot_3 does not give a fourth dot.
     */
    public static final int dot_1 = 2131296500;
    public static final int dot_2 = 2131296501;
    public static final int dot_3 = 2131296502;
    public static final int dot_cv = 2131296503;
    public static final int dot_iv = 2131296504;
    public static final int dots_layout = 2131296505;
    public static final int doubleRipple = 2131296506;
    public static final int driven_points_tv = 2131296507;
    public static final int driverImg = 2131296508;
    public static final int driverLayout = 2131296509;
    public static final int driverTripViewedByOwnerBottomSheet = 2131296510;
    public static final int driver_mode_iv = 2131296511;
    public static final int driver_name_tv = 2131296512;
    public static final int driver_row = 2131296513;
    /**
     * driversRV (2131296514) and drivers_rv (2131296515) are two constants that differ only in
     * case and separator. The uppercase form comes first because 'R' (82) sorts below '_' (95).
     */
    public static final int driversRV = 2131296514;
    public static final int drivers_rv = 2131296515;
    public static final int durations_rg = 2131296516;
    public static final int edit_query = 2131296517;
    public static final int edit_settings_layout = 2131296518;
    public static final int edit_time_btn = 2131296519;
    public static final int email_et = 2131296520;
    public static final int email_text_input_layout = 2131296521;
    public static final int email_underline = 2131296522;
    /**
     * emptyProgress, emptyState and empty_state run 2131296523 to 2131296525. emptyState and
     * empty_state are distinct, so code that refers to "the empty state" must say which of the two
     * it means.
     */
    public static final int emptyProgress = 2131296523;
    public static final int emptyState = 2131296524;
    public static final int empty_state = 2131296525;
    public static final int empty_state_description = 2131296526;
    public static final int empty_state_title = 2131296527;
    public static final int end = 2131296528;
    public static final int end_padder = 2131296529;
    public static final int enterAlways = 2131296530;
    public static final int enterAlwaysCollapsed = 2131296531;
    public static final int equals_tv = 2131296532;
    public static final int erase = 2131296533;
    public static final int error_msg = 2131296534;
    public static final int error_state_stub = 2131296535;
    public static final int error_tv = 2131296536;
    /**
     * The et_ names (et_email through et_phone, 2131296537 to 2131296542) are separate from
     * email_et (2131296520); the placement of "et" within the name moves it to a different part of
     * the list and a different value.
     */
    public static final int et_email = 2131296537;
    public static final int et_firstName = 2131296538;
    public static final int et_lastName = 2131296539;
    public static final int et_msg = 2131296540;
    public static final int et_name = 2131296541;
    public static final int et_phone = 2131296542;
    public static final int etaDestinationLayout = 2131296543;
    public static final int etaLayout = 2131296544;
    public static final int evaluationLayout = 2131296545;
    public static final int exitUntilCollapsed = 2131296546;
    public static final int expand_activities_button = 2131296547;
    public static final int expanded_menu = 2131296548;
    public static final int expiration_linearLayout = 2131296549;
    /**
     * expiryMonth (2131296550) comes before expiryYear (2131296551) by letter only. The values are
     * labels, not a month or a year, and should not be used in date arithmetic.
     */
    public static final int expiryMonth = 2131296550;
    public static final int expiryYear = 2131296551;
    public static final int facebook_button = 2131296552;
    public static final int fade_in = 2131296553;
    public static final int fade_in_out = 2131296554;
    public static final int fade_out = 2131296555;
    public static final int fbLayout = 2131296556;
    public static final int fb_v_iv = 2131296557;
    public static final int fb_v_tv = 2131296558;
    /**
     * The feature_request_ and feature_requests_ names are separate runs: the singular form runs
     * 2131296559 to 2131296569, then the plural form runs 2131296570 to 2131296573, because '_'
     * (95) sorts below 's' (115). features_request_list (2131296574) follows both.
     */
    public static final int feature_request_add_feature_thanks_msg = 2131296559;
    public static final int feature_request_add_layout = 2131296560;
    public static final int feature_request_comment_edittext_layout = 2131296561;
    public static final int feature_request_comment_text_input_layout = 2131296562;
    public static final int feature_request_email_disclaimer = 2131296563;
    public static final int feature_request_email_disclaimer_layout = 2131296564;
    public static final int feature_request_email_edittext_layout = 2131296565;
    public static final int feature_request_email_text_input_layout = 2131296566;
    public static final int feature_request_name_edittext_layout = 2131296567;
    public static final int feature_request_name_email_layout = 2131296568;
    public static final int feature_request_name_text_input_layout = 2131296569;
    public static final int feature_requests_add_comment_email_error = 2131296570;
    public static final int feature_requests_comment_text_underline = 2131296571;
    public static final int feature_requests_email_text_underline = 2131296572;
    public static final int feature_requests_name_text_underline = 2131296573;
    public static final int features_request_list = 2131296574;
    public static final int features_request_status_change_txt_layout = 2131296575;
    public static final int feedback = 2131296576;
    public static final int feedbackLayout = 2131296577;
    public static final int feedback_details = 2131296578;
    public static final int feedback_et = 2131296579;
    public static final int feedback_title = 2131296580;
    /**
     * fill, fill_horizontal, fill_vertical and filled run 2131296581 to 2131296584. filled comes
     * last because 'e' (101) is above '_' (95), so the underscore variants sit between fill and
     * filled.
     */
    public static final int fill = 2131296581;
    public static final int fill_horizontal = 2131296582;
    public static final int fill_vertical = 2131296583;
    public static final int filled = 2131296584;
    public static final int find_state = 2131296585;
    public static final int finding_best_ride_lo = 2131296586;
    public static final int first_action_btn = 2131296587;
    public static final int fitCenter = 2131296588;
    public static final int fixed = 2131296589;
    public static final int floating_bubble = 2131296590;
    public static final int forever = 2131296591;
    public static final int found = 2131296592;
    public static final int friends_iv = 2131296593;
    public static final int from = 2131296594;
    /**
     * fromAreaTv (2131296595) and from_area_tv (2131296601) are distinct constants six places
     * apart; the camel-case names fromAreaTv, fromBottom, fromIv and fromTv all sort ahead of
     * every from_ name.
     */
    public static final int fromAreaTv = 2131296595;
    public static final int fromBottom = 2131296596;
    public static final int fromIv = 2131296597;
    public static final int fromTv = 2131296598;
    public static final int from_address_tv = 2131296599;
    public static final int from_area = 2131296600;
    public static final int from_area_tv = 2131296601;
    public static final int from_iv = 2131296602;
    public static final int from_title = 2131296603;
    public static final int from_tv = 2131296604;
    public static final int gender_switch = 2131296605;
    public static final int ghost_view = 2131296606;
    public static final int glide_custom_view_target_tag = 2131296607;
    public static final int gone = 2131296608;
    public static final int great_btn = 2131296609;
    public static final int group = 2131296610;
    public static final int group2 = 2131296611;
    public static final int group_divider = 2131296612;
    public static final int group_layouttransition_backup = 2131296613;
    public static final int groups = 2131296614;
    public static final int has_offer_iv = 2131296615;
    public static final int header = 2131296616;
    public static final int help_btn = 2131296617;
    public static final int help_iv = 2131296618;
    public static final int hint = 2131296619;
    public static final int hint_text = 2131296620;
    public static final int home = 2131296621;
    public static final int homeAsUp = 2131296622;
    public static final int home_iv = 2131296623;
    public static final int horizontal = 2131296624;
    public static final int how_payment_works_tv = 2131296625;
    public static final int hybrid = 2131296626;
    /**
     * The ib_ names form a run of 50 constants, 2131296627 through 2131296676. Within it
     * ib_bottomsheet_arrow_layout comes first because 'b' is the lowest second-part letter used;
     * the run ends at ib_welcome_survey_title.
     */
    public static final int ib_bottomsheet_arrow_layout = 2131296627;
    public static final int ib_btn_fr_vote = 2131296628;
    public static final int ib_bug_attachment_collapsed_photo_library_icon = 2131296629;
    public static final int ib_bug_attachment_collapsed_screenshot_icon = 2131296630;
    public static final int ib_bug_attachment_collapsed_video_icon = 2131296631;
    public static final int ib_bug_screenshot_separator = 2131296632;
    public static final int ib_bug_scroll_view = 2131296633;
    public static final int ib_bug_videorecording_separator = 2131296634;
    public static final int ib_completed_features = 2131296635;
    public static final int ib_core_img_onboarding = 2131296636;
    public static final int ib_core_lyt_onboarding_pager_fragment = 2131296637;
    public static final int ib_core_onboarding_container = 2131296638;
    public static final int ib_core_onboarding_done = 2131296639;
    public static final int ib_core_onboarding_viewpager = 2131296640;
    public static final int ib_core_onboarding_viewpager_indicator = 2131296641;
    public static final int ib_core_tv_subtitle = 2131296642;
    public static final int ib_core_tv_title = 2131296643;
    public static final int ib_dialog_container = 2131296644;
    public static final int ib_empty_state_action = 2131296645;
    public static final int ib_empty_state_icon = 2131296646;
    public static final int ib_empty_state_stub = 2131296647;
    public static final int ib_empty_state_text = 2131296648;
    public static final int ib_feature_request_toolbar_vote_action_layout = 2131296649;
    public static final int ib_features_request_comment_count = 2131296650;
    public static final int ib_features_request_list = 2131296651;
    public static final int ib_fr_details_no_comments_icon = 2131296652;
    public static final int ib_fr_details_no_comments_layout = 2131296653;
    public static final int ib_fr_details_no_comments_tv = 2131296654;
    public static final int ib_fr_details_title = 2131296655;
    /**
     * ib_fr_search_cancel to ib_fr_search_text run 2131296656 to 2131296661, ordered cancel,
     * delete, field, layout, progressbar, text by their first differing letter.
     */
    public static final int ib_fr_search_cancel = 2131296656;
    public static final int ib_fr_search_delete = 2131296657;
    public static final int ib_fr_search_field = 2131296658;
    public static final int ib_fr_search_layout = 2131296659;
    public static final int ib_fr_search_progressbar = 2131296660;
    public static final int ib_fr_search_text = 2131296661;
    public static final int ib_fr_toolbar_main = 2131296662;
    public static final int ib_fr_tv_feature_details_desc = 2131296663;
    public static final int ib_fragment_container = 2131296664;
    public static final int ib_loadmore_progressbar = 2131296665;
    public static final int ib_ptr_header_progressbar = 2131296666;
    public static final int ib_ratingbar = 2131296667;
    public static final int ib_success_layout = 2131296668;
    public static final int ib_toolbar_action_btns_layout = 2131296669;
    public static final int ib_toolbar_vote_count = 2131296670;
    public static final int ib_toolbar_vote_icon = 2131296671;
    public static final int ib_txt_feature_request_date = 2131296672;
    public static final int ib_txt_feature_request_owner = 2131296673;
    public static final int ib_welcome_survey_take_survey = 2131296674;
    public static final int ib_welcome_survey_text = 2131296675;
    public static final int ib_welcome_survey_title = 2131296676;
    /**
     * icon (2131296677) begins a short run of names that start with icon, ending at icon_undo
     * (2131296684); icon_brush (2131296679) comes before icon_brush_layout (2131296680) because a
     * name that is an exact start of another sorts first.
     */
    public static final int icon = 2131296677;
    public static final int icon_blur = 2131296678;
    public static final int icon_brush = 2131296679;
    public static final int icon_brush_layout = 2131296680;
    public static final int icon_group = 2131296681;
    public static final int icon_magnify = 2131296682;
    public static final int icon_only = 2131296683;
    public static final int icon_undo = 2131296684;
    public static final int ifRoom = 2131296685;
    public static final int im_profileImage = 2131296686;
    public static final int image = 2131296687;
    public static final int imageView3 = 2131296688;
    public static final int image_content_root = 2131296689;
    public static final int image_cv = 2131296690;
    public static final int image_instabug_logo = 2131296691;
    public static final int image_root = 2131296692;
    public static final int image_view = 2131296693;
    public static final int imgLayout = 2131296694;
    public static final int imgSortActions = 2131296695;
    public static final int img_error_state = 2131296696;
    public static final int img_ly = 2131296697;
    public static final int info = 2131296698;
    public static final int inline = 2131296699;
    public static final int input_description = 2131296700;
    public static final int input_email = 2131296701;
    public static final int input_layout_container = 2131296702;
    public static final int input_layout_description = 2131296703;
    public static final int input_layout_description_container = 2131296704;
    public static final int input_layout_title = 2131296705;
    public static final int input_name = 2131296706;
    public static final int input_title = 2131296707;
    /**
     * The instabug names form the largest run, 130 constants from 2131296708 through 2131296837.
     * With that many entries, a mistyped reference that still matches some other instabug name
     * compiles without complaint, so compare the full name, not just the prefix.
     */
    public static final int instabug = 2131296708;
    public static final int instabug_add_attachment = 2131296709;
    public static final int instabug_add_attachment_icon = 2131296710;
    public static final int instabug_add_attachment_label = 2131296711;
    public static final int instabug_annotation_actions_container = 2131296712;
    public static final int instabug_annotation_image = 2131296713;
    public static final int instabug_annotation_image_border = 2131296714;
    public static final int instabug_annotation_image_container = 2131296715;
    /**
     * instabug_attach_gallery_image, then _icon, _label and _text run 2131296716 to 2131296719;
     * the same four-way pattern follows for screenshot (2131296720 to 2131296723) and video
     * (2131296724 to 2131296727). Each group's values depend on where gallery, screenshot and
     * video fall alphabetically.
     */
    public static final int instabug_attach_gallery_image = 2131296716;
    public static final int instabug_attach_gallery_image_icon = 2131296717;
    public static final int instabug_attach_gallery_image_label = 2131296718;
    public static final int instabug_attach_gallery_image_text = 2131296719;
    public static final int instabug_attach_screenshot = 2131296720;
    public static final int instabug_attach_screenshot_icon = 2131296721;
    public static final int instabug_attach_screenshot_label = 2131296722;
    public static final int instabug_attach_screenshot_text = 2131296723;
    public static final int instabug_attach_video = 2131296724;
    public static final int instabug_attach_video_icon = 2131296725;
    public static final int instabug_attach_video_label = 2131296726;
    public static final int instabug_attach_video_text = 2131296727;
    /**
     * instabug_attachemnt_thumb_background is spelled as it stands and must be referenced that
     * way. It sorts before instabug_attachment_bottom_sheet because at the first differing
     * character 'e' (101) is below 'm' (109), giving it 2131296728 against 2131296729.
     */
    public static final int instabug_attachemnt_thumb_background = 2131296728;
    public static final int instabug_attachment_bottom_sheet = 2131296729;
    public static final int instabug_attachment_img_item = 2131296730;
    public static final int instabug_attachment_progress_bar = 2131296731;
    public static final int instabug_attachment_video_item = 2131296732;
    public static final int instabug_attachments_actions_bottom_sheet = 2131296733;
    public static final int instabug_attachments_bottom_sheet_dim_view = 2131296734;
    public static final int instabug_audio_attachment = 2131296735;
    public static final int instabug_audio_attachment_progress_bar = 2131296736;
    public static final int instabug_bk_record_audio = 2131296737;
    public static final int instabug_btn_attach = 2131296738;
    public static final int instabug_btn_image_edit_attachment = 2131296739;
    public static final int instabug_btn_new_chat = 2131296740;
    public static final int instabug_btn_play_audio = 2131296741;
    public static final int instabug_btn_play_video = 2131296742;
    public static final int instabug_btn_record_audio = 2131296743;
    public static final int instabug_btn_remove_attachment = 2131296744;
    public static final int instabug_btn_send = 2131296745;
    public static final int instabug_btn_submit = 2131296746;
    public static final int instabug_btn_toolbar_left = 2131296747;
    public static final int instabug_btn_toolbar_right = 2131296748;
    public static final int instabug_btn_video_play_attachment = 2131296749;
    /**
     * instabug_bugreporting_annotaion_done (2131296750) is also spelled as shown; it precedes
     * instabug_bugreporting_next (2131296751) because 'a' sorts below 'n'.
     */
    public static final int instabug_bugreporting_annotaion_done = 2131296750;
    public static final int instabug_bugreporting_next = 2131296751;
    public static final int instabug_bugreporting_send = 2131296752;
    public static final int instabug_color_picker = 2131296753;
    public static final int instabug_content = 2131296754;
    public static final int instabug_conversation_item = 2131296755;
    public static final int instabug_decor_view = 2131296756;
    public static final int instabug_dialog_survey_container = 2131296757;
    public static final int instabug_disclaimer_details = 2131296758;
    public static final int instabug_disclaimer_list = 2131296759;
    public static final int instabug_edit_text_answer = 2131296760;
    public static final int instabug_edit_text_email = 2131296761;
    public static final int instabug_edit_text_message = 2131296762;
    public static final int instabug_edit_text_new_message = 2131296763;
    public static final int instabug_edittext = 2131296764;
    public static final int instabug_edittext_error = 2131296765;
    public static final int instabug_edittext_separator = 2131296766;
    public static final int instabug_extra_field = 2131296767;
    public static final int instabug_extra_screenshot_button = 2131296768;
    public static final int instabug_fab_expand_menu_button = 2131296769;
    public static final int instabug_fab_label = 2131296770;
    public static final int instabug_feature_details_comments_list = 2131296771;
    public static final int instabug_feature_feature_details_comment = 2131296772;
    public static final int instabug_feature_request_admin_comment_layout = 2131296773;
    public static final int instabug_feature_request_new_status = 2131296774;
    public static final int instabug_feature_request_new_status_date = 2131296775;
    public static final int instabug_feature_requests_comment_avatar = 2131296776;
    public static final int instabug_feature_requests_comment_date = 2131296777;
    public static final int instabug_feature_requests_comment_username = 2131296778;
    public static final int instabug_floating_button = 2131296779;
    public static final int instabug_fragment_container = 2131296780;
    public static final int instabug_fragment_title = 2131296781;
    public static final int instabug_ic_survey_close = 2131296782;
    public static final int instabug_img_attachment = 2131296783;
    public static final int instabug_img_audio_attachment = 2131296784;
    public static final int instabug_img_message_sender = 2131296785;
    public static final int instabug_img_record_audio = 2131296786;
    public static final int instabug_img_thanks = 2131296787;
    public static final int instabug_img_video_attachment = 2131296788;
    public static final int instabug_in_app_notification = 2131296789;
    /**
     * instabug_intro_dialog is 2131296790; counting from the run's start, 2131296790 minus
     * 2131296708 gives 82, so it is the 83rd instabug constant.
     */
    public static final int instabug_intro_dialog = 2131296790;
    public static final int instabug_lst_chats = 2131296791;
    public static final int instabug_lst_messages = 2131296792;
    public static final int instabug_lyt_attachments_list = 2131296793;
    public static final int instabug_main_prompt_container = 2131296794;
    public static final int instabug_message_actions_container = 2131296795;
    public static final int instabug_message_sender_avatar = 2131296796;
    public static final int instabug_new_message_container = 2131296797;
    public static final int instabug_notification_count = 2131296798;
    public static final int instabug_notification_layout = 2131296799;
    public static final int instabug_pbi_container = 2131296800;
    public static final int instabug_pbi_footer = 2131296801;
    public static final int instabug_prompt_option_container = 2131296802;
    public static final int instabug_prompt_option_icon = 2131296803;
    public static final int instabug_prompt_option_title = 2131296804;
    public static final int instabug_prompt_options_list_view = 2131296805;
    public static final int instabug_recording_audio_dialog_container = 2131296806;
    public static final int instabug_success_dialog_container = 2131296807;
    public static final int instabug_survey_dialog_container = 2131296808;
    public static final int instabug_survey_mcq_grid_view = 2131296809;
    public static final int instabug_survey_nps_layout = 2131296810;
    public static final int instabug_survey_pager = 2131296811;
    public static final int instabug_text_view_disclaimer = 2131296812;
    public static final int instabug_text_view_question = 2131296813;
    public static final int instabug_toolbar = 2131296814;
    public static final int instabug_txt_attachment_length = 2131296815;
    public static final int instabug_txt_feature_request_comment_count = 2131296816;
    public static final int instabug_txt_feature_request_comment_icon = 2131296817;
    public static final int instabug_txt_feature_request_completed = 2131296818;
    public static final int instabug_txt_feature_request_completed_goto_arrow = 2131296819;
    public static final int instabug_txt_feature_request_date = 2131296820;
    public static final int instabug_txt_feature_request_status = 2131296821;
    public static final int instabug_txt_feature_request_title = 2131296822;
    public static final int instabug_txt_feature_request_vote_count = 2131296823;
    public static final int instabug_txt_feature_request_vote_icon = 2131296824;
    public static final int instabug_txt_feature_request_vote_txt = 2131296825;
    public static final int instabug_txt_message_body = 2131296826;
    public static final int instabug_txt_message_sender = 2131296827;
    public static final int instabug_txt_message_snippet = 2131296828;
    public static final int instabug_txt_message_time = 2131296829;
    public static final int instabug_txt_recording_title = 2131296830;
    public static final int instabug_txt_success_note = 2131296831;
    public static final int instabug_txt_timer = 2131296832;
    public static final int instabug_unread_messages_count = 2131296833;
    public static final int instabug_video_attachment = 2131296834;
    public static final int instabug_video_attachment_progress_bar = 2131296835;
    public static final int instabug_video_mute_button = 2131296836;
    public static final int instabug_video_stop_button = 2131296837;
    /**
     * invalid_email_g (2131296838) is the first name after the instabug run. It sorts there
     * because 'v' (118) is above 's' (115), the letter that follows "in" in "instabug".
     */
    public static final int invalid_email_g = 2131296838;
    public static final int invisible = 2131296839;
    public static final int inviteLL = 2131296840;
    public static final int invite_tv = 2131296841;
    public static final int italic = 2131296842;
    public static final int item_cl = 2131296843;
    public static final int item_cv = 2131296844;
    public static final int item_touch_helper_previous_elevation = 2131296845;
    /**
     * iv_Menu (2131296846) and iv_menu (2131296865) are distinct constants whose names differ only
     * in the case of one letter. Uppercase 'M' sorts below every lowercase letter, so iv_Menu
     * comes right after iv_ and the two values are 19 apart.
     */
    public static final int iv_Menu = 2131296846;
    public static final int iv_back = 2131296847;
    public static final int iv_bar = 2131296848;
    public static final int iv_call = 2131296849;
    public static final int iv_cancel_invitation = 2131296850;
    public static final int iv_car = 2131296851;
    public static final int iv_chat = 2131296852;
    public static final int iv_chooseImage = 2131296853;
    public static final int iv_close = 2131296854;
    public static final int iv_driverImg = 2131296855;
    public static final int iv_driver_image = 2131296856;
    public static final int iv_fbLogo = 2131296857;
    public static final int iv_gender = 2131296858;
    public static final int iv_home = 2131296859;
    public static final int iv_home_map = 2131296860;
    public static final int iv_icon = 2131296861;
    public static final int iv_img = 2131296862;
    public static final int iv_line = 2131296863;
    public static final int iv_logo = 2131296864;
    public static final int iv_menu = 2131296865;
    public static final int iv_moon = 2131296866;
    /**
     * iv_passengerImg (2131296867) and iv_passenger_image (2131296868) are adjacent and easy to
     * confuse; 'I' (73) sorts below '_' (95), so the camel-case one comes first.
     */
    public static final int iv_passengerImg = 2131296867;
    public static final int iv_passenger_image = 2131296868;
    public static final int iv_personalImg = 2131296869;
    public static final int iv_personalPic = 2131296870;
    public static final int iv_profilePic = 2131296871;
    public static final int iv_time = 2131296872;
    public static final int iv_type = 2131296873;
    public static final int iv_work = 2131296874;
    public static final int iv_work_map = 2131296875;
    public static final int join_btn = 2131296876;
    public static final int join_community_bottom_sheet = 2131296877;
    public static final int join_community_hint_tv = 2131296878;
    public static final int join_community_tv = 2131296879;
    public static final int keyBoardLayout = 2131296880;
    public static final int kilos_in_car_tv = 2131296881;
    public static final int kilos_tv = 2131296882;
    public static final int l1_tv = 2131296883;
    public static final int l2_tv = 2131296884;
    public static final int labeled = 2131296885;
    public static final int large = 2131296886;
    public static final int largeLabel = 2131296887;
    public static final int left = 2131296888;
    public static final int left_to_right = 2131296889;
    public static final int li_paymentLinearLayout = 2131296890;
    public static final int light = 2131296891;
    public static final int line = 2131296892;
    /**
     * line1, line2 and line3 (2131296893 to 2131296895) come after line and before
     * line_under_name, because digits sort below '_'.
     */
    public static final int line1 = 2131296893;
    public static final int line2 = 2131296894;
    public static final int line3 = 2131296895;
    public static final int line_under_name = 2131296896;
    public static final int line_under_time = 2131296897;
    public static final int linear = 2131296898;
    /**
     * linearLayout, linearLayout2 and linearLayout4 have values 2131296899, 2131296900 and
     * 2131296901. The suffix jumps from 2 to 4 but the values do not, since values follow list
     * position, not the digits in the names.
     */
    public static final int linearLayout = 2131296899;
    public static final int linearLayout2 = 2131296900;
    public static final int linearLayout4 = 2131296901;
    public static final int listMode = 2131296902;
    public static final int list_item = 2131296903;
    public static final int lo_img = 2131296904;
    public static final int load_more_btn = 2131296905;
    public static final int load_more_item = 2131296906;
    public static final int load_more_tv = 2131296907;
    public static final int location_details_tv = 2131296908;
    public static final int location_iv = 2131296909;
    public static final int location_tv = 2131296910;
    public static final int logo = 2131296911;
    public static final int lytSortActions = 2131296912;
    public static final int magnify = 2131296913;
    public static final int mainLayout = 2131296914;
    public static final int malertTitle = 2131296915;
    public static final int map = 2131296916;
    public static final int mapImageURl = 2131296917;
    public static final int masked = 2131296918;
    /**
     * matched_drivers_map (2131296919) and matched_passengers_map (2131296922) have
     * matched_passengers_bottom_sheet and matched_passengers_list between them, so names that
     * share an ending do not share a value pattern.
     */
    public static final int matched_drivers_map = 2131296919;
    public static final int matched_passengers_bottom_sheet = 2131296920;
    public static final int matched_passengers_list = 2131296921;
    public static final int matched_passengers_map = 2131296922;
    public static final int maybe_btn = 2131296923;
    public static final int mcq_item = 2131296924;
    public static final int media_actions = 2131296925;
    public static final int menu = 2131296926;
    public static final int menu_btn = 2131296927;
    public static final int message = 2131296928;
    public static final int message_body = 2131296929;
    public static final int message_title = 2131296930;
    public static final int messagesLayout = 2131296931;
    public static final int messenger_button = 2131296932;
    public static final int messenger_send_button = 2131296933;
    public static final int middle = 2131296934;
    public static final int mini = 2131296935;
    public static final int minus_tv = 2131296936;
    public static final int mobile_cv = 2131296937;
    public static final int mobile_iv = 2131296938;
    public static final int mobile_tv = 2131296939;
    public static final int modal_content_root = 2131296940;
    public static final int modal_root = 2131296941;
    public static final int mode_in = 2131296942;
    public static final int mode_out = 2131296943;
    public static final int monthly_revenue_cv = 2131296944;
    public static final int monthly_revenue_tv = 2131296945;
    public static final int msgLayout = 2131296946;
    public static final int msg_button = 2131296947;
    public static final int msg_tv = 2131296948;
    public static final int mtrl_child_content_container = 2131296949;
    public static final int mtrl_internal_children_alpha_tag = 2131296950;
    /**
     * multiply is 2131296951 and comes right after mtrl_internal_children_alpha_tag, because 't'
     * (116) is below 'u' (117).
     */
    public static final int multiply = 2131296951;
    public static final int name_ly = 2131296952;
    public static final int name_text_input_layout = 2131296953;
    public static final int name_tv = 2131296954;
    public static final int name_underline = 2131296955;
    public static final int navigation_header_container = 2131296956;
    public static final int nearest_matched_tv = 2131296957;
    public static final int never = 2131296958;
    public static final int never_display = 2131296959;
    public static final int new_balance = 2131296960;
    public static final int new_balance_lo = 2131296961;
    public static final int new_balance_tv = 2131296962;
    public static final int next = 2131296963;
    public static final int next_btn = 2131296964;
    public static final int none = 2131296965;
    public static final int normal = 2131296966;
    public static final int notFound = 2131296967;
    public static final int not_really_btn = 2131296968;
    public static final int notification_background = 2131296969;
    public static final int notification_main_column = 2131296970;
    public static final int notification_main_column_container = 2131296971;
    public static final int notifications_switch = 2131296972;
    public static final int off = 2131296973;
    public static final int offer_content = 2131296974;
    public static final int offer_iv = 2131296975;
    public static final int offer_view = 2131296976;
    public static final int ok_btn = 2131296977;
    public static final int on = 2131296978;
    public static final int onAttachStateChangeListener = 2131296979;
    public static final int onDateChanged = 2131296980;
    public static final int onTouch = 2131296981;
    /**
     * one_month (2131296982), one_week (2131296983) and three_months (2131297241) are ordered by
     * name, not by span of time. Comparing their values says nothing about which period is longer:
     * one_month is below one_week here.
     */
    public static final int one_month = 2131296982;
    public static final int one_week = 2131296983;
    public static final int open_graph = 2131296984;
    public static final int option_iv = 2131296985;
    public static final int option_tv = 2131296986;
    public static final int options_list = 2131296987;
    public static final int options_lv = 2131296988;
    public static final int or_tv = 2131296989;
    public static final int outline = 2131296990;
    public static final int oval = 2131296991;
    public static final int overlay_layout_params_backup = 2131296992;
    public static final int overlay_view = 2131296993;
    public static final int packages_list = 2131296994;
    public static final int packages_tv = 2131296995;
    public static final int packed = 2131296996;
    public static final int page = 2131296997;
    public static final int pager = 2131296998;
    public static final int parallax = 2131296999;
    /**
     * parent (2131297000), parentMatrix (2131297001), parentPanel (2131297002) and parent_matrix
     * (2131297003) include two constants that read alike but differ; parentMatrix and
     * parent_matrix are two steps apart.
     */
    public static final int parent = 2131297000;
    public static final int parentMatrix = 2131297001;
    public static final int parentPanel = 2131297002;
    public static final int parent_matrix = 2131297003;
    public static final int passengerCommunitiesTV = 2131297004;
    public static final int passengerImage = 2131297005;
    public static final int passengerLayout = 2131297006;
    public static final int passenger_item = 2131297007;
    public static final int passenger_iv = 2131297008;
    public static final int passenger_ln = 2131297009;
    public static final int passenger_mode_iv = 2131297010;
    public static final int passenger_row = 2131297011;
    public static final int passenger_tv = 2131297012;
    public static final int passengersNameTV = 2131297013;
    public static final int passengersTv = 2131297014;
    public static final int pause = 2131297015;
    public static final int pay = 2131297016;
    public static final int percent = 2131297017;
    public static final int phone_switch = 2131297018;
    public static final int phone_v_iv = 2131297019;
    public static final int phone_v_tv = 2131297020;
    public static final int photo_library = 2131297021;
    public static final int pick_passengers_tv = 2131297022;
    public static final int pickupPointsTV = 2131297023;
    public static final int pickup_tag = 2131297024;
    public static final int pin = 2131297025;
    /**
     * place_autocomplete_ (8 constants, 2131297026 to 2131297033) and places_autocomplete_ (18
     * constants, 2131297034 to 2131297051) are separate runs whose names differ by a single 's'.
     * place_autocomplete_search_input is 2131297032 and places_autocomplete_search_input is
     * 2131297049, so the extra letter changes the value.
     */
    public static final int place_autocomplete_clear_button = 2131297026;
    public static final int place_autocomplete_powered_by_google = 2131297027;
    public static final int place_autocomplete_prediction_primary_text = 2131297028;
    public static final int place_autocomplete_prediction_secondary_text = 2131297029;
    public static final int place_autocomplete_progress = 2131297030;
    public static final int place_autocomplete_search_button = 2131297031;
    public static final int place_autocomplete_search_input = 2131297032;
    public static final int place_autocomplete_separator = 2131297033;
    public static final int places_autocomplete_action_bar = 2131297034;
    public static final int places_autocomplete_back_button = 2131297035;
    public static final int places_autocomplete_clear_button = 2131297036;
    public static final int places_autocomplete_edit_text = 2131297037;
    public static final int places_autocomplete_error = 2131297038;
    public static final int places_autocomplete_error_message = 2131297039;
    public static final int places_autocomplete_error_progress = 2131297040;
    public static final int places_autocomplete_list = 2131297041;
    public static final int places_autocomplete_overlay_content = 2131297042;
    public static final int places_autocomplete_overlay_root = 2131297043;
    public static final int places_autocomplete_powered_by_google = 2131297044;
    public static final int places_autocomplete_prediction_primary_text = 2131297045;
    public static final int places_autocomplete_prediction_secondary_text = 2131297046;
    public static final int places_autocomplete_progress = 2131297047;
    public static final int places_autocomplete_search_button = 2131297048;
    public static final int places_autocomplete_search_input = 2131297049;
    public static final int places_autocomplete_separator = 2131297050;
    /**
     * places_autocomplete_try_again (2131297051) ends the places_ run; it sorts after
     * places_autocomplete_separator because 't' is above 's'.
     */
    public static final int places_autocomplete_try_again = 2131297051;
    public static final int play = 2131297052;
    public static final int plus = 2131297053;
    public static final int plus_attach = 2131297054;
    public static final int points = 2131297055;
    public static final int points_details_lo = 2131297056;
    public static final int points_iv = 2131297057;
    public static final int points_lo = 2131297058;
    public static final int points_title = 2131297059;
    public static final int points_title_tv = 2131297060;
    public static final int points_tv = 2131297061;
    public static final int points_type_tv = 2131297062;
    public static final int popIn = 2131297063;
    public static final int priceLayout = 2131297064;
    public static final int price_comparison = 2131297065;
    public static final int profile_btn = 2131297066;
    public static final int profile_view = 2131297067;
    public static final int progress = 2131297068;
    public static final int progressBar = 2131297069;
    public static final int progressDialogLayout = 2131297070;
    public static final int progress_bar = 2131297071;
    public static final int progress_circular = 2131297072;
    public static final int progress_horizontal = 2131297073;
    public static final int promo_code_et = 2131297074;
    public static final int ptr_classic_header_rotate_view = 2131297075;
    public static final int ptr_classic_header_rotate_view_header_text = 2131297076;
    public static final int ptr_header_refreshing_title = 2131297077;
    public static final int purchase_points_tv = 2131297078;
    public static final int radial = 2131297079;
    public static final int radio = 2131297080;
    public static final int radio_btn = 2131297081;
    /**
     * rbBoth, rbNo and rbYes (2131297082 to 2131297084) come before rb_Female (2131297085) and
     * rb_Male (2131297086), since capital letters sort below '_'. Inside the underscore pair, 'F'
     * sorts below 'M'.
     */
    public static final int rbBoth = 2131297082;
    public static final int rbNo = 2131297083;
    public static final int rbYes = 2131297084;
    public static final int rb_Female = 2131297085;
    public static final int rb_Male = 2131297086;
    public static final int re_enter_tv = 2131297087;
    public static final int rectangle = 2131297088;
    public static final int recycler = 2131297089;
    public static final int recyclerMessages = 2131297090;
    public static final int recyclerPassengers = 2131297091;
    public static final int recycler_joined = 2131297092;
    public static final int recycler_passengers = 2131297093;
    public static final int redeem_credit_tv = 2131297094;
    public static final int redeeming_tv = 2131297095;
    public static final int refer_friends_btn = 2131297096;
    public static final int refer_group = 2131297097;
    public static final int referral_code_tv = 2131297098;
    public static final int referral_description = 2131297099;
    public static final int refund_iv = 2131297100;
    public static final int refund_txt = 2131297101;
    public static final int relativeLayout = 2131297102;
    public static final int relativeLayout_new_feature = 2131297103;
    public static final int remind_tv = 2131297104;
    public static final int remove_btn = 2131297105;
    public static final int replyButton = 2131297106;
    public static final int request_btn = 2131297107;
    public static final int resend_tv = 2131297108;
    public static final int restart = 2131297109;
    public static final int reverse = 2131297110;
    public static final int rg_sex = 2131297111;
    public static final int right = 2131297112;
    public static final int right_icon = 2131297113;
    public static final int right_side = 2131297114;
    public static final int right_to_left = 2131297115;
    public static final int rotating_tv = 2131297116;
    public static final int route_details = 2131297117;
    public static final int runningTransitions = 2131297118;
    public static final int satellite = 2131297119;
    public static final int saveCardCheckBox = 2131297120;
    public static final int saveCardText = 2131297121;
    public static final int saveCard_linearLayout = 2131297122;
    public static final int save_btn = 2131297123;
    public static final int save_image_matrix = 2131297124;
    public static final int save_non_transition_alpha = 2131297125;
    public static final int save_scale_type = 2131297126;
    public static final int sb = 2131297127;
    /**
     * sb (2131297127) is followed by sb_arrivingTime and sb_leavingTime; tv_arrivingTime
     * (2131297302) and tv_leavingTime (2131297348) are separate constants with unrelated values.
     */
    public static final int sb_arrivingTime = 2131297128;
    public static final int sb_leavingTime = 2131297129;
    public static final int scan_btn = 2131297130;
    public static final int scan_id_btn = 2131297131;
    public static final int scan_id_hint_tv = 2131297132;
    public static final int scan_your_id_tv = 2131297133;
    /**
     * scene_layoutid_cache (2131297134) and transition_scene_layoutid_cache (2131297290) are
     * distinct; sharing a suffix gives no shared or related value.
     */
    public static final int scene_layoutid_cache = 2131297134;
    public static final int screen = 2131297135;
    public static final int scroll = 2131297136;
    public static final int scrollIndicatorDown = 2131297137;
    public static final int scrollIndicatorUp = 2131297138;
    public static final int scrollView = 2131297139;
    public static final int scrollable = 2131297140;
    public static final int search_badge = 2131297141;
    public static final int search_bar = 2131297142;
    public static final int search_button = 2131297143;
    public static final int search_close_btn = 2131297144;
    public static final int search_edit_frame = 2131297145;
    public static final int search_go_btn = 2131297146;
    public static final int search_mag_icon = 2131297147;
    public static final int search_plate = 2131297148;
    public static final int search_src_text = 2131297149;
    public static final int search_voice_btn = 2131297150;
    public static final int seatsLeftTv = 2131297151;
    public static final int second_action_btn = 2131297152;
    public static final int select_dialog_listview = 2131297153;
    public static final int selected = 2131297154;
    public static final int selector_img = 2131297155;
    public static final int send = 2131297156;
    public static final int send_btn = 2131297157;
    public static final int senderAvatarImageView = 2131297158;
    public static final int senderMessageTextView = 2131297159;
    public static final int senderNameTextView = 2131297160;
    public static final int separator = 2131297161;
    public static final int sequential = 2131297162;
    public static final int shapeSuggestionsLayout = 2131297163;
    public static final int share_button = 2131297164;
    public static final int share_your_code_tv = 2131297165;
    public static final int shimmerContainer = 2131297166;
    public static final int shortcut = 2131297167;
    public static final int showCustom = 2131297168;
    public static final int showHome = 2131297169;
    public static final int showTitle = 2131297170;
    public static final int show_add_promo_btn = 2131297171;
    public static final int simpleRipple = 2131297172;
    public static final int skip_btn = 2131297173;
    public static final int small = 2131297174;
    public static final int smallLabel = 2131297175;
    public static final int snackbar_action = 2131297176;
    public static final int snackbar_text = 2131297177;
    public static final int snap = 2131297178;
    public static final int snapMargins = 2131297179;
    public static final int something_wrong_tv = 2131297180;
    public static final int sortBy_recentlyUpdated = 2131297181;
    public static final int sortBy_topRated = 2131297182;
    public static final int sortingActionsLayoutRoot = 2131297183;
    public static final int spacer = 2131297184;
    public static final int splash_layout = 2131297185;
    public static final int split_action_bar = 2131297186;
    public static final int spread = 2131297187;
    public static final int spread_inside = 2131297188;
    /**
     * src_atop, src_in and src_over are 2131297189 to 2131297191, ordered by the letter after
     * "src_"; none of them relate numerically to each other beyond adjacency in the list.
     */
    public static final int src_atop = 2131297189;
    public static final int src_in = 2131297190;
    public static final int src_over = 2131297191;
    public static final int standard = 2131297192;
    public static final int start = 2131297193;
    public static final int state = 2131297194;
    public static final int status = 2131297195;
    public static final int status_bar_latest_event_content = 2131297196;
    public static final int status_switch = 2131297197;
    public static final int stop = 2131297198;
    public static final int stretch = 2131297199;
    public static final int submenuarrow = 2131297200;
    public static final int submit_area = 2131297201;
    public static final int support_by_tv = 2131297202;
    public static final int support_layout = 2131297203;
    public static final int sure_btn = 2131297204;
    public static final int survey = 2131297205;
    public static final int survey_activity_container = 2131297206;
    public static final int survey_mcq_fade = 2131297207;
    public static final int survey_optional_answer_textview = 2131297208;
    public static final int survey_partial_close_btn = 2131297209;
    public static final int survey_shadow = 2131297210;
    public static final int survey_step_progressbar = 2131297211;
    public static final int swipe = 2131297212;
    public static final int swipeRefreshLayout = 2131297213;
    public static final int tabMode = 2131297214;
    public static final int tab_layout = 2131297215;
    public static final int tabs = 2131297216;
    public static final int tabsContainer = 2131297217;
    public static final int tag_transition_group = 2131297218;
    public static final int tag_unhandled_key_event_manager = 2131297219;
    public static final int tag_unhandled_key_listeners = 2131297220;
    public static final int talk_to_us = 2131297221;
    public static final int terrain = 2131297222;
    public static final int text = 2131297223;
    public static final int text2 = 2131297224;
    public static final int textSpacerNoButtons = 2131297225;
    public static final int textSpacerNoTitle = 2131297226;
    public static final int textStart = 2131297227;
    /**
     * textView (2131297228), textView5, textView6 and textView7 are consecutive even though the
     * digits start at 5, another case where name digits do not map to values.
     */
    public static final int textView = 2131297228;
    public static final int textView5 = 2131297229;
    public static final int textView6 = 2131297230;
    public static final int textView7 = 2131297231;
    public static final int textWatcher = 2131297232;
    public static final int text_input_password_toggle = 2131297233;
    public static final int text_view_pb = 2131297234;
    public static final int textinput_counter = 2131297235;
    public static final int textinput_error = 2131297236;
    public static final int textinput_helper_text = 2131297237;
    public static final int thank_you_hint_tv = 2131297238;
    public static final int thank_you_tv = 2131297239;
    public static final int this_month_tv = 2131297240;
    public static final int three_months = 2131297241;
    public static final int tick = 2131297242;
    public static final int tick_mark = 2131297243;
    public static final int time = 2131297244;
    public static final int time_details_tv = 2131297245;
    public static final int time_iv = 2131297246;
    public static final int time_passes_tv = 2131297247;
    public static final int time_range_iv = 2131297248;
    public static final int time_range_title = 2131297249;
    public static final int time_range_tv = 2131297250;
    public static final int time_set_tv = 2131297251;
    public static final int time_title = 2131297252;
    public static final int time_tv = 2131297253;
    public static final int tip_btn = 2131297254;
    public static final int tip_iv = 2131297255;
    public static final int title = 2131297256;
    public static final int titleDividerNoCustom = 2131297257;
    public static final int title_template = 2131297258;
    public static final int title_tv = 2131297259;
    public static final int title_underline = 2131297260;
    public static final int to = 2131297261;
    public static final int toAreaTv = 2131297262;
    public static final int toIv = 2131297263;
    public static final int toTv = 2131297264;
    public static final int to_address_tv = 2131297265;
    public static final int to_area = 2131297266;
    public static final int to_area_tv = 2131297267;
    public static final int to_iv = 2131297268;
    public static final int to_title = 2131297269;
    public static final int to_tv = 2131297270;
    public static final int together = 2131297271;
    public static final int toolbar = 2131297272;
    public static final int toolbarLayout = 2131297273;
    public static final int top = 2131297274;
    public static final int topLeft = 2131297275;
    public static final int topPanel = 2131297276;
    public static final int topRight = 2131297277;
    public static final int top_to_bottom = 2131297278;
    public static final int total_balance = 2131297279;
    public static final int total_iv = 2131297280;
    public static final int total_points_tv = 2131297281;
    public static final int touch_outside = 2131297282;
    /**
     * transitionAlpha through transitionTransform (2131297283 to 2131297286) come before
     * transition_current_scene (2131297287), and transitionPosition (2131297285) and
     * transition_position (2131297289) are two constants four apart.
     */
    public static final int transitionAlpha = 2131297283;
    public static final int transitionName = 2131297284;
    public static final int transitionPosition = 2131297285;
    public static final int transitionTransform = 2131297286;
    public static final int transition_current_scene = 2131297287;
    public static final int transition_layout_save = 2131297288;
    public static final int transition_position = 2131297289;
    public static final int transition_scene_layoutid_cache = 2131297290;
    public static final int transition_transform = 2131297291;
    public static final int tripDetailsLL = 2131297292;
    public static final int tripStartedLayout = 2131297293;
    public static final int trip_cost_tv = 2131297294;
    public static final int trip_map = 2131297295;
    /**
     * tvKey, tvMessage and tvValue (2131297296 to 2131297298) sort before every tv_ name because
     * their capital letters are below '_'.
     */
    public static final int tvKey = 2131297296;
    public static final int tvMessage = 2131297297;
    public static final int tvValue = 2131297298;
    public static final int tv_accountName = 2131297299;
    public static final int tv_add_comment = 2131297300;
    public static final int tv_add_promo_code = 2131297301;
    public static final int tv_arrivingTime = 2131297302;
    public static final int tv_bought_points = 2131297303;
    public static final int tv_call = 2131297304;
    public static final int tv_cancelRequest = 2131297305;
    public static final int tv_cardNumber = 2131297306;
    public static final int tv_carpoolersNum = 2131297307;
    public static final int tv_carpooling_points = 2131297308;
    public static final int tv_changeAddress = 2131297309;
    public static final int tv_changeTime = 2131297310;
    public static final int tv_chat = 2131297311;
    public static final int tv_community = 2131297312;
    /**
     * tv_communteName is spelled as it stands (2131297313); it sorts after tv_community because
     * 'n' (110) is above 'i' (105), so references must use this exact form.
     */
    public static final int tv_communteName = 2131297313;
    public static final int tv_content = 2131297314;
    public static final int tv_cost = 2131297315;
    public static final int tv_dateTime = 2131297316;
    public static final int tv_deleteTrip = 2131297317;
    public static final int tv_desc = 2131297318;
    public static final int tv_diffEmail = 2131297319;
    public static final int tv_driven_points = 2131297320;
    public static final int tv_driver = 2131297321;
    public static final int tv_driverKM = 2131297322;
    public static final int tv_driverName = 2131297323;
    public static final int tv_driver_name = 2131297324;
    public static final int tv_edit = 2131297325;
    public static final int tv_editSeats = 2131297326;
    public static final int tv_emptySeatsMessage = 2131297327;
    public static final int tv_eta = 2131297328;
    public static final int tv_etaDestination = 2131297329;
    public static final int tv_etaDestinationLabel = 2131297330;
    public static final int tv_etaLabel = 2131297331;
    public static final int tv_faqs = 2131297332;
    public static final int tv_fb = 2131297333;
    public static final int tv_free_points = 2131297334;
    public static final int tv_from = 2131297335;
    public static final int tv_gender = 2131297336;
    public static final int tv_general = 2131297337;
    public static final int tv_general_settings = 2131297338;
    public static final int tv_headerContent = 2131297339;
    public static final int tv_help_center = 2131297340;
    public static final int tv_home = 2131297341;
    public static final int tv_home_location = 2131297342;
    public static final int tv_invite = 2131297343;
    public static final int tv_invited = 2131297344;
    public static final int tv_label = 2131297345;
    public static final int tv_lbl = 2131297346;
    public static final int tv_leavTrip = 2131297347;
    public static final int tv_leavingTime = 2131297348;
    public static final int tv_logout = 2131297349;
    public static final int tv_msg = 2131297350;
    public static final int tv_mute_notifications = 2131297351;
    public static final int tv_nav = 2131297352;
    /**
     * tv_not_same_domin (2131297353) is also referenced only by its exact spelling; it sits after
     * tv_nav because 'o' sorts above 'a'.
     */
    public static final int tv_not_same_domin = 2131297353;
    public static final int tv_notifications_messages = 2131297354;
    public static final int tv_number = 2131297355;
    public static final int tv_openMail = 2131297356;
    public static final int tv_openPlace = 2131297357;
    public static final int tv_or = 2131297358;
    public static final int tv_organization_name = 2131297359;
    public static final int tv_otherLoginOptions = 2131297360;
    public static final int tv_passengerCommunity = 2131297361;
    public static final int tv_passengerKM = 2131297362;
    public static final int tv_passengerName = 2131297363;
    public static final int tv_passenger_name = 2131297364;
    public static final int tv_place = 2131297365;
    public static final int tv_points = 2131297366;
    public static final int tv_purchase_points = 2131297367;
    public static final int tv_reEnterMail = 2131297368;
    public static final int tv_reEnterNumber = 2131297369;
    public static final int tv_redeem = 2131297370;
    public static final int tv_remaining = 2131297371;
    public static final int tv_resendCode = 2131297372;
    public static final int tv_resendEmail = 2131297373;
    public static final int tv_same_gender = 2131297374;
    public static final int tv_sendFeedback = 2131297375;
    public static final int tv_settings = 2131297376;
    public static final int tv_share_phone = 2131297377;
    public static final int tv_startTripLablel = 2131297378;
    public static final int tv_text = 2131297379;
    public static final int tv_time = 2131297380;
    public static final int tv_timeLeft = 2131297381;
    public static final int tv_timer = 2131297382;
    public static final int tv_title = 2131297383;
    public static final int tv_to = 2131297384;
    public static final int tv_until_notification = 2131297385;
    public static final int tv_usage = 2131297386;
    public static final int tv_userCommunity = 2131297387;
    public static final int tv_userName = 2131297388;
    public static final int tv_version_code = 2131297389;
    public static final int tv_welcomeName = 2131297390;
    public static final int tv_work = 2131297391;
    public static final int tv_work_location = 2131297392;
    public static final int tv_you_invited = 2131297393;
    public static final int txtBottomHint = 2131297394;
    public static final int txtBottomHintLayout = 2131297395;
    public static final int txtSubTitle = 2131297396;
    public static final int txt_error_state_sub_title = 2131297397;
    public static final int txt_error_state_title = 2131297398;
    public static final int txt_pin_entry = 2131297399;
    public static final int txt_rate_us_question = 2131297400;
    public static final int txt_rate_us_title = 2131297401;
    public static final int txt_thanks_title = 2131297402;
    /**
     * type_cv (2131297403) follows the txt_ run (2131297394 to 2131297402) because 'y' (121) is
     * above 'x' (120).
     */
    public static final int type_cv = 2131297403;
    public static final int under = 2131297404;
    public static final int undo = 2131297405;
    public static final int uniform = 2131297406;
    public static final int unknown = 2131297407;
    public static final int unlabeled = 2131297408;
    public static final int up = 2131297409;
    public static final int useLogo = 2131297410;
    public static final int user_community = 2131297411;
    public static final int user_community_tv = 2131297412;
    public static final int user_email = 2131297413;
    public static final int user_img = 2131297414;
    public static final int user_iv = 2131297415;
    public static final int user_name = 2131297416;
    public static final int users_selected = 2131297417;
    public static final int verify_email_hint_tv = 2131297418;
    public static final int verify_email_tv = 2131297419;
    public static final int verify_later_tv = 2131297420;
    public static final int vertical = 2131297421;
    public static final int video_view = 2131297422;
    /**
     * view1 to view4 are 2131297423 to 2131297426, each one above the last, and viewPager
     * (2131297427) follows because 'P' (80) sorts above the digit '4' (52).
     */
    public static final int view1 = 2131297423;
    public static final int view2 = 2131297424;
    public static final int view3 = 2131297425;
    public static final int view4 = 2131297426;
    public static final int viewPager = 2131297427;
    public static final int view_offset_helper = 2131297428;
    public static final int visible = 2131297429;
    public static final int we_love_to_see_tv = 2131297430;
    public static final int webView1 = 2131297431;
    public static final int webview = 2131297432;
    public static final int whats_app_button = 2131297433;
    public static final int wide = 2131297434;
    public static final int window = 2131297435;
    public static final int withText = 2131297436;
    public static final int work_iv = 2131297437;
    /**
     * wrap (2131297438) and wrap_content (2131297439) are adjacent, the shorter name first as
     * usual for a name that starts another.
     */
    public static final int wrap = 2131297438;
    public static final int wrap_content = 2131297439;
    public static final int write_comment_btn = 2131297440;
    public static final int yearly_revenue = 2131297441;
    public static final int you_can_make_tv = 2131297442;
    public static final int your_code_tv = 2131297443;
    public static final int your_payment = 2131297444;
    public static final int your_points_details = 2131297445;
    /**
     * your_promotions holds the highest value, 2131297446, which is 1190 above ALT. It leaves
     * 16186201 below Java's int maximum of 2147483647, so these literals fit in int with no
     * overflow and can be used as case labels in a switch, where their distinct values never
     * produce duplicate-label errors.
     */
    public static final int your_promotions = 2131297446;
}
