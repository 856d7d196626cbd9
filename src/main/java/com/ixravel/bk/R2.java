/*
 * Maps Android resource names to fixed int values, sorted by resource kind into nested holder
 * classes, so callers write R2.<kind>.<name>. Nothing runs and nothing changes at run time: every
 * entry is a public static final int set from a literal. That makes each one a constant variable,
 * which the Java compiler copies into every class that reads it. A changed number therefore
 * reaches only code that is recompiled against it, and the entries may appear in switch case
 * labels and annotation arguments. Each kind sits in its own numeric band, and in the values
 * listed no two kinds share a number.
 */
package com.ixravel.bk;

/**
 * Final, with no fields or methods of its own. Its only members are the nested holder classes, so
 * every lookup names two levels, as in R2.anim.fade_in or R2.id_2.save. All values are plain ints,
 * so the compiler will accept a color constant where a drawable is expected. The name of the
 * nested class is the only thing in the source that keeps the kinds apart.
 */
public final class R2 {
  /**
   * Attribute constants named Group_attribute, where the group part can itself hold underscores,
   * as in AppBarLayout_Layout or BottomSheetBehavior_Layout. The values come in three rising runs:
   * decimal 9134 to 9499, hex 0x278a to 0x28ea (10122 to 10474), then decimal 10826 to 11049.
   * Inside a group, the order of declaration often differs from the order of the values, so no
   * code should step from one entry to the next by adding one.
   */
  public static final class styleable {
    
    /**
     * Declared first, yet its value 9163 is one above ActionBar_titleTextStyle (9162), the last
     * ActionBar_ entry. The declarations sort by character code, and 'L' (76) comes before '_'
     * (95), so ActionBarLayout lands ahead of ActionBar_. The values follow a different order that
     * puts the ActionBar_ group first.
     */
    public static final int ActionBarLayout_android_layout_gravity = 9163;

    /**
     * Start of the ActionBar_ group: 29 names from background 9134 through titleTextStyle 9162,
     * each one more than the entry above it. Several suffixes recur in other groups with different
     * numbers; for example, homeAsUpIndicator here is 9149, while AppCompatTheme_homeAsUpIndicator
     * is 9321. Always pick the constant whose group prefix matches the attribute set being read.
     */
    public static final int ActionBar_background = 9134;

    public static final int ActionBar_backgroundSplit = 9135;

    public static final int ActionBar_backgroundStacked = 9136;

    /**
     * The six contentInset constants here (9137 to 9142) have twins in the Toolbar group
     * (Toolbar_contentInsetEnd is 10915). The suffixes match, but the numbers do not, so the two
     * groups cannot be used interchangeably.
     */
    public static final int ActionBar_contentInsetEnd = 9137;

    public static final int ActionBar_contentInsetEndWithActions = 9138;

    public static final int ActionBar_contentInsetLeft = 9139;

    public static final int ActionBar_contentInsetRight = 9140;

    public static final int ActionBar_contentInsetStart = 9141;

    public static final int ActionBar_contentInsetStartWithNavigation = 9142;

    public static final int ActionBar_customNavigationLayout = 9143;

    public static final int ActionBar_displayOptions = 9144;

    public static final int ActionBar_divider = 9145;

    /**
     * ActionBar_elevation is 9146. The same suffix appears as AppBarLayout_elevation 9201,
     * BottomAppBar_elevation 9399, MaterialButton_elevation 0x2828 (10280) and
     * NavigationBarView_elevation 0x28d9. There is also a separate android_elevation form, such as
     * Transform_android_elevation 10958.
     */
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
     * ActionMenuItemView_android_minWidth takes 9164, the first number after ActionBarLayout's
     * 9163. From here the decimal run keeps climbing in step with the declarations until the Chip
     * entries.
     */
    public static final int ActionMenuItemView_android_minWidth = 9164;

    /**
     * The ActionMode group reuses suffixes from ActionBar (background, backgroundSplit, height,
     * subtitleTextStyle, titleTextStyle) under new numbers, 9165 to 9170. For instance,
     * ActionMode_height is 9168 but ActionBar_height is 9147.
     */
    public static final int ActionMode_background = 9165;

    public static final int ActionMode_backgroundSplit = 9166;

    public static final int ActionMode_closeItemLayout = 9167;

    public static final int ActionMode_height = 9168;

    public static final int ActionMode_subtitleTextStyle = 9169;

    public static final int ActionMode_titleTextStyle = 9170;

    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 9171;

    public static final int ActivityChooserView_initialActivityCount = 9172;

    /**
     * android_name (9173) is declared before action (9174), although "action" sorts ahead of
     * "android_name" by letter. In this decimal run, each group's android_ entries come first and
     * take its lowest numbers. The rest follow in name order.
     */
    public static final int ActivityNavigator_android_name = 9173;

    /**
     * ActivityNavigator_action is 9174, while NavDeepLink_action in the hex run is 0x28cc (10444).
     * Each group has its own copy of a shared suffix.
     */
    public static final int ActivityNavigator_action = 9174;

    public static final int ActivityNavigator_data = 9175;

    public static final int ActivityNavigator_dataPattern = 9176;

    public static final int ActivityNavigator_targetPackage = 9177;

    /**
     * AlertDialog_android_layout (9178) leads its group for the same android_-first reason. The
     * separate style class also has an AlertDialog_AppCompat entry (8014). A shared prefix across
     * nested classes does not link the two.
     */
    public static final int AlertDialog_android_layout = 9178;

    public static final int AlertDialog_buttonIconDimen = 9179;

    public static final int AlertDialog_buttonPanelSideLayout = 9180;

    public static final int AlertDialog_listItemLayout = 9181;

    public static final int AlertDialog_listLayout = 9182;

    public static final int AlertDialog_multiChoiceItemLayout = 9183;

    /**
     * AlertDialog_showTitle is 9184. The bare name showTitle also appears as attr.showTitle 1138
     * and id_2.showTitle 6614. These are three separate numbers in three bands.
     */
    public static final int AlertDialog_showTitle = 9184;

    public static final int AlertDialog_singleChoiceItemLayout = 9185;

    /**
     * The android_ entries of this group are not in name order among themselves: dither 9186,
     * visible 9187, variablePadding 9188, constantSize 9189, enterFadeDuration 9190,
     * exitFadeDuration 9191. The declarations follow the values, so a lookup must go by name.
     */
    public static final int AnimatedStateListDrawableCompat_android_dither = 9186;

    public static final int AnimatedStateListDrawableCompat_android_visible = 9187;

    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 9188;

    public static final int AnimatedStateListDrawableCompat_android_constantSize = 9189;

    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 9190;

    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 9191;

    /**
     * AnimatedStateListDrawableItem has only two entries, id 9192 and drawable 9193.
     * AnimatedStateListDrawableTransition then starts at 9194 with drawable, not at toId. So
     * android_drawable exists twice, and the two values differ by one.
     */
    public static final int AnimatedStateListDrawableItem_android_id = 9192;

    public static final int AnimatedStateListDrawableItem_android_drawable = 9193;

    public static final int AnimatedStateListDrawableTransition_android_drawable = 9194;

    public static final int AnimatedStateListDrawableTransition_android_toId = 9195;

    public static final int AnimatedStateListDrawableTransition_android_fromId = 9196;

    public static final int AnimatedStateListDrawableTransition_android_reversible = 9197;

    /**
     * AppBarLayout_ covers 9198 to 9205. The AppBarLayoutStates group (9206 to 9209) and the
     * AppBarLayout_Layout group (9210 to 9212) follow it. Finding a group from a name means
     * reading past the first underscore, since AppBarLayout_Layout_layout_scrollFlags belongs to
     * AppBarLayout_Layout.
     */
    public static final int AppBarLayout_android_background = 9198;

    public static final int AppBarLayout_android_touchscreenBlocksFocus = 9199;

    public static final int AppBarLayout_android_keyboardNavigationCluster = 9200;

    public static final int AppBarLayout_elevation = 9201;

    public static final int AppBarLayout_expanded = 9202;

    public static final int AppBarLayout_liftOnScroll = 9203;

    public static final int AppBarLayout_liftOnScrollTargetViewId = 9204;

    public static final int AppBarLayout_statusBarForeground = 9205;

    /**
     * The four state_ entries (9206 to 9209) share suffixes with attr.state_collapsed 1176 through
     * attr.state_lifted 1180. In attr, state_dragged (1178) sits between them, so the two lists do
     * not line up one to one.
     */
    public static final int AppBarLayoutStates_state_collapsed = 9206;

    public static final int AppBarLayoutStates_state_collapsible = 9207;

    public static final int AppBarLayoutStates_state_liftable = 9208;

    public static final int AppBarLayoutStates_state_lifted = 9209;

    /**
     * The group prefix here is AppBarLayout_Layout, and the attribute part is layout_scrollEffect,
     * layout_scrollFlags or layout_scrollInterpolator. That gives "Layout_layout" twice in a row.
     * Its values, 9210 to 9212, come right after AppBarLayoutStates.
     */
    public static final int AppBarLayout_Layout_layout_scrollEffect = 9210;

    public static final int AppBarLayout_Layout_layout_scrollFlags = 9211;

    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 9212;

    /**
     * AppCompatImageView_android_src (9213) and AppCompatImageView_srcCompat (9214) are separate
     * constants. The android_ form comes first and is one lower. Code that reads both must hold
     * both numbers.
     */
    public static final int AppCompatImageView_android_src = 9213;

    public static final int AppCompatImageView_srcCompat = 9214;

    public static final int AppCompatImageView_tint = 9215;

    public static final int AppCompatImageView_tintMode = 9216;

    public static final int AppCompatSeekBar_android_thumb = 9217;

    public static final int AppCompatSeekBar_tickMark = 9218;

    public static final int AppCompatSeekBar_tickMarkTint = 9219;

    public static final int AppCompatSeekBar_tickMarkTintMode = 9220;

    /**
     * The six drawable sides run Top 9222, Bottom 9223, Left 9224, Right 9225, Start 9226, End
     * 9227. That is not their name order. The Compat versions in AppCompatTextView (9234 to 9241)
     * follow name order, so the same side has different relative positions in the two groups.
     */
    public static final int AppCompatTextHelper_android_textAppearance = 9221;

    public static final int AppCompatTextHelper_android_drawableTop = 9222;

    public static final int AppCompatTextHelper_android_drawableBottom = 9223;

    public static final int AppCompatTextHelper_android_drawableLeft = 9224;

    public static final int AppCompatTextHelper_android_drawableRight = 9225;

    public static final int AppCompatTextHelper_android_drawableStart = 9226;

    public static final int AppCompatTextHelper_android_drawableEnd = 9227;

    /**
     * android_textAppearance also exists as AppCompatTextHelper 9221, Chip 9451, MaterialTextView
     * 0x2876 (10358), ThemeEnforcement 10892 and Tooltip 10940. This one, 9228, belongs only to
     * AppCompatTextView.
     */
    public static final int AppCompatTextView_android_textAppearance = 9228;

    public static final int AppCompatTextView_autoSizeMaxTextSize = 9229;

    public static final int AppCompatTextView_autoSizeMinTextSize = 9230;

    public static final int AppCompatTextView_autoSizePresetSizes = 9231;

    public static final int AppCompatTextView_autoSizeStepGranularity = 9232;

    public static final int AppCompatTextView_autoSizeTextType = 9233;

    /**
     * The Compat drawable entries run Bottom 9234, End 9235, Left 9236, Right 9237, Start 9238,
     * then drawableTint 9239 and drawableTintMode 9240, then Top 9241. Plain name order puts Tint
     * and TintMode before TopCompat.
     */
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

    /**
     * AppCompatTextView_lineHeight is 9247. The lineHeight suffix shows up again as
     * MaterialTextAppearance_lineHeight 0x2875 and MaterialTextView_lineHeight 0x2878, next to
     * separate android_lineHeight entries (0x2874, 0x2877).
     */
    public static final int AppCompatTextView_lineHeight = 9247;

    public static final int AppCompatTextView_textAllCaps = 9248;

    public static final int AppCompatTextView_textLocale = 9249;

    /**
     * AppCompatTheme_ is the largest decimal group: 127 names from 9250 to 9376, each one above
     * the entry before it. Its two android_ entries take 9250 and 9251, and the rest follow by
     * name from actionBarDivider onward.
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

    /**
     * The color entries of AppCompatTheme run from colorAccent 9300 to colorSwitchThumbNormal
     * 9309. These are attribute constants, not colors; the color resources live in the nested
     * color class, in the 1815 to 2189 band.
     */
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

    /**
     * AppCompatTheme_homeAsUpIndicator (9321) and ActionBar_homeAsUpIndicator (9149) share a
     * suffix but are 172 apart.
     */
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

    /**
     * AppCompatTheme_switchStyle is 9351, while attr.switchStyle is 1203. The styleable number is
     * not the attr number plus a fixed amount across groups: here the gap is 8148, but for
     * windowActionBar (9367 against 1429) it is 7938.
     */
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

    /**
     * The window entries run from windowActionBar 9367 to windowNoTitle 9376, matching
     * attr.windowActionBar 1429 to attr.windowNoTitle 1438 in both order and count (ten each).
     */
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

    /**
     * Badge_ fills 9377 to 9388. Badge_verticalOffset (9387) has a twin in attr.verticalOffset
     * 1398, and verticalOffsetWithText (9388) has one in attr.verticalOffsetWithText 1399.
     */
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

    /**
     * android_indeterminate (9389) comes first; the Material entries follow from 9390 to 9397.
     * BaseProgressIndicator_trackColor and attr.trackColor (1340) share a suffix but not a number.
     */
    public static final int BaseProgressIndicator_android_indeterminate = 9389;

    public static final int BaseProgressIndicator_hideAnimationBehavior = 9390;

    public static final int BaseProgressIndicator_indicatorColor = 9391;

    public static final int BaseProgressIndicator_minHideDelay = 9392;

    public static final int BaseProgressIndicator_showAnimationBehavior = 9393;

    public static final int BaseProgressIndicator_showDelay = 9394;

    public static final int BaseProgressIndicator_trackColor = 9395;

    public static final int BaseProgressIndicator_trackCornerRadius = 9396;

    public static final int BaseProgressIndicator_trackThickness = 9397;

    /**
     * BottomAppBar_backgroundTint is 9398. The same suffix is 9415 in BottomSheetBehavior_Layout,
     * 0x2825 in MaterialButton, 0x28d8 in NavigationBarView, 10947 in Tooltip and 10981 in
     * ViewBackgroundHelper.
     */
    public static final int BottomAppBar_backgroundTint = 9398;

    public static final int BottomAppBar_elevation = 9399;

    public static final int BottomAppBar_fabAlignmentMode = 9400;

    public static final int BottomAppBar_fabAnimationMode = 9401;

    public static final int BottomAppBar_fabCradleMargin = 9402;

    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 9403;

    public static final int BottomAppBar_fabCradleVerticalOffset = 9404;

    public static final int BottomAppBar_hideOnScroll = 9405;

    public static final int BottomAppBar_navigationIconTint = 9406;

    /**
     * The three system-window-insets paddings (9407 to 9409) cover Bottom, Left and Right only.
     * BottomSheetBehavior_Layout carries four, Bottom through Top, at 9425 to 9428.
     */
    public static final int BottomAppBar_paddingBottomSystemWindowInsets = 9407;

    public static final int BottomAppBar_paddingLeftSystemWindowInsets = 9408;

    public static final int BottomAppBar_paddingRightSystemWindowInsets = 9409;

    public static final int BottomNavigationView_android_minHeight = 9410;

    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 9411;

    /**
     * In this group, maxWidth (9412) comes before maxHeight (9413), and both come before elevation
     * (9414). That is value order for the android_ entries, not name order.
     */
    public static final int BottomSheetBehavior_Layout_android_maxWidth = 9412;

    public static final int BottomSheetBehavior_Layout_android_maxHeight = 9413;

    public static final int BottomSheetBehavior_Layout_android_elevation = 9414;

    public static final int BottomSheetBehavior_Layout_backgroundTint = 9415;

    public static final int BottomSheetBehavior_Layout_behavior_draggable = 9416;

    public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 9417;

    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 9418;

    public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 9419;

    public static final int BottomSheetBehavior_Layout_behavior_hideable = 9420;

    /**
     * behavior_peekHeight is 9421 inside a group that runs from 9412 to 9430. Its neighbours
     * behavior_hideable (9420) and behavior_saveFlags (9422) are one step away on each side.
     */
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

    /**
     * ButtonBarLayout has one entry, 9431. Capability follows with two, 9432 and 9433.
     * Capability_shortcutMatchRequired (9433) pairs by name with attr.shortcutMatchRequired
     * (1130).
     */
    public static final int ButtonBarLayout_allowStacking = 9431;

    public static final int Capability_queryPatterns = 9432;

    public static final int Capability_shortcutMatchRequired = 9433;

    /**
     * In CardView, android_minWidth (9434) comes before android_minHeight (9435). The card entries
     * then run from 9436 to contentPaddingTop 9446.
     */
    public static final int CardView_android_minWidth = 9434;

    public static final int CardView_android_minHeight = 9435;

    public static final int CardView_cardBackgroundColor = 9436;

    public static final int CardView_cardCornerRadius = 9437;

    public static final int CardView_cardElevation = 9438;

    public static final int CardView_cardMaxElevation = 9439;

    public static final int CardView_cardPreventCornerOverlap = 9440;

    public static final int CardView_cardUseCompatPadding = 9441;

    /**
     * contentPadding (9442) and its four side forms (9443 to 9446) are separate constants. Reading
     * one does not read the others.
     */
    public static final int CardView_contentPadding = 9442;

    public static final int CardView_contentPaddingBottom = 9443;

    public static final int CardView_contentPaddingLeft = 9444;

    public static final int CardView_contentPaddingRight = 9445;

    public static final int CardView_contentPaddingTop = 9446;

    /**
     * The CheckedTextView entries take 9447 to 9450, with android_checkMark first and then
     * checkMarkCompat, checkMarkTint and checkMarkTintMode.
     */
    public static final int CheckedTextView_android_checkMark = 9447;

    public static final int CheckedTextView_checkMarkCompat = 9448;

    public static final int CheckedTextView_checkMarkTint = 9449;

    public static final int CheckedTextView_checkMarkTintMode = 9450;

    /**
     * Chip_android_textAppearance is 9451, and the next Chip constant, android_ellipsize, is 9454,
     * so the values here do not step by one. The four android_ entries after it run 9454 to 9457,
     * and ChipGroup picks up at 9493.
     */
    public static final int Chip_android_textAppearance = 9451;

    public static final int Chip_android_ellipsize = 9454;

    public static final int Chip_android_maxWidth = 9455;

    public static final int Chip_android_text = 9456;

    public static final int Chip_android_checkable = 9457;

    /**
     * ChipGroup_ takes 9493 to 9499. ChipGroup_selectionRequired (9497) pairs by name with
     * MaterialButtonToggleGroup_selectionRequired 0x2835 (10293) and attr.selectionRequired 1102.
     */
    public static final int ChipGroup_checkedChip = 9493;

    public static final int ChipGroup_chipSpacing = 9494;

    public static final int ChipGroup_chipSpacingHorizontal = 9495;

    public static final int ChipGroup_chipSpacingVertical = 9496;

    public static final int ChipGroup_selectionRequired = 9497;

    public static final int ChipGroup_singleLine = 9498;

    /**
     * ChipGroup_singleSelection, at 9499, is the highest value in the first decimal run. The next
     * entry is written in hex.
     */
    public static final int ChipGroup_singleSelection = 9499;
        /**
         * The switch to hex literals and deeper indentation changes nothing for the compiler.
         * 0x00002790 is 2·4096 + 7·256 + 9·16 = 10128, so this run lies above the decimal run that
         * ended at 9499. In this group the values go left 10128, top 10129, right 10130, unlike
         * the name order of left, right, top.
         */
        public static final int LayerDrawableItem_android_left = 0x00002790;
        public static final int LayerDrawableItem_android_right = 0x00002792;
        public static final int LayerDrawableItem_android_top = 0x00002791;
        /**
         * The LayerDrawable_ entries (0x278a to 0x278d, or 10122 to 10125) are lower than the
         * LayerDrawableItem ones declared above them. The declarations sort by character code,
         * which puts 'I' (73) before '_' (95). The values go visible, opacity, autoMirrored,
         * paddingMode.
         */
        public static final int LayerDrawable_android_autoMirrored = 0x0000278c;
        public static final int LayerDrawable_android_opacity = 0x0000278b;
        public static final int LayerDrawable_android_paddingMode = 0x0000278d;
        public static final int LayerDrawable_android_visible = 0x0000278a;
        /**
         * The Layout_ group holds 67 constants from 0x2794 (10132) to 0x27d6 (10198). The nine
         * android_ entries come first in value: orientation 0x2794, width, height, then margins in
         * the order Left, Top, Right, Bottom, Start, End ending at 0x279c. After them,
         * barrierAllowsGoneWidgets at 0x279d starts the name-ordered rest.
         */
        public static final int Layout_android_layout_height = 0x00002796;
        public static final int Layout_android_layout_marginBottom = 0x0000279a;
        public static final int Layout_android_layout_marginEnd = 0x0000279c;
        public static final int Layout_android_layout_marginLeft = 0x00002797;
        public static final int Layout_android_layout_marginRight = 0x00002799;
        public static final int Layout_android_layout_marginStart = 0x0000279b;
        public static final int Layout_android_layout_marginTop = 0x00002798;
        public static final int Layout_android_layout_width = 0x00002795;
        public static final int Layout_android_orientation = 0x00002794;
        public static final int Layout_barrierAllowsGoneWidgets = 0x0000279d;
        public static final int Layout_barrierDirection = 0x0000279e;
        public static final int Layout_barrierMargin = 0x0000279f;
        public static final int Layout_chainUseRtl = 0x000027a0;
        public static final int Layout_constraint_referenced_ids = 0x000027a1;
        public static final int Layout_layout_constrainedHeight = 0x000027a2;
        public static final int Layout_layout_constrainedWidth = 0x000027a3;
        /**
         * The constraint entries are plain attribute constants:
         * Layout_layout_constraintBaseline_creator is 0x27a4 (10148). The double "layout" comes
         * from the Layout group prefix followed by an attribute whose name starts with layout_.
         */
        public static final int Layout_layout_constraintBaseline_creator = 0x000027a4;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 0x000027a5;
        public static final int Layout_layout_constraintBottom_creator = 0x000027a6;
        public static final int Layout_layout_constraintBottom_toBottomOf = 0x000027a7;
        public static final int Layout_layout_constraintBottom_toTopOf = 0x000027a8;
        public static final int Layout_layout_constraintCircle = 0x000027a9;
        public static final int Layout_layout_constraintCircleAngle = 0x000027aa;
        public static final int Layout_layout_constraintCircleRadius = 0x000027ab;
        public static final int Layout_layout_constraintDimensionRatio = 0x000027ac;
        public static final int Layout_layout_constraintEnd_toEndOf = 0x000027ad;
        public static final int Layout_layout_constraintEnd_toStartOf = 0x000027ae;
        public static final int Layout_layout_constraintGuide_begin = 0x000027af;
        public static final int Layout_layout_constraintGuide_end = 0x000027b0;
        public static final int Layout_layout_constraintGuide_percent = 0x000027b1;
        public static final int Layout_layout_constraintHeight_default = 0x000027b2;
        public static final int Layout_layout_constraintHeight_max = 0x000027b3;
        public static final int Layout_layout_constraintHeight_min = 0x000027b4;
        public static final int Layout_layout_constraintHeight_percent = 0x000027b5;
        public static final int Layout_layout_constraintHorizontal_bias = 0x000027b6;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 0x000027b7;
        public static final int Layout_layout_constraintHorizontal_weight = 0x000027b8;
        public static final int Layout_layout_constraintLeft_creator = 0x000027b9;
        public static final int Layout_layout_constraintLeft_toLeftOf = 0x000027ba;
        public static final int Layout_layout_constraintLeft_toRightOf = 0x000027bb;
        public static final int Layout_layout_constraintRight_creator = 0x000027bc;
        public static final int Layout_layout_constraintRight_toLeftOf = 0x000027bd;
        public static final int Layout_layout_constraintRight_toRightOf = 0x000027be;
        public static final int Layout_layout_constraintStart_toEndOf = 0x000027bf;
        public static final int Layout_layout_constraintStart_toStartOf = 0x000027c0;
        public static final int Layout_layout_constraintTop_creator = 0x000027c1;
        public static final int Layout_layout_constraintTop_toBottomOf = 0x000027c2;
        public static final int Layout_layout_constraintTop_toTopOf = 0x000027c3;
        public static final int Layout_layout_constraintVertical_bias = 0x000027c4;
        public static final int Layout_layout_constraintVertical_chainStyle = 0x000027c5;
        public static final int Layout_layout_constraintVertical_weight = 0x000027c6;
        public static final int Layout_layout_constraintWidth_default = 0x000027c7;
        public static final int Layout_layout_constraintWidth_max = 0x000027c8;
        public static final int Layout_layout_constraintWidth_min = 0x000027c9;
        public static final int Layout_layout_constraintWidth_percent = 0x000027ca;
        public static final int Layout_layout_editor_absoluteX = 0x000027cb;
        public static final int Layout_layout_editor_absoluteY = 0x000027cc;
        /**
         * The six goneMargin entries (0x27cd to 0x27d2) are separate from the
         * android_layout_margin entries (0x2797 to 0x279c) even where the side is the same. For
         * example, goneMarginLeft is 0x27cf but android_layout_marginLeft is 0x2797.
         */
        public static final int Layout_layout_goneMarginBottom = 0x000027cd;
        public static final int Layout_layout_goneMarginEnd = 0x000027ce;
        public static final int Layout_layout_goneMarginLeft = 0x000027cf;
        public static final int Layout_layout_goneMarginRight = 0x000027d0;
        public static final int Layout_layout_goneMarginStart = 0x000027d1;
        public static final int Layout_layout_goneMarginTop = 0x000027d2;
        /**
         * Layout_maxHeight, maxWidth, minHeight and minWidth (0x27d3 to 0x27d6) have no android_
         * prefix. They are not the android_ forms found in other groups, such as
         * CardView_android_minHeight 9435 or TextInputLayout_android_maxWidth 10829.
         */
        public static final int Layout_maxHeight = 0x000027d3;
        public static final int Layout_maxWidth = 0x000027d4;
        public static final int Layout_minHeight = 0x000027d5;
        public static final int Layout_minWidth = 0x000027d6;
        /**
         * LinearLayoutCompat_Layout_ (0x27e0 to 0x27e3) is declared before
         * LinearLayoutCompat_android_ (from 0x27d7), because 'L' (76) sorts below 'a' (97). In
         * value, the whole LinearLayoutCompat family starts at 0x27d7 = 10199, the number right
         * after Layout_minWidth 10198.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x000027e0;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 0x000027e2;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x000027e3;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 0x000027e1;
        public static final int LinearLayoutCompat_android_baselineAligned = 0x000027d9;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x000027da;
        /**
         * The android_ entries of LinearLayoutCompat go gravity 0x27d7, orientation 0x27d8,
         * baselineAligned 0x27d9, baselineAlignedChildIndex 0x27da, weightSum 0x27db. The
         * declarations follow name order instead.
         */
        public static final int LinearLayoutCompat_android_gravity = 0x000027d7;
        public static final int LinearLayoutCompat_android_orientation = 0x000027d8;
        public static final int LinearLayoutCompat_android_weightSum = 0x000027db;
        public static final int LinearLayoutCompat_divider = 0x000027dc;
        public static final int LinearLayoutCompat_dividerPadding = 0x000027dd;
        public static final int LinearLayoutCompat_measureWithLargestChild = 0x000027de;
        public static final int LinearLayoutCompat_showDividers = 0x000027df;
        public static final int LinearProgressIndicator_indeterminateAnimationType = 0x000027e4;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 0x000027e5;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x000027e6;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x000027e7;
        public static final int LoadingImageView_circleCrop = 0x000027e8;
        public static final int LoadingImageView_imageAspectRatio = 0x000027e9;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0x000027ea;
        /**
         * The LottieAnimationView group holds 17 constants, 0x27eb to 0x27fb, one per lottie_
         * attribute. The declarations and values rise together here.
         */
        public static final int LottieAnimationView_lottie_autoPlay = 0x000027eb;
        public static final int LottieAnimationView_lottie_cacheComposition = 0x000027ec;
        public static final int LottieAnimationView_lottie_colorFilter = 0x000027ed;
        public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 0x000027ee;
        public static final int LottieAnimationView_lottie_fallbackRes = 0x000027ef;
        public static final int LottieAnimationView_lottie_fileName = 0x000027f0;
        public static final int LottieAnimationView_lottie_ignoreDisabledSystemAnimations = 0x000027f1;
        public static final int LottieAnimationView_lottie_imageAssetsFolder = 0x000027f2;
        public static final int LottieAnimationView_lottie_loop = 0x000027f3;
        public static final int LottieAnimationView_lottie_progress = 0x000027f4;
        public static final int LottieAnimationView_lottie_rawRes = 0x000027f5;
        public static final int LottieAnimationView_lottie_renderMode = 0x000027f6;
        public static final int LottieAnimationView_lottie_repeatCount = 0x000027f7;
        public static final int LottieAnimationView_lottie_repeatMode = 0x000027f8;
        public static final int LottieAnimationView_lottie_scale = 0x000027f9;
        public static final int LottieAnimationView_lottie_speed = 0x000027fa;
        public static final int LottieAnimationView_lottie_url = 0x000027fb;
        /**
         * MapAttrs_ runs from 0x27fc (10236) to 0x2813 (10259), 24 entries in name order. Names
         * such as uiCompass (0x280a) and zOrderOnTop (0x2813) pair with attr.uiCompass 1373 and
         * attr.zOrderOnTop 1442, but their numbers are far apart.
         */
        public static final int MapAttrs_ambientEnabled = 0x000027fc;
        public static final int MapAttrs_cameraBearing = 0x000027fd;
        public static final int MapAttrs_cameraMaxZoomPreference = 0x000027fe;
        public static final int MapAttrs_cameraMinZoomPreference = 0x000027ff;
        public static final int MapAttrs_cameraTargetLat = 0x00002800;
        public static final int MapAttrs_cameraTargetLng = 0x00002801;
        public static final int MapAttrs_cameraTilt = 0x00002802;
        public static final int MapAttrs_cameraZoom = 0x00002803;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 0x00002804;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 0x00002805;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 0x00002806;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 0x00002807;
        public static final int MapAttrs_liteMode = 0x00002808;
        public static final int MapAttrs_mapType = 0x00002809;
        public static final int MapAttrs_uiCompass = 0x0000280a;
        public static final int MapAttrs_uiMapToolbar = 0x0000280b;
        public static final int MapAttrs_uiRotateGestures = 0x0000280c;
        public static final int MapAttrs_uiScrollGestures = 0x0000280d;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 0x0000280e;
        public static final int MapAttrs_uiTiltGestures = 0x0000280f;
        public static final int MapAttrs_uiZoomControls = 0x00002810;
        public static final int MapAttrs_uiZoomGestures = 0x00002811;
        public static final int MapAttrs_useViewLifecycle = 0x00002812;
        public static final int MapAttrs_zOrderOnTop = 0x00002813;
        /**
         * MaterialAlertDialogTheme_ (0x2818 to 0x281d) is declared before MaterialAlertDialog_
         * (0x2814 to 0x2817), because 'T' (84) sorts below '_' (95). In value order, the four
         * backgroundInset entries come first.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 0x00002818;
        public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 0x00002819;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 0x0000281a;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 0x0000281b;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 0x0000281c;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 0x0000281d;
        public static final int MaterialAlertDialog_backgroundInsetBottom = 0x00002814;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 0x00002815;
        public static final int MaterialAlertDialog_backgroundInsetStart = 0x00002816;
        public static final int MaterialAlertDialog_backgroundInsetTop = 0x00002817;
        public static final int MaterialAutoCompleteTextView_android_inputType = 0x0000281e;
        /**
         * MaterialButtonToggleGroup_ (0x2834 to 0x2836) is declared ahead of MaterialButton_,
         * whose values run from 0x281f (10271) to 0x2833 (10291). It sorts earlier by name but
         * sits higher by value.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 0x00002834;
        public static final int MaterialButtonToggleGroup_selectionRequired = 0x00002835;
        public static final int MaterialButtonToggleGroup_singleSelection = 0x00002836;
        /**
         * In value, MaterialButton starts with android_background 0x281f. The insets follow as
         * Left 0x2820, Right 0x2821, Top 0x2822, Bottom 0x2823, then android_checkable 0x2824. The
         * Material entries follow from backgroundTint 0x2825.
         */
        public static final int MaterialButton_android_background = 0x0000281f;
        public static final int MaterialButton_android_checkable = 0x00002824;
        public static final int MaterialButton_android_insetBottom = 0x00002823;
        public static final int MaterialButton_android_insetLeft = 0x00002820;
        public static final int MaterialButton_android_insetRight = 0x00002821;
        public static final int MaterialButton_android_insetTop = 0x00002822;
        public static final int MaterialButton_backgroundTint = 0x00002825;
        public static final int MaterialButton_backgroundTintMode = 0x00002826;
        public static final int MaterialButton_cornerRadius = 0x00002827;
        public static final int MaterialButton_elevation = 0x00002828;
        public static final int MaterialButton_icon = 0x00002829;
        public static final int MaterialButton_iconGravity = 0x0000282a;
        public static final int MaterialButton_iconPadding = 0x0000282b;
        public static final int MaterialButton_iconSize = 0x0000282c;
        public static final int MaterialButton_iconTint = 0x0000282d;
        public static final int MaterialButton_iconTintMode = 0x0000282e;
        public static final int MaterialButton_rippleColor = 0x0000282f;
        public static final int MaterialButton_shapeAppearance = 0x00002830;
        public static final int MaterialButton_shapeAppearanceOverlay = 0x00002831;
        public static final int MaterialButton_strokeColor = 0x00002832;
        public static final int MaterialButton_strokeWidth = 0x00002833;
        /**
         * The insets of MaterialCalendarItem use the same Left, Right, Top, Bottom order as
         * MaterialButton, from 0x2841 to 0x2844, but with new numbers.
         * MaterialCalendarItem_android_insetLeft (0x2841) is 32 above
         * MaterialButton_android_insetLeft (0x2820).
         */
        public static final int MaterialCalendarItem_android_insetBottom = 0x00002844;
        public static final int MaterialCalendarItem_android_insetLeft = 0x00002841;
        public static final int MaterialCalendarItem_android_insetRight = 0x00002842;
        public static final int MaterialCalendarItem_android_insetTop = 0x00002843;
        public static final int MaterialCalendarItem_itemFillColor = 0x00002845;
        public static final int MaterialCalendarItem_itemShapeAppearance = 0x00002846;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 0x00002847;
        public static final int MaterialCalendarItem_itemStrokeColor = 0x00002848;
        public static final int MaterialCalendarItem_itemStrokeWidth = 0x00002849;
        public static final int MaterialCalendarItem_itemTextColor = 0x0000284a;
        /**
         * The mcv_ entries (0x284b to 0x285c) rise with the declarations. They sit above both
         * MaterialCalendarItem (from 0x2841) and the MaterialCalendar_ group declared below them.
         */
        public static final int MaterialCalendarView_mcv_allowClickDaysOutsideCurrentMonth = 0x0000284b;
        public static final int MaterialCalendarView_mcv_calendarMode = 0x0000284c;
        public static final int MaterialCalendarView_mcv_dateTextAppearance = 0x0000284d;
        public static final int MaterialCalendarView_mcv_firstDayOfWeek = 0x0000284e;
        public static final int MaterialCalendarView_mcv_headerTextAppearance = 0x0000284f;
        public static final int MaterialCalendarView_mcv_leftArrow = 0x00002850;
        public static final int MaterialCalendarView_mcv_monthLabels = 0x00002851;
        public static final int MaterialCalendarView_mcv_rightArrow = 0x00002852;
        public static final int MaterialCalendarView_mcv_selectionColor = 0x00002853;
        public static final int MaterialCalendarView_mcv_selectionMode = 0x00002854;
        public static final int MaterialCalendarView_mcv_showOtherDates = 0x00002855;
        public static final int MaterialCalendarView_mcv_showWeekDays = 0x00002856;
        public static final int MaterialCalendarView_mcv_tileHeight = 0x00002857;
        public static final int MaterialCalendarView_mcv_tileSize = 0x00002858;
        public static final int MaterialCalendarView_mcv_tileWidth = 0x00002859;
        public static final int MaterialCalendarView_mcv_titleAnimationOrientation = 0x0000285a;
        public static final int MaterialCalendarView_mcv_weekDayLabels = 0x0000285b;
        public static final int MaterialCalendarView_mcv_weekDayTextAppearance = 0x0000285c;
        /**
         * MaterialCalendar_ takes 0x2837 to 0x2840 (10295 to 10304), lower than the
         * MaterialCalendarItem and MaterialCalendarView entries declared above it. The underscore
         * sorts after the uppercase letters that begin those longer names.
         */
        public static final int MaterialCalendar_android_windowFullscreen = 0x00002837;
        public static final int MaterialCalendar_dayInvalidStyle = 0x00002838;
        public static final int MaterialCalendar_daySelectedStyle = 0x00002839;
        public static final int MaterialCalendar_dayStyle = 0x0000283a;
        public static final int MaterialCalendar_dayTodayStyle = 0x0000283b;
        public static final int MaterialCalendar_nestedScrollable = 0x0000283c;
        public static final int MaterialCalendar_rangeFillColor = 0x0000283d;
        public static final int MaterialCalendar_yearSelectedStyle = 0x0000283e;
        public static final int MaterialCalendar_yearStyle = 0x0000283f;
        public static final int MaterialCalendar_yearTodayStyle = 0x00002840;
        /**
         * MaterialCardView_android_checkable is 0x285d, the number after the last mcv_ entry
         * 0x285c. The card group runs from there to strokeWidth 0x2868.
         */
        public static final int MaterialCardView_android_checkable = 0x0000285d;
        public static final int MaterialCardView_cardForegroundColor = 0x0000285e;
        public static final int MaterialCardView_checkedIcon = 0x0000285f;
        public static final int MaterialCardView_checkedIconMargin = 0x00002860;
        public static final int MaterialCardView_checkedIconSize = 0x00002861;
        public static final int MaterialCardView_checkedIconTint = 0x00002862;
        public static final int MaterialCardView_rippleColor = 0x00002863;
        public static final int MaterialCardView_shapeAppearance = 0x00002864;
        public static final int MaterialCardView_shapeAppearanceOverlay = 0x00002865;
        /**
         * MaterialCardView_state_dragged (0x2866) is an attribute constant for this group,
         * separate from attr.state_dragged (1178).
         */
        public static final int MaterialCardView_state_dragged = 0x00002866;
        public static final int MaterialCardView_strokeColor = 0x00002867;
        public static final int MaterialCardView_strokeWidth = 0x00002868;
        /**
         * MaterialCheckBox (0x2869, 0x286a) and MaterialRadioButton (0x286f, 0x2870) each have
         * buttonTint and useMaterialThemeColors. The pairs share suffixes, but their numbers
         * differ by six.
         */
        public static final int MaterialCheckBox_buttonTint = 0x00002869;
        public static final int MaterialCheckBox_useMaterialThemeColors = 0x0000286a;
        public static final int MaterialDivider_dividerColor = 0x0000286b;
        public static final int MaterialDivider_dividerInsetEnd = 0x0000286c;
        public static final int MaterialDivider_dividerInsetStart = 0x0000286d;
        public static final int MaterialDivider_dividerThickness = 0x0000286e;
        public static final int MaterialRadioButton_buttonTint = 0x0000286f;
        public static final int MaterialRadioButton_useMaterialThemeColors = 0x00002870;
        public static final int MaterialShape_shapeAppearance = 0x00002871;
        public static final int MaterialShape_shapeAppearanceOverlay = 0x00002872;
        /**
         * MaterialTextAppearance keeps android_lineHeight (0x2874) and lineHeight (0x2875) as two
         * constants. MaterialTextView repeats that pattern at 0x2877 and 0x2878.
         */
        public static final int MaterialTextAppearance_android_letterSpacing = 0x00002873;
        public static final int MaterialTextAppearance_android_lineHeight = 0x00002874;
        public static final int MaterialTextAppearance_lineHeight = 0x00002875;
        /**
         * MaterialTextView_android_lineHeight (0x2877) is declared before android_textAppearance
         * (0x2876) because of name order. By value, textAppearance comes first.
         */
        public static final int MaterialTextView_android_lineHeight = 0x00002877;
        public static final int MaterialTextView_android_textAppearance = 0x00002876;
        public static final int MaterialTextView_lineHeight = 0x00002878;
        public static final int MaterialTimePicker_clockIcon = 0x00002879;
        public static final int MaterialTimePicker_keyboardIcon = 0x0000287a;
        public static final int MaterialToolbar_navigationIconTint = 0x0000287b;
        public static final int MaterialToolbar_subtitleCentered = 0x0000287c;
        public static final int MaterialToolbar_titleCentered = 0x0000287d;
        public static final int MaxHeightScrollView_mhs_maxHeight = 0x0000287e;
        /**
         * MenuGroup_android_checkableBehavior is declared first but holds the group's highest
         * value, 0x2884 (10372). The values go enabled 0x287f, id 0x2880, visible 0x2881,
         * menuCategory 0x2882, orderInCategory 0x2883, then checkableBehavior.
         */
        public static final int MenuGroup_android_checkableBehavior = 0x00002884;
        public static final int MenuGroup_android_enabled = 0x0000287f;
        public static final int MenuGroup_android_id = 0x00002880;
        public static final int MenuGroup_android_menuCategory = 0x00002882;
        public static final int MenuGroup_android_orderInCategory = 0x00002883;
        public static final int MenuGroup_android_visible = 0x00002881;
        /**
         * MenuItem is declared by name, but its values start with the android_ block: icon 0x2885,
         * enabled, id, checked, visible, menuCategory, orderInCategory, title, titleCondensed,
         * alphabeticShortcut, numericShortcut, checkable, and onClick at 0x2891. The non-android
         * entries then run from actionLayout 0x2892 to tooltipText 0x289b.
         */
        public static final int MenuItem_actionLayout = 0x00002892;
        public static final int MenuItem_actionProviderClass = 0x00002893;
        public static final int MenuItem_actionViewClass = 0x00002894;
        public static final int MenuItem_alphabeticModifiers = 0x00002895;
        public static final int MenuItem_android_alphabeticShortcut = 0x0000288e;
        public static final int MenuItem_android_checkable = 0x00002890;
        public static final int MenuItem_android_checked = 0x00002888;
        public static final int MenuItem_android_enabled = 0x00002886;
        public static final int MenuItem_android_icon = 0x00002885;
        public static final int MenuItem_android_id = 0x00002887;
        public static final int MenuItem_android_menuCategory = 0x0000288a;
        public static final int MenuItem_android_numericShortcut = 0x0000288f;
        public static final int MenuItem_android_onClick = 0x00002891;
        public static final int MenuItem_android_orderInCategory = 0x0000288b;
        public static final int MenuItem_android_title = 0x0000288c;
        public static final int MenuItem_android_titleCondensed = 0x0000288d;
        public static final int MenuItem_android_visible = 0x00002889;
        public static final int MenuItem_contentDescription = 0x00002896;
        public static final int MenuItem_iconTint = 0x00002897;
        public static final int MenuItem_iconTintMode = 0x00002898;
        public static final int MenuItem_numericModifiers = 0x00002899;
        public static final int MenuItem_showAsAction = 0x0000289a;
        public static final int MenuItem_tooltipText = 0x0000289b;
        /**
         * MenuView's values start at android_windowAnimationStyle 0x289c and go
         * itemTextAppearance, horizontalDivider, verticalDivider, headerBackground,
         * itemBackground, and itemIconDisabledAlpha at 0x28a2. Then preserveIconSpacing 0x28a3 and
         * subMenuArrow 0x28a4 follow.
         */
        public static final int MenuView_android_headerBackground = 0x000028a0;
        public static final int MenuView_android_horizontalDivider = 0x0000289e;
        public static final int MenuView_android_itemBackground = 0x000028a1;
        public static final int MenuView_android_itemIconDisabledAlpha = 0x000028a2;
        public static final int MenuView_android_itemTextAppearance = 0x0000289d;
        public static final int MenuView_android_verticalDivider = 0x0000289f;
        public static final int MenuView_android_windowAnimationStyle = 0x0000289c;
        public static final int MenuView_preserveIconSpacing = 0x000028a3;
        public static final int MenuView_subMenuArrow = 0x000028a4;
        public static final int MockView_mock_diagonalsColor = 0x000028a5;
        public static final int MockView_mock_label = 0x000028a6;
        public static final int MockView_mock_labelBackgroundColor = 0x000028a7;
        public static final int MockView_mock_labelColor = 0x000028a8;
        public static final int MockView_mock_showDiagonals = 0x000028a9;
        public static final int MockView_mock_showLabel = 0x000028aa;
        /**
         * MotionHelper (0x28b1, 0x28b2) is declared before Motion_, yet Motion_ holds the lower
         * values 0x28ab to 0x28b0. The names "MotionH", "MotionL", "MotionS" and "MotionT" all
         * sort ahead of "Motion_".
         */
        public static final int MotionHelper_onHide = 0x000028b1;
        public static final int MotionHelper_onShow = 0x000028b2;
        public static final int MotionLayout_applyMotionScene = 0x000028b3;
        public static final int MotionLayout_currentState = 0x000028b4;
        public static final int MotionLayout_layoutDescription = 0x000028b5;
        public static final int MotionLayout_motionDebug = 0x000028b6;
        public static final int MotionLayout_motionProgress = 0x000028b7;
        public static final int MotionLayout_showPaths = 0x000028b8;
        /**
         * MotionScene_layoutDuringTransition (0x28ba) and Transition_layoutDuringTransition
         * (10964) share a suffix in two groups. Each group's reader needs its own number.
         */
        public static final int MotionScene_defaultDuration = 0x000028b9;
        public static final int MotionScene_layoutDuringTransition = 0x000028ba;
        public static final int MotionTelltales_telltales_tailColor = 0x000028bb;
        public static final int MotionTelltales_telltales_tailScale = 0x000028bc;
        public static final int MotionTelltales_telltales_velocityMode = 0x000028bd;
        /**
         * Motion_ holds 0x28ab to 0x28b0. Motion_pathMotionArc (0x28af) matches
         * Transition_pathMotionArc (10966) by name only.
         */
        public static final int Motion_animate_relativeTo = 0x000028ab;
        public static final int Motion_drawPath = 0x000028ac;
        public static final int Motion_motionPathRotate = 0x000028ad;
        public static final int Motion_motionStagger = 0x000028ae;
        public static final int Motion_pathMotionArc = 0x000028af;
        public static final int Motion_transitionEasing = 0x000028b0;
        /**
         * NavAction runs from android_id 0x28be to popUpToInclusive 0x28c6, nine entries that rise
         * with the declarations.
         */
        public static final int NavAction_android_id = 0x000028be;
        public static final int NavAction_destination = 0x000028bf;
        public static final int NavAction_enterAnim = 0x000028c0;
        public static final int NavAction_exitAnim = 0x000028c1;
        public static final int NavAction_launchSingleTop = 0x000028c2;
        public static final int NavAction_popEnterAnim = 0x000028c3;
        public static final int NavAction_popExitAnim = 0x000028c4;
        public static final int NavAction_popUpTo = 0x000028c5;
        public static final int NavAction_popUpToInclusive = 0x000028c6;
        /**
         * NavArgument_android_defaultValue (0x28c8) is declared above android_name (0x28c7)
         * because of name order. By value, the name entry comes first.
         */
        public static final int NavArgument_android_defaultValue = 0x000028c8;
        public static final int NavArgument_android_name = 0x000028c7;
        public static final int NavArgument_argType = 0x000028c9;
        public static final int NavArgument_nullable = 0x000028ca;
        /**
         * NavDeepLink_action (0x28cc) is declared ahead of android_autoVerify (0x28cb). Here the
         * android_ entry has the lower value even though it is not declared first.
         */
        public static final int NavDeepLink_action = 0x000028cc;
        public static final int NavDeepLink_android_autoVerify = 0x000028cb;
        public static final int NavDeepLink_mimeType = 0x000028cd;
        public static final int NavDeepLink_uri = 0x000028ce;
        public static final int NavGraphNavigator_startDestination = 0x000028cf;
        /**
         * NavHostFragment_defaultNavHost (0x28d1) comes before NavHost_navGraph (0x28d0) in the
         * source, since 'F' (70) sorts below '_' (95). By value, NavHost_navGraph is lower by one.
         */
        public static final int NavHostFragment_defaultNavHost = 0x000028d1;
        public static final int NavHost_navGraph = 0x000028d0;
        public static final int NavInclude_graph = 0x000028d2;
        /**
         * The android_ entries of NavigationBarActiveIndicator go height 0x28d3, width 0x28d4,
         * color 0x28d5, against their name order of color, height, width.
         */
        public static final int NavigationBarActiveIndicator_android_color = 0x000028d5;
        public static final int NavigationBarActiveIndicator_android_height = 0x000028d3;
        public static final int NavigationBarActiveIndicator_android_width = 0x000028d4;
        public static final int NavigationBarActiveIndicator_marginHorizontal = 0x000028d6;
        public static final int NavigationBarActiveIndicator_shapeAppearance = 0x000028d7;
        /**
         * NavigationBarView runs from backgroundTint 0x28d8 to menu 0x28e5, 14 entries in name
         * order. NavigationRailView follows at 0x28e6.
         */
        public static final int NavigationBarView_backgroundTint = 0x000028d8;
        public static final int NavigationBarView_elevation = 0x000028d9;
        public static final int NavigationBarView_itemActiveIndicatorStyle = 0x000028da;
        public static final int NavigationBarView_itemBackground = 0x000028db;
        public static final int NavigationBarView_itemIconSize = 0x000028dc;
        public static final int NavigationBarView_itemIconTint = 0x000028dd;
        public static final int NavigationBarView_itemPaddingBottom = 0x000028de;
        public static final int NavigationBarView_itemPaddingTop = 0x000028df;
        public static final int NavigationBarView_itemRippleColor = 0x000028e0;
        public static final int NavigationBarView_itemTextAppearanceActive = 0x000028e1;
        public static final int NavigationBarView_itemTextAppearanceInactive = 0x000028e2;
        public static final int NavigationBarView_itemTextColor = 0x000028e3;
        public static final int NavigationBarView_labelVisibilityMode = 0x000028e4;
        public static final int NavigationBarView_menu = 0x000028e5;
        public static final int NavigationRailView_headerLayout = 0x000028e6;
        public static final int NavigationRailView_itemMinHeight = 0x000028e7;
        public static final int NavigationRailView_menuGravity = 0x000028e8;
        /**
         * NavigationView_android_background, 0x28ea (10474), is the last and highest hex value.
         * The next entry, written in decimal, is 10826.
         */
        public static final int NavigationView_android_background = 0x000028ea;
        /**
         * Decimal literals resume here. TextInputEditText has one entry, 10826, and
         * TextInputLayout starts right after it at 10827.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 10826;
        /**
         * The android_ entries of TextInputLayout are declared by name but numbered enabled 10827,
         * textColorHint 10828, maxWidth 10829, minWidth 10830, hint 10831. For example,
         * android_hint is declared second but has the largest of the five.
         */
        public static final int TextInputLayout_android_enabled = 10827;
        public static final int TextInputLayout_android_hint = 10831;
        public static final int TextInputLayout_android_maxWidth = 10829;
        public static final int TextInputLayout_android_minWidth = 10830;
        public static final int TextInputLayout_android_textColorHint = 10828;
        /**
         * The non-android entries of TextInputLayout run without a break from boxBackgroundColor
         * 10832 to suffixTextColor 10891, 60 constants in name order.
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
        /**
         * The five passwordToggle entries (10871 to 10875) are separate from the endIcon entries
         * (10849 to 10854), even where the suffix reads alike, such as passwordToggleTint 10874
         * against endIconTint 10853.
         */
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
        /**
         * The startIcon entries (10884 to 10888) pair by name with attr.startIconCheckable 1169
         * through attr.startIconTintMode 1173. In both classes the five come in the same order.
         */
        public static final int TextInputLayout_startIconCheckable = 10884;
        public static final int TextInputLayout_startIconContentDescription = 10885;
        public static final int TextInputLayout_startIconDrawable = 10886;
        public static final int TextInputLayout_startIconTint = 10887;
        public static final int TextInputLayout_startIconTintMode = 10888;
        public static final int TextInputLayout_suffixText = 10889;
        public static final int TextInputLayout_suffixTextAppearance = 10890;
        public static final int TextInputLayout_suffixTextColor = 10891;
        /**
         * ThemeEnforcement has android_textAppearance 10892, enforceMaterialTheme 10893 and
         * enforceTextAppearance 10894.
         */
        public static final int ThemeEnforcement_android_textAppearance = 10892;
        public static final int ThemeEnforcement_enforceMaterialTheme = 10893;
        public static final int ThemeEnforcement_enforceTextAppearance = 10894;
        /**
         * TimelineView runs from endLineColor 10895 to startLineColor 10909, 15 entries in name
         * order.
         */
        public static final int TimelineView_endLineColor = 10895;
        public static final int TimelineView_lineOrientation = 10896;
        public static final int TimelineView_linePadding = 10897;
        public static final int TimelineView_lineStyle = 10898;
        public static final int TimelineView_lineStyleDashGap = 10899;
        public static final int TimelineView_lineStyleDashLength = 10900;
        public static final int TimelineView_lineWidth = 10901;
        /**
         * TimelineView_marker (10902) is an attribute constant, unrelated to drawable.marker
         * (4597).
         */
        public static final int TimelineView_marker = 10902;
        public static final int TimelineView_markerInCenter = 10903;
        public static final int TimelineView_markerPaddingBottom = 10904;
        public static final int TimelineView_markerPaddingLeft = 10905;
        public static final int TimelineView_markerPaddingRight = 10906;
        public static final int TimelineView_markerPaddingTop = 10907;
        public static final int TimelineView_markerSize = 10908;
        public static final int TimelineView_startLineColor = 10909;
        /**
         * Toolbar runs from android_gravity 10910 to titleTextColor 10939, 30 entries. The two
         * android_ entries come first, then the rest in name order.
         */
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
         * The Tooltip declarations sort by name, but the values go textAppearance 10940, textColor
         * 10941, padding 10942, layout_margin 10943, minWidth 10944, minHeight 10945, text 10946,
         * then backgroundTint 10947.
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
         * Transform is numbered transformPivotX 10948, transformPivotY 10949, translationX and Y
         * (10950, 10951), scaleX and Y (10952, 10953), rotation, rotationX, rotationY (10954 to
         * 10956), translationZ 10957, and elevation 10958. translationZ is not next to the other
         * two translations.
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
        /**
         * Transition runs from android_id 10959 to transitionFlags 10969, 11 entries in name
         * order.
         */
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
        /**
         * Variant takes 10970 to 10974: constraints, then the four region limits.
         */
        public static final int Variant_constraints = 10970;
        public static final int Variant_region_heightLessThan = 10971;
        public static final int Variant_region_heightMoreThan = 10972;
        public static final int Variant_region_widthLessThan = 10973;
        public static final int Variant_region_widthMoreThan = 10974;
        /**
         * View_android_focusable (10976) is declared above android_theme (10975) because of name
         * order. The group also holds a plain View_theme (10979), separate from both android_theme
         * and attr.theme (1293).
         */
        public static final int View_android_focusable = 10976;
        public static final int View_android_theme = 10975;
        public static final int View_paddingEnd = 10977;
        public static final int View_paddingStart = 10978;
        public static final int View_theme = 10979;
        /**
         * ViewBackgroundHelper follows View_ in both source and value (10980 to 10982). Here
         * declaration and value order agree, so this stretch does not follow raw character-code
         * order the way the hex run does.
         */
        public static final int ViewBackgroundHelper_android_background = 10980;
        public static final int ViewBackgroundHelper_backgroundTint = 10981;
        public static final int ViewBackgroundHelper_backgroundTintMode = 10982;
        /**
         * ViewPager2_android_orientation (10983) is one of several orientation entries:
         * Layout_android_orientation 0x2794 and LinearLayoutCompat_android_orientation 0x27d8 are
         * the others.
         */
        public static final int ViewPager2_android_orientation = 10983;
        /**
         * The ViewStubCompat values go android_id 10984, android_layout 10985, android_inflatedId
         * 10986, while the declarations put inflatedId second.
         */
        public static final int ViewStubCompat_android_id = 10984;
        public static final int ViewStubCompat_android_inflatedId = 10986;
        public static final int ViewStubCompat_android_layout = 10985;
        /**
         * WheelPicker holds 20 entries from 10987 to 11006. Each is currently 9578 above the attr
         * entry with the same suffix: wheel_atmospheric 1409 + 9578 = 10987, and
         * wheel_visible_item_count 1428 + 9578 = 11006. That gap is only a fact of these values,
         * so code should still look each one up by name.
         */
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
         * Group prefixes starting with a lowercase letter (app, com, imagepicker, ucrop) come
         * after all uppercase groups in both source and value. The app group takes 11007 to 11009.
         */
        public static final int app_checked = 11007;
        public static final int app_color_off = 11008;
        public static final int app_color_on = 11009;
        /**
         * These three groups have long prefixes full of underscores, ending in like_view,
         * login_view and profile_picture_view. Their attribute parts repeat the com_ stem, so the
         * group boundary cannot be found by splitting at an underscore. Together they span 11010
         * to 11023.
         */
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
        /**
         * The imagepicker_ProgressWheel group takes 11024 to 11033, ten matProg_ entries in name
         * order.
         */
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
        /**
         * The ucrop entries (11034 to 11049) are 9677 above the attr.ucrop_ entries with the same
         * suffixes, from ucrop_artv_ratio_title 1357 + 9677 = 11034 to ucrop_show_oval_crop_frame
         * 1372 + 9677 = 11049.
         */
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
        /**
         * 11049 is the highest value in styleable and in the whole class hierarchy shown.
         */
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 11049;
  }


    /**
     * Style constants from AccountTab 8010 to
     * Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog 8147. Dots in style names appear
     * here as underscores, so the segments of a name like Base_Theme_AppCompat_Dialog are
     * separated by '_'. The values mostly rise with the declarations but skip ahead in places, for
     * example from 8095 to 8099 and from 8099 to 8132.
     */
    public static final class style {
        public static final int AccountTab = 8010;
        public static final int AccountTabText = 8011;
        public static final int AddressItemText = 8012;
        public static final int AgreeTermsCheckbox = 8013;
        /**
         * The AlertDialog_AppCompat style (8014) has nothing to do with the styleable AlertDialog_
         * attribute constants (9178 onward) beyond sharing a prefix.
         */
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
         * Base_DialogWindowTitleBackground_AppCompat (8032) is declared before
         * Base_DialogWindowTitle_AppCompat (8031). By character code, 'B' (66) sorts below '_'
         * (95). The values follow the other order, one lower for the shorter name.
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
        /**
         * The Material3 text appearances take 8081 to 8085 and the MaterialComponents ones 8086 to
         * 8089. Each name is its own constant, with no arithmetic link between, say, LabelLarge
         * and TitleLarge.
         */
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
         * Base_Theme_AppCompat_DialogWhenLarge is 8099, four above Base_Theme_AppCompat_Dialog
         * (8095), so neighbouring style constants cannot be assumed to differ by one.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 8099;
        /**
         * Base_ThemeOverlay_AppCompat starts at 8132. The ThemeOverlay entries then rise by one up
         * to 8147.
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

    /**
     * Drawable constants in two rising runs: abc_ from 4023 to 4060, then from icon_close 4527 to
     * youtube_social 4953. Within each run, every entry is one above the line before it, so the
     * order of declaration and value agree throughout.
     */
    public static final class drawable {
        /**
         * The 38 abc_ entries run from abc_ab_share_pack_mtrl_alpha 4023 to
         * abc_list_divider_mtrl_alpha 4060. Name order puts abc_btn_check_material (4026) before
         * abc_btn_check_material_anim (4027).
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
        public static final int abc_list_divider_mtrl_alpha = 4060;
		/**
		 * Tabs and the name=value spacing without blanks change nothing for the compiler. This
		 * second run holds 427 names for 427 values, from 4527 to 4953.
		 */
		public static final int icon_close=4527;
		public static final int image_placeholder_new=4528;
		public static final int imagepicker_ic_back=4529;
		public static final int imagepicker_ic_camera=4530;
		public static final int imagepicker_ic_selected=4531;
		public static final int imagepicker_image_placeholder=4532;
		public static final int imagepicker_indicator_bg=4533;
		public static final int imagepicker_indicator_stroke=4534;
		public static final int img_bg_locaitons=4535;
		public static final int img_bg_menu=4536;
		public static final int img_bg_promos=4537;
		public static final int img_bg_review=4538;
		public static final int img_flame_grilled=4539;
		public static final int img_locations=4540;
		public static final int img_review=4541;
		public static final int img_sideitem=4542;
		public static final int img_sweets=4543;
		public static final int img_try=4544;
		public static final int increment_quantity=4545;
		public static final int indicator_circle_selected=4546;
		public static final int indicator_circle_unselected=4547;
		public static final int indicator_dash_selected=4548;
		public static final int indicator_dash_unselected=4549;
		public static final int indicator_round_square_selected=4550;
		public static final int indicator_round_square_unselected=4551;
		public static final int indicator_square_selected=4552;
		public static final int indicator_square_unselected=4553;
		public static final int instagram_social=4554;
		public static final int isb_indicator_rounded_corners=4555;
		public static final int isb_indicator_square_corners=4556;
		public static final int item_check_drawable=4557;
		public static final int item_mods_bg=4558;
		public static final int item_module_bg=4559;
		public static final int item_view_qty_minus=4560;
		public static final int item_view_qty_plus=4561;
		public static final int kids_juice=4562;
		public static final int language_orange=4563;
		public static final int language_selected=4564;
		public static final int language_thumb=4565;
		public static final int like_icon_red=4566;
		public static final int like_icon_white=4567;
		public static final int locate=4568;
		public static final int location_search_btn=4569;
		public static final int location_search_field=4570;
		public static final int login_edittext_bg=4571;
		/**
		 * logo_512 (4572) sorts before logo_arabic_2 (4573) because the digit '5' comes before the
		 * letter 'a'. Names that mix digits and words follow raw character order, not reading
		 * order.
		 */
		public static final int logo_512=4572;
		public static final int logo_arabic_2=4573;
		public static final int logo_digital_coupon=4574;
		public static final int logo_placeholder=4575;
		public static final int logo_white=4576;
		public static final int logo_with_bg_circle=4577;
		public static final int m3_appbar_background=4578;
		public static final int m3_popupmenu_background_overlay=4579;
		public static final int m3_radiobutton_ripple=4580;
		public static final int m3_selection_control_ripple=4581;
		public static final int m3_tabs_background=4582;
		public static final int m3_tabs_line_indicator=4583;
		public static final int m3_tabs_rounded_line_indicator=4584;
		public static final int m3_tabs_transparent_background=4585;
		public static final int mada=4586;
		public static final int main_background=4587;
		public static final int main_base=4588;
		public static final int main_bundle=4589;
		public static final int main_content_background=4590;
		public static final int main_content_shadow=4591;
		public static final int main_content_table=4592;
		public static final int main_divider=4593;
		public static final int main_price_layout=4594;
		public static final int main_tab_toggled=4595;
		public static final int main_tab_untoggled=4596;
		/**
		 * drawable.marker (4597) is an image id, separate from the TimelineView_marker attribute
		 * constant (10902).
		 */
		public static final int marker=4597;
		public static final int marker_customer=4598;
		public static final int marker_logo=4599;
		public static final int marker_timeline_done=4600;
		public static final int marker_timeline_pending=4601;
		public static final int master_card=4602;
		public static final int mastercard_visa=4603;
		public static final int material_cursor_drawable=4604;
		public static final int material_ic_calendar_black_24dp=4605;
		public static final int material_ic_clear_black_24dp=4606;
		public static final int material_ic_edit_black_24dp=4607;
		public static final int material_ic_keyboard_arrow_left_black_24dp=4608;
		public static final int material_ic_keyboard_arrow_next_black_24dp=4609;
		public static final int material_ic_keyboard_arrow_previous_black_24dp=4610;
		public static final int material_ic_keyboard_arrow_right_black_24dp=4611;
		public static final int material_ic_menu_arrow_down_black_24dp=4612;
		public static final int material_ic_menu_arrow_up_black_24dp=4613;
		public static final int mcv_action_next=4614;
		public static final int mcv_action_previous=4615;
		public static final int medium_checked=4616;
		public static final int medium_uncheck=4617;
		public static final int menu_addtobag=4618;
		public static final int menu_bar=4619;
		public static final int menu_bg=4620;
		public static final int menu_customize=4621;
		public static final int menu_icon_addtobag=4622;
		public static final int menu_icon_customize=4623;
		public static final int menu_item_price_bg=4624;
		public static final int menu_price_tag=4625;
		/**
		 * drawable.menu_title_highlight (4626) and color.menu_title_highlight (2090) share a name.
		 * Only the enclosing class decides which number a reference gets.
		 */
		public static final int menu_title_highlight=4626;
		public static final int menu_wood_plank=4627;
		public static final int message_seen=4628;
		public static final int message_sent=4629;
		public static final int messenger_bubble_large_blue=4630;
		public static final int messenger_bubble_large_white=4631;
		public static final int messenger_bubble_small_blue=4632;
		public static final int messenger_bubble_small_white=4633;
		public static final int messenger_button_blue_bg_round=4634;
		public static final int messenger_button_blue_bg_selector=4635;
		public static final int messenger_button_send_round_shadow=4636;
		public static final int messenger_button_white_bg_round=4637;
		public static final int messenger_button_white_bg_selector=4638;
		public static final int minus_image=4639;
		public static final int mobile_burgerking_logo=4640;
		public static final int mock_bag_image=4641;
		public static final int mock_submenu_item_image=4642;
		public static final int mock_welcome=4643;
		public static final int mod_group_image_bg=4644;
		public static final int mod_size_radio_button=4645;
		public static final int mod_size_radio_button_checked=4646;
		public static final int mod_size_radio_button_unchecked=4647;
		public static final int modifier_button_toggled=4648;
		public static final int modifier_button_untoggled=4649;
		public static final int modifier_button_untoggled2=4650;
		public static final int modifier_item=4651;
		public static final int modifier_item_selected=4652;
		public static final int modifier_item_unselected=4653;
		public static final int modifier_mushroomsauce=4654;
		public static final int morocco=4655;
		public static final int mtrl_dialog_background=4656;
		public static final int mtrl_dropdown_arrow=4657;
		public static final int mtrl_ic_arrow_drop_down=4658;
		public static final int mtrl_ic_arrow_drop_up=4659;
		public static final int mtrl_ic_cancel=4660;
		public static final int mtrl_ic_error=4661;
		public static final int mtrl_navigation_bar_item_background=4662;
		public static final int mtrl_popupmenu_background=4663;
		public static final int mtrl_popupmenu_background_overlay=4664;
		public static final int mtrl_tabs_default_indicator=4665;
		public static final int navigation_empty_icon=4666;
		public static final int new_cart=4667;
		public static final int notif_icon=4668;
		public static final int notification_action_background=4669;
		public static final int notification_bg=4670;
		public static final int notification_bg_low=4671;
		public static final int notification_bg_low_normal=4672;
		public static final int notification_bg_low_pressed=4673;
		public static final int notification_bg_normal=4674;
		public static final int notification_bg_normal_pressed=4675;
		public static final int notification_icon_background=4676;
		public static final int notification_template_icon_bg=4677;
		public static final int notification_template_icon_low_bg=4678;
		public static final int notification_tile_bg=4679;
		public static final int notify_panel_notification_icon_bg=4680;
		public static final int onion_rings=4681;
		public static final int open_sidebar=4682;
		public static final int orange_wave_btn=4683;
		public static final int order_date=4684;
		public static final int order_delivered=4685;
		public static final int order_details=4686;
		public static final int order_hist_brown_bg=4687;
		public static final int order_hist_gray_bg=4688;
		public static final int order_id=4689;
		public static final int order_loading=4690;
		public static final int order_page_price_bg=4691;
		public static final int order_placed=4692;
		public static final int order_time=4693;
		public static final int patty=4694;
		public static final int pay_cut_whopper=4695;
		public static final int payment_method_border=4696;
		public static final int payment_method_btn_gray=4697;
		public static final int payment_method_btn_orange=4698;
		public static final int payment_method_gradient=4699;
		public static final int payment_selected=4700;
		public static final int picker_default_divider=4701;
		public static final int picker_divider=4702;
		public static final int pickup=4703;
		public static final int pin_form_bg=4704;
		public static final int placeholder_favorite_rectangle=4705;
		public static final int places_autocomplete_toolbar_shadow=4706;
		public static final int places_powered_by_google_dark=4707;
		public static final int places_powered_by_google_light=4708;
		public static final int plus_image=4709;
		public static final int preloader=4710;
		public static final int price_bubble=4711;
		public static final int price_portion=4712;
		public static final int product_item_default=4713;
		public static final int product_view_left_end_tab_selected=4714;
		public static final int product_view_left_end_tab_unselected=4715;
		public static final int product_view_middle_tab_selected=4716;
		public static final int product_view_middle_tab_unselected=4717;
		public static final int product_view_placeholder=4718;
		public static final int product_view_price=4719;
		public static final int product_view_right_end_tab_selected=4720;
		public static final int product_view_right_end_tab_unselected=4721;
		public static final int product_view_tab_selected_background=4722;
		public static final int product_view_wallpaper=4723;
		public static final int promo_error=4724;
		public static final int promo_period_background=4725;
		public static final int promo_view_more=4726;
		public static final int promotions_bg=4727;
		public static final int qty_minus=4728;
		public static final int qty_plus=4729;
		public static final int quantity_circle_bg=4730;
		public static final int quantity_down=4731;
		public static final int quantity_down_gray=4732;
		public static final int quantity_up=4733;
		public static final int quantity_up_orange=4734;
		public static final int quantum_ic_arrow_back_grey600_24=4735;
		public static final int quantum_ic_clear_grey600_24=4736;
		public static final int quantum_ic_cloud_off_vd_theme_24=4737;
		public static final int quantum_ic_search_grey600_24=4738;
		public static final int radio_button_order_type=4739;
		public static final int radio_button_order_type_delivery=4740;
		public static final int radio_button_order_type_pickup=4741;
		public static final int radio_button_order_type_selected=4742;
		public static final int radio_button_order_type_unselected=4743;
		public static final int radio_group_order_types=4744;
		public static final int rating_bar=4745;
		public static final int rating_bar_empty=4746;
		public static final int rating_bar_filled=4747;
		public static final int rating_star_empty=4748;
		public static final int rating_star_filled=4749;
		public static final int red_add_to_bag=4750;
		public static final int red_base=4751;
		public static final int refresh_icon=4752;
		public static final int remove_scheduled_order=4753;
		public static final int sample_menu_item=4754;
		public static final int sample_your_way=4755;
		public static final int saudi_arabia=4756;
		public static final int save_bg=4757;
		public static final int sb__bg=4758;
		public static final int sb__btn_bg=4759;
		public static final int sb__divider_bg=4760;
		/**
		 * drawable.schedule_order (4761) and id_2.schedule_order (6533) are separate values under
		 * one name.
		 */
		public static final int schedule_order=4761;
		/**
		 * drawable.search (4762) has the same simple name as id_2.search (6548). With a static
		 * import of both classes the bare name would be ambiguous, so qualify it.
		 */
		public static final int search=4762;
		public static final int segmented_button_divider=4763;
		public static final int segmented_button_order_type=4764;
		public static final int selected_mod_ring=4765;
		public static final int service_charge=4766;
		public static final int shape_rect_gray=4767;
		public static final int shape_rounded_rect_orange=4768;
		public static final int shape_rounded_rect_white=4769;
		public static final int shape_rounded_rect_white_switch_bg=4770;
		public static final int share=4771;
		public static final int share_icon_blue=4772;
		public static final int share_icon_white=4773;
		public static final int shipping_item_add_bg=4774;
		public static final int shipping_item_bg=4775;
		public static final int shipping_item_bg_selected=4776;
		public static final int side_menu_country_select_button_background=4777;
		public static final int sidemenu_ic_account=4778;
		public static final int sidemenu_ic_burger=4779;
		public static final int sidemenu_ic_facebook=4780;
		public static final int sidemenu_ic_findstore=4781;
		public static final int sidemenu_ic_heart=4782;
		public static final int sidemenu_ic_information=4783;
		public static final int sidemenu_ic_instagram=4784;
		public static final int sidemenu_ic_order_history=4785;
		public static final int sidemenu_ic_signin=4786;
		public static final int sidemenu_ic_specialdeals=4787;
		public static final int sidemenu_ic_twitter=4788;
		public static final int sidemenu_ic_youtube=4789;
		public static final int sidemenu_logo=4790;
		public static final int sidemenu_separator=4791;
		public static final int sign_in_button_background=4792;
		public static final int sign_up_btn=4793;
		public static final int signup_bg=4794;
		public static final int signup_btn=4795;
		public static final int signup_content_bg=4796;
		public static final int signup_female_button_selected=4797;
		public static final int signup_female_button_selector=4798;
		public static final int signup_female_button_unselected=4799;
		public static final int signup_male_button_selected=4800;
		public static final int signup_male_button_selector=4801;
		public static final int signup_male_button_unselected=4802;
		public static final int single_mod_check=4803;
		public static final int single_mod_deselect=4804;
		public static final int single_mod_selected=4805;
		/**
		 * size (4806) begins a cluster with size_selected, size_selector and size_unselected (4807
		 * to 4809). Each is its own id, and nothing in this class links the states.
		 */
		public static final int size=4806;
		public static final int size_selected=4807;
		public static final int size_selector=4808;
		public static final int size_unselected=4809;
		public static final int slider_selector=4810;
		public static final int slider_selector_active=4811;
		public static final int sort=4812;
		public static final int splash_background=4813;
		public static final int splash_base=4814;
		public static final int splash_bg=4815;
		public static final int splash_logo=4816;
		public static final int splash_new=4817;
		public static final int splash_side_left=4818;
		public static final int splash_side_right=4819;
		public static final int sprite=4820;
		public static final int success_check=4821;
		public static final int success_modal_bg=4822;
		public static final int success_ok_bg=4823;
		public static final int switch_off=4824;
		public static final int switch_on=4825;
		public static final int tab_selected_underline=4826;
		public static final int terms_and_conditions=4827;
		public static final int test_custom_background=4828;
		public static final int test_level_drawable=4829;
		public static final int textbox_orange_border=4830;
		public static final int textbox_rounded_red=4831;
		public static final int toolbar_background=4832;
		public static final int tooltip_frame_dark=4833;
		public static final int tooltip_frame_light=4834;
		public static final int transparent_dot=4835;
		public static final int twitter_social=4836;
		public static final int ucrop_ic_angle=4837;
		public static final int ucrop_ic_crop=4838;
		public static final int ucrop_ic_cross=4839;
		public static final int ucrop_ic_done=4840;
		public static final int ucrop_ic_next=4841;
		public static final int ucrop_ic_reset=4842;
		public static final int ucrop_ic_rotate=4843;
		public static final int ucrop_ic_scale=4844;
		public static final int ucrop_shadow_upside=4845;
		public static final int ucrop_vector_ic_crop=4846;
		public static final int ucrop_vector_loader=4847;
		public static final int ucrop_vector_loader_animated=4848;
		public static final int uncheck_have_it_your_way=4849;
		public static final int uncheck_item=4850;
		public static final int united_arab_emirates=4851;
		public static final int updown=4852;
		public static final int upload_img=4853;
		public static final int upsie_small_dynamite_button=4854;
		/**
		 * The upsize family runs from upsize_check 4855 to upsize_small_wedges_unchecked 4931.
		 * Each mix of size, item and state is its own constant in name order, so there is no
		 * formula from size and item to a value.
		 */
		public static final int upsize_check=4855;
		public static final int upsize_dialog_large_radio_button=4856;
		public static final int upsize_dialog_medium_radio_button=4857;
		public static final int upsize_dialog_small_radio_button=4858;
		public static final int upsize_large_check=4859;
		public static final int upsize_large_dynamite=4860;
		public static final int upsize_large_dynamite_button=4861;
		public static final int upsize_large_dynamite_selected=4862;
		public static final int upsize_large_dynamite_sides_button=4863;
		public static final int upsize_large_dynamitefries_checked=4864;
		public static final int upsize_large_dynamitefries_unchecked=4865;
		public static final int upsize_large_fries=4866;
		public static final int upsize_large_fries_button=4867;
		public static final int upsize_large_fries_checked=4868;
		public static final int upsize_large_fries_selected=4869;
		public static final int upsize_large_fries_sides_button=4870;
		public static final int upsize_large_fries_unchecked=4871;
		public static final int upsize_large_oinion_sides_button=4872;
		public static final int upsize_large_onionrings=4873;
		public static final int upsize_large_onionrings_button=4874;
		public static final int upsize_large_onionrings_checked=4875;
		public static final int upsize_large_onionrings_selected=4876;
		public static final int upsize_large_onionrings_unchecked=4877;
		public static final int upsize_large_uncheck=4878;
		public static final int upsize_large_wedges_checked=4879;
		public static final int upsize_large_wedges_sides_button=4880;
		public static final int upsize_large_wedges_unchecked=4881;
		public static final int upsize_medium_check=4882;
		public static final int upsize_medium_dynamite=4883;
		public static final int upsize_medium_dynamite_button=4884;
		public static final int upsize_medium_dynamite_selected=4885;
		public static final int upsize_medium_dynamite_sides_button=4886;
		public static final int upsize_medium_dynamitefries_checked=4887;
		public static final int upsize_medium_dynamitefries_unchecked=4888;
		public static final int upsize_medium_fries=4889;
		public static final int upsize_medium_fries_button=4890;
		public static final int upsize_medium_fries_checked=4891;
		public static final int upsize_medium_fries_selected=4892;
		public static final int upsize_medium_fries_sides_button=4893;
		public static final int upsize_medium_fries_unchecked=4894;
		public static final int upsize_medium_onion_sides_button=4895;
		public static final int upsize_medium_onionrings=4896;
		public static final int upsize_medium_onionrings_button=4897;
		public static final int upsize_medium_onionrings_checked=4898;
		public static final int upsize_medium_onionrings_selected=4899;
		public static final int upsize_medium_onionrings_unchecked=4900;
		public static final int upsize_medium_uncheck=4901;
		public static final int upsize_medium_wedges_checked=4902;
		public static final int upsize_medium_wedges_sides_button=4903;
		public static final int upsize_medium_wedges_unchecked=4904;
		public static final int upsize_no_thanks=4905;
		public static final int upsize_plus=4906;
		public static final int upsize_popheader=4907;
		public static final int upsize_proceed=4908;
		public static final int upsize_small_checked=4909;
		public static final int upsize_small_dynamite=4910;
		public static final int upsize_small_dynamite_button=4911;
		public static final int upsize_small_dynamite_selected=4912;
		public static final int upsize_small_dynamite_sides_button=4913;
		public static final int upsize_small_dynamitefries_checked=4914;
		public static final int upsize_small_dynamitefries_unchecked=4915;
		public static final int upsize_small_fries=4916;
		public static final int upsize_small_fries_button=4917;
		public static final int upsize_small_fries_checked=4918;
		public static final int upsize_small_fries_selected=4919;
		public static final int upsize_small_fries_sides_button=4920;
		public static final int upsize_small_fries_unchecked=4921;
		public static final int upsize_small_onion_sides_button=4922;
		public static final int upsize_small_onionrings=4923;
		public static final int upsize_small_onionrings_button=4924;
		public static final int upsize_small_onionrings_checked=4925;
		public static final int upsize_small_onionrings_selected=4926;
		public static final int upsize_small_onionrings_unchecked=4927;
		public static final int upsize_small_unchecked=4928;
		public static final int upsize_small_wedges_checked=4929;
		public static final int upsize_small_wedges_sides_button=4930;
		public static final int upsize_small_wedges_unchecked=4931;
		public static final int visa=4932;
		public static final int water=4933;
		public static final int welcome_ar_1=4934;
		public static final int welcome_ar_2=4935;
		public static final int welcome_ar_3=4936;
		public static final int welcome_btn_arrow_brown=4937;
		public static final int welcome_btn_arrow_white=4938;
		public static final int welcome_btn_blue=4939;
		public static final int welcome_btn_orange=4940;
		public static final int welcome_btn_orange_dots=4941;
		public static final int welcome_burger=4942;
		public static final int welcome_eng_1=4943;
		public static final int welcome_eng_2=4944;
		public static final int welcome_eng_3=4945;
		public static final int welcome_signupnow_end=4946;
		public static final int welcome_signupnow_start=4947;
		public static final int welcome_top_background=4948;
		public static final int welcome_veggie=4949;
		public static final int white_arrow_button=4950;
		public static final int wooden=4951;
		public static final int your_way_separator=4952;
		/**
		 * youtube_social, 4953, is the last and highest drawable value.
		 */
		public static final int youtube_social=4953;
    }


    /**
     * View id constants: 492 names from rl_register_now 6500 to zero_corner_chip 6991, each one
     * above the entry before it. They sort by character code, so uppercase letters come before '_'
     * and lowercase. For example, saveAddressLabel (6515), saveButton and saveLocation come before
     * save_non_transition_alpha (6518).
     */
    public static final class id_2 {
        public static final int rl_register_now = 6500;
        public static final int rootLayout = 6501;
        public static final int rotate_scroll_wheel = 6502;
        public static final int rounded = 6503;
        public static final int rounded_rectangle = 6504;
        public static final int row_index_key = 6505;
        public static final int rv_countries = 6506;
        /**
         * sandwichOnlyButton (6507) is declared before sandwichesList (6508), because uppercase
         * 'O' (79) sorts below lowercase 'e' (101).
         */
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
        /**
         * id_2.search (6548) is a view id, and drawable.search (4762) is an image. Passing one
         * where the other is expected compiles, because both are int.
         */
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
        /**
         * separator (6604) and separtor (6605) are two distinct names with distinct values. A
         * reference must use the exact spelling of the id it wants.
         */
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
        public static final int tab0 = 6738;
        public static final int tab1 = 6739;
        public static final int tabIndicatorBackground = 6740;
        public static final int tabLayout = 6741;
        /**
         * id_2.tabMode (6742) and attr.tabMode (1220) share a name but nothing else.
         */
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
        /**
         * The thirteen tag_ entries (6754 to 6766) are ids like the others here. Their value is
         * all this class holds for them.
         */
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
         * id_2.text (6778) and attr.text (1238) are separate. text1, text2 and text3 follow at
         * 6779 to 6781.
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
        /**
         * id_2.title (6817) and attr.title (1313) share a name and differ by 5504.
         */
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
         * tv1 through tv11 sort as text: tv1 6867, tv10 6868, tv11 6869, tv2 6870, up to tv9 6877.
         * So tv10 has a lower value than tv2.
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
        /**
         * The three view_tree_ entries (6947 to 6949) sit in name order between view_pager 6946
         * and visible 6950.
         */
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
         * zero_corner_chip, 6991, is the last and highest id_2 value.
         */
        public static final int zero_corner_chip = 6991;
    }

	/**
	 * Dimension constants from 2606 to 2647, each one above the entry before it. The names are
	 * sorted as text, not as numbers, so the digits in a name say nothing about where its value
	 * falls.
	 */
	public static final class dimen {
		/**
		 * The four Wheel entries (2606 to 2609) come before every underscore-led name, since
		 * uppercase 'W' (87) sorts below '_' (95).
		 */
		public static final int WheelIndicatorSize=2606;
		public static final int WheelItemSpace=2607;
		public static final int WheelItemTextSize=2608;
		public static final int WheelMargins=2609;
		public static final int _100sdp=2610;
		public static final int _101sdp=2611;
		public static final int _102sdp=2612;
		public static final int _103sdp=2613;
		public static final int _104sdp=2614;
		public static final int _105sdp=2615;
		public static final int _106sdp=2616;
		public static final int _107sdp=2617;
		public static final int _108sdp=2618;
		public static final int _109sdp=2619;
		/**
		 * _10sdp is 2620, ten above _100sdp (2610), because "_10s" sorts after "_109" once 's' is
		 * compared with '9'. Its neighbours are _109sdp 2619 and _110sdp 2621.
		 */
		public static final int _10sdp=2620;
		public static final int _110sdp=2621;
		public static final int _111sdp=2622;
		public static final int _112sdp=2623;
		public static final int _113sdp=2624;
		public static final int _114sdp=2625;
		public static final int _115sdp=2626;
		public static final int _116sdp=2627;
		public static final int _117sdp=2628;
		public static final int _118sdp=2629;
		public static final int _119sdp=2630;
		public static final int _11sdp=2631;
		public static final int _120sdp=2632;
		public static final int _121sdp=2633;
		public static final int _122sdp=2634;
		public static final int _123sdp=2635;
		public static final int _124sdp=2636;
		public static final int _125sdp=2637;
		public static final int _126sdp=2638;
		public static final int _127sdp=2639;
		public static final int _128sdp=2640;
		public static final int _129sdp=2641;
		/**
		 * _12sdp (2642) lands between _129sdp (2641) and _130sdp (2643), for the same text-order
		 * reason as _10sdp and _11sdp above it.
		 */
		public static final int _12sdp=2642;
		public static final int _130sdp=2643;
		public static final int _131sdp=2644;
		public static final int _132sdp=2645;
		public static final int _133sdp=2646;
		public static final int _134sdp=2647;
  }


    /**
     * "public final static" has the same meaning as "public static final". The color constants run
     * from 1815 to 2189, each one above the entry before it, in text order of their names.
     */
    public final static class color {

        public static final int m3_ref_palette_neutral_variant90 = 1815;
        public static final int m3_ref_palette_neutral_variant95 = 1816;
        public static final int m3_ref_palette_neutral_variant99 = 1817;
        /**
         * The tone suffixes sort as text: primary0 1818, primary10 1819, primary100 1820, then
         * primary20 1821. So primary100 falls between 10 and 20 rather than after 99.
         */
        public static final int m3_ref_palette_primary0 = 1818;
        public static final int m3_ref_palette_primary10 = 1819;
        public static final int m3_ref_palette_primary100 = 1820;
        public static final int m3_ref_palette_primary20 = 1821;
        public static final int m3_ref_palette_primary30 = 1822;
        public static final int m3_ref_palette_primary40 = 1823;
        public static final int m3_ref_palette_primary50 = 1824;
        public static final int m3_ref_palette_primary60 = 1825;
        public static final int m3_ref_palette_primary70 = 1826;
        public static final int m3_ref_palette_primary80 = 1827;
        public static final int m3_ref_palette_primary90 = 1828;
        public static final int m3_ref_palette_primary95 = 1829;
        public static final int m3_ref_palette_primary99 = 1830;
        public static final int m3_ref_palette_secondary0 = 1831;
        public static final int m3_ref_palette_secondary10 = 1832;
        public static final int m3_ref_palette_secondary100 = 1833;
        public static final int m3_ref_palette_secondary20 = 1834;
        public static final int m3_ref_palette_secondary30 = 1835;
        public static final int m3_ref_palette_secondary40 = 1836;
        public static final int m3_ref_palette_secondary50 = 1837;
        public static final int m3_ref_palette_secondary60 = 1838;
        public static final int m3_ref_palette_secondary70 = 1839;
        public static final int m3_ref_palette_secondary80 = 1840;
        public static final int m3_ref_palette_secondary90 = 1841;
        public static final int m3_ref_palette_secondary95 = 1842;
        public static final int m3_ref_palette_secondary99 = 1843;
        public static final int m3_ref_palette_tertiary0 = 1844;
        public static final int m3_ref_palette_tertiary10 = 1845;
        public static final int m3_ref_palette_tertiary100 = 1846;
        public static final int m3_ref_palette_tertiary20 = 1847;
        public static final int m3_ref_palette_tertiary30 = 1848;
        public static final int m3_ref_palette_tertiary40 = 1849;
        public static final int m3_ref_palette_tertiary50 = 1850;
        public static final int m3_ref_palette_tertiary60 = 1851;
        public static final int m3_ref_palette_tertiary70 = 1852;
        public static final int m3_ref_palette_tertiary80 = 1853;
        public static final int m3_ref_palette_tertiary90 = 1854;
        public static final int m3_ref_palette_tertiary95 = 1855;
        public static final int m3_ref_palette_tertiary99 = 1856;
        public static final int m3_selection_control_button_tint = 1857;
        public static final int m3_selection_control_ripple_color_selector = 1858;
        public static final int m3_slider_active_track_color = 1859;
        public static final int m3_slider_halo_color = 1860;
        public static final int m3_slider_inactive_track_color = 1861;
        public static final int m3_slider_thumb_color = 1862;
        public static final int m3_switch_thumb_tint = 1863;
        public static final int m3_switch_track_tint = 1864;
        /**
         * The dark, dynamic_dark, dynamic_light and light groups repeat many of the same role
         * names with different numbers. For example, m3_sys_color_dark_primary is 1883, and
         * m3_sys_color_light_primary is 1953.
         */
        public static final int m3_sys_color_dark_background = 1865;
        public static final int m3_sys_color_dark_error = 1866;
        public static final int m3_sys_color_dark_error_container = 1867;
        public static final int m3_sys_color_dark_inverse_on_surface = 1868;
        public static final int m3_sys_color_dark_inverse_primary = 1869;
        public static final int m3_sys_color_dark_inverse_surface = 1870;
        public static final int m3_sys_color_dark_on_background = 1871;
        public static final int m3_sys_color_dark_on_error = 1872;
        public static final int m3_sys_color_dark_on_error_container = 1873;
        public static final int m3_sys_color_dark_on_primary = 1874;
        public static final int m3_sys_color_dark_on_primary_container = 1875;
        public static final int m3_sys_color_dark_on_secondary = 1876;
        public static final int m3_sys_color_dark_on_secondary_container = 1877;
        public static final int m3_sys_color_dark_on_surface = 1878;
        public static final int m3_sys_color_dark_on_surface_variant = 1879;
        public static final int m3_sys_color_dark_on_tertiary = 1880;
        public static final int m3_sys_color_dark_on_tertiary_container = 1881;
        public static final int m3_sys_color_dark_outline = 1882;
        public static final int m3_sys_color_dark_primary = 1883;
        public static final int m3_sys_color_dark_primary_container = 1884;
        public static final int m3_sys_color_dark_secondary = 1885;
        public static final int m3_sys_color_dark_secondary_container = 1886;
        public static final int m3_sys_color_dark_surface = 1887;
        public static final int m3_sys_color_dark_surface_variant = 1888;
        public static final int m3_sys_color_dark_tertiary = 1889;
        public static final int m3_sys_color_dark_tertiary_container = 1890;
        public static final int m3_sys_color_dynamic_dark_background = 1891;
        public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 1892;
        public static final int m3_sys_color_dynamic_dark_inverse_primary = 1893;
        public static final int m3_sys_color_dynamic_dark_inverse_surface = 1894;
        public static final int m3_sys_color_dynamic_dark_on_background = 1895;
        public static final int m3_sys_color_dynamic_dark_on_primary = 1896;
        public static final int m3_sys_color_dynamic_dark_on_primary_container = 1897;
        public static final int m3_sys_color_dynamic_dark_on_secondary = 1898;
        public static final int m3_sys_color_dynamic_dark_on_secondary_container = 1899;
        public static final int m3_sys_color_dynamic_dark_on_surface = 1900;
        public static final int m3_sys_color_dynamic_dark_on_surface_variant = 1901;
        public static final int m3_sys_color_dynamic_dark_on_tertiary = 1902;
        public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 1903;
        public static final int m3_sys_color_dynamic_dark_outline = 1904;
        public static final int m3_sys_color_dynamic_dark_primary = 1905;
        public static final int m3_sys_color_dynamic_dark_primary_container = 1906;
        public static final int m3_sys_color_dynamic_dark_secondary = 1907;
        public static final int m3_sys_color_dynamic_dark_secondary_container = 1908;
        public static final int m3_sys_color_dynamic_dark_surface = 1909;
        public static final int m3_sys_color_dynamic_dark_surface_variant = 1910;
        public static final int m3_sys_color_dynamic_dark_tertiary = 1911;
        public static final int m3_sys_color_dynamic_dark_tertiary_container = 1912;
        public static final int m3_sys_color_dynamic_light_background = 1913;
        public static final int m3_sys_color_dynamic_light_inverse_on_surface = 1914;
        public static final int m3_sys_color_dynamic_light_inverse_primary = 1915;
        public static final int m3_sys_color_dynamic_light_inverse_surface = 1916;
        public static final int m3_sys_color_dynamic_light_on_background = 1917;
        public static final int m3_sys_color_dynamic_light_on_primary = 1918;
        public static final int m3_sys_color_dynamic_light_on_primary_container = 1919;
        public static final int m3_sys_color_dynamic_light_on_secondary = 1920;
        public static final int m3_sys_color_dynamic_light_on_secondary_container = 1921;
        public static final int m3_sys_color_dynamic_light_on_surface = 1922;
        public static final int m3_sys_color_dynamic_light_on_surface_variant = 1923;
        public static final int m3_sys_color_dynamic_light_on_tertiary = 1924;
        public static final int m3_sys_color_dynamic_light_on_tertiary_container = 1925;
        public static final int m3_sys_color_dynamic_light_outline = 1926;
        public static final int m3_sys_color_dynamic_light_primary = 1927;
        public static final int m3_sys_color_dynamic_light_primary_container = 1928;
        public static final int m3_sys_color_dynamic_light_secondary = 1929;
        public static final int m3_sys_color_dynamic_light_secondary_container = 1930;
        public static final int m3_sys_color_dynamic_light_surface = 1931;
        public static final int m3_sys_color_dynamic_light_surface_variant = 1932;
        public static final int m3_sys_color_dynamic_light_tertiary = 1933;
        public static final int m3_sys_color_dynamic_light_tertiary_container = 1934;
        public static final int m3_sys_color_light_background = 1935;
        public static final int m3_sys_color_light_error = 1936;
        public static final int m3_sys_color_light_error_container = 1937;
        public static final int m3_sys_color_light_inverse_on_surface = 1938;
        public static final int m3_sys_color_light_inverse_primary = 1939;
        public static final int m3_sys_color_light_inverse_surface = 1940;
        public static final int m3_sys_color_light_on_background = 1941;
        public static final int m3_sys_color_light_on_error = 1942;
        public static final int m3_sys_color_light_on_error_container = 1943;
        public static final int m3_sys_color_light_on_primary = 1944;
        public static final int m3_sys_color_light_on_primary_container = 1945;
        public static final int m3_sys_color_light_on_secondary = 1946;
        public static final int m3_sys_color_light_on_secondary_container = 1947;
        public static final int m3_sys_color_light_on_surface = 1948;
        public static final int m3_sys_color_light_on_surface_variant = 1949;
        public static final int m3_sys_color_light_on_tertiary = 1950;
        public static final int m3_sys_color_light_on_tertiary_container = 1951;
        public static final int m3_sys_color_light_outline = 1952;
        public static final int m3_sys_color_light_primary = 1953;
        public static final int m3_sys_color_light_primary_container = 1954;
        public static final int m3_sys_color_light_secondary = 1955;
        public static final int m3_sys_color_light_secondary_container = 1956;
        public static final int m3_sys_color_light_surface = 1957;
        public static final int m3_sys_color_light_surface_variant = 1958;
        public static final int m3_sys_color_light_tertiary = 1959;
        public static final int m3_sys_color_light_tertiary_container = 1960;
        public static final int m3_tabs_icon_color = 1961;
        public static final int m3_tabs_ripple_color = 1962;
        public static final int m3_text_button_background_color_selector = 1963;
        public static final int m3_text_button_foreground_color_selector = 1964;
        public static final int m3_text_button_ripple_color_selector = 1965;
        public static final int m3_textfield_filled_background_color = 1966;
        public static final int m3_textfield_indicator_text_color = 1967;
        public static final int m3_textfield_input_text_color = 1968;
        public static final int m3_textfield_label_color = 1969;
        public static final int m3_textfield_stroke_color = 1970;
        public static final int m3_timepicker_button_background_color = 1971;
        public static final int m3_timepicker_button_ripple_color = 1972;
        public static final int m3_timepicker_button_text_color = 1973;
        public static final int m3_timepicker_clock_text_color = 1974;
        public static final int m3_timepicker_display_background_color = 1975;
        public static final int m3_timepicker_display_ripple_color = 1976;
        public static final int m3_timepicker_display_stroke_color = 1977;
        public static final int m3_timepicker_display_text_color = 1978;
        public static final int m3_timepicker_secondary_text_button_ripple_color = 1979;
        public static final int m3_timepicker_secondary_text_button_text_color = 1980;
        public static final int m3_tonal_button_ripple_color_selector = 1981;
        public static final int mainTextColor = 1982;
        public static final int material_blue_grey_800 = 1983;
        public static final int material_blue_grey_900 = 1984;
        public static final int material_blue_grey_950 = 1985;
        public static final int material_cursor_color = 1986;
        public static final int material_deep_teal_200 = 1987;
        public static final int material_deep_teal_500 = 1988;
        public static final int material_divider_color = 1989;
        public static final int material_dynamic_neutral0 = 1990;
        public static final int material_dynamic_neutral10 = 1991;
        public static final int material_dynamic_neutral100 = 1992;
        public static final int material_dynamic_neutral20 = 1993;
        public static final int material_dynamic_neutral30 = 1994;
        public static final int material_dynamic_neutral40 = 1995;
        public static final int material_dynamic_neutral50 = 1996;
        public static final int material_dynamic_neutral60 = 1997;
        public static final int material_dynamic_neutral70 = 1998;
        public static final int material_dynamic_neutral80 = 1999;
        public static final int material_dynamic_neutral90 = 2000;
        public static final int material_dynamic_neutral95 = 2001;
        public static final int material_dynamic_neutral99 = 2002;
        public static final int material_dynamic_neutral_variant0 = 2003;
        public static final int material_dynamic_neutral_variant10 = 2004;
        public static final int material_dynamic_neutral_variant100 = 2005;
        public static final int material_dynamic_neutral_variant20 = 2006;
        public static final int material_dynamic_neutral_variant30 = 2007;
        public static final int material_dynamic_neutral_variant40 = 2008;
        public static final int material_dynamic_neutral_variant50 = 2009;
        public static final int material_dynamic_neutral_variant60 = 2010;
        public static final int material_dynamic_neutral_variant70 = 2011;
        public static final int material_dynamic_neutral_variant80 = 2012;
        public static final int material_dynamic_neutral_variant90 = 2013;
        public static final int material_dynamic_neutral_variant95 = 2014;
        public static final int material_dynamic_neutral_variant99 = 2015;
        public static final int material_dynamic_primary0 = 2016;
        public static final int material_dynamic_primary10 = 2017;
        public static final int material_dynamic_primary100 = 2018;
        public static final int material_dynamic_primary20 = 2019;
        public static final int material_dynamic_primary30 = 2020;
        public static final int material_dynamic_primary40 = 2021;
        public static final int material_dynamic_primary50 = 2022;
        public static final int material_dynamic_primary60 = 2023;
        public static final int material_dynamic_primary70 = 2024;
        public static final int material_dynamic_primary80 = 2025;
        public static final int material_dynamic_primary90 = 2026;
        public static final int material_dynamic_primary95 = 2027;
        public static final int material_dynamic_primary99 = 2028;
        public static final int material_dynamic_secondary0 = 2029;
        public static final int material_dynamic_secondary10 = 2030;
        public static final int material_dynamic_secondary100 = 2031;
        public static final int material_dynamic_secondary20 = 2032;
        public static final int material_dynamic_secondary30 = 2033;
        public static final int material_dynamic_secondary40 = 2034;
        public static final int material_dynamic_secondary50 = 2035;
        public static final int material_dynamic_secondary60 = 2036;
        public static final int material_dynamic_secondary70 = 2037;
        public static final int material_dynamic_secondary80 = 2038;
        public static final int material_dynamic_secondary90 = 2039;
        public static final int material_dynamic_secondary95 = 2040;
        public static final int material_dynamic_secondary99 = 2041;
        public static final int material_dynamic_tertiary0 = 2042;
        public static final int material_dynamic_tertiary10 = 2043;
        public static final int material_dynamic_tertiary100 = 2044;
        public static final int material_dynamic_tertiary20 = 2045;
        public static final int material_dynamic_tertiary30 = 2046;
        public static final int material_dynamic_tertiary40 = 2047;
        public static final int material_dynamic_tertiary50 = 2048;
        public static final int material_dynamic_tertiary60 = 2049;
        public static final int material_dynamic_tertiary70 = 2050;
        public static final int material_dynamic_tertiary80 = 2051;
        public static final int material_dynamic_tertiary90 = 2052;
        public static final int material_dynamic_tertiary95 = 2053;
        public static final int material_dynamic_tertiary99 = 2054;
        /**
         * The grey entries sort as text: material_grey_100 2055, 300 2056, 50 2057, 600 2058. So
         * grey_50 has a higher value than grey_300.
         */
        public static final int material_grey_100 = 2055;
        public static final int material_grey_300 = 2056;
        public static final int material_grey_50 = 2057;
        public static final int material_grey_600 = 2058;
        public static final int material_grey_800 = 2059;
        public static final int material_grey_850 = 2060;
        public static final int material_grey_900 = 2061;
        public static final int material_on_background_disabled = 2062;
        public static final int material_on_background_emphasis_high_type = 2063;
        public static final int material_on_background_emphasis_medium = 2064;
        public static final int material_on_primary_disabled = 2065;
        public static final int material_on_primary_emphasis_high_type = 2066;
        public static final int material_on_primary_emphasis_medium = 2067;
        public static final int material_on_surface_disabled = 2068;
        public static final int material_on_surface_emphasis_high_type = 2069;
        public static final int material_on_surface_emphasis_medium = 2070;
        public static final int material_on_surface_stroke = 2071;
        public static final int material_slider_active_tick_marks_color = 2072;
        public static final int material_slider_active_track_color = 2073;
        public static final int material_slider_halo_color = 2074;
        public static final int material_slider_inactive_tick_marks_color = 2075;
        public static final int material_slider_inactive_track_color = 2076;
        public static final int material_slider_thumb_color = 2077;
        public static final int material_timepicker_button_background = 2078;
        public static final int material_timepicker_button_stroke = 2079;
        public static final int material_timepicker_clock_text_color = 2080;
        public static final int material_timepicker_clockface = 2081;
        public static final int material_timepicker_modebutton_tint = 2082;
        public static final int mcv_text_date_dark = 2083;
        public static final int mcv_text_date_light = 2084;
        public static final int menu_first = 2085;
        public static final int menu_item_price = 2086;
        public static final int menu_second = 2087;
        public static final int menu_text = 2088;
        public static final int menu_third = 2089;
        /**
         * color.menu_title_highlight (2090) shares its name with drawable.menu_title_highlight
         * (4626).
         */
        public static final int menu_title_highlight = 2090;
        public static final int mtrl_btn_bg_color_selector = 2091;
        public static final int mtrl_btn_ripple_color = 2092;
        public static final int mtrl_btn_stroke_color_selector = 2093;
        public static final int mtrl_btn_text_btn_bg_color_selector = 2094;
        public static final int mtrl_btn_text_btn_ripple_color = 2095;
        public static final int mtrl_btn_text_color_disabled = 2096;
        public static final int mtrl_btn_text_color_selector = 2097;
        public static final int mtrl_btn_transparent_bg_color = 2098;
        public static final int mtrl_calendar_item_stroke_color = 2099;
        public static final int mtrl_calendar_selected_range = 2100;
        public static final int mtrl_card_view_foreground = 2101;
        public static final int mtrl_card_view_ripple = 2102;
        public static final int mtrl_chip_background_color = 2103;
        public static final int mtrl_chip_close_icon_tint = 2104;
        public static final int mtrl_chip_surface_color = 2105;
        public static final int mtrl_chip_text_color = 2106;
        public static final int mtrl_choice_chip_background_color = 2107;
        public static final int mtrl_choice_chip_ripple_color = 2108;
        public static final int mtrl_choice_chip_text_color = 2109;
        public static final int mtrl_error = 2110;
        public static final int mtrl_fab_bg_color_selector = 2111;
        public static final int mtrl_fab_icon_text_color_selector = 2112;
        public static final int mtrl_fab_ripple_color = 2113;
        public static final int mtrl_filled_background_color = 2114;
        public static final int mtrl_filled_icon_tint = 2115;
        public static final int mtrl_filled_stroke_color = 2116;
        public static final int mtrl_indicator_text_color = 2117;
        public static final int mtrl_navigation_bar_colored_item_tint = 2118;
        public static final int mtrl_navigation_bar_colored_ripple_color = 2119;
        public static final int mtrl_navigation_bar_item_tint = 2120;
        public static final int mtrl_navigation_bar_ripple_color = 2121;
        public static final int mtrl_navigation_item_background_color = 2122;
        public static final int mtrl_navigation_item_icon_tint = 2123;
        public static final int mtrl_navigation_item_text_color = 2124;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 2125;
        public static final int mtrl_on_surface_ripple_color = 2126;
        public static final int mtrl_outlined_icon_tint = 2127;
        public static final int mtrl_outlined_stroke_color = 2128;
        public static final int mtrl_popupmenu_overlay_color = 2129;
        public static final int mtrl_scrim_color = 2130;
        public static final int mtrl_tabs_colored_ripple_color = 2131;
        public static final int mtrl_tabs_icon_color_selector = 2132;
        public static final int mtrl_tabs_icon_color_selector_colored = 2133;
        public static final int mtrl_tabs_legacy_text_color_selector = 2134;
        public static final int mtrl_tabs_ripple_color = 2135;
        public static final int mtrl_text_btn_text_color_selector = 2136;
        public static final int mtrl_textinput_default_box_stroke_color = 2137;
        public static final int mtrl_textinput_disabled_color = 2138;
        public static final int mtrl_textinput_filled_box_default_background_color = 2139;
        public static final int mtrl_textinput_focused_box_stroke_color = 2140;
        public static final int mtrl_textinput_hovered_box_stroke_color = 2141;
        public static final int notification_action_color_filter = 2142;
        public static final int notification_icon_bg_color = 2143;
        public static final int notification_material_background_media_default_color = 2144;
        public static final int orange_font = 2145;
        public static final int order_active = 2146;
        public static final int order_inactive = 2147;
        public static final int picker_background = 2148;
        public static final int picker_button_background = 2149;
        public static final int picker_button_background_innactive = 2150;
        public static final int picker_button_background_selected = 2151;
        public static final int picker_default_divider_color = 2152;
        public static final int picker_default_selected_text_color = 2153;
        public static final int picker_default_selector_color = 2154;
        public static final int picker_default_text_color = 2155;
        public static final int placeholder_color = 2156;
        public static final int places_autocomplete_error_button = 2157;
        public static final int places_autocomplete_error_message = 2158;
        public static final int places_autocomplete_fullscreen_background = 2159;
        public static final int places_autocomplete_list_background = 2160;
        public static final int places_autocomplete_prediction_primary_text = 2161;
        public static final int places_autocomplete_prediction_primary_text_highlight = 2162;
        public static final int places_autocomplete_prediction_secondary_text = 2163;
        public static final int places_autocomplete_progress_tint = 2164;
        public static final int places_autocomplete_search_hint = 2165;
        public static final int places_autocomplete_search_text = 2166;
        public static final int places_autocomplete_separator = 2167;
        public static final int places_text_black_alpha_26 = 2168;
        public static final int places_text_black_alpha_87 = 2169;
        public static final int places_text_white_alpha_26 = 2170;
        public static final int places_text_white_alpha_87 = 2171;
        public static final int places_ui_default_primary = 2172;
        public static final int places_ui_default_primary_dark = 2173;
        public static final int places_ui_default_text = 2174;
        public static final int preview_item = 2175;
        public static final int price_preview = 2176;
        public static final int primary_dark_material_dark = 2177;
        public static final int primary_dark_material_light = 2178;
        public static final int primary_material_dark = 2179;
        public static final int primary_material_light = 2180;
        public static final int primary_text = 2181;
        public static final int primary_text_default_material_dark = 2182;
        public static final int primary_text_default_material_light = 2183;
        public static final int primary_text_disabled_material_dark = 2184;
        public static final int primary_text_disabled_material_light = 2185;
        public static final int product_modifier_outline_unselected = 2186;
        public static final int product_modifier_selected_color = 2187;
        public static final int product_tab_color = 2188;
        /**
         * product_tab_text_selected, 2189, is the last and highest color value.
         */
        public static final int product_tab_text_selected = 2189;
    }


    /**
     * Animation constants from 1 to 88, one per name in text order. The first entry is 1 and each
     * one after it rises by one, so the value equals the entry's position:
     * fragment_fast_out_extra_slow_in, the 64th name, holds 64.
     */
    public static final class anim {
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        /**
         * anim_up (13) and anim_up_out (14) come before animate_card_enter (15), because '_' (95)
         * sorts below 'a' (97) at the fifth character.
         */
        public static final int anim_up = 13;
        public static final int anim_up_out = 14;
        public static final int animate_card_enter = 15;
        public static final int animate_card_exit = 16;
        public static final int animate_diagonal_right_enter = 17;
        public static final int animate_diagonal_right_exit = 18;
        public static final int animate_fade_enter = 19;
        public static final int animate_fade_exit = 20;
        public static final int animate_in_out_enter = 21;
        public static final int animate_in_out_exit = 22;
        public static final int animate_shrink_enter = 23;
        public static final int animate_shrink_exit = 24;
        public static final int animate_slide_down_enter = 25;
        public static final int animate_slide_down_exit = 26;
        public static final int animate_slide_in_left = 27;
        public static final int animate_slide_left_enter = 28;
        public static final int animate_slide_left_exit = 29;
        public static final int animate_slide_out_right = 30;
        public static final int animate_slide_up_enter = 31;
        public static final int animate_slide_up_exit = 32;
        public static final int animate_spin_enter = 33;
        public static final int animate_spin_exit = 34;
        public static final int animate_split_enter = 35;
        public static final int animate_split_exit = 36;
        public static final int animate_swipe_left_enter = 37;
        public static final int animate_swipe_left_exit = 38;
        public static final int animate_swipe_right_enter = 39;
        public static final int animate_swipe_right_exit = 40;
        public static final int animate_windmill_enter = 41;
        public static final int animate_windmill_exit = 42;
        public static final int animate_zoom_enter = 43;
        public static final int animate_zoom_exit = 44;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 45;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 46;
        public static final int btn_checkbox_to_checked_icon_null_animation = 47;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 48;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 49;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 50;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 51;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 52;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 53;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 54;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 55;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 56;
        public static final int design_bottom_sheet_slide_in = 57;
        public static final int design_bottom_sheet_slide_out = 58;
        public static final int design_snackbar_in = 59;
        public static final int design_snackbar_out = 60;
        public static final int down_to_up = 61;
        public static final int fade_in = 62;
        public static final int fade_out = 63;
        public static final int fragment_fast_out_extra_slow_in = 64;
        public static final int mtrl_bottom_sheet_slide_in = 65;
        public static final int mtrl_bottom_sheet_slide_out = 66;
        public static final int mtrl_card_lowers_interpolator = 67;
        public static final int nav_default_enter_anim = 68;
        public static final int nav_default_exit_anim = 69;
        public static final int nav_default_pop_enter_anim = 70;
        public static final int nav_default_pop_exit_anim = 71;
        public static final int sb__bottom_in = 72;
        public static final int sb__bottom_out = 73;
        public static final int sb__top_in = 74;
        public static final int sb__top_out = 75;
        public static final int slide_down = 76;
        public static final int slide_in_left = 77;
        public static final int slide_in_right = 78;
        public static final int slide_out_left = 79;
        public static final int slide_out_right = 80;
        public static final int slide_up = 81;
        public static final int stay = 82;
        public static final int ucrop_loader_circle_path = 83;
        public static final int ucrop_loader_circle_scale = 84;
        public static final int wobble = 85;
        public static final int wobble_infinite = 86;
        public static final int zoom_in = 87;
        /**
         * zoom_out is 88. The array class starts at 89, so these two bands meet with no shared
         * number.
         */
        public static final int zoom_out = 88;
    }


    /**
     * Array constants 89 to 92, the four numbers right after the last anim value. The class holds
     * only the ids, not the array contents.
     */
    public static final class array {
        public static final int country_abbr = 89;
        public static final int country_code = 90;
        public static final int country_names = 91;
        public static final int custom_weekdays_common = 92;
    }


    /**
     * Attribute constants from round 1077 to zOrderOnTop 1442, 366 names each one above the last.
     * Many share suffixes with styleable entries, such as strokeColor 1184 against
     * MaterialButton_strokeColor 0x2832, but the numbers differ, so the two cannot be swapped.
     */
    public static final class attr {
        public static final int round = 1077;
        public static final int roundPercent = 1078;
        public static final int rounded = 1079;
        public static final int saturation = 1080;
        public static final int scopeUris = 1081;
        public static final int scrimAnimationDuration = 1082;
        public static final int scrimBackground = 1083;
        public static final int scrimVisibleHeightTrigger = 1084;
        public static final int searchHintIcon = 1085;
        public static final int searchIcon = 1086;
        public static final int searchViewStyle = 1087;
        public static final int seekBarStyle = 1088;
        public static final int selectableItemBackground = 1089;
        public static final int selectableItemBackgroundBorderless = 1090;
        public static final int selectedBackground = 1091;
        public static final int selectedBorderColor = 1092;
        public static final int selectedBorderDashGap = 1093;
        public static final int selectedBorderDashWidth = 1094;
        public static final int selectedBorderWidth = 1095;
        public static final int selectedButtonRadius = 1096;
        public static final int selectedDrawableTint = 1097;
        public static final int selectedTextColor = 1098;
        public static final int selectedTextStyle = 1099;
        public static final int selectionAnimationDuration = 1100;
        public static final int selectionAnimationInterpolator = 1101;
        public static final int selectionRequired = 1102;
        public static final int selectorSize = 1103;
        public static final int shadow_position = 1104;
        public static final int shapeAppearance = 1105;
        public static final int shapeAppearanceLargeComponent = 1106;
        public static final int shapeAppearanceMediumComponent = 1107;
        public static final int shapeAppearanceOverlay = 1108;
        public static final int shapeAppearanceSmallComponent = 1109;
        /**
         * The twenty shimmer_ attributes hold 1110 to 1129 in name order. No styleable group in
         * this class uses the shimmer_ suffixes.
         */
        public static final int shimmer_auto_start = 1110;
        public static final int shimmer_base_alpha = 1111;
        public static final int shimmer_base_color = 1112;
        public static final int shimmer_clip_to_children = 1113;
        public static final int shimmer_colored = 1114;
        public static final int shimmer_direction = 1115;
        public static final int shimmer_dropoff = 1116;
        public static final int shimmer_duration = 1117;
        public static final int shimmer_fixed_height = 1118;
        public static final int shimmer_fixed_width = 1119;
        public static final int shimmer_height_ratio = 1120;
        public static final int shimmer_highlight_alpha = 1121;
        public static final int shimmer_highlight_color = 1122;
        public static final int shimmer_intensity = 1123;
        public static final int shimmer_repeat_count = 1124;
        public static final int shimmer_repeat_delay = 1125;
        public static final int shimmer_repeat_mode = 1126;
        public static final int shimmer_shape = 1127;
        public static final int shimmer_tilt = 1128;
        public static final int shimmer_width_ratio = 1129;
        public static final int shortcutMatchRequired = 1130;
        public static final int showAnimationBehavior = 1131;
        public static final int showAsAction = 1132;
        public static final int showDelay = 1133;
        public static final int showDividers = 1134;
        public static final int showMotionSpec = 1135;
        public static final int showPaths = 1136;
        public static final int showText = 1137;
        public static final int showTitle = 1138;
        public static final int shrinkMotionSpec = 1139;
        public static final int singleChoiceItemLayout = 1140;
        public static final int singleLine = 1141;
        public static final int singleSelection = 1142;
        public static final int sizePercent = 1143;
        public static final int sliderStyle = 1144;
        /**
         * The slider_ attributes (1145 to 1153) come right after sliderStyle (1144), because 'S'
         * (83) sorts below '_' (95).
         */
        public static final int slider_animateIndicators = 1145;
        public static final int slider_defaultBanner = 1146;
        public static final int slider_emptyView = 1147;
        public static final int slider_hideIndicators = 1148;
        public static final int slider_indicatorSize = 1149;
        public static final int slider_interval = 1150;
        public static final int slider_loopSlides = 1151;
        public static final int slider_selectedSlideIndicator = 1152;
        public static final int slider_unselectedSlideIndicator = 1153;
        public static final int sml_auto_open_percent = 1154;
        public static final int sml_scroller_duration = 1155;
        public static final int sml_scroller_interpolator = 1156;
        public static final int snackbarButtonStyle = 1157;
        public static final int snackbarStyle = 1158;
        public static final int snackbarTextViewStyle = 1159;
        public static final int spanCount = 1160;
        public static final int spinBars = 1161;
        public static final int spinnerDropDownItemStyle = 1162;
        public static final int spinnerStyle = 1163;
        public static final int splitTrack = 1164;
        public static final int srcCompat = 1165;
        public static final int stackFromEnd = 1166;
        public static final int staggered = 1167;
        public static final int startDestination = 1168;
        public static final int startIconCheckable = 1169;
        public static final int startIconContentDescription = 1170;
        public static final int startIconDrawable = 1171;
        public static final int startIconTint = 1172;
        public static final int startIconTintMode = 1173;
        public static final int startLineColor = 1174;
        public static final int state_above_anchor = 1175;
        public static final int state_collapsed = 1176;
        public static final int state_collapsible = 1177;
        public static final int state_dragged = 1178;
        public static final int state_liftable = 1179;
        public static final int state_lifted = 1180;
        public static final int statusBarBackground = 1181;
        public static final int statusBarForeground = 1182;
        public static final int statusBarScrim = 1183;
        public static final int strokeColor = 1184;
        public static final int strokeWidth = 1185;
        public static final int subMenuArrow = 1186;
        public static final int subheaderColor = 1187;
        public static final int subheaderInsetEnd = 1188;
        public static final int subheaderInsetStart = 1189;
        public static final int subheaderTextAppearance = 1190;
        public static final int submitBackground = 1191;
        public static final int subtitle = 1192;
        public static final int subtitleCentered = 1193;
        public static final int subtitleTextAppearance = 1194;
        public static final int subtitleTextColor = 1195;
        public static final int subtitleTextStyle = 1196;
        public static final int suffixText = 1197;
        public static final int suffixTextAppearance = 1198;
        public static final int suffixTextColor = 1199;
        public static final int suggestionRowLayout = 1200;
        public static final int switchMinWidth = 1201;
        public static final int switchPadding = 1202;
        public static final int switchStyle = 1203;
        public static final int switchTextAppearance = 1204;
        public static final int tabBackground = 1205;
        public static final int tabContentStart = 1206;
        public static final int tabGravity = 1207;
        public static final int tabIconTint = 1208;
        public static final int tabIconTintMode = 1209;
        public static final int tabIndicator = 1210;
        public static final int tabIndicatorAnimationDuration = 1211;
        public static final int tabIndicatorAnimationMode = 1212;
        public static final int tabIndicatorColor = 1213;
        public static final int tabIndicatorFullWidth = 1214;
        public static final int tabIndicatorGravity = 1215;
        public static final int tabIndicatorHeight = 1216;
        public static final int tabInlineLabel = 1217;
        public static final int tabMaxWidth = 1218;
        public static final int tabMinWidth = 1219;
        public static final int tabMode = 1220;
        public static final int tabPadding = 1221;
        public static final int tabPaddingBottom = 1222;
        public static final int tabPaddingEnd = 1223;
        public static final int tabPaddingStart = 1224;
        public static final int tabPaddingTop = 1225;
        public static final int tabRippleColor = 1226;
        public static final int tabSecondaryStyle = 1227;
        public static final int tabSelectedTextColor = 1228;
        public static final int tabStyle = 1229;
        public static final int tabTextAppearance = 1230;
        public static final int tabTextColor = 1231;
        public static final int tabUnboundedRipple = 1232;
        public static final int targetId = 1233;
        public static final int targetPackage = 1234;
        public static final int telltales_tailColor = 1235;
        public static final int telltales_tailScale = 1236;
        public static final int telltales_velocityMode = 1237;
        public static final int text = 1238;
        public static final int textAllCaps = 1239;
        /**
         * The textAppearance entries (1240 to 1276) are bare attribute constants. The
         * AppCompatTheme_textAppearance entries (from 9352) are separate numbers even where the
         * suffix matches, as with textAppearanceListItem, 1264 here and 9353 there.
         */
        public static final int textAppearanceBody1 = 1240;
        public static final int textAppearanceBody2 = 1241;
        public static final int textAppearanceBodyLarge = 1242;
        public static final int textAppearanceBodyMedium = 1243;
        public static final int textAppearanceBodySmall = 1244;
        public static final int textAppearanceButton = 1245;
        public static final int textAppearanceCaption = 1246;
        public static final int textAppearanceDisplayLarge = 1247;
        public static final int textAppearanceDisplayMedium = 1248;
        public static final int textAppearanceDisplaySmall = 1249;
        public static final int textAppearanceHeadline1 = 1250;
        public static final int textAppearanceHeadline2 = 1251;
        public static final int textAppearanceHeadline3 = 1252;
        public static final int textAppearanceHeadline4 = 1253;
        public static final int textAppearanceHeadline5 = 1254;
        public static final int textAppearanceHeadline6 = 1255;
        public static final int textAppearanceHeadlineLarge = 1256;
        public static final int textAppearanceHeadlineMedium = 1257;
        public static final int textAppearanceHeadlineSmall = 1258;
        public static final int textAppearanceLabelLarge = 1259;
        public static final int textAppearanceLabelMedium = 1260;
        public static final int textAppearanceLabelSmall = 1261;
        public static final int textAppearanceLargePopupMenu = 1262;
        public static final int textAppearanceLineHeightEnabled = 1263;
        public static final int textAppearanceListItem = 1264;
        public static final int textAppearanceListItemSecondary = 1265;
        public static final int textAppearanceListItemSmall = 1266;
        public static final int textAppearanceOverline = 1267;
        public static final int textAppearancePopupMenuHeader = 1268;
        public static final int textAppearanceSearchResultSubtitle = 1269;
        public static final int textAppearanceSearchResultTitle = 1270;
        public static final int textAppearanceSmallPopupMenu = 1271;
        public static final int textAppearanceSubtitle1 = 1272;
        public static final int textAppearanceSubtitle2 = 1273;
        public static final int textAppearanceTitleLarge = 1274;
        public static final int textAppearanceTitleMedium = 1275;
        public static final int textAppearanceTitleSmall = 1276;
        public static final int textColor = 1277;
        public static final int textColorAlertDialogListItem = 1278;
        public static final int textColorSearchUrl = 1279;
        public static final int textEndPadding = 1280;
        public static final int textInputFilledDenseStyle = 1281;
        public static final int textInputFilledExposedDropdownMenuStyle = 1282;
        public static final int textInputFilledStyle = 1283;
        public static final int textInputLayoutFocusedRectEnabled = 1284;
        public static final int textInputOutlinedDenseStyle = 1285;
        public static final int textInputOutlinedExposedDropdownMenuStyle = 1286;
        public static final int textInputOutlinedStyle = 1287;
        public static final int textInputStyle = 1288;
        public static final int textLocale = 1289;
        public static final int textSize = 1290;
        public static final int textStartPadding = 1291;
        public static final int textStyle = 1292;
        public static final int theme = 1293;
        public static final int themeLineHeight = 1294;
        public static final int thickness = 1295;
        public static final int thumbColor = 1296;
        public static final int thumbElevation = 1297;
        public static final int thumbRadius = 1298;
        public static final int thumbStrokeColor = 1299;
        public static final int thumbStrokeWidth = 1300;
        public static final int thumbTextPadding = 1301;
        public static final int thumbTint = 1302;
        public static final int thumbTintMode = 1303;
        public static final int tickColor = 1304;
        public static final int tickColorActive = 1305;
        public static final int tickColorInactive = 1306;
        public static final int tickMark = 1307;
        public static final int tickMarkTint = 1308;
        public static final int tickMarkTintMode = 1309;
        public static final int tickVisible = 1310;
        public static final int tint = 1311;
        public static final int tintMode = 1312;
        public static final int title = 1313;
        public static final int titleCentered = 1314;
        public static final int titleCollapseMode = 1315;
        public static final int titleEnabled = 1316;
        public static final int titleMargin = 1317;
        public static final int titleMarginBottom = 1318;
        public static final int titleMarginEnd = 1319;
        public static final int titleMarginStart = 1320;
        public static final int titleMarginTop = 1321;
        public static final int titleMargins = 1322;
        public static final int titlePositionInterpolator = 1323;
        public static final int titleTextAppearance = 1324;
        public static final int titleTextColor = 1325;
        public static final int titleTextStyle = 1326;
        public static final int toolbarId = 1327;
        public static final int toolbarNavigationButtonStyle = 1328;
        public static final int toolbarStyle = 1329;
        public static final int toolbarSurfaceStyle = 1330;
        public static final int tooltipForegroundColor = 1331;
        public static final int tooltipFrameBackground = 1332;
        public static final int tooltipStyle = 1333;
        public static final int tooltipText = 1334;
        public static final int topInsetScrimEnabled = 1335;
        public static final int touchAnchorId = 1336;
        public static final int touchAnchorSide = 1337;
        public static final int touchRegionId = 1338;
        public static final int track = 1339;
        public static final int trackColor = 1340;
        public static final int trackColorActive = 1341;
        public static final int trackColorInactive = 1342;
        public static final int trackCornerRadius = 1343;
        public static final int trackHeight = 1344;
        public static final int trackThickness = 1345;
        public static final int trackTint = 1346;
        public static final int trackTintMode = 1347;
        public static final int transitionDisable = 1348;
        public static final int transitionEasing = 1349;
        public static final int transitionFlags = 1350;
        public static final int transitionPathRotate = 1351;
        public static final int transitionShapeAppearance = 1352;
        public static final int triggerId = 1353;
        public static final int triggerReceiver = 1354;
        public static final int triggerSlack = 1355;
        public static final int ttcIndex = 1356;
        /**
         * The attr.ucrop_ run (1357 to 1372) lines up in order and count with the styleable ucrop_
         * entries (11034 to 11049), but at a different number each.
         */
        public static final int ucrop_artv_ratio_title = 1357;
        public static final int ucrop_artv_ratio_x = 1358;
        public static final int ucrop_artv_ratio_y = 1359;
        public static final int ucrop_aspect_ratio_x = 1360;
        public static final int ucrop_aspect_ratio_y = 1361;
        public static final int ucrop_circle_dimmed_layer = 1362;
        public static final int ucrop_dimmed_color = 1363;
        public static final int ucrop_frame_color = 1364;
        public static final int ucrop_frame_stroke_size = 1365;
        public static final int ucrop_grid_color = 1366;
        public static final int ucrop_grid_column_count = 1367;
        public static final int ucrop_grid_row_count = 1368;
        public static final int ucrop_grid_stroke_size = 1369;
        public static final int ucrop_show_frame = 1370;
        public static final int ucrop_show_grid = 1371;
        public static final int ucrop_show_oval_crop_frame = 1372;
        public static final int uiCompass = 1373;
        public static final int uiMapToolbar = 1374;
        public static final int uiRotateGestures = 1375;
        public static final int uiScrollGestures = 1376;
        public static final int uiScrollGesturesDuringRotateOrZoom = 1377;
        public static final int uiTiltGestures = 1378;
        public static final int uiZoomControls = 1379;
        public static final int uiZoomGestures = 1380;
        /**
         * The umano attributes (1381 to 1392) run in name order. No styleable entry in this class
         * uses them.
         */
        public static final int umanoAnchorPoint = 1381;
        public static final int umanoClipPanel = 1382;
        public static final int umanoDragView = 1383;
        public static final int umanoFadeColor = 1384;
        public static final int umanoFlingVelocity = 1385;
        public static final int umanoInitialState = 1386;
        public static final int umanoOverlay = 1387;
        public static final int umanoPanelHeight = 1388;
        public static final int umanoParallaxOffset = 1389;
        public static final int umanoScrollInterpolator = 1390;
        public static final int umanoScrollableView = 1391;
        public static final int umanoShadowHeight = 1392;
        public static final int uri = 1393;
        public static final int useCompatPadding = 1394;
        public static final int useMaterialThemeColors = 1395;
        public static final int useViewLifecycle = 1396;
        public static final int values = 1397;
        public static final int verticalOffset = 1398;
        public static final int verticalOffsetWithText = 1399;
        public static final int viewInflaterClass = 1400;
        public static final int visibilityMode = 1401;
        public static final int voiceIcon = 1402;
        public static final int warmth = 1403;
        public static final int waveDecay = 1404;
        public static final int waveOffset = 1405;
        public static final int wavePeriod = 1406;
        public static final int waveShape = 1407;
        public static final int waveVariesBy = 1408;
        /**
         * The attr.wheel_ run (1409 to 1428) matches WheelPicker's styleable entries one for one
         * in order. Each wheel_ attribute here is 9578 below its WheelPicker counterpart.
         */
        public static final int wheel_atmospheric = 1409;
        public static final int wheel_curtain = 1410;
        public static final int wheel_curtain_color = 1411;
        public static final int wheel_curved = 1412;
        public static final int wheel_cyclic = 1413;
        public static final int wheel_data = 1414;
        public static final int wheel_indicator = 1415;
        public static final int wheel_indicator_color = 1416;
        public static final int wheel_indicator_size = 1417;
        public static final int wheel_item_align = 1418;
        public static final int wheel_item_space = 1419;
        public static final int wheel_item_text_color = 1420;
        public static final int wheel_item_text_size = 1421;
        public static final int wheel_item_typeface = 1422;
        public static final int wheel_maximum_width_text = 1423;
        public static final int wheel_maximum_width_text_position = 1424;
        public static final int wheel_same_width = 1425;
        public static final int wheel_selected_item_position = 1426;
        public static final int wheel_selected_item_text_color = 1427;
        public static final int wheel_visible_item_count = 1428;
        public static final int windowActionBar = 1429;
        public static final int windowActionBarOverlay = 1430;
        public static final int windowActionModeOverlay = 1431;
        public static final int windowFixedHeightMajor = 1432;
        public static final int windowFixedHeightMinor = 1433;
        public static final int windowFixedWidthMajor = 1434;
        public static final int windowFixedWidthMinor = 1435;
        public static final int windowMinWidthMajor = 1436;
        public static final int windowMinWidthMinor = 1437;
        public static final int windowNoTitle = 1438;
        public static final int yearSelectedStyle = 1439;
        public static final int yearStyle = 1440;
        public static final int yearTodayStyle = 1441;
        /**
         * zOrderOnTop, 1442, is the last and highest attr value. It shares its name with
         * MapAttrs_zOrderOnTop 0x2813 (10259).
         */
        public static final int zOrderOnTop = 1442;
    }

}
