package com.ixravel.bk;

/**
 * Nested constant classes for styleable and style resource identifiers.
 */
public final class R2 {
    /**
     * Each constant is a static final int set from a literal, so Java treats it as a compile-time
     * constant. The compiler copies the number into every class that reads it, and the constant
     * can be used as a switch case label or an annotation argument. A changed value reaches
     * callers only after they are recompiled. Classes built against the old number keep using it.
     */
    public static final class styleable {
        /**
         * The 224 constants in this class take every value from 10826 through 11049, each exactly
         * once. Keep them distinct when editing. Two names sharing a number cannot both appear as
         * case labels in one switch, which Java rejects at compile time.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 10826;
        /**
         * Within a group the numbers need not follow the order of the lines, which are sorted by
         * name. Here the android_ attributes run enabled 10827, textColorHint 10828, maxWidth
         * 10829, minWidth 10830, hint 10831. Always take the number from the constant, never from
         * its position in the list.
         */
        public static final int TextInputLayout_android_enabled = 10827;
        public static final int TextInputLayout_android_hint = 10831;
        public static final int TextInputLayout_android_maxWidth = 10829;
        public static final int TextInputLayout_android_minWidth = 10830;
        public static final int TextInputLayout_android_textColorHint = 10828;
        /**
         * After the android_ entries, the rest of TextInputLayout is numbered in the same order as
         * the names, from boxBackgroundColor at 10832 up to suffixTextColor at 10891.
         */
        public static final int TextInputLayout_boxBackgroundColor = 10832;
        public static final int TextInputLayout_boxBackgroundMode = 10833;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 10834;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 10835;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 10836;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 10837;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 10838;
        public static final int TextInputLayout_boxStrokeColor = 10839;
        public static final int TextInputLayout_boxStrokeErrorColor = 10840;
        public static final int TextInputLayout_boxStrokeWidth = 10841;
        public static final int TextInputLayout_boxStrokeWidthFocused = 10842;
        public static final int TextInputLayout_counterEnabled = 10843;
        public static final int TextInputLayout_counterMaxLength = 10844;
        public static final int TextInputLayout_counterOverflowTextAppearance = 10845;
        public static final int TextInputLayout_counterOverflowTextColor = 10846;
        public static final int TextInputLayout_counterTextAppearance = 10847;
        public static final int TextInputLayout_counterTextColor = 10848;
        public static final int TextInputLayout_endIconCheckable = 10849;
        public static final int TextInputLayout_endIconContentDescription = 10850;
        public static final int TextInputLayout_endIconDrawable = 10851;
        public static final int TextInputLayout_endIconMode = 10852;
        public static final int TextInputLayout_endIconTint = 10853;
        public static final int TextInputLayout_endIconTintMode = 10854;
        public static final int TextInputLayout_errorContentDescription = 10855;
        public static final int TextInputLayout_errorEnabled = 10856;
        public static final int TextInputLayout_errorIconDrawable = 10857;
        public static final int TextInputLayout_errorIconTint = 10858;
        public static final int TextInputLayout_errorIconTintMode = 10859;
        public static final int TextInputLayout_errorTextAppearance = 10860;
        public static final int TextInputLayout_errorTextColor = 10861;
        public static final int TextInputLayout_expandedHintEnabled = 10862;
        public static final int TextInputLayout_helperText = 10863;
        public static final int TextInputLayout_helperTextEnabled = 10864;
        public static final int TextInputLayout_helperTextTextAppearance = 10865;
        public static final int TextInputLayout_helperTextTextColor = 10866;
        public static final int TextInputLayout_hintAnimationEnabled = 10867;
        public static final int TextInputLayout_hintEnabled = 10868;
        public static final int TextInputLayout_hintTextAppearance = 10869;
        public static final int TextInputLayout_hintTextColor = 10870;
        public static final int TextInputLayout_passwordToggleContentDescription = 10871;
        public static final int TextInputLayout_passwordToggleDrawable = 10872;
        public static final int TextInputLayout_passwordToggleEnabled = 10873;
        public static final int TextInputLayout_passwordToggleTint = 10874;
        public static final int TextInputLayout_passwordToggleTintMode = 10875;
        public static final int TextInputLayout_placeholderText = 10876;
        public static final int TextInputLayout_placeholderTextAppearance = 10877;
        public static final int TextInputLayout_placeholderTextColor = 10878;
        public static final int TextInputLayout_prefixText = 10879;
        public static final int TextInputLayout_prefixTextAppearance = 10880;
        public static final int TextInputLayout_prefixTextColor = 10881;
        public static final int TextInputLayout_shapeAppearance = 10882;
        public static final int TextInputLayout_shapeAppearanceOverlay = 10883;
        public static final int TextInputLayout_startIconCheckable = 10884;
        public static final int TextInputLayout_startIconContentDescription = 10885;
        public static final int TextInputLayout_startIconDrawable = 10886;
        public static final int TextInputLayout_startIconTint = 10887;
        public static final int TextInputLayout_startIconTintMode = 10888;
        public static final int TextInputLayout_suffixText = 10889;
        public static final int TextInputLayout_suffixTextAppearance = 10890;
        public static final int TextInputLayout_suffixTextColor = 10891;
        /**
         * Group boundaries carry no gap. Each group starts at the value right after the last one
         * of the group before, here 10892 after 10891.
         */
        public static final int ThemeEnforcement_android_textAppearance = 10892;
        public static final int ThemeEnforcement_enforceMaterialTheme = 10893;
        public static final int ThemeEnforcement_enforceTextAppearance = 10894;
        public static final int TimelineView_endLineColor = 10895;
        public static final int TimelineView_lineOrientation = 10896;
        public static final int TimelineView_linePadding = 10897;
        public static final int TimelineView_lineStyle = 10898;
        public static final int TimelineView_lineStyleDashGap = 10899;
        public static final int TimelineView_lineStyleDashLength = 10900;
        public static final int TimelineView_lineWidth = 10901;
        public static final int TimelineView_marker = 10902;
        public static final int TimelineView_markerInCenter = 10903;
        public static final int TimelineView_markerPaddingBottom = 10904;
        public static final int TimelineView_markerPaddingLeft = 10905;
        public static final int TimelineView_markerPaddingRight = 10906;
        public static final int TimelineView_markerPaddingTop = 10907;
        public static final int TimelineView_markerSize = 10908;
        public static final int TimelineView_startLineColor = 10909;
        public static final int Toolbar_android_gravity = 10910;
        public static final int Toolbar_android_minHeight = 10911;
        public static final int Toolbar_buttonGravity = 10912;
        public static final int Toolbar_collapseContentDescription = 10913;
        public static final int Toolbar_collapseIcon = 10914;
        public static final int Toolbar_contentInsetEnd = 10915;
        public static final int Toolbar_contentInsetEndWithActions = 10916;
        public static final int Toolbar_contentInsetLeft = 10917;
        public static final int Toolbar_contentInsetRight = 10918;
        public static final int Toolbar_contentInsetStart = 10919;
        public static final int Toolbar_contentInsetStartWithNavigation = 10920;
        public static final int Toolbar_logo = 10921;
        public static final int Toolbar_logoDescription = 10922;
        public static final int Toolbar_maxButtonHeight = 10923;
        public static final int Toolbar_menu = 10924;
        public static final int Toolbar_navigationContentDescription = 10925;
        public static final int Toolbar_navigationIcon = 10926;
        public static final int Toolbar_popupTheme = 10927;
        public static final int Toolbar_subtitle = 10928;
        public static final int Toolbar_subtitleTextAppearance = 10929;
        public static final int Toolbar_subtitleTextColor = 10930;
        public static final int Toolbar_title = 10931;
        public static final int Toolbar_titleMargin = 10932;
        public static final int Toolbar_titleMarginBottom = 10933;
        public static final int Toolbar_titleMarginEnd = 10934;
        public static final int Toolbar_titleMarginStart = 10935;
        public static final int Toolbar_titleMarginTop = 10936;
        public static final int Toolbar_titleMargins = 10937;
        public static final int Toolbar_titleTextAppearance = 10938;
        public static final int Toolbar_titleTextColor = 10939;
        /**
         * Tooltip again differs from the name order. Its android_ entries fill 10940 to 10946,
         * starting with textAppearance at 10940. backgroundTint comes last at 10947.
         */
        public static final int Tooltip_android_layout_margin = 10943;
        public static final int Tooltip_android_minHeight = 10945;
        public static final int Tooltip_android_minWidth = 10944;
        public static final int Tooltip_android_padding = 10942;
        public static final int Tooltip_android_text = 10946;
        public static final int Tooltip_android_textAppearance = 10940;
        public static final int Tooltip_android_textColor = 10941;
        public static final int Tooltip_backgroundTint = 10947;
        /**
         * Transform fills 10948 to 10958 in its own order, from transformPivotX at 10948 through
         * the translation and scale entries to elevation at 10958.
         */
        public static final int Transform_android_elevation = 10958;
        public static final int Transform_android_rotation = 10954;
        public static final int Transform_android_rotationX = 10955;
        public static final int Transform_android_rotationY = 10956;
        public static final int Transform_android_scaleX = 10952;
        public static final int Transform_android_scaleY = 10953;
        public static final int Transform_android_transformPivotX = 10948;
        public static final int Transform_android_transformPivotY = 10949;
        public static final int Transform_android_translationX = 10950;
        public static final int Transform_android_translationY = 10951;
        public static final int Transform_android_translationZ = 10957;
        public static final int Transition_android_id = 10959;
        public static final int Transition_autoTransition = 10960;
        public static final int Transition_constraintSetEnd = 10961;
        public static final int Transition_constraintSetStart = 10962;
        public static final int Transition_duration = 10963;
        public static final int Transition_layoutDuringTransition = 10964;
        public static final int Transition_motionInterpolator = 10965;
        public static final int Transition_pathMotionArc = 10966;
        public static final int Transition_staggered = 10967;
        public static final int Transition_transitionDisable = 10968;
        public static final int Transition_transitionFlags = 10969;
        public static final int Variant_constraints = 10970;
        public static final int Variant_region_heightLessThan = 10971;
        public static final int Variant_region_heightMoreThan = 10972;
        public static final int Variant_region_widthLessThan = 10973;
        public static final int Variant_region_widthMoreThan = 10974;
        /**
         * View_android_focusable is listed before View_android_theme but has the higher number:
         * 10976 against 10975.
         */
        public static final int View_android_focusable = 10976;
        public static final int View_android_theme = 10975;
        public static final int View_paddingEnd = 10977;
        public static final int View_paddingStart = 10978;
        public static final int View_theme = 10979;
        public static final int ViewBackgroundHelper_android_background = 10980;
        public static final int ViewBackgroundHelper_backgroundTint = 10981;
        public static final int ViewBackgroundHelper_backgroundTintMode = 10982;
        public static final int ViewPager2_android_orientation = 10983;
        public static final int ViewStubCompat_android_id = 10984;
        /**
         * ViewStubCompat_android_inflatedId is listed before layout but is 10986. layout sits
         * between it and id at 10985, with id at 10984.
         */
        public static final int ViewStubCompat_android_inflatedId = 10986;
        public static final int ViewStubCompat_android_layout = 10985;
        public static final int WheelPicker_wheel_atmospheric = 10987;
        public static final int WheelPicker_wheel_curtain = 10988;
        public static final int WheelPicker_wheel_curtain_color = 10989;
        public static final int WheelPicker_wheel_curved = 10990;
        public static final int WheelPicker_wheel_cyclic = 10991;
        public static final int WheelPicker_wheel_data = 10992;
        public static final int WheelPicker_wheel_indicator = 10993;
        public static final int WheelPicker_wheel_indicator_color = 10994;
        public static final int WheelPicker_wheel_indicator_size = 10995;
        public static final int WheelPicker_wheel_item_align = 10996;
        public static final int WheelPicker_wheel_item_space = 10997;
        public static final int WheelPicker_wheel_item_text_color = 10998;
        public static final int WheelPicker_wheel_item_text_size = 10999;
        public static final int WheelPicker_wheel_item_typeface = 11000;
        public static final int WheelPicker_wheel_maximum_width_text = 11001;
        public static final int WheelPicker_wheel_maximum_width_text_position = 11002;
        public static final int WheelPicker_wheel_same_width = 11003;
        public static final int WheelPicker_wheel_selected_item_position = 11004;
        public static final int WheelPicker_wheel_selected_item_text_color = 11005;
        public static final int WheelPicker_wheel_visible_item_count = 11006;
        /**
         * The lowercase-prefixed groups from here on follow all the capitalized ones and continue
         * the same sequence without a break, ending at 11049.
         */
        public static final int app_checked = 11007;
        public static final int app_color_off = 11008;
        public static final int app_color_on = 11009;
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 11010;
        public static final int com_facebook_like_view_com_facebook_foreground_color = 11011;
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 11012;
        public static final int com_facebook_like_view_com_facebook_object_id = 11013;
        public static final int com_facebook_like_view_com_facebook_object_type = 11014;
        public static final int com_facebook_like_view_com_facebook_style = 11015;
        public static final int com_facebook_login_view_com_facebook_confirm_logout = 11016;
        public static final int com_facebook_login_view_com_facebook_login_button_radius = 11017;
        public static final int com_facebook_login_view_com_facebook_login_button_transparency = 11018;
        public static final int com_facebook_login_view_com_facebook_login_text = 11019;
        public static final int com_facebook_login_view_com_facebook_logout_text = 11020;
        public static final int com_facebook_login_view_com_facebook_tooltip_mode = 11021;
        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 11022;
        public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 11023;
        public static final int imagepicker_ProgressWheel_matProg_barColor = 11024;
        public static final int imagepicker_ProgressWheel_matProg_barSpinCycleTime = 11025;
        public static final int imagepicker_ProgressWheel_matProg_barWidth = 11026;
        public static final int imagepicker_ProgressWheel_matProg_circleRadius = 11027;
        public static final int imagepicker_ProgressWheel_matProg_fillRadius = 11028;
        public static final int imagepicker_ProgressWheel_matProg_linearProgress = 11029;
        public static final int imagepicker_ProgressWheel_matProg_progressIndeterminate = 11030;
        public static final int imagepicker_ProgressWheel_matProg_rimColor = 11031;
        public static final int imagepicker_ProgressWheel_matProg_rimWidth = 11032;
        public static final int imagepicker_ProgressWheel_matProg_spinSpeed = 11033;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 11034;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 11035;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 11036;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 11037;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 11038;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 11039;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 11040;
        public static final int ucrop_UCropView_ucrop_frame_color = 11041;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 11042;
        public static final int ucrop_UCropView_ucrop_grid_color = 11043;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 11044;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 11045;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 11046;
        public static final int ucrop_UCropView_ucrop_show_frame = 11047;
        public static final int ucrop_UCropView_ucrop_show_grid = 11048;
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 11049;
    }

    /**
     * Style identifiers occupy a lower range, 8010 to 8147, so no value here equals any styleable
     * value above. Each nested class is its own namespace, so equal numbers would not clash
     * between the two classes. They would clash only in a switch that tests constants from both.
     */
    public static final class style {
        /**
         * The first 86 entries are contiguous from 8010 to 8095. Their order differs from the
         * numbers in one place, the 8031 and 8032 pair below.
         */
        public static final int AccountTab = 8010;
        public static final int AccountTabText = 8011;
        public static final int AddressItemText = 8012;
        public static final int AgreeTermsCheckbox = 8013;
        public static final int AlertDialog_AppCompat = 8014;
        public static final int AlertDialog_AppCompat_Light = 8015;
        public static final int AndroidThemeColorAccentYellow = 8016;
        public static final int Animation_AppCompat_Dialog = 8017;
        public static final int Animation_AppCompat_DropDownUp = 8018;
        public static final int Animation_AppCompat_Tooltip = 8019;
        public static final int Animation_Design_BottomSheetDialog = 8020;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 8021;
        public static final int AppBarOverlay = 8022;
        public static final int AppTheme = 8023;
        public static final int AuthTabTextAppearance = 8024;
        public static final int Base_AlertDialog_AppCompat = 8025;
        public static final int Base_AlertDialog_AppCompat_Light = 8026;
        public static final int Base_Animation_AppCompat_Dialog = 8027;
        public static final int Base_Animation_AppCompat_DropDownUp = 8028;
        public static final int Base_Animation_AppCompat_Tooltip = 8029;
        public static final int Base_CardView = 8030;
        /**
         * This entry is listed before Base_DialogWindowTitle_AppCompat but is one higher: 8032
         * against 8031.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 8032;
        public static final int Base_DialogWindowTitle_AppCompat = 8031;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 8033;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 8034;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 8035;
        public static final int Base_TextAppearance_AppCompat = 8036;
        public static final int Base_TextAppearance_AppCompat_Body1 = 8037;
        public static final int Base_TextAppearance_AppCompat_Body2 = 8038;
        public static final int Base_TextAppearance_AppCompat_Button = 8039;
        public static final int Base_TextAppearance_AppCompat_Caption = 8040;
        public static final int Base_TextAppearance_AppCompat_Display1 = 8041;
        public static final int Base_TextAppearance_AppCompat_Display2 = 8042;
        public static final int Base_TextAppearance_AppCompat_Display3 = 8043;
        public static final int Base_TextAppearance_AppCompat_Display4 = 8044;
        public static final int Base_TextAppearance_AppCompat_Headline = 8045;
        public static final int Base_TextAppearance_AppCompat_Inverse = 8046;
        public static final int Base_TextAppearance_AppCompat_Large = 8047;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 8048;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 8049;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 8050;
        public static final int Base_TextAppearance_AppCompat_Medium = 8051;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 8052;
        public static final int Base_TextAppearance_AppCompat_Menu = 8053;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 8054;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 8055;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 8056;
        public static final int Base_TextAppearance_AppCompat_Small = 8057;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 8058;
        public static final int Base_TextAppearance_AppCompat_Subhead = 8059;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 8060;
        public static final int Base_TextAppearance_AppCompat_Title = 8061;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 8062;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 8063;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 8064;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 8065;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 8066;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 8067;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 8068;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 8069;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 8070;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 8071;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 8072;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 8073;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 8074;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 8075;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 8076;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 8077;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 8078;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 8079;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 8080;
        public static final int Base_TextAppearance_Material3_LabelLarge = 8081;
        public static final int Base_TextAppearance_Material3_LabelMedium = 8082;
        public static final int Base_TextAppearance_Material3_LabelSmall = 8083;
        public static final int Base_TextAppearance_Material3_TitleMedium = 8084;
        public static final int Base_TextAppearance_Material3_TitleSmall = 8085;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 8086;
        public static final int Base_TextAppearance_MaterialComponents_Button = 8087;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 8088;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 8089;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 8090;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 8091;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 8092;
        public static final int Base_Theme_AppCompat = 8093;
        public static final int Base_Theme_AppCompat_CompactMenu = 8094;
        public static final int Base_Theme_AppCompat_Dialog = 8095;
        /**
         * The sequence jumps here from 8095 to 8099, with no constant in this class taking 8096 to
         * 8098. The number of constants therefore cannot be worked out from the lowest and highest
         * value. A new entry cannot be given the previous value plus one without checking for a
         * collision.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 8099;
        /**
         * The sequence jumps again, from 8099 to 8132. From here the Base_ThemeOverlay entries run
         * contiguously, 16 values up to 8147.
         */
        public static final int Base_ThemeOverlay_AppCompat = 8132;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 8133;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 8134;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 8135;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 8136;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 8137;
        public static final int Base_ThemeOverlay_AppCompat_Light = 8138;
        public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView = 8139;
        public static final int Base_ThemeOverlay_Material3_BottomSheetDialog = 8140;
        public static final int Base_ThemeOverlay_Material3_Dialog = 8141;
        public static final int Base_ThemeOverlay_Material3_TextInputEditText = 8142;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 8143;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 8144;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 8145;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 8146;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 8147;
    }
}
