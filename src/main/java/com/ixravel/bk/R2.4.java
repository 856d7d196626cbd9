package com.ixravel.bk;

/**
 * Holds nothing but int constants grouped by nested class; there are no methods, no instances and
 * no state that changes at run time. Every field is static final with a literal initializer, so
 * each is a compile-time constant. That lets callers use these fields in switch case labels and
 * annotation values, where ordinary fields are not allowed. It also means javac copies the number
 * into each calling class, so a renumbered value reaches only code that is compiled again.
 */
public final class R2 {
    /**
     * Entries run from 4023 to 4060 with no gaps, one number per name in listed order. No entry
     * here shares a number with the 6500–6991 range in id_2, so one number picks out one entry
     * across both groups.
     */
    public static final class drawable {
        /**
         * Numbers rise by one per line, and the names are in plain character-code order. Inserting
         * a name means shifting every later value by one, or the order and the unique numbers
         * break. For example, a new name sorting between the first two entries would take 4024,
         * and abc_action_bar_item_background_material would move to 4025.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 4023;
        public static final int abc_action_bar_item_background_material = 4024;
        public static final int abc_btn_borderless_material = 4025;
        public static final int abc_btn_check_material = 4026;
        public static final int abc_btn_check_material_anim = 4027;
        public static final int abc_btn_check_to_on_mtrl_000 = 4028;
        public static final int abc_btn_check_to_on_mtrl_015 = 4029;
        public static final int abc_btn_colored_material = 4030;
        public static final int abc_btn_default_mtrl_shape = 4031;
        public static final int abc_btn_radio_material = 4032;
        public static final int abc_btn_radio_material_anim = 4033;
        public static final int abc_btn_radio_to_on_mtrl_000 = 4034;
        public static final int abc_btn_radio_to_on_mtrl_015 = 4035;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 4036;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 4037;
        public static final int abc_cab_background_internal_bg = 4038;
        public static final int abc_cab_background_top_material = 4039;
        public static final int abc_cab_background_top_mtrl_alpha = 4040;
        public static final int abc_control_background_material = 4041;
        public static final int abc_dialog_material_background = 4042;
        public static final int abc_edit_text_material = 4043;
        public static final int abc_ic_ab_back_material = 4044;
        public static final int abc_ic_arrow_drop_right_black_24dp = 4045;
        public static final int abc_ic_clear_material = 4046;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 4047;
        public static final int abc_ic_go_search_api_material = 4048;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 4049;
        public static final int abc_ic_menu_cut_mtrl_alpha = 4050;
        public static final int abc_ic_menu_overflow_material = 4051;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 4052;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 4053;
        public static final int abc_ic_menu_share_mtrl_alpha = 4054;
        public static final int abc_ic_search_api_material = 4055;
        public static final int abc_ic_voice_search_api_material = 4056;
        public static final int abc_item_background_holo_dark = 4057;
        public static final int abc_item_background_holo_light = 4058;
        public static final int abc_list_divider_material = 4059;
        /**
         * This is the highest drawable value; a name that sorts after this one would take 4061,
         * which is still below the id_2 range.
         */
        public static final int abc_list_divider_mtrl_alpha = 4060;
    }

    /**
     * Entries run from 6500 to 6991 with no gaps, 492 names in all, in the same character-code
     * order as drawable. Values must stay unique within this class. Two case labels in one switch
     * with the same constant value do not compile, and a shared value would also make two names
     * refer to one entry.
     */
    public static final class id_2 {
        /**
         * This is the first and lowest value in the group; every later entry is this value plus
         * its position, counting from 0. For example, the entry on the 101st line of the group is
         * 6500 + 100 = 6600, which is send_btn.
         */
        public static final int rl_register_now = 6500;
        public static final int rootLayout = 6501;
        public static final int rotate_scroll_wheel = 6502;
        public static final int rounded = 6503;
        public static final int rounded_rectangle = 6504;
        public static final int row_index_key = 6505;
        public static final int rv_countries = 6506;
        public static final int sandwichOnlyButton = 6507;
        public static final int sandwichesList = 6508;
        public static final int sans = 6509;
        public static final int sar = 6510;
        public static final int sarLayout = 6511;
        public static final int satellite = 6512;
        public static final int saturday = 6513;
        public static final int save = 6514;
        public static final int saveAddressLabel = 6515;
        public static final int saveButton = 6516;
        public static final int saveLocation = 6517;
        /**
         * Underscore sorts after every uppercase letter and before every lowercase one. That is
         * why save_non_transition_alpha (6518) follows saveLocation (6517), and why scrollable
         * (6547) follows scroll_container (6546).
         */
        public static final int save_non_transition_alpha = 6518;
        public static final int save_overlay_view = 6519;
        public static final int sawtooth = 6520;
        public static final int sb__action = 6521;
        public static final int sb__divider = 6522;
        public static final int sb__inner = 6523;
        public static final int sb__text = 6524;
        public static final int scale = 6525;
        public static final int scale_scroll_wheel = 6526;
        public static final int sched_label = 6527;
        public static final int sched_layout = 6528;
        public static final int sched_order_label = 6529;
        public static final int sched_time = 6530;
        public static final int schedule = 6531;
        public static final int schedule_icon = 6532;
        public static final int schedule_order = 6533;
        public static final int schedule_order_base = 6534;
        public static final int schedule_order_btn = 6535;
        public static final int schedule_order_label = 6536;
        public static final int schedule_proceed = 6537;
        public static final int schedule_proceed_btn = 6538;
        public static final int schedule_your_order = 6539;
        public static final int screen = 6540;
        public static final int scroll = 6541;
        public static final int scrollIndicatorDown = 6542;
        public static final int scrollIndicatorUp = 6543;
        public static final int scrollView = 6544;
        public static final int scrollView1 = 6545;
        public static final int scroll_container = 6546;
        public static final int scrollable = 6547;
        public static final int search = 6548;
        public static final int searchCover = 6549;
        public static final int searchEmptyDesc = 6550;
        public static final int searchEmptyLayout = 6551;
        public static final int searchEmptyText = 6552;
        public static final int searchIcon = 6553;
        public static final int searchItem = 6554;
        public static final int search_badge = 6555;
        public static final int search_bar = 6556;
        public static final int search_box = 6557;
        public static final int search_button = 6558;
        public static final int search_close_btn = 6559;
        public static final int search_container = 6560;
        public static final int search_edit_frame = 6561;
        public static final int search_empty_layout = 6562;
        public static final int search_empty_promotions = 6563;
        public static final int search_empty_text = 6564;
        public static final int search_empty_text_desc = 6565;
        public static final int search_go_btn = 6566;
        public static final int search_icon = 6567;
        public static final int search_mag_icon = 6568;
        public static final int search_plate = 6569;
        public static final int search_src_text = 6570;
        public static final int search_text = 6571;
        public static final int search_voice_btn = 6572;
        public static final int second_label = 6573;
        public static final int secondary_language = 6574;
        public static final int section = 6575;
        public static final int seeAllDigitalOffersLabel = 6576;
        public static final int seeAllOrderAgainLabel = 6577;
        public static final int seeAllOurMenuLabel = 6578;
        public static final int seeAllPopularNowLabel = 6579;
        public static final int seeAllPromosLabel = 6580;
        public static final int seeStoresNearYouLabel = 6581;
        public static final int see_branches = 6582;
        public static final int see_orders = 6583;
        public static final int select = 6584;
        public static final int selectAddition = 6585;
        public static final int selectCurbside = 6586;
        public static final int select_address_txt = 6587;
        public static final int select_container = 6588;
        public static final int select_date = 6589;
        public static final int select_dialog_listview = 6590;
        public static final int select_duration = 6591;
        public static final int select_percentage = 6592;
        public static final int select_promo = 6593;
        public static final int select_time = 6594;
        public static final int selected = 6595;
        public static final int selected_country = 6596;
        public static final int selection_type = 6597;
        public static final int selector = 6598;
        public static final int send = 6599;
        public static final int send_btn = 6600;
        public static final int sent_seen = 6601;
        public static final int sent_seen_container = 6602;
        public static final int sent_seen_icon = 6603;
        public static final int separator = 6604;
        public static final int separtor = 6605;
        public static final int serif = 6606;
        public static final int sheetContentLayout = 6607;
        public static final int sheetTitle = 6608;
        public static final int sheetTitleLayout = 6609;
        public static final int shipping_dropdown_text = 6610;
        public static final int shortcut = 6611;
        public static final int showCustom = 6612;
        public static final int showHome = 6613;
        public static final int showTitle = 6614;
        public static final int side = 6615;
        public static final int sideLabel = 6616;
        public static final int side_menu_items_container = 6617;
        public static final int side_menu_list = 6618;
        public static final int sidemenu_content_holder = 6619;
        public static final int sidemenu_item_icon = 6620;
        public static final int sidemenu_item_text = 6621;
        public static final int sign_in = 6622;
        public static final int signin = 6623;
        public static final int signup = 6624;
        public static final int signup_btn = 6625;
        public static final int signup_btn_txt = 6626;
        public static final int signup_btn_txt_container = 6627;
        public static final int signup_city = 6628;
        public static final int signup_close_btn = 6629;
        public static final int signup_country = 6630;
        public static final int signup_district = 6631;
        public static final int signup_facebook_btn = 6632;
        public static final int signup_facebook_text = 6633;
        public static final int signup_header_text = 6634;
        public static final int signup_label_this_place = 6635;
        public static final int signup_next_btn = 6636;
        public static final int signup_next_text = 6637;
        public static final int signup_next_txt = 6638;
        public static final int signup_note = 6639;
        public static final int signup_phone_number = 6640;
        public static final int signup_postcode = 6641;
        public static final int signup_province = 6642;
        public static final int signup_street = 6643;
        public static final int signup_text = 6644;
        public static final int signup_title_text = 6645;
        /**
         * Sorting compares character codes, not words or case-folded text. That is why sin (6646)
         * and single (6647) come after every signup_ name, and why smContentView (6663) comes
         * before small (6668): 'C' has a lower code than 'a'.
         */
        public static final int sin = 6646;
        public static final int single = 6647;
        public static final int size_btn = 6648;
        public static final int size_container = 6649;
        public static final int size_text = 6650;
        public static final int sizes = 6651;
        public static final int sizesLayout = 6652;
        public static final int skip = 6653;
        public static final int skipCollapsed = 6654;
        public static final int slide = 6655;
        public static final int slider = 6656;
        public static final int slider_container = 6657;
        public static final int slider_selector_container = 6658;
        public static final int sliding_layout = 6659;
        public static final int sliding_pane_layout_menu = 6660;
        public static final int sliding_panel = 6661;
        public static final int sliding_title = 6662;
        public static final int smContentView = 6663;
        public static final int smMenuViewBottom = 6664;
        public static final int smMenuViewLeft = 6665;
        public static final int smMenuViewRight = 6666;
        public static final int smMenuViewTop = 6667;
        public static final int small = 6668;
        public static final int smallButton = 6669;
        public static final int snackbar = 6670;
        public static final int snackbar_action = 6671;
        public static final int snackbar_text = 6672;
        public static final int snap = 6673;
        public static final int snapMargins = 6674;
        public static final int social_icons_container = 6675;
        public static final int software = 6676;
        public static final int sort_card = 6677;
        public static final int sort_container = 6678;
        public static final int sort_label = 6679;
        public static final int sort_title = 6680;
        public static final int spacer = 6681;
        public static final int spacing_top = 6682;
        public static final int special_deals_signup_btn = 6683;
        public static final int special_effects_controller_view_tag = 6684;
        public static final int splash = 6685;
        public static final int spline = 6686;
        public static final int split_action_bar = 6687;
        public static final int spread = 6688;
        public static final int spread_inside = 6689;
        public static final int square = 6690;
        public static final int src_atop = 6691;
        public static final int src_in = 6692;
        public static final int src_over = 6693;
        public static final int standard = 6694;
        public static final int start = 6695;
        public static final int startHorizontal = 6696;
        public static final int startSizes = 6697;
        public static final int startToEnd = 6698;
        public static final int startVertical = 6699;
        public static final int state_aspect_ratio = 6700;
        public static final int state_rotate = 6701;
        public static final int state_scale = 6702;
        public static final int staticLayout = 6703;
        public static final int staticPostLayout = 6704;
        public static final int status = 6705;
        public static final int status_bar_latest_event_content = 6706;
        public static final int status_container = 6707;
        public static final int status_label = 6708;
        public static final int stop = 6709;
        public static final int storeName = 6710;
        public static final int store_list = 6711;
        public static final int store_results = 6712;
        public static final int storesList = 6713;
        public static final int stores_recycler_view = 6714;
        public static final int stretch = 6715;
        public static final int stubImage = 6716;
        public static final int sub_total = 6717;
        public static final int submenu_grid = 6718;
        public static final int submenu_image = 6719;
        public static final int submenu_name = 6720;
        public static final int submenu_price = 6721;
        public static final int submenuarrow = 6722;
        public static final int submit = 6723;
        public static final int submit_area = 6724;
        public static final int subtitle = 6725;
        public static final int subtotal = 6726;
        public static final int subtotal_label = 6727;
        public static final int subtotal_layout = 6728;
        public static final int subtotal_price = 6729;
        public static final int sunday = 6730;
        public static final int swipeContainer = 6731;
        public static final int swipe_refresh_layout = 6732;
        public static final int switch_btn_albums = 6733;
        public static final int switch_btn_photos = 6734;
        public static final int switch_card = 6735;
        public static final int switch_language = 6736;
        public static final int switch_photos = 6737;
        /**
         * Digits sort before letters, so tab0 (6738) and tab1 (6739) come ahead of
         * tabIndicatorBackground (6740).
         */
        public static final int tab0 = 6738;
        public static final int tab1 = 6739;
        public static final int tabIndicatorBackground = 6740;
        public static final int tabLayout = 6741;
        public static final int tabMode = 6742;
        public static final int tab_image = 6743;
        public static final int tab_layout = 6744;
        public static final int tab_scroll = 6745;
        public static final int tab_sizes_layout = 6746;
        public static final int tab_title = 6747;
        public static final int tabs = 6748;
        public static final int tabsLayout = 6749;
        public static final int tabsLayoutHolder = 6750;
        public static final int tabsLayoutSizes = 6751;
        public static final int tabsSection = 6752;
        public static final int tabs_layout = 6753;
        public static final int tag_accessibility_actions = 6754;
        public static final int tag_accessibility_clickable_spans = 6755;
        public static final int tag_accessibility_heading = 6756;
        public static final int tag_accessibility_pane_title = 6757;
        public static final int tag_on_apply_window_listener = 6758;
        public static final int tag_on_receive_content_listener = 6759;
        public static final int tag_on_receive_content_mime_types = 6760;
        public static final int tag_screen_reader_focusable = 6761;
        public static final int tag_state_description = 6762;
        public static final int tag_transition_group = 6763;
        public static final int tag_unhandled_key_event_manager = 6764;
        public static final int tag_unhandled_key_listeners = 6765;
        public static final int tag_window_insets_animation_callback = 6766;
        public static final int tax = 6767;
        public static final int tax_container = 6768;
        public static final int tax_label = 6769;
        public static final int tax_layout = 6770;
        public static final int telephone = 6771;
        public static final int telephone_container = 6772;
        public static final int terrain = 6773;
        public static final int test_checkbox_android_button_tint = 6774;
        public static final int test_checkbox_app_button_tint = 6775;
        public static final int test_radiobutton_android_button_tint = 6776;
        public static final int test_radiobutton_app_button_tint = 6777;
        /**
         * A name that is a prefix of another sorts first: text (6778), then text1 to text3, then
         * textEnd (6782), then textView (6787), then text_container (6788).
         */
        public static final int text = 6778;
        public static final int text1 = 6779;
        public static final int text2 = 6780;
        public static final int text3 = 6781;
        public static final int textEnd = 6782;
        public static final int textSpacerNoButtons = 6783;
        public static final int textSpacerNoTitle = 6784;
        public static final int textStart = 6785;
        public static final int textTop = 6786;
        public static final int textView = 6787;
        public static final int text_container = 6788;
        public static final int text_folder_name = 6789;
        public static final int text_input_end_icon = 6790;
        public static final int text_input_error_icon = 6791;
        public static final int text_input_start_icon = 6792;
        public static final int text_photo_count = 6793;
        public static final int text_selected_number = 6794;
        public static final int text_snackbar_message = 6795;
        public static final int text_toolbar_title = 6796;
        public static final int text_view_rotate = 6797;
        public static final int text_view_scale = 6798;
        public static final int textinput_counter = 6799;
        public static final int textinput_error = 6800;
        public static final int textinput_helper_text = 6801;
        public static final int textinput_placeholder = 6802;
        public static final int textinput_prefix_text = 6803;
        public static final int textinput_suffix_text = 6804;
        public static final int thank_you = 6805;
        public static final int third_label = 6806;
        public static final int this_month = 6807;
        public static final int this_month_recycler_view = 6808;
        public static final int thursday = 6809;
        public static final int time = 6810;
        public static final int time_container = 6811;
        public static final int time_guarantee = 6812;
        public static final int time_left = 6813;
        public static final int time_left_label = 6814;
        public static final int timeline = 6815;
        public static final int timelineDummy = 6816;
        public static final int title = 6817;
        public static final int titleDividerNoCustom = 6818;
        public static final int titleHeader = 6819;
        public static final int title_container = 6820;
        public static final int title_template = 6821;
        public static final int today = 6822;
        public static final int today_recycler_view = 6823;
        public static final int toggle = 6824;
        public static final int toggle_lang = 6825;
        public static final int toggle_menu = 6826;
        public static final int toolbar = 6827;
        public static final int toolbarHeader = 6828;
        public static final int toolbar_main = 6829;
        public static final int toolbar_title = 6830;
        public static final int top = 6831;
        public static final int topButtonsLayout = 6832;
        public static final int topPanel = 6833;
        public static final int topSizes = 6834;
        public static final int top_to_bottom = 6835;
        public static final int toptop = 6836;
        public static final int total = 6837;
        public static final int total_container = 6838;
        public static final int total_label = 6839;
        public static final int total_price = 6840;
        public static final int total_price_label = 6841;
        public static final int total_price_promotion = 6842;
        public static final int total_price_txt = 6843;
        public static final int total_vat_label = 6844;
        public static final int touch_outside = 6845;
        public static final int trackButton = 6846;
        public static final int track_container = 6847;
        public static final int track_label = 6848;
        public static final int track_map = 6849;
        public static final int tracker = 6850;
        public static final int tracking_container = 6851;
        public static final int tracking_label = 6852;
        public static final int tracking_recycler_view = 6853;
        public static final int tracking_status = 6854;
        public static final int transactionLayout = 6855;
        public static final int transaction_label = 6856;
        public static final int transaction_text = 6857;
        public static final int transitionToEnd = 6858;
        public static final int transitionToStart = 6859;
        public static final int transition_current_scene = 6860;
        public static final int transition_layout_save = 6861;
        public static final int transition_position = 6862;
        public static final int transition_scene_layoutid_cache = 6863;
        public static final int transition_transform = 6864;
        public static final int triangle = 6865;
        public static final int tuesday = 6866;
        /**
         * Digits are compared one character at a time, not as numbers. So tv10 (6868) and tv11
         * (6869) sit between tv1 (6867) and tv2 (6870). Adding tv12 would take 6870 and push tv2
         * and every later entry up by one.
         */
        public static final int tv1 = 6867;
        public static final int tv10 = 6868;
        public static final int tv11 = 6869;
        public static final int tv2 = 6870;
        public static final int tv3 = 6871;
        public static final int tv4 = 6872;
        public static final int tv5 = 6873;
        public static final int tv6 = 6874;
        public static final int tv7 = 6875;
        public static final int tv8 = 6876;
        public static final int tv9 = 6877;
        public static final int tv_calories = 6878;
        public static final int tv_country = 6879;
        public static final int tv_country_code = 6880;
        public static final int tv_country_name = 6881;
        public static final int tv_discount_price = 6882;
        public static final int tv_first_name_label = 6883;
        public static final int tv_last_name_label = 6884;
        public static final int tv_primary_lang = 6885;
        public static final int tv_promotions_count = 6886;
        public static final int tv_secondary_lang = 6887;
        public static final int tv_terms_and_condition = 6888;
        public static final int tv_title = 6889;
        public static final int tv_webview = 6890;
        public static final int txtOpeningClosingHours = 6891;
        public static final int txtPhoneNumber = 6892;
        public static final int txtPhoneNumberPlaceholder = 6893;
        public static final int txtShowLocation = 6894;
        public static final int txtStoreAddress = 6895;
        public static final int txtStoreHours = 6896;
        public static final int txtTitle2 = 6897;
        public static final int txt_follow_us = 6898;
        public static final int txt_item_quantity = 6899;
        public static final int txt_lbl_subtitle = 6900;
        public static final int txt_modifiers = 6901;
        public static final int txt_welcome_text = 6902;
        public static final int type = 6903;
        public static final int type_label = 6904;
        public static final int ucrop = 6905;
        public static final int ucrop_frame = 6906;
        public static final int ucrop_photobox = 6907;
        public static final int unchecked = 6908;
        public static final int uniform = 6909;
        public static final int unknown = 6910;
        public static final int unlabeled = 6911;
        public static final int up = 6912;
        /**
         * Uppercase sorts before lowercase: upDownImageBirthday through upDownImageNationality
         * (6913–6915) come before updownImage (6916), even though the names differ only in case.
         */
        public static final int upDownImageBirthday = 6913;
        public static final int upDownImageGender = 6914;
        public static final int upDownImageNationality = 6915;
        public static final int updownImage = 6916;
        public static final int upload = 6917;
        public static final int upload_an_image_label = 6918;
        public static final int upload_from_gallery = 6919;
        public static final int upload_image = 6920;
        public static final int upload_image_container = 6921;
        public static final int upsell_list = 6922;
        public static final int upsell_sub_title = 6923;
        public static final int upsell_title = 6924;
        public static final int useLogo = 6925;
        public static final int useThisLocationButton = 6926;
        public static final int userHistory = 6927;
        public static final int value = 6928;
        public static final int vat_exclusive_container = 6929;
        public static final int vat_exclusive_label = 6930;
        public static final int vat_exclusive_price = 6931;
        public static final int vat_inclusive = 6932;
        public static final int vat_layout = 6933;
        public static final int vat_note = 6934;
        public static final int version = 6935;
        public static final int version_build = 6936;
        public static final int vertical = 6937;
        public static final int view = 6938;
        public static final int view2 = 6939;
        public static final int viewBottom = 6940;
        public static final int viewPager = 6941;
        public static final int viewTop = 6942;
        public static final int view_more = 6943;
        public static final int view_offset_helper = 6944;
        public static final int view_overlay = 6945;
        public static final int view_pager = 6946;
        public static final int view_tree_lifecycle_owner = 6947;
        public static final int view_tree_saved_state_registry_owner = 6948;
        public static final int view_tree_view_model_store_owner = 6949;
        public static final int visible = 6950;
        public static final int visible_removing_fragment_view_tag = 6951;
        public static final int webview = 6952;
        public static final int wednesday = 6953;
        public static final int week = 6954;
        public static final int welcome = 6955;
        public static final int welcomeSignInButton = 6956;
        public static final int welcomeSignInButtonImg = 6957;
        public static final int welcomeSignInButtonText = 6958;
        public static final int welcomeSignUpEmail = 6959;
        public static final int welcomeSignUpEmailImg = 6960;
        public static final int welcomeSignUpEmailText = 6961;
        public static final int welcomeSignUpFb = 6962;
        public static final int welcomeSignUpFbImg = 6963;
        public static final int welcomeSignUpFbPar = 6964;
        public static final int welcomeSignUpFbText = 6965;
        public static final int welcomeSignUpNowImgEnd = 6966;
        public static final int welcomeSignUpNowImgStart = 6967;
        public static final int welcomeSignUpNowText = 6968;
        public static final int welcomeSkipfornow = 6969;
        public static final int welcome_page_img = 6970;
        public static final int welcome_pager = 6971;
        public static final int wide = 6972;
        public static final int withCurbsideLayout = 6973;
        public static final int withSearchLayout = 6974;
        public static final int withText = 6975;
        public static final int with_sched_layout = 6976;
        public static final int with_search_layout = 6977;
        /**
         * withinBounds (6978) follows with_search_layout (6977) because '_' has a lower code than
         * 'i'. withCurbsideLayout, withSearchLayout and withText come before both because
         * uppercase has a lower code than '_'.
         */
        public static final int withinBounds = 6978;
        public static final int wrap = 6979;
        public static final int wrap_content = 6980;
        public static final int wrapper_controls = 6981;
        public static final int wrapper_reset_rotate = 6982;
        public static final int wrapper_rotate_by_angle = 6983;
        public static final int wrapper_states = 6984;
        public static final int yearPicker = 6985;
        public static final int yes = 6986;
        public static final int youLabel = 6987;
        public static final int yourWayLabel = 6988;
        public static final int yourWayLayout = 6989;
        public static final int yourWayList = 6990;
        /**
         * This is the highest value; the group spans 6991 − 6500 + 1 = 492 numbers, one for each
         * entry above. A name added after this one would take 6992.
         */
        public static final int zero_corner_chip = 6991;
    }
}
