/*
 * Holds a fixed table of named int constants for themes, widget styles, text appearances, dialog
 * styles and animations, grouped by name rather than sorted by value. Each field is public static
 * final with a literal value, so the compiler copies the value into every class that reads it.
 * After any value changes here, those readers must be recompiled, or they keep the old number. The
 * class has no code that computes or checks the values.
 */
package com.welnelio.carmanager;

public final class StyleIds {
	/**
	 * Declaration order does not follow value order: AnimationFade is declared before
	 * DatepickerTheme, yet its value is one higher. Look entries up by name, not by position.
	 */
	public static final int AnimationFade = 2131492968;
	public static final int DatepickerTheme = 2131492967;
	public static final int DialogFadeInOutStyle = 2131493015;
	public static final int TextAppearance_Holo_CalendarViewWeekDayView = 2131492965;
	public static final int TextAppearance_Holo_Light_CalendarViewWeekDayView = 2131492966;
	public static final int TextAppearance_Small_CalendarViewWeekDayView = 2131492964;
	public static final int Theme_PageIndicatorDefaults = 2131493016;
	public static final int TextAppearance_TabPageIndicator = 2131493018;
	/**
	 * Calendar and date picker styles come in plain, Holo and Holo_Light variants, each a separate
	 * constant with its own value.
	 */
	public static final int Widget_CalendarView = 2131492961;
	public static final int Widget_DatePicker = 2131492958;
	public static final int Widget_Holo_CalendarView = 2131492962;
	public static final int Widget_Holo_DatePicker = 2131492959;
	public static final int Widget_Holo_Light_CalendarView = 2131492963;
	public static final int Widget_Holo_Light_DatePicker = 2131492960;
	public static final int Widget_IconPageIndicator = 2131493019;
	public static final int Widget_TabPageIndicator = 2131493017;
	/**
	 * These three button styles hold consecutive values in declaration order, 2131492975 to
	 * 2131492977.
	 */
	public static final int blue_big_btn_style = 2131492975;
	public static final int blue_small_btn_style = 2131492976;
	public static final int white_small_btn_style = 2131492977;
	/**
	 * From custom_dialog down to AppTheme, each line's value is one lower than the line before.
	 */
	public static final int custom_dialog = 2131492974;
	public static final int LoadingDialog = 2131492973;
	public static final int ShareButton = 2131492972;
	public static final int ResultButton = 2131492971;
	public static final int ActionBar = 2131492970;
	public static final int AppTheme = 2131492969;
	public static final int ratingBar = 2131492995;
	public static final int Animation_dropdown = 2131492994;

	/**
	 * These five entries are declared out of value order; their values run from 2131492989 to
	 * 2131492993.
	 */
	public static final int ViuolationDateChooseDialog = 2131492992;
	public static final int AlertDialog = 2131492991;
	public static final int OrderUpDateChooseDialog = 2131492993;
	public static final int NoCloseButton = 2131492989;
	public static final int CenterActionButton = 2131492990;



	public static final int Theme_Sherlock_Light_DarkActionBar = 2131492950;

	/**
	 * The Widget_Sherlock_ and Sherlock___ names are separate fields with their own values. For
	 * example, Sherlock___Widget_ActionBar and Widget_Sherlock_ActionBar differ by one, so callers
	 * must use the exact spelling.
	 */
	public static final int Widget_Sherlock_ActionBar = 2131492866;
	public static final int Widget_Sherlock_ActionBar_Solid = 2131492867;
	public static final int Widget_Sherlock_ActionBar_TabBar = 2131492874;
	public static final int Widget_Sherlock_ActionBar_TabText = 2131492877;
	public static final int Widget_Sherlock_ActionBar_TabView = 2131492871;
	public static final int Widget_Sherlock_ActionButton = 2131492880;
	public static final int Widget_Sherlock_ActionButton_CloseMode = 2131492882;
	public static final int Widget_Sherlock_ActionButton_Overflow = 2131492884;
	public static final int Widget_Sherlock_ActionMode = 2131492887;
	public static final int Widget_Sherlock_ActivityChooserView = 2131492895;
	public static final int Widget_Sherlock_Button_Small = 2131492897;

	/**
	 * These two sit apart from the other TextStyle entries but follow them directly in value:
	 * TextStyleSmallLightGray is 2131493012, then 2131493013 and 2131493014.
	 */
	public static final int TextStyleEditText= 2131493013;
	public static final int TextStyleActionbar = 2131493014;

	public static final int Widget_Sherlock_DropDownItem_Spinner = 2131492906;
	public static final int Widget_Sherlock_ListPopupWindow = 2131492890;
	public static final int Widget_Sherlock_ListView_DropDown = 2131492903;
	public static final int Widget_Sherlock_PopupMenu = 2131492892;
	public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131492908;
	public static final int Widget_Sherlock_ProgressBar = 2131492910;
	public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131492912;
	public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131492916;
	public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131492900;
	public static final int Widget_Sherlock_TextView_SpinnerItem = 2131492914;
	public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131492915;
	public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131492873;

	public static final int Sherlock___Widget_Holo_DropDownItem = 2131492905;
	public static final int Sherlock___Widget_Holo_ListView = 2131492902;
	public static final int Sherlock___Widget_Holo_Spinner = 2131492899;

	public static final int Sherlock___Widget_ActionMode = 2131492886;
	public static final int Sherlock___Widget_ActivityChooserView = 2131492894;

	/**
	 * ProgressBarStyle fills the one value that the TextStyle run skips, between
	 * TextStylePopupDialog and TextStylePopupDialogButton.
	 */
	public static final int ProgressBarStyle = 2131493000;

	public static final int Sherlock___TextAppearance_Small = 2131492934;

	public static final int Sherlock___Widget_ActionBar = 2131492865;


	/**
	 * From TextStylePopupDialog at 2131492999 to TextStyleSmallLightGray at 2131493012, values
	 * rise by one per line, except for the gap at 2131493000.
	 */
	public static final int TextStylePopupDialog = 2131492999;
	public static final int TextStylePopupDialogButton = 2131493001;
	public static final int TextStyleMaxOrange = 2131493002;
	public static final int TextStyleMidMaxOrange = 2131493003;
	public static final int TextStyleMidOrange= 2131493004;
	public static final int TextStyleSmallOrange= 2131493005;
	public static final int TextStyleMidDarkGray = 2131493006;
	public static final int TextStyleLargDarkGray = 2131493007;
	public static final int TextStyleMidDarkGrayBold = 2131493008;
	public static final int TextStyleMidLightGray = 2131493009;
	public static final int TextStyleMidLightGrayBold = 2131493010;
	public static final int TextStyleSmallDarkGray = 2131493011;
	public static final int TextStyleSmallLightGray = 2131493012;

	/**
	 * These three sit just below TextStylePopupDialog in value, 2131492996 to 2131492998, with the
	 * two KeyTextAppearance entries declared in rising order.
	 */
	public static final int PoiCheckBox = 2131492998;
	public static final int KeyTextAppearanceNormal = 2131492996;
	public static final int KeyTextAppearanceMatched = 2131492997;
	/**
	 * These continue the button run after white_small_btn_style, 2131492978 to 2131492980, with
	 * DialogStyleSharedChoice next at 2131492981.
	 */
	public static final int unLogon_btn_style = 2131492978;
	public static final int ral_regist_btn_style = 2131492979;
	public static final int ral_logon_btn_style = 2131492980;


	//以下对话框相关
	public static final int DialogStyleSharedChoice = 2131492981;
	/**
	 * Through DialogAnimatioTopEnter, each entry is one above the previous, continuing from
	 * DialogStyleSharedChoice.
	 */
	public static final int DialogStyleShared = 2131492982;
	public static final int DialogStyleInputMain = 2131492983;
	public static final int DialogStyleInputMainAnimation = 2131492984;
	public static final int DialogStylePoiSearch = 2131492985;

	public static final int DialogAnimationShare = 2131492986;
	public static final int DialogAnimationBottomEnter = 2131492987;
	public static final int DialogAnimatioTopEnter = 2131492988;





	/**
	 * TextAppearance_Sherlock_Small and TextAppearance_Sherlock_Light_Small are separate
	 * constants, 2131492935 and 2131492936.
	 */
	public static final int TextAppearance_Sherlock_Small = 2131492935;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131492918;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131492921;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131492922;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131492919;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131492920;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131492925;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131492926;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131492923;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131492924;
	public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131492937;
	public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131492933;
	public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131492927;
	public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131492928;
	public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131492930;
	public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131492932;

	public static final int TextAppearance_Sherlock = 2131492938;
	public static final int TextAppearance_Sherlock_Light_SearchResult = 2131492942;
	public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131492944;
	public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 2131492943;
	public static final int TextAppearance_Sherlock_Light_Small = 2131492936;
	public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131492929;
	public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131492931;
	public static final int TextAppearance_Sherlock_SearchResult = 2131492939;
	public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 2131492941;
	public static final int TextAppearance_Sherlock_SearchResult_Title = 2131492940;
	public static final int Theme_Dialog_Alert = 2131492957;
	public static final int Theme_Sherlock_Light_NoActionBar = 2131492952;
	/**
	 * Theme_Sherlock_Light and Theme_Sherlock_Light_DarkActionBar are separate constants,
	 * 2131492949 and 2131492950, as are the NoActionBar variants.
	 */
	public static final int Theme_Sherlock_Light = 2131492949;
	public static final int Theme_Sherlock = 2131492948;
	public static final int Sherlock___Theme_DarkActionBar = 2131492947;
	public static final int Sherlock___Theme_Light = 2131492946;
	public static final int Sherlock___Theme = 2131492945;
	public static final int Theme_Sherlock_NoActionBar = 2131492951;
	public static final int Widget_Sherlock_Light_ActionBar = 2131492868;
	public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131492869;
	public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131492870;
	public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131492875;
	public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131492876;
	public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131492878;
	public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131492879;
	public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131492872;
	public static final int Widget_Sherlock_Light_ActionButton = 2131492881;
	public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131492883;
	public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131492885;
	public static final int Widget_Sherlock_Light_ActionMode = 2131492888;
	public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131492889;
	public static final int Widget_Sherlock_Light_ActivityChooserView = 2131492896;
	public static final int Widget_Sherlock_Light_Button_Small = 2131492898;
	public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131492907;
	public static final int Widget_Sherlock_Light_ListPopupWindow = 2131492891;
	public static final int Widget_Sherlock_Light_ListView_DropDown = 2131492904;
	public static final int Widget_Sherlock_Light_PopupMenu = 2131492893;
	public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131492909;
	public static final int Widget_Sherlock_Light_ProgressBar = 2131492911;
	public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131492913;
	public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131492917;
	public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131492901;


	/**
	 * NPWidget is the base at 2131492953. Its NumberPicker variants use the next three values,
	 * with the two Holo ones declared in falling order.
	 */
	public static final int Widget = 2131492864;
	public static final int NPWidget = 2131492953;
	public static final int NPWidget_Holo_Light_NumberPicker = 2131492956;
	public static final int NPWidget_Holo_NumberPicker = 2131492955;
	public static final int NPWidget_NumberPicker = 2131492954;


}
