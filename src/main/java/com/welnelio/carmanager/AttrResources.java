/*
 * Maps each name to a fixed int through public static final fields on a final class, so other code
 * can use the name in place of the number; there are no methods, no mutable state and no call
 * order to keep. Each initialiser is a literal, so the Java compiler inlines the value into every
 * class that reads the field, and a changed value reaches those classes only once they are
 * recompiled as well. Fields are arranged by name, while values follow their own sequence, so
 * neighbours in the listing are often far apart in value.
 */
package com.welnelio.carmanager;

/**
 * Holds only constants; being final it cannot be subclassed, and since every field is static no
 * instance is needed to read a value.
 */
public final class AttrResources {
    /**
     * Position in the list says nothing about value: actionBarDivider comes first by name with
     * 2130771982, yet actionBarSize two entries below holds the smaller 2130771981 and
     * actionBarTabStyle holds 2130771974.
     */
    public static final int actionBarDivider = 2130771982;
    public static final int actionBarItemBackground = 2130771983;
    public static final int actionBarSize = 2130771981;
    public static final int actionBarSplitStyle = 2130771979;
    public static final int actionBarStyle = 2130771978;
    public static final int actionBarTabBarStyle = 2130771975;
    public static final int actionBarTabStyle = 2130771974;
    public static final int actionBarTabTextStyle = 2130771976;
    public static final int actionBarWidgetTheme = 2130771980;
    public static final int actionButtonStyle = 2130772026;
    public static final int actionDropDownStyle = 2130772025;
    public static final int actionMenuTextAppearance = 2130771984;
    public static final int actionMenuTextColor = 2130771985;
    public static final int actionModeBackground = 2130771988;
    public static final int actionModeCloseButtonStyle = 2130771987;
    public static final int actionModeCloseDrawable = 2130771990;
    public static final int actionModePopupWindowStyle = 2130771992;
    public static final int actionModeShareDrawable = 2130771991;
    public static final int actionModeSplitBackground = 2130771989;
    public static final int actionModeStyle = 2130771986;
    public static final int actionOverflowButtonStyle = 2130771977;
    public static final int actionSpinnerItemStyle = 2130772031;
    public static final int activatedBackgroundIndicator = 2130772039;
    public static final int activityChooserViewStyle = 2130772038;
    /**
     * Values in this class run from 2130771968 (titleTextStyle) up to 2130772172 (fadeLength), so
     * finding the name for a given number means searching that whole span rather than the entries
     * near a similar name.
     */
    public static final int background = 2130771970;
    public static final int backgroundSplit = 2130771971;
    public static final int backgroundStacked = 2130772047;
    public static final int behindOffset = 2130772130;
    public static final int behindScrollScale = 2130772132;
    public static final int behindWidth = 2130772131;
    public static final int border_color = 2130772074;
    public static final int border_width = 2130772073;
    public static final int buttonStyleSmall = 2130771993;
    public static final int calendarViewStyle = 2130772086;
    public static final int centered = 2130772148;
    public static final int click_remove_id = 2130772125;
    public static final int clipPadding = 2130772159;
    public static final int collapsed_height = 2130772109;
    public static final int customNavigationLayout = 2130772048;
    /**
     * The cv_ entries take one unbroken run, 2130772087 to 2130772100, ordered by value rather
     * than name: cv_firstDayOfWeek is lowest and cv_dividerHorizontal highest, with
     * calendarViewStyle (2130772086) just before the run.
     */
    public static final int cv_dateTextAppearance = 2130772099;
    public static final int cv_dividerHorizontal = 2130772100;
    public static final int cv_firstDayOfWeek = 2130772087;
    public static final int cv_focusedMonthDateColor = 2130772093;
    public static final int cv_maxDate = 2130772090;
    public static final int cv_minDate = 2130772089;
    public static final int cv_selectedDateVerticalBar = 2130772097;
    public static final int cv_selectedWeekBackgroundColor = 2130772092;
    public static final int cv_showWeekNumber = 2130772088;
    public static final int cv_shownWeekCount = 2130772091;
    public static final int cv_unfocusedMonthDateColor = 2130772094;
    public static final int cv_weekDayTextAppearance = 2130772098;
    public static final int cv_weekNumberColor = 2130772095;
    public static final int cv_weekSeparatorLineColor = 2130772096;
    public static final int datePickerStyle = 2130772101;
    public static final int displayOptions = 2130772042;
    public static final int divider = 2130771973;
    public static final int dividerThickness = 2130772141;
    public static final int dividerVertical = 2130772024;
    /**
     * The dp_ entries likewise form a run from 2130772102 (dp_startYear) to 2130772108
     * (dp_internalLayout), directly after datePickerStyle at 2130772101.
     */
    public static final int dp_calendarViewShown = 2130772105;
    /**
     * Deprecated, so the compiler flags each use of this field from other classes; its value is
     * still inlined there as before.
     */
    @Deprecated
    public static final int dp_endYear = 2130772103;
    public static final int dp_internalLayout = 2130772108;
    public static final int dp_maxDate = 2130772107;
    public static final int dp_minDate = 2130772106;
    public static final int dp_spinnersShown = 2130772104;
    /**
     * Carries the same deprecation as dp_endYear and, at 2130772102, opens the dp_ run of values.
     */
    @Deprecated
    public static final int dp_startYear = 2130772102;
    /**
     * From collapsed_height (2130772109) through use_default_controller (2130772126) the values
     * form one run of underscore-named entries that the name order scatters across the file;
     * drag_enabled, for example, is 2130772119, between drop_animation_duration (2130772118) and
     * sort_enabled (2130772120).
     */
    public static final int drag_enabled = 2130772119;
    public static final int drag_handle_id = 2130772123;
    public static final int drag_scroll_start = 2130772110;
    public static final int drag_start_mode = 2130772122;
    public static final int dropDownHintAppearance = 2130772040;
    public static final int dropDownListViewStyle = 2130772028;
    public static final int drop_animation_duration = 2130772118;
    public static final int dropdownListPreferredItemHeight = 2130772030;
    public static final int expandActivityOverflowButtonDrawable = 2130772063;
    public static final int fadeDegree = 2130772138;
    public static final int fadeDelay = 2130772171;
    public static final int fadeEnabled = 2130772137;
    public static final int fadeLength = 2130772172;
    public static final int fades = 2130772170;
    public static final int fillColor = 2130772152;
    public static final int fling_handle_id = 2130772124;
    public static final int float_alpha = 2130772115;
    public static final int float_background_color = 2130772112;
    public static final int footerColor = 2130772160;
    public static final int footerIndicatorHeight = 2130772163;
    public static final int footerIndicatorStyle = 2130772162;
    public static final int footerIndicatorUnderlinePadding = 2130772164;
    public static final int footerLineHeight = 2130772161;
    public static final int footerPadding = 2130772165;
    public static final int gapWidth = 2130772158;
    public static final int headerBackground = 2130772057;
    public static final int height = 2130771972;
    public static final int hint_color = 2130772072;
    public static final int homeAsUpIndicator = 2130772027;
    public static final int homeLayout = 2130772049;
    public static final int horizontalDivider = 2130772055;
    public static final int icon = 2130772045;
    public static final int iconifiedByDefault = 2130772064;
    public static final int indeterminateProgressStyle = 2130772051;
    public static final int initialActivityCount = 2130772062;
    /**
     * internalMinHeight, internalMaxHeight, internalMinWidth and internalMaxWidth take 2130772080
     * to 2130772083 in that order, height pair before width pair, with internalLayout next at
     * 2130772084.
     */
    public static final int internalLayout = 2130772084;
    public static final int internalMaxHeight = 2130772081;
    public static final int internalMaxWidth = 2130772083;
    public static final int internalMinHeight = 2130772080;
    public static final int internalMinWidth = 2130772082;
    public static final int itemBackground = 2130772058;
    public static final int itemIconDisabledAlpha = 2130772060;
    public static final int itemPadding = 2130772053;
    public static final int itemTextAppearance = 2130772054;
    /**
     * left_icon and right_icon (2130772066, 2130772067) start a run that continues through
     * text_color, text_size, text_hint, text_type, hint_color and border_width up to border_color
     * at 2130772074.
     */
    public static final int left_icon = 2130772066;
    public static final int linePosition = 2130772166;
    public static final int lineWidth = 2130772157;
    public static final int listPopupWindowStyle = 2130772037;
    public static final int listPreferredItemHeightSmall = 2130772018;
    public static final int listPreferredItemPaddingLeft = 2130772019;
    public static final int listPreferredItemPaddingRight = 2130772020;
    public static final int logo = 2130772046;
    public static final int max_drag_scroll_speed = 2130772111;
    /**
     * mode (2130772127) begins a run through viewAbove, viewBehind, the behind entries, the
     * touchMode pair, the shadow pair, fadeEnabled, fadeDegree and the selector pair, ending at
     * selectorDrawable (2130772140).
     */
    public static final int mode = 2130772127;
    public static final int navigationMode = 2130772041;
    public static final int numberPickerStyle = 2130772075;
    public static final int pageColor = 2130772153;
    public static final int popupMenuStyle = 2130772029;
    public static final int preserveIconSpacing = 2130772061;
    public static final int progressBarPadding = 2130772052;
    public static final int progressBarStyle = 2130772050;
    public static final int queryHint = 2130772065;
    public static final int radius = 2130772154;
    public static final int remove_animation_duration = 2130772117;
    public static final int remove_enabled = 2130772121;
    public static final int remove_mode = 2130772113;
    public static final int right_icon = 2130772067;
    /**
     * The searchAutoComplete, searchDropdown and searchView entries fill 2130772004 to 2130772013;
     * textColorSearchUrl (2130772014), searchResultListItemHeight (2130772015) and the two
     * textAppearanceSearchResult entries continue the run although the listing places them
     * elsewhere.
     */
    public static final int searchAutoCompleteTextView = 2130772004;
    public static final int searchDropdownBackground = 2130772005;
    public static final int searchResultListItemHeight = 2130772015;
    public static final int searchViewCloseIcon = 2130772006;
    public static final int searchViewEditQuery = 2130772010;
    public static final int searchViewEditQueryBackground = 2130772011;
    public static final int searchViewGoIcon = 2130772007;
    public static final int searchViewSearchIcon = 2130772008;
    public static final int searchViewTextField = 2130772012;
    public static final int searchViewTextFieldRight = 2130772013;
    public static final int searchViewVoiceIcon = 2130772009;
    public static final int selectableItemBackground = 2130771994;
    /**
     * From centered (2130772148) to fadeLength (2130772172) the values form the top of the range,
     * with entries such as strokeWidth (2130772150), footerPadding (2130772165) and selectedBold
     * (2130772167) inside it.
     */
    public static final int selectedBold = 2130772167;
    public static final int selectedColor = 2130772149;
    public static final int selectionDivider = 2130772077;
    public static final int selectionDividerHeight = 2130772078;
    public static final int selectionDividersDistance = 2130772079;
    public static final int selectorDrawable = 2130772140;
    public static final int selectorEnabled = 2130772139;
    public static final int shadowDrawable = 2130772135;
    public static final int shadowWidth = 2130772136;
    public static final int slide_shuffle_speed = 2130772116;
    public static final int snap = 2130772155;
    public static final int solidColor = 2130772076;
    public static final int sort_enabled = 2130772120;
    public static final int spinnerDropDownItemStyle = 2130772003;
    public static final int spinnerItemStyle = 2130772002;
    public static final int strokeColor = 2130772156;
    public static final int strokeWidth = 2130772150;
    public static final int subtitle = 2130772044;
    public static final int subtitleTextStyle = 2130771969;
    public static final int textAppearanceLargePopupMenu = 2130771996;
    public static final int textAppearanceListItemSmall = 2130772021;
    public static final int textAppearanceSearchResultSubtitle = 2130772017;
    public static final int textAppearanceSearchResultTitle = 2130772016;
    public static final int textAppearanceSmall = 2130771998;
    public static final int textAppearanceSmallPopupMenu = 2130771997;
    public static final int textColorPrimary = 2130771999;
    public static final int textColorPrimaryDisableOnly = 2130772000;
    public static final int textColorPrimaryInverse = 2130772001;
    public static final int textColorSearchUrl = 2130772014;
    public static final int text_color = 2130772068;
    public static final int text_hint = 2130772070;
    public static final int text_size = 2130772069;
    public static final int text_type = 2130772071;
    public static final int title = 2130772043;
    public static final int titlePadding = 2130772168;
    /**
     * titleTextStyle holds 2130771968, the smallest value in the class, with subtitleTextStyle one
     * above it.
     */
    public static final int titleTextStyle = 2130771968;
    public static final int topPadding = 2130772169;
    public static final int touchModeAbove = 2130772133;
    public static final int touchModeBehind = 2130772134;
    public static final int track_drag_sort = 2130772114;
    public static final int unselectedColor = 2130772151;
    public static final int use_default_controller = 2130772126;
    public static final int verticalDivider = 2130772056;
    public static final int viewAbove = 2130772128;
    public static final int viewBehind = 2130772129;
    public static final int virtualButtonPressedDrawable = 2130772085;
    /**
     * The vpi entries occupy 2130772142 to 2130772147, but two of them swap against name order:
     * vpiTitlePageIndicatorStyle is 2130772145 and vpiTabPageIndicatorStyle 2130772146.
     */
    public static final int vpiCirclePageIndicatorStyle = 2130772142;
    public static final int vpiIconPageIndicatorStyle = 2130772143;
    public static final int vpiLinePageIndicatorStyle = 2130772144;
    public static final int vpiTabPageIndicatorStyle = 2130772146;
    public static final int vpiTitlePageIndicatorStyle = 2130772145;
    public static final int vpiUnderlinePageIndicatorStyle = 2130772147;
    /**
     * windowNoTitle (2130772032) through windowSplitActionBar (2130772036) are consecutive, while
     * windowContentOverlay, windowMinWidthMajor, windowMinWidthMinor and windowAnimationStyle sit
     * elsewhere in the sequence at 2130771995, 2130772022, 2130772023 and 2130772059.
     */
    public static final int windowActionBar = 2130772033;
    public static final int windowActionBarOverlay = 2130772034;
    public static final int windowActionModeOverlay = 2130772035;
    public static final int windowAnimationStyle = 2130772059;
    public static final int windowContentOverlay = 2130771995;
    public static final int windowMinWidthMajor = 2130772022;
    public static final int windowMinWidthMinor = 2130772023;
    public static final int windowNoTitle = 2130772032;
    public static final int windowSplitActionBar = 2130772036;
}
