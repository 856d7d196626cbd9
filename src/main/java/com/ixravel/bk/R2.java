package com.ixravel.bk;

/**
 * Every field here is static final with a literal initializer, so each one is a compile-time
 * constant. javac copies such values into the class files that use them. A changed number
 * therefore reaches a caller only after that caller is recompiled.
 */
public final class R2 {
  /**
   * Because these values are constant expressions, they can be used as annotation element values
   * and as switch case labels, which a computed or non-final field could not. A switch that lists
   * two names with the same value fails to compile, so keep each number distinct. In this class
   * every value occurs exactly once.
   */
  public static final class styleable {
    
    /**
     * Declaration order does not follow numeric order. This entry holds 9163, while the ActionBar_
     * entries below take 9134 through 9162. Look a value up by its name, never by its position in
     * the file.
     */
    public static final int ActionBarLayout_android_layout_gravity = 9163;

    /**
     * The ActionBar_ block runs one apart in declaration order over 29 names: 9162 - 9134 + 1 =
     * 29. A name inserted into the middle of this block has no free number unless every later
     * value moves.
     */
    public static final int ActionBar_background = 9134;

    public static final int ActionBar_backgroundSplit = 9135;

    public static final int ActionBar_backgroundStacked = 9136;

    public static final int ActionBar_contentInsetEnd = 9137;

    public static final int ActionBar_contentInsetEndWithActions = 9138;

    public static final int ActionBar_contentInsetLeft = 9139;

    public static final int ActionBar_contentInsetRight = 9140;

    public static final int ActionBar_contentInsetStart = 9141;

    public static final int ActionBar_contentInsetStartWithNavigation = 9142;

    public static final int ActionBar_customNavigationLayout = 9143;

    public static final int ActionBar_displayOptions = 9144;

    public static final int ActionBar_divider = 9145;

    public static final int ActionBar_elevation = 9146;

    public static final int ActionBar_height = 9147;

    public static final int ActionBar_hideOnContentScroll = 9148;

    public static final int ActionBar_homeAsUpIndicator = 9149;

    public static final int ActionBar_homeLayout = 9150;

    public static final int ActionBar_icon = 9151;

    public static final int ActionBar_indeterminateProgressStyle = 9152;

    public static final int ActionBar_itemPadding = 9153;

    public static final int ActionBar_logo = 9154;

    public static final int ActionBar_navigationMode = 9155;

    public static final int ActionBar_popupTheme = 9156;

    public static final int ActionBar_progressBarPadding = 9157;

    public static final int ActionBar_progressBarStyle = 9158;

    public static final int ActionBar_subtitle = 9159;

    public static final int ActionBar_subtitleTextStyle = 9160;

    public static final int ActionBar_title = 9161;

    public static final int ActionBar_titleTextStyle = 9162;

    /**
     * Numbering picks up at 9164, right after the ActionBarLayout value above. From here through
     * AppCompatTheme_windowNoTitle at 9376, values rise by one per line.
     */
    public static final int ActionMenuItemView_android_minWidth = 9164;

    public static final int ActionMode_background = 9165;

    public static final int ActionMode_backgroundSplit = 9166;

    public static final int ActionMode_closeItemLayout = 9167;

    public static final int ActionMode_height = 9168;

    public static final int ActionMode_subtitleTextStyle = 9169;

    public static final int ActionMode_titleTextStyle = 9170;

    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 9171;

    public static final int ActivityChooserView_initialActivityCount = 9172;

    public static final int ActivityNavigator_android_name = 9173;

    public static final int ActivityNavigator_action = 9174;

    public static final int ActivityNavigator_data = 9175;

    public static final int ActivityNavigator_dataPattern = 9176;

    public static final int ActivityNavigator_targetPackage = 9177;

    public static final int AlertDialog_android_layout = 9178;

    public static final int AlertDialog_buttonIconDimen = 9179;

    public static final int AlertDialog_buttonPanelSideLayout = 9180;

    public static final int AlertDialog_listItemLayout = 9181;

    public static final int AlertDialog_listLayout = 9182;

    public static final int AlertDialog_multiChoiceItemLayout = 9183;

    public static final int AlertDialog_showTitle = 9184;

    public static final int AlertDialog_singleChoiceItemLayout = 9185;

    /**
     * Within a prefix group the names are not alphabetical: dither, visible and variablePadding
     * come in that order. Do not re-sort a group, and do not derive a number from where a name
     * would fall alphabetically. Each field keeps the exact value written for it.
     */
    public static final int AnimatedStateListDrawableCompat_android_dither = 9186;

    public static final int AnimatedStateListDrawableCompat_android_visible = 9187;

    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 9188;

    public static final int AnimatedStateListDrawableCompat_android_constantSize = 9189;

    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 9190;

    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 9191;

    public static final int AnimatedStateListDrawableItem_android_id = 9192;

    public static final int AnimatedStateListDrawableItem_android_drawable = 9193;

    public static final int AnimatedStateListDrawableTransition_android_drawable = 9194;

    public static final int AnimatedStateListDrawableTransition_android_toId = 9195;

    public static final int AnimatedStateListDrawableTransition_android_fromId = 9196;

    public static final int AnimatedStateListDrawableTransition_android_reversible = 9197;

    public static final int AppBarLayout_android_background = 9198;

    public static final int AppBarLayout_android_touchscreenBlocksFocus = 9199;

    public static final int AppBarLayout_android_keyboardNavigationCluster = 9200;

    public static final int AppBarLayout_elevation = 9201;

    public static final int AppBarLayout_expanded = 9202;

    public static final int AppBarLayout_liftOnScroll = 9203;

    public static final int AppBarLayout_liftOnScrollTargetViewId = 9204;

    public static final int AppBarLayout_statusBarForeground = 9205;

    public static final int AppBarLayoutStates_state_collapsed = 9206;

    public static final int AppBarLayoutStates_state_collapsible = 9207;

    public static final int AppBarLayoutStates_state_liftable = 9208;

    public static final int AppBarLayoutStates_state_lifted = 9209;

    public static final int AppBarLayout_Layout_layout_scrollEffect = 9210;

    public static final int AppBarLayout_Layout_layout_scrollFlags = 9211;

    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 9212;

    public static final int AppCompatImageView_android_src = 9213;

    public static final int AppCompatImageView_srcCompat = 9214;

    public static final int AppCompatImageView_tint = 9215;

    public static final int AppCompatImageView_tintMode = 9216;

    public static final int AppCompatSeekBar_android_thumb = 9217;

    public static final int AppCompatSeekBar_tickMark = 9218;

    public static final int AppCompatSeekBar_tickMarkTint = 9219;

    public static final int AppCompatSeekBar_tickMarkTintMode = 9220;

    public static final int AppCompatTextHelper_android_textAppearance = 9221;

    public static final int AppCompatTextHelper_android_drawableTop = 9222;

    public static final int AppCompatTextHelper_android_drawableBottom = 9223;

    public static final int AppCompatTextHelper_android_drawableLeft = 9224;

    public static final int AppCompatTextHelper_android_drawableRight = 9225;

    public static final int AppCompatTextHelper_android_drawableStart = 9226;

    public static final int AppCompatTextHelper_android_drawableEnd = 9227;

    public static final int AppCompatTextView_android_textAppearance = 9228;

    public static final int AppCompatTextView_autoSizeMaxTextSize = 9229;

    public static final int AppCompatTextView_autoSizeMinTextSize = 9230;

    public static final int AppCompatTextView_autoSizePresetSizes = 9231;

    public static final int AppCompatTextView_autoSizeStepGranularity = 9232;

    public static final int AppCompatTextView_autoSizeTextType = 9233;

    public static final int AppCompatTextView_drawableBottomCompat = 9234;

    public static final int AppCompatTextView_drawableEndCompat = 9235;

    public static final int AppCompatTextView_drawableLeftCompat = 9236;

    public static final int AppCompatTextView_drawableRightCompat = 9237;

    public static final int AppCompatTextView_drawableStartCompat = 9238;

    public static final int AppCompatTextView_drawableTint = 9239;

    public static final int AppCompatTextView_drawableTintMode = 9240;

    public static final int AppCompatTextView_drawableTopCompat = 9241;

    public static final int AppCompatTextView_emojiCompatEnabled = 9242;

    public static final int AppCompatTextView_firstBaselineToTopHeight = 9243;

    public static final int AppCompatTextView_fontFamily = 9244;

    public static final int AppCompatTextView_fontVariationSettings = 9245;

    public static final int AppCompatTextView_lastBaselineToBottomHeight = 9246;

    public static final int AppCompatTextView_lineHeight = 9247;

    public static final int AppCompatTextView_textAllCaps = 9248;

    public static final int AppCompatTextView_textLocale = 9249;

    /**
     * In this group, as in CardView and Chip, the android_ names come before the rest. An android_
     * name added later would not follow that pattern unless the values after it shifted too.
     */
    public static final int AppCompatTheme_android_windowIsFloating = 9250;

    public static final int AppCompatTheme_android_windowAnimationStyle = 9251;

    public static final int AppCompatTheme_actionBarDivider = 9252;

    public static final int AppCompatTheme_actionBarItemBackground = 9253;

    public static final int AppCompatTheme_actionBarPopupTheme = 9254;

    public static final int AppCompatTheme_actionBarSize = 9255;

    public static final int AppCompatTheme_actionBarSplitStyle = 9256;

    public static final int AppCompatTheme_actionBarStyle = 9257;

    public static final int AppCompatTheme_actionBarTabBarStyle = 9258;

    public static final int AppCompatTheme_actionBarTabStyle = 9259;

    public static final int AppCompatTheme_actionBarTabTextStyle = 9260;

    public static final int AppCompatTheme_actionBarTheme = 9261;

    public static final int AppCompatTheme_actionBarWidgetTheme = 9262;

    public static final int AppCompatTheme_actionButtonStyle = 9263;

    public static final int AppCompatTheme_actionDropDownStyle = 9264;

    public static final int AppCompatTheme_actionMenuTextAppearance = 9265;

    public static final int AppCompatTheme_actionMenuTextColor = 9266;

    public static final int AppCompatTheme_actionModeBackground = 9267;

    public static final int AppCompatTheme_actionModeCloseButtonStyle = 9268;

    public static final int AppCompatTheme_actionModeCloseContentDescription = 9269;

    public static final int AppCompatTheme_actionModeCloseDrawable = 9270;

    public static final int AppCompatTheme_actionModeCopyDrawable = 9271;

    public static final int AppCompatTheme_actionModeCutDrawable = 9272;

    public static final int AppCompatTheme_actionModeFindDrawable = 9273;

    public static final int AppCompatTheme_actionModePasteDrawable = 9274;

    public static final int AppCompatTheme_actionModePopupWindowStyle = 9275;

    public static final int AppCompatTheme_actionModeSelectAllDrawable = 9276;

    public static final int AppCompatTheme_actionModeShareDrawable = 9277;

    public static final int AppCompatTheme_actionModeSplitBackground = 9278;

    public static final int AppCompatTheme_actionModeStyle = 9279;

    public static final int AppCompatTheme_actionModeTheme = 9280;

    public static final int AppCompatTheme_actionModeWebSearchDrawable = 9281;

    public static final int AppCompatTheme_actionOverflowButtonStyle = 9282;

    public static final int AppCompatTheme_actionOverflowMenuStyle = 9283;

    public static final int AppCompatTheme_activityChooserViewStyle = 9284;

    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 9285;

    public static final int AppCompatTheme_alertDialogCenterButtons = 9286;

    public static final int AppCompatTheme_alertDialogStyle = 9287;

    public static final int AppCompatTheme_alertDialogTheme = 9288;

    public static final int AppCompatTheme_autoCompleteTextViewStyle = 9289;

    public static final int AppCompatTheme_borderlessButtonStyle = 9290;

    public static final int AppCompatTheme_buttonBarButtonStyle = 9291;

    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 9292;

    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 9293;

    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 9294;

    public static final int AppCompatTheme_buttonBarStyle = 9295;

    public static final int AppCompatTheme_buttonStyle = 9296;

    public static final int AppCompatTheme_buttonStyleSmall = 9297;

    public static final int AppCompatTheme_checkboxStyle = 9298;

    public static final int AppCompatTheme_checkedTextViewStyle = 9299;

    public static final int AppCompatTheme_colorAccent = 9300;

    public static final int AppCompatTheme_colorBackgroundFloating = 9301;

    public static final int AppCompatTheme_colorButtonNormal = 9302;

    public static final int AppCompatTheme_colorControlActivated = 9303;

    public static final int AppCompatTheme_colorControlHighlight = 9304;

    public static final int AppCompatTheme_colorControlNormal = 9305;

    public static final int AppCompatTheme_colorError = 9306;

    public static final int AppCompatTheme_colorPrimary = 9307;

    public static final int AppCompatTheme_colorPrimaryDark = 9308;

    public static final int AppCompatTheme_colorSwitchThumbNormal = 9309;

    public static final int AppCompatTheme_controlBackground = 9310;

    public static final int AppCompatTheme_dialogCornerRadius = 9311;

    public static final int AppCompatTheme_dialogPreferredPadding = 9312;

    public static final int AppCompatTheme_dialogTheme = 9313;

    public static final int AppCompatTheme_dividerHorizontal = 9314;

    public static final int AppCompatTheme_dividerVertical = 9315;

    public static final int AppCompatTheme_dropDownListViewStyle = 9316;

    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 9317;

    public static final int AppCompatTheme_editTextBackground = 9318;

    public static final int AppCompatTheme_editTextColor = 9319;

    public static final int AppCompatTheme_editTextStyle = 9320;

    public static final int AppCompatTheme_homeAsUpIndicator = 9321;

    public static final int AppCompatTheme_imageButtonStyle = 9322;

    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 9323;

    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 9324;

    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 9325;

    public static final int AppCompatTheme_listDividerAlertDialog = 9326;

    public static final int AppCompatTheme_listMenuViewStyle = 9327;

    public static final int AppCompatTheme_listPopupWindowStyle = 9328;

    public static final int AppCompatTheme_listPreferredItemHeight = 9329;

    public static final int AppCompatTheme_listPreferredItemHeightLarge = 9330;

    public static final int AppCompatTheme_listPreferredItemHeightSmall = 9331;

    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 9332;

    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 9333;

    public static final int AppCompatTheme_listPreferredItemPaddingRight = 9334;

    public static final int AppCompatTheme_listPreferredItemPaddingStart = 9335;

    public static final int AppCompatTheme_panelBackground = 9336;

    public static final int AppCompatTheme_panelMenuListTheme = 9337;

    public static final int AppCompatTheme_panelMenuListWidth = 9338;

    public static final int AppCompatTheme_popupMenuStyle = 9339;

    public static final int AppCompatTheme_popupWindowStyle = 9340;

    public static final int AppCompatTheme_radioButtonStyle = 9341;

    public static final int AppCompatTheme_ratingBarStyle = 9342;

    public static final int AppCompatTheme_ratingBarStyleIndicator = 9343;

    public static final int AppCompatTheme_ratingBarStyleSmall = 9344;

    public static final int AppCompatTheme_searchViewStyle = 9345;

    public static final int AppCompatTheme_seekBarStyle = 9346;

    public static final int AppCompatTheme_selectableItemBackground = 9347;

    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 9348;

    public static final int AppCompatTheme_spinnerDropDownItemStyle = 9349;

    public static final int AppCompatTheme_spinnerStyle = 9350;

    public static final int AppCompatTheme_switchStyle = 9351;

    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 9352;

    public static final int AppCompatTheme_textAppearanceListItem = 9353;

    public static final int AppCompatTheme_textAppearanceListItemSecondary = 9354;

    public static final int AppCompatTheme_textAppearanceListItemSmall = 9355;

    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 9356;

    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 9357;

    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 9358;

    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 9359;

    public static final int AppCompatTheme_textColorAlertDialogListItem = 9360;

    public static final int AppCompatTheme_textColorSearchUrl = 9361;

    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 9362;

    public static final int AppCompatTheme_toolbarStyle = 9363;

    public static final int AppCompatTheme_tooltipForegroundColor = 9364;

    public static final int AppCompatTheme_tooltipFrameBackground = 9365;

    public static final int AppCompatTheme_viewInflaterClass = 9366;

    public static final int AppCompatTheme_windowActionBar = 9367;

    public static final int AppCompatTheme_windowActionBarOverlay = 9368;

    public static final int AppCompatTheme_windowActionModeOverlay = 9369;

    public static final int AppCompatTheme_windowFixedHeightMajor = 9370;

    public static final int AppCompatTheme_windowFixedHeightMinor = 9371;

    public static final int AppCompatTheme_windowFixedWidthMajor = 9372;

    public static final int AppCompatTheme_windowFixedWidthMinor = 9373;

    public static final int AppCompatTheme_windowMinWidthMajor = 9374;

    public static final int AppCompatTheme_windowMinWidthMinor = 9375;

    public static final int AppCompatTheme_windowNoTitle = 9376;

    public static final int Badge_backgroundColor = 9377;

    public static final int Badge_badgeGravity = 9378;

    public static final int Badge_badgeRadius = 9379;

    public static final int Badge_badgeTextColor = 9380;

    public static final int Badge_badgeWidePadding = 9381;

    public static final int Badge_badgeWithTextRadius = 9382;

    public static final int Badge_horizontalOffset = 9383;

    public static final int Badge_horizontalOffsetWithText = 9384;

    public static final int Badge_maxCharacterCount = 9385;

    public static final int Badge_number = 9386;

    public static final int Badge_verticalOffset = 9387;

    public static final int Badge_verticalOffsetWithText = 9388;

    public static final int BaseProgressIndicator_android_indeterminate = 9389;

    public static final int BaseProgressIndicator_hideAnimationBehavior = 9390;

    public static final int BaseProgressIndicator_indicatorColor = 9391;

    public static final int BaseProgressIndicator_minHideDelay = 9392;

    public static final int BaseProgressIndicator_showAnimationBehavior = 9393;

    public static final int BaseProgressIndicator_showDelay = 9394;

    public static final int BaseProgressIndicator_trackColor = 9395;

    public static final int BaseProgressIndicator_trackCornerRadius = 9396;

    public static final int BaseProgressIndicator_trackThickness = 9397;

    public static final int BottomAppBar_backgroundTint = 9398;

    public static final int BottomAppBar_elevation = 9399;

    public static final int BottomAppBar_fabAlignmentMode = 9400;

    public static final int BottomAppBar_fabAnimationMode = 9401;

    public static final int BottomAppBar_fabCradleMargin = 9402;

    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 9403;

    public static final int BottomAppBar_fabCradleVerticalOffset = 9404;

    public static final int BottomAppBar_hideOnScroll = 9405;

    public static final int BottomAppBar_navigationIconTint = 9406;

    public static final int BottomAppBar_paddingBottomSystemWindowInsets = 9407;

    public static final int BottomAppBar_paddingLeftSystemWindowInsets = 9408;

    public static final int BottomAppBar_paddingRightSystemWindowInsets = 9409;

    public static final int BottomNavigationView_android_minHeight = 9410;

    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 9411;

    public static final int BottomSheetBehavior_Layout_android_maxWidth = 9412;

    public static final int BottomSheetBehavior_Layout_android_maxHeight = 9413;

    public static final int BottomSheetBehavior_Layout_android_elevation = 9414;

    public static final int BottomSheetBehavior_Layout_backgroundTint = 9415;

    public static final int BottomSheetBehavior_Layout_behavior_draggable = 9416;

    public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 9417;

    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 9418;

    public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 9419;

    public static final int BottomSheetBehavior_Layout_behavior_hideable = 9420;

    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 9421;

    public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 9422;

    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 9423;

    public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 9424;

    public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 9425;

    public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 9426;

    public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 9427;

    public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 9428;

    public static final int BottomSheetBehavior_Layout_shapeAppearance = 9429;

    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 9430;

    public static final int ButtonBarLayout_allowStacking = 9431;

    public static final int Capability_queryPatterns = 9432;

    public static final int Capability_shortcutMatchRequired = 9433;

    public static final int CardView_android_minWidth = 9434;

    public static final int CardView_android_minHeight = 9435;

    public static final int CardView_cardBackgroundColor = 9436;

    public static final int CardView_cardCornerRadius = 9437;

    public static final int CardView_cardElevation = 9438;

    public static final int CardView_cardMaxElevation = 9439;

    public static final int CardView_cardPreventCornerOverlap = 9440;

    public static final int CardView_cardUseCompatPadding = 9441;

    public static final int CardView_contentPadding = 9442;

    public static final int CardView_contentPaddingBottom = 9443;

    public static final int CardView_contentPaddingLeft = 9444;

    public static final int CardView_contentPaddingRight = 9445;

    public static final int CardView_contentPaddingTop = 9446;

    public static final int CheckedTextView_android_checkMark = 9447;

    public static final int CheckedTextView_checkMarkCompat = 9448;

    public static final int CheckedTextView_checkMarkTint = 9449;

    public static final int CheckedTextView_checkMarkTintMode = 9450;

    public static final int Chip_android_textAppearance = 9451;

    /**
     * The Chip values skip from 9451 to 9454, and no name in this class uses 9452 or 9453. An
     * offset from Chip_android_textAppearance is therefore wrong. Base + 1 gives 9452, but this
     * second Chip entry holds 9454.
     */
    public static final int Chip_android_ellipsize = 9454;

    public static final int Chip_android_maxWidth = 9455;

    public static final int Chip_android_text = 9456;

    public static final int Chip_android_checkable = 9457;

    /**
     * The numbers jump again here, from 9457 to 9493. That leaves 35 values, 9458 through 9492,
     * that no name in this class uses. The ChipGroup_ entries then run one apart from 9493 to
     * 9499, so ChipGroup_singleSelection is 9493 + 6.
     */
    public static final int ChipGroup_checkedChip = 9493;

    public static final int ChipGroup_chipSpacing = 9494;

    public static final int ChipGroup_chipSpacingHorizontal = 9495;

    public static final int ChipGroup_chipSpacingVertical = 9496;

    public static final int ChipGroup_selectionRequired = 9497;

    public static final int ChipGroup_singleLine = 9498;

    public static final int ChipGroup_singleSelection = 9499;
  }
}
