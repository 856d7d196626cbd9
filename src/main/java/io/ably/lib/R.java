package io.ably.lib;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int buttonSize = 2130968704;
        public static final int circleCrop = 2130968759;
        public static final int colorScheme = 2130968821;
        public static final int font = 2130969052;
        public static final int fontProviderAuthority = 2130969054;
        public static final int fontProviderCerts = 2130969055;
        public static final int fontProviderFetchStrategy = 2130969056;
        public static final int fontProviderFetchTimeout = 2130969057;
        public static final int fontProviderPackage = 2130969058;
        public static final int fontProviderQuery = 2130969059;
        public static final int fontStyle = 2130969061;
        public static final int fontWeight = 2130969063;
        public static final int imageAspectRatio = 2130969111;
        public static final int imageAspectRatioAdjust = 2130969112;
        public static final int scopeUris = 2130969564;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {
        }

        public static final int common_google_signin_btn_text_dark = 2131099750;
        public static final int common_google_signin_btn_text_dark_default = 2131099751;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099752;
        public static final int common_google_signin_btn_text_dark_focused = 2131099753;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099754;
        public static final int common_google_signin_btn_text_light = 2131099755;
        public static final int common_google_signin_btn_text_light_default = 2131099756;
        public static final int common_google_signin_btn_text_light_disabled = 2131099757;
        public static final int common_google_signin_btn_text_light_focused = 2131099758;
        public static final int common_google_signin_btn_text_light_pressed = 2131099759;
        public static final int common_google_signin_btn_tint = 2131099760;
        public static final int notification_action_color_filter = 2131100321;
        public static final int notification_icon_bg_color = 2131100322;
        public static final int notification_material_background_media_default_color = 2131100323;
        public static final int primary_text_default_material_dark = 2131100361;
        public static final int ripple_material_light = 2131100720;
        public static final int secondary_text_default_material_dark = 2131100726;
        public static final int secondary_text_default_material_light = 2131100727;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131165971;
        public static final int compat_button_inset_vertical_material = 2131165972;
        public static final int compat_button_padding_horizontal_material = 2131165973;
        public static final int compat_button_padding_vertical_material = 2131165974;
        public static final int compat_control_corner_material = 2131165975;
        public static final int notification_action_icon_size = 2131166462;
        public static final int notification_action_text_size = 2131166463;
        public static final int notification_big_circle_margin = 2131166464;
        public static final int notification_content_margin_start = 2131166465;
        public static final int notification_large_icon_height = 2131166466;
        public static final int notification_large_icon_width = 2131166467;
        public static final int notification_main_column_padding_top = 2131166468;
        public static final int notification_media_narrow_margin = 2131166469;
        public static final int notification_right_icon_size = 2131166470;
        public static final int notification_right_side_padding_top = 2131166471;
        public static final int notification_small_icon_background_padding = 2131166472;
        public static final int notification_small_icon_size_as_large = 2131166473;
        public static final int notification_subtext_size = 2131166474;
        public static final int notification_top_pad = 2131166475;
        public static final int notification_top_pad_large_text = 2131166476;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int common_full_open_on_phone = 2131230967;
        public static final int common_google_signin_btn_icon_dark = 2131230968;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230969;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230970;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230971;
        public static final int common_google_signin_btn_icon_disabled = 2131230972;
        public static final int common_google_signin_btn_icon_light = 2131230973;
        public static final int common_google_signin_btn_icon_light_focused = 2131230974;
        public static final int common_google_signin_btn_icon_light_normal = 2131230975;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230976;
        public static final int common_google_signin_btn_text_dark = 2131230977;
        public static final int common_google_signin_btn_text_dark_focused = 2131230978;
        public static final int common_google_signin_btn_text_dark_normal = 2131230979;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230980;
        public static final int common_google_signin_btn_text_disabled = 2131230981;
        public static final int common_google_signin_btn_text_light = 2131230982;
        public static final int common_google_signin_btn_text_light_focused = 2131230983;
        public static final int common_google_signin_btn_text_light_normal = 2131230984;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230985;
        public static final int googleg_disabled_color_18 = 2131231070;
        public static final int googleg_standard_color_18 = 2131231071;
        public static final int notification_action_background = 2131231372;
        public static final int notification_bg = 2131231373;
        public static final int notification_bg_low = 2131231374;
        public static final int notification_bg_low_normal = 2131231375;
        public static final int notification_bg_low_pressed = 2131231376;
        public static final int notification_bg_normal = 2131231377;
        public static final int notification_bg_normal_pressed = 2131231378;
        public static final int notification_icon_background = 2131231379;
        public static final int notification_template_icon_bg = 2131231380;
        public static final int notification_template_icon_low_bg = 2131231381;
        public static final int notification_tile_bg = 2131231382;
        public static final int notify_panel_notification_icon_bg = 2131231383;
    }

    public static final class id {
        private id() {
        }

        public static final int action0 = 2131361921;
        public static final int action_container = 2131361934;
        public static final int action_divider = 2131361936;
        public static final int action_image = 2131361942;
        public static final int action_text = 2131361949;
        public static final int actions = 2131361951;
        public static final int adjust_height = 2131362030;
        public static final int adjust_width = 2131362031;
        public static final int async = 2131362057;
        public static final int auto = 2131362058;
        public static final int blocking = 2131362107;
        public static final int cancel_action = 2131362185;
        public static final int chronometer = 2131362271;
        public static final int dark = 2131362379;
        public static final int end_padder = 2131362527;
        public static final int forever = 2131362574;
        public static final int icon = 2131362645;
        public static final int icon_group = 2131362646;
        public static final int icon_only = 2131362647;
        public static final int info = 2131362693;
        public static final int italic = 2131362702;
        public static final int light = 2131362776;
        public static final int line1 = 2131362778;
        public static final int line3 = 2131362779;
        public static final int media_actions = 2131362867;
        public static final int none = 2131363027;
        public static final int normal = 2131363028;
        public static final int notification_background = 2131363033;
        public static final int notification_main_column = 2131363034;
        public static final int notification_main_column_container = 2131363035;
        public static final int right_icon = 2131363334;
        public static final int right_side = 2131363335;
        public static final int standard = 2131363532;
        public static final int status_bar_latest_event_content = 2131363544;
        public static final int text = 2131363616;
        public static final int text2 = 2131363618;
        public static final int time = 2131363648;
        public static final int title = 2131363655;
        public static final int wide = 2131363810;
    }

    public static final class integer {
        private integer() {
        }

        public static final int cancel_button_image_alpha = 2131427332;
        public static final int google_play_services_version = 2131427337;
        public static final int status_bar_notification_info_maxnum = 2131427376;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 2131558735;
        public static final int notification_action_tombstone = 2131558736;
        public static final int notification_media_action = 2131558737;
        public static final int notification_media_cancel_action = 2131558738;
        public static final int notification_template_big_media = 2131558739;
        public static final int notification_template_big_media_custom = 2131558740;
        public static final int notification_template_big_media_narrow = 2131558741;
        public static final int notification_template_big_media_narrow_custom = 2131558742;
        public static final int notification_template_custom_big = 2131558743;
        public static final int notification_template_icon_group = 2131558744;
        public static final int notification_template_lines_media = 2131558745;
        public static final int notification_template_media = 2131558746;
        public static final int notification_template_media_custom = 2131558747;
        public static final int notification_template_part_chronometer = 2131558748;
        public static final int notification_template_part_time = 2131558749;
    }

    public static final class string {
        private string() {
        }

        public static final int common_google_play_services_enable_button = 2131951762;
        public static final int common_google_play_services_enable_text = 2131951763;
        public static final int common_google_play_services_enable_title = 2131951764;
        public static final int common_google_play_services_install_button = 2131951765;
        public static final int common_google_play_services_install_text = 2131951766;
        public static final int common_google_play_services_install_title = 2131951767;
        public static final int common_google_play_services_notification_channel_name = 2131951768;
        public static final int common_google_play_services_notification_ticker = 2131951769;
        public static final int common_google_play_services_unknown_issue = 2131951770;
        public static final int common_google_play_services_unsupported_text = 2131951771;
        public static final int common_google_play_services_update_button = 2131951772;
        public static final int common_google_play_services_update_text = 2131951773;
        public static final int common_google_play_services_update_title = 2131951774;
        public static final int common_google_play_services_updating_text = 2131951775;
        public static final int common_google_play_services_wear_update_text = 2131951776;
        public static final int common_open_on_phone = 2131951777;
        public static final int common_signin_button_text = 2131951778;
        public static final int common_signin_button_text_long = 2131951779;
        public static final int fcm_fallback_notification_channel_label = 2131951838;
        public static final int status_bar_notification_info_overflow = 2131952251;
    }

    public static final class style {
        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2132017640;
        public static final int TextAppearance_Compat_Notification_Info = 2132017641;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2132017642;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132017643;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2132017644;
        public static final int TextAppearance_Compat_Notification_Media = 2132017645;
        public static final int TextAppearance_Compat_Notification_Time = 2132017646;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2132017647;
        public static final int TextAppearance_Compat_Notification_Title = 2132017648;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2132017649;
        public static final int Widget_Compat_NotificationActionContainer = 2132017980;
        public static final int Widget_Compat_NotificationActionText = 2132017981;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FontFamily = {2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969052, 2130969061, 2130969062, 2130969063, 2130969839};
        public static final int[] LoadingImageView = {2130968759, 2130969111, 2130969112};
        public static final int[] SignInButton = {2130968704, 2130968821, 2130969564};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
