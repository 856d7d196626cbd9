package com.ixravel.bk;

/**
 * Holder for int constants only. All fields are static final with constant initialisers, so javac
 * inlines each value into every class that reads it. Changing a number here has no effect on
 * callers until those callers are recompiled too.
 */
public final class R2 {

    /**
     * Each name is a group prefix, an underscore, and an attribute name. No two constants in this
     * class share a value: they fill runs from 0x278a to 0x28ea. Lines are sorted by full name,
     * which is not numeric order, so never find a neighbour's value by position.
     */
    public static final class styleable {
        /**
         * Within this group, numeric order differs from line order: left is 0x2790, top is 0x2791
         * and right is 0x2792. Code that walks the group by value sees top before right.
         */
        public static final int LayerDrawableItem_android_left = 0x00002790;
        public static final int LayerDrawableItem_android_right = 0x00002792;
        public static final int LayerDrawableItem_android_top = 0x00002791;
        /**
         * These four form the run 0x278a to 0x278d: visible, opacity, autoMirrored, paddingMode.
         * That is neither the alphabetical order of the lines nor the order they appear in.
         */
        public static final int LayerDrawable_android_autoMirrored = 0x0000278c;
        public static final int LayerDrawable_android_opacity = 0x0000278b;
        public static final int LayerDrawable_android_paddingMode = 0x0000278d;
        public static final int LayerDrawable_android_visible = 0x0000278a;
        /**
         * This group is one contiguous run from 0x2794 to 0x27d6, which is 0x27d6 - 0x2794 + 1 =
         * 67 values, one per line through minWidth. The android_ entries take the low end, from
         * 0x2794 to 0x279c. The unprefixed attributes follow from 0x279d.
         */
        public static final int Layout_android_layout_height = 0x00002796;
        public static final int Layout_android_layout_marginBottom = 0x0000279a;
        public static final int Layout_android_layout_marginEnd = 0x0000279c;
        public static final int Layout_android_layout_marginLeft = 0x00002797;
        public static final int Layout_android_layout_marginRight = 0x00002799;
        public static final int Layout_android_layout_marginStart = 0x0000279b;
        public static final int Layout_android_layout_marginTop = 0x00002798;
        /**
         * Width is 0x2795, one below height at 0x2796, even though its line comes later.
         * Orientation at 0x2794 is the lowest value in the group.
         */
        public static final int Layout_android_layout_width = 0x00002795;
        public static final int Layout_android_orientation = 0x00002794;
        public static final int Layout_barrierAllowsGoneWidgets = 0x0000279d;
        public static final int Layout_barrierDirection = 0x0000279e;
        public static final int Layout_barrierMargin = 0x0000279f;
        public static final int Layout_chainUseRtl = 0x000027a0;
        public static final int Layout_constraint_referenced_ids = 0x000027a1;
        public static final int Layout_layout_constrainedHeight = 0x000027a2;
        public static final int Layout_layout_constrainedWidth = 0x000027a3;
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
        public static final int Layout_layout_goneMarginBottom = 0x000027cd;
        public static final int Layout_layout_goneMarginEnd = 0x000027ce;
        public static final int Layout_layout_goneMarginLeft = 0x000027cf;
        public static final int Layout_layout_goneMarginRight = 0x000027d0;
        public static final int Layout_layout_goneMarginStart = 0x000027d1;
        public static final int Layout_layout_goneMarginTop = 0x000027d2;
        public static final int Layout_maxHeight = 0x000027d3;
        public static final int Layout_maxWidth = 0x000027d4;
        public static final int Layout_minHeight = 0x000027d5;
        public static final int Layout_minWidth = 0x000027d6;
        /**
         * The nested Layout_ entries run from 0x27e0 to 0x27e3, above every plain
         * LinearLayoutCompat entry (0x27d7 to 0x27df), though they are listed first. Code that
         * takes the lowest value as the group start gets the wrong group here.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x000027e0;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 0x000027e2;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x000027e3;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 0x000027e1;
        public static final int LinearLayoutCompat_android_baselineAligned = 0x000027d9;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x000027da;
        /**
         * The plain LinearLayoutCompat run starts here at 0x27d7 with gravity, directly after
         * Layout_minWidth at 0x27d6. The nine values up to showDividers at 0x27df are contiguous.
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
         * Seventeen values, 0x27eb to 0x27fb, in the same order as the lines. Adding an attribute
         * in the middle would shift every later value in this class.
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
         * The MapAttrs run crosses the 0x2800 boundary: cameraMinZoomPreference is 0x27ff and
         * cameraTargetLat is 0x2800. Treat these as plain ints, not as a high byte plus a low
         * byte.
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
         * The Theme entries are listed before MaterialAlertDialog_ but hold higher values, 0x2818
         * to 0x281d. The backgroundInset entries below hold 0x2814 to 0x2817.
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
         * ToggleGroup values (0x2834 to 0x2836) come after every MaterialButton_ value, which ends
         * at strokeWidth 0x2833. The lines sit above MaterialButton_ only because of name sorting.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 0x00002834;
        public static final int MaterialButtonToggleGroup_selectionRequired = 0x00002835;
        public static final int MaterialButtonToggleGroup_singleSelection = 0x00002836;
        /**
         * android_checkable is 0x2824, after the four inset values, although its line is second.
         * Only the android_ entries here break the line order; the unprefixed ones from
         * backgroundTint 0x2825 to strokeWidth 0x2833 are in sequence.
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
        /**
         * rippleColor, shapeAppearance, shapeAppearanceOverlay, strokeColor and strokeWidth also
         * exist under MaterialCardView_, with different values (for example 0x282f here and 0x2863
         * there). Always use the constant whose prefix matches the group being read; one name
         * never stands in for the other.
         */
        public static final int MaterialButton_rippleColor = 0x0000282f;
        public static final int MaterialButton_shapeAppearance = 0x00002830;
        public static final int MaterialButton_shapeAppearanceOverlay = 0x00002831;
        public static final int MaterialButton_strokeColor = 0x00002832;
        public static final int MaterialButton_strokeWidth = 0x00002833;
        /**
         * CalendarItem values run from 0x2841 to 0x284a. They sit between MaterialCalendar_
         * (0x2837 to 0x2840) and MaterialCalendarView_ (0x284b to 0x285c), not in the line order
         * shown.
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
         * MaterialCalendar_ is listed after MaterialCalendarView_ but holds the lowest values of
         * the three calendar groups, starting at 0x2837.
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
        public static final int MaterialCardView_android_checkable = 0x0000285d;
        public static final int MaterialCardView_cardForegroundColor = 0x0000285e;
        public static final int MaterialCardView_checkedIcon = 0x0000285f;
        public static final int MaterialCardView_checkedIconMargin = 0x00002860;
        public static final int MaterialCardView_checkedIconSize = 0x00002861;
        public static final int MaterialCardView_checkedIconTint = 0x00002862;
        public static final int MaterialCardView_rippleColor = 0x00002863;
        public static final int MaterialCardView_shapeAppearance = 0x00002864;
        public static final int MaterialCardView_shapeAppearanceOverlay = 0x00002865;
        public static final int MaterialCardView_state_dragged = 0x00002866;
        public static final int MaterialCardView_strokeColor = 0x00002867;
        public static final int MaterialCardView_strokeWidth = 0x00002868;
        /**
         * MaterialCheckBox_ and MaterialRadioButton_ have the same two attribute names, but their
         * values differ by 6 (0x2869 versus 0x286f, 0x286a versus 0x2870).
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
         * MaterialTextAppearance_ has both android_lineHeight (0x2874) and lineHeight (0x2875).
         * These are separate entries, and one cannot replace the other.
         */
        public static final int MaterialTextAppearance_android_letterSpacing = 0x00002873;
        public static final int MaterialTextAppearance_android_lineHeight = 0x00002874;
        public static final int MaterialTextAppearance_lineHeight = 0x00002875;
        /**
         * In MaterialTextView_, android_textAppearance is 0x2876, the lowest in the group, even
         * though its line comes after android_lineHeight at 0x2877.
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
         * checkableBehavior has the highest MenuGroup value, 0x2884, even though its line is
         * first. enabled at 0x287f starts the run.
         */
        public static final int MenuGroup_android_checkableBehavior = 0x00002884;
        public static final int MenuGroup_android_enabled = 0x0000287f;
        public static final int MenuGroup_android_id = 0x00002880;
        public static final int MenuGroup_android_menuCategory = 0x00002882;
        public static final int MenuGroup_android_orderInCategory = 0x00002883;
        public static final int MenuGroup_android_visible = 0x00002881;
        /**
         * MenuItem splits into two contiguous runs. The android_ entries go from icon at 0x2885 to
         * onClick at 0x2891. The unprefixed entries start at actionLayout 0x2892 and end at
         * tooltipText 0x289b, so the lines above android_ hold higher values.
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
         * MenuView android_ entries go from windowAnimationStyle at 0x289c to
         * itemIconDisabledAlpha at 0x28a2, in an order unrelated to the lines. The two unprefixed
         * entries follow at 0x28a3 and 0x28a4.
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
         * MotionHelper_ is listed before Motion_ but follows it numerically. Motion_ holds 0x28ab
         * to 0x28b0, and MotionHelper_ holds 0x28b1 and 0x28b2.
         */
        public static final int MotionHelper_onHide = 0x000028b1;
        public static final int MotionHelper_onShow = 0x000028b2;
        public static final int MotionLayout_applyMotionScene = 0x000028b3;
        public static final int MotionLayout_currentState = 0x000028b4;
        public static final int MotionLayout_layoutDescription = 0x000028b5;
        public static final int MotionLayout_motionDebug = 0x000028b6;
        public static final int MotionLayout_motionProgress = 0x000028b7;
        public static final int MotionLayout_showPaths = 0x000028b8;
        public static final int MotionScene_defaultDuration = 0x000028b9;
        public static final int MotionScene_layoutDuringTransition = 0x000028ba;
        public static final int MotionTelltales_telltales_tailColor = 0x000028bb;
        public static final int MotionTelltales_telltales_tailScale = 0x000028bc;
        public static final int MotionTelltales_telltales_velocityMode = 0x000028bd;
        /**
         * Motion_ values start at 0x28ab, one past MockView_mock_showLabel at 0x28aa, and end at
         * 0x28b0.
         */
        public static final int Motion_animate_relativeTo = 0x000028ab;
        public static final int Motion_drawPath = 0x000028ac;
        public static final int Motion_motionPathRotate = 0x000028ad;
        public static final int Motion_motionStagger = 0x000028ae;
        public static final int Motion_pathMotionArc = 0x000028af;
        public static final int Motion_transitionEasing = 0x000028b0;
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
         * NavArgument android_name is 0x28c7 and android_defaultValue is 0x28c8, the reverse of
         * the line order.
         */
        public static final int NavArgument_android_defaultValue = 0x000028c8;
        public static final int NavArgument_android_name = 0x000028c7;
        public static final int NavArgument_argType = 0x000028c9;
        public static final int NavArgument_nullable = 0x000028ca;
        /**
         * NavDeepLink android_autoVerify takes the group's lowest value, 0x28cb. It is followed by
         * action, mimeType and uri, at 0x28cc to 0x28ce.
         */
        public static final int NavDeepLink_action = 0x000028cc;
        public static final int NavDeepLink_android_autoVerify = 0x000028cb;
        public static final int NavDeepLink_mimeType = 0x000028cd;
        public static final int NavDeepLink_uri = 0x000028ce;
        public static final int NavGraphNavigator_startDestination = 0x000028cf;
        /**
         * NavHostFragment_defaultNavHost (0x28d1) is one above NavHost_navGraph (0x28d0), though
         * its line comes first. The two are separate groups.
         */
        public static final int NavHostFragment_defaultNavHost = 0x000028d1;
        public static final int NavHost_navGraph = 0x000028d0;
        public static final int NavInclude_graph = 0x000028d2;
        /**
         * ActiveIndicator android_height is 0x28d3, android_width is 0x28d4 and android_color is
         * 0x28d5. The line order is color, height, width.
         */
        public static final int NavigationBarActiveIndicator_android_color = 0x000028d5;
        public static final int NavigationBarActiveIndicator_android_height = 0x000028d3;
        public static final int NavigationBarActiveIndicator_android_width = 0x000028d4;
        public static final int NavigationBarActiveIndicator_marginHorizontal = 0x000028d6;
        public static final int NavigationBarActiveIndicator_shapeAppearance = 0x000028d7;
        /**
         * NavigationBarView_ runs from 0x28d8 to 0x28e5 in line order. backgroundTint and
         * elevation share names with MaterialButton_ entries but not their values.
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
        /**
         * NavigationRailView_ continues straight after NavigationBarView_menu, using 0x28e6 to
         * 0x28e8.
         */
        public static final int NavigationRailView_headerLayout = 0x000028e6;
        public static final int NavigationRailView_itemMinHeight = 0x000028e7;
        public static final int NavigationRailView_menuGravity = 0x000028e8;
        /**
         * This is the highest value in the class, 0x28ea. It is two above
         * NavigationRailView_menuGravity at 0x28e8.
         */
        public static final int NavigationView_android_background = 0x000028ea;
    }
}
