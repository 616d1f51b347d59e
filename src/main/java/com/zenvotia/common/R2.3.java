package com.zenvotia.common;

import androidx.annotation.StyleableRes;

/**
 * Holds only nested classes of int constants and is final, so it is never subclassed. Each field
 * is a static final int with a literal initializer, which makes it a compile-time constant. That
 * lets callers use it in annotation arguments and switch case labels. It also means javac copies
 * the value into every caller's class file, so changing a number here reaches only callers that
 * are recompiled.
 */
public final class R2 {
  /**
   * Each name reads as group prefix, underscore, attribute name. Every value in this class is
   * distinct, running from 2469 to 2711 with no gaps. Keep them unique: two equal values in one
   * switch over these constants is a compile error, and elsewhere the two attributes could not be
   * told apart.
   */
  public static final class styleable {
    /**
     * This is the lowest value here. The same attribute name under the Snackbar prefix is a
     * different constant (2572). Always use the constant whose prefix matches the group being
     * read.
     */
    @StyleableRes
    public static final int MaterialComponentsTheme_snackbarButtonStyle = 2469;

    @StyleableRes
    public static final int MaterialComponentsTheme_tabStyle = 2470;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceBody1 = 2471;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceBody2 = 2472;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceButton = 2473;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceCaption = 2474;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 2475;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 2476;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 2477;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 2478;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 2479;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 2480;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceOverline = 2481;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 2482;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 2483;

    @StyleableRes
    public static final int MaterialComponentsTheme_textInputStyle = 2484;

    /**
     * The MenuGroup fields (2485 to 2490) share several attribute names with MenuItem, such as
     * enabled, id and visible. They have different values, so a MenuGroup constant cannot stand in
     * for the matching MenuItem one.
     */
    @StyleableRes
    public static final int MenuGroup_android_checkableBehavior = 2485;

    @StyleableRes
    public static final int MenuGroup_android_enabled = 2486;

    @StyleableRes
    public static final int MenuGroup_android_id = 2487;

    @StyleableRes
    public static final int MenuGroup_android_menuCategory = 2488;

    @StyleableRes
    public static final int MenuGroup_android_orderInCategory = 2489;

    @StyleableRes
    public static final int MenuGroup_android_visible = 2490;

    /**
     * MenuItem runs from 2491 to 2513. Names with android_ and without it are separate constants,
     * following the platform's android_ naming for attributes in the android namespace.
     */
    @StyleableRes
    public static final int MenuItem_actionLayout = 2491;

    @StyleableRes
    public static final int MenuItem_actionProviderClass = 2492;

    @StyleableRes
    public static final int MenuItem_actionViewClass = 2493;

    @StyleableRes
    public static final int MenuItem_alphabeticModifiers = 2494;

    @StyleableRes
    public static final int MenuItem_android_alphabeticShortcut = 2495;

    @StyleableRes
    public static final int MenuItem_android_checkable = 2496;

    @StyleableRes
    public static final int MenuItem_android_checked = 2497;

    @StyleableRes
    public static final int MenuItem_android_enabled = 2498;

    @StyleableRes
    public static final int MenuItem_android_icon = 2499;

    @StyleableRes
    public static final int MenuItem_android_id = 2500;

    @StyleableRes
    public static final int MenuItem_android_menuCategory = 2501;

    @StyleableRes
    public static final int MenuItem_android_numericShortcut = 2502;

    @StyleableRes
    public static final int MenuItem_android_onClick = 2503;

    @StyleableRes
    public static final int MenuItem_android_orderInCategory = 2504;

    @StyleableRes
    public static final int MenuItem_android_title = 2505;

    @StyleableRes
    public static final int MenuItem_android_titleCondensed = 2506;

    @StyleableRes
    public static final int MenuItem_android_visible = 2507;

    @StyleableRes
    public static final int MenuItem_contentDescription = 2508;

    @StyleableRes
    public static final int MenuItem_iconTint = 2509;

    @StyleableRes
    public static final int MenuItem_iconTintMode = 2510;

    @StyleableRes
    public static final int MenuItem_numericModifiers = 2511;

    @StyleableRes
    public static final int MenuItem_showAsAction = 2512;

    @StyleableRes
    public static final int MenuItem_tooltipText = 2513;

    @StyleableRes
    public static final int MenuView_android_headerBackground = 2514;

    @StyleableRes
    public static final int MenuView_android_horizontalDivider = 2515;

    @StyleableRes
    public static final int MenuView_android_itemBackground = 2516;

    @StyleableRes
    public static final int MenuView_android_itemIconDisabledAlpha = 2517;

    @StyleableRes
    public static final int MenuView_android_itemTextAppearance = 2518;

    @StyleableRes
    public static final int MenuView_android_verticalDivider = 2519;

    @StyleableRes
    public static final int MenuView_android_windowAnimationStyle = 2520;

    @StyleableRes
    public static final int MenuView_preserveIconSpacing = 2521;

    @StyleableRes
    public static final int MenuView_subMenuArrow = 2522;

    /**
     * NavigationView runs from 2523 to 2534. NavigationView_android_background and
     * NavigationView_itemBackground are unrelated constants despite the similar names.
     */
    @StyleableRes
    public static final int NavigationView_android_background = 2523;

    @StyleableRes
    public static final int NavigationView_android_fitsSystemWindows = 2524;

    @StyleableRes
    public static final int NavigationView_android_maxWidth = 2525;

    @StyleableRes
    public static final int NavigationView_elevation = 2526;

    @StyleableRes
    public static final int NavigationView_headerLayout = 2527;

    @StyleableRes
    public static final int NavigationView_itemBackground = 2528;

    @StyleableRes
    public static final int NavigationView_itemHorizontalPadding = 2529;

    @StyleableRes
    public static final int NavigationView_itemIconPadding = 2530;

    @StyleableRes
    public static final int NavigationView_itemIconTint = 2531;

    @StyleableRes
    public static final int NavigationView_itemTextAppearance = 2532;

    @StyleableRes
    public static final int NavigationView_itemTextColor = 2533;

    @StyleableRes
    public static final int NavigationView_menu = 2534;

    /**
     * This field is out of numeric order. It is declared before the PopupWindow fields because 'B'
     * sorts before '_' in the names, but its value 2538 comes after theirs (2535 to 2537). Do not
     * assume that neighbouring declarations hold adjacent values.
     */
    @StyleableRes
    public static final int PopupWindowBackgroundState_state_above_anchor = 2538;

    /**
     * Continues the sequence from NavigationView_menu (2534). The PopupWindowBackgroundState
     * constant above then takes 2538, the next number after PopupWindow_overlapAnchor.
     */
    @StyleableRes
    public static final int PopupWindow_android_popupAnimationStyle = 2535;

    @StyleableRes
    public static final int PopupWindow_android_popupBackground = 2536;

    @StyleableRes
    public static final int PopupWindow_overlapAnchor = 2537;

    @StyleableRes
    public static final int RecycleListView_paddingBottomNoButtons = 2539;

    @StyleableRes
    public static final int RecycleListView_paddingTopNoTitle = 2540;

    @StyleableRes
    public static final int RecyclerView_android_clipToPadding = 2541;

    @StyleableRes
    public static final int RecyclerView_android_descendantFocusability = 2542;

    @StyleableRes
    public static final int RecyclerView_android_orientation = 2543;

    @StyleableRes
    public static final int RecyclerView_fastScrollEnabled = 2544;

    @StyleableRes
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 2545;

    @StyleableRes
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 2546;

    @StyleableRes
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 2547;

    @StyleableRes
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 2548;

    @StyleableRes
    public static final int RecyclerView_layoutManager = 2549;

    @StyleableRes
    public static final int RecyclerView_reverseLayout = 2550;

    @StyleableRes
    public static final int RecyclerView_spanCount = 2551;

    @StyleableRes
    public static final int RecyclerView_stackFromEnd = 2552;

    @StyleableRes
    public static final int ScrimInsetsFrameLayout_insetForeground = 2553;

    /**
     * The group prefix here itself contains an underscore (ScrollingViewBehavior_Layout).
     * Splitting the name at the first underscore gives the wrong group.
     */
    @StyleableRes
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 2554;

    @StyleableRes
    public static final int SearchView_android_focusable = 2555;

    @StyleableRes
    public static final int SearchView_android_imeOptions = 2556;

    @StyleableRes
    public static final int SearchView_android_inputType = 2557;

    @StyleableRes
    public static final int SearchView_android_maxWidth = 2558;

    @StyleableRes
    public static final int SearchView_closeIcon = 2559;

    @StyleableRes
    public static final int SearchView_commitIcon = 2560;

    @StyleableRes
    public static final int SearchView_defaultQueryHint = 2561;

    @StyleableRes
    public static final int SearchView_goIcon = 2562;

    @StyleableRes
    public static final int SearchView_iconifiedByDefault = 2563;

    @StyleableRes
    public static final int SearchView_layout = 2564;

    @StyleableRes
    public static final int SearchView_queryBackground = 2565;

    @StyleableRes
    public static final int SearchView_queryHint = 2566;

    @StyleableRes
    public static final int SearchView_searchHintIcon = 2567;

    @StyleableRes
    public static final int SearchView_searchIcon = 2568;

    @StyleableRes
    public static final int SearchView_submitBackground = 2569;

    @StyleableRes
    public static final int SearchView_suggestionRowLayout = 2570;

    @StyleableRes
    public static final int SearchView_voiceIcon = 2571;

    /**
     * A different constant from MaterialComponentsTheme_snackbarButtonStyle (2469), even though
     * the attribute name is the same.
     */
    @StyleableRes
    public static final int Snackbar_snackbarButtonStyle = 2572;

    @StyleableRes
    public static final int Snackbar_snackbarStyle = 2573;

    /**
     * SnackbarLayout (2574 to 2576) is a separate group from Snackbar (2572 and 2573). Its
     * elevation constant is also separate from NavigationView_elevation (2526).
     */
    @StyleableRes
    public static final int SnackbarLayout_android_maxWidth = 2574;

    @StyleableRes
    public static final int SnackbarLayout_elevation = 2575;

    @StyleableRes
    public static final int SnackbarLayout_maxActionInlineWidth = 2576;

    @StyleableRes
    public static final int Spinner_android_dropDownWidth = 2577;

    @StyleableRes
    public static final int Spinner_android_entries = 2578;

    @StyleableRes
    public static final int Spinner_android_popupBackground = 2579;

    @StyleableRes
    public static final int Spinner_android_prompt = 2580;

    @StyleableRes
    public static final int Spinner_popupTheme = 2581;

    /**
     * StateListDrawable covers 2582 to 2587. StateListDrawableItem_android_drawable (2588) belongs
     * to its own prefix, even though its value is the next in sequence.
     */
    @StyleableRes
    public static final int StateListDrawable_android_constantSize = 2582;

    @StyleableRes
    public static final int StateListDrawable_android_dither = 2583;

    @StyleableRes
    public static final int StateListDrawable_android_enterFadeDuration = 2584;

    @StyleableRes
    public static final int StateListDrawable_android_exitFadeDuration = 2585;

    @StyleableRes
    public static final int StateListDrawable_android_variablePadding = 2586;

    @StyleableRes
    public static final int StateListDrawable_android_visible = 2587;

    @StyleableRes
    public static final int StateListDrawableItem_android_drawable = 2588;

    /**
     * SuperEditText takes 15 consecutive values, 2589 to 2603. The click and unclick pairs are
     * separate constants, each with its own value.
     */
    @StyleableRes
    public static final int SuperEditText_cursor = 2589;

    @StyleableRes
    public static final int SuperEditText_delete_height = 2590;

    @StyleableRes
    public static final int SuperEditText_delete_width = 2591;

    @StyleableRes
    public static final int SuperEditText_delete_x = 2592;

    @StyleableRes
    public static final int SuperEditText_delete_y = 2593;

    @StyleableRes
    public static final int SuperEditText_ic_delete = 2594;

    @StyleableRes
    public static final int SuperEditText_ic_left_click = 2595;

    @StyleableRes
    public static final int SuperEditText_ic_left_unclick = 2596;

    @StyleableRes
    public static final int SuperEditText_left_height = 2597;

    @StyleableRes
    public static final int SuperEditText_left_width = 2598;

    @StyleableRes
    public static final int SuperEditText_left_x = 2599;

    @StyleableRes
    public static final int SuperEditText_left_y = 2600;

    @StyleableRes
    public static final int SuperEditText_lineColor_click = 2601;

    @StyleableRes
    public static final int SuperEditText_lineColor_unclick = 2602;

    @StyleableRes
    public static final int SuperEditText_line_position = 2603;

    /**
     * SwitchCompat runs from 2604 to 2617. The thumb, track and tint attributes each have their
     * own constant, and none is derived from another.
     */
    @StyleableRes
    public static final int SwitchCompat_android_textOff = 2604;

    @StyleableRes
    public static final int SwitchCompat_android_textOn = 2605;

    @StyleableRes
    public static final int SwitchCompat_android_thumb = 2606;

    @StyleableRes
    public static final int SwitchCompat_showText = 2607;

    @StyleableRes
    public static final int SwitchCompat_splitTrack = 2608;

    @StyleableRes
    public static final int SwitchCompat_switchMinWidth = 2609;

    @StyleableRes
    public static final int SwitchCompat_switchPadding = 2610;

    @StyleableRes
    public static final int SwitchCompat_switchTextAppearance = 2611;

    @StyleableRes
    public static final int SwitchCompat_thumbTextPadding = 2612;

    @StyleableRes
    public static final int SwitchCompat_thumbTint = 2613;

    @StyleableRes
    public static final int SwitchCompat_thumbTintMode = 2614;

    @StyleableRes
    public static final int SwitchCompat_track = 2615;

    @StyleableRes
    public static final int SwitchCompat_trackTint = 2616;

    @StyleableRes
    public static final int SwitchCompat_trackTintMode = 2617;

    /**
     * TabItem (2618 to 2620) and TabLayout (2621 to 2645) are distinct prefixes. A TabItem
     * constant is never a TabLayout one.
     */
    @StyleableRes
    public static final int TabItem_android_icon = 2618;

    @StyleableRes
    public static final int TabItem_android_layout = 2619;

    @StyleableRes
    public static final int TabItem_android_text = 2620;

    /**
     * TabLayout holds both a general tabPadding (2636) and per-side constants (2637 to 2640). Each
     * is an independent value.
     */
    @StyleableRes
    public static final int TabLayout_tabBackground = 2621;

    @StyleableRes
    public static final int TabLayout_tabContentStart = 2622;

    @StyleableRes
    public static final int TabLayout_tabGravity = 2623;

    @StyleableRes
    public static final int TabLayout_tabIconTint = 2624;

    @StyleableRes
    public static final int TabLayout_tabIconTintMode = 2625;

    @StyleableRes
    public static final int TabLayout_tabIndicator = 2626;

    @StyleableRes
    public static final int TabLayout_tabIndicatorAnimationDuration = 2627;

    @StyleableRes
    public static final int TabLayout_tabIndicatorColor = 2628;

    @StyleableRes
    public static final int TabLayout_tabIndicatorFullWidth = 2629;

    @StyleableRes
    public static final int TabLayout_tabIndicatorGravity = 2630;

    @StyleableRes
    public static final int TabLayout_tabIndicatorHeight = 2631;

    @StyleableRes
    public static final int TabLayout_tabInlineLabel = 2632;

    @StyleableRes
    public static final int TabLayout_tabMaxWidth = 2633;

    @StyleableRes
    public static final int TabLayout_tabMinWidth = 2634;

    @StyleableRes
    public static final int TabLayout_tabMode = 2635;

    @StyleableRes
    public static final int TabLayout_tabPadding = 2636;

    @StyleableRes
    public static final int TabLayout_tabPaddingBottom = 2637;

    @StyleableRes
    public static final int TabLayout_tabPaddingEnd = 2638;

    @StyleableRes
    public static final int TabLayout_tabPaddingStart = 2639;

    @StyleableRes
    public static final int TabLayout_tabPaddingTop = 2640;

    @StyleableRes
    public static final int TabLayout_tabRippleColor = 2641;

    @StyleableRes
    public static final int TabLayout_tabSelectedTextColor = 2642;

    @StyleableRes
    public static final int TabLayout_tabTextAppearance = 2643;

    @StyleableRes
    public static final int TabLayout_tabTextColor = 2644;

    @StyleableRes
    public static final int TabLayout_tabUnboundedRipple = 2645;

    /**
     * TextAppearance_android_fontFamily (2646) and TextAppearance_fontFamily (2658) are different
     * constants. Code that reads only one of them sees nothing from the other.
     */
    @StyleableRes
    public static final int TextAppearance_android_fontFamily = 2646;

    @StyleableRes
    public static final int TextAppearance_android_shadowColor = 2647;

    @StyleableRes
    public static final int TextAppearance_android_shadowDx = 2648;

    @StyleableRes
    public static final int TextAppearance_android_shadowDy = 2649;

    @StyleableRes
    public static final int TextAppearance_android_shadowRadius = 2650;

    @StyleableRes
    public static final int TextAppearance_android_textColor = 2651;

    @StyleableRes
    public static final int TextAppearance_android_textColorHint = 2652;

    @StyleableRes
    public static final int TextAppearance_android_textColorLink = 2653;

    @StyleableRes
    public static final int TextAppearance_android_textFontWeight = 2654;

    @StyleableRes
    public static final int TextAppearance_android_textSize = 2655;

    @StyleableRes
    public static final int TextAppearance_android_textStyle = 2656;

    @StyleableRes
    public static final int TextAppearance_android_typeface = 2657;

    @StyleableRes
    public static final int TextAppearance_fontFamily = 2658;

    @StyleableRes
    public static final int TextAppearance_fontVariationSettings = 2659;

    @StyleableRes
    public static final int TextAppearance_textAllCaps = 2660;

    @StyleableRes
    public static final int TextAppearance_textLocale = 2661;

    /**
     * TextInputLayout runs from 2662 to 2689. The android_hint and android_textColorHint constants
     * here differ from the TextAppearance ones with similar names.
     */
    @StyleableRes
    public static final int TextInputLayout_android_hint = 2662;

    @StyleableRes
    public static final int TextInputLayout_android_textColorHint = 2663;

    @StyleableRes
    public static final int TextInputLayout_boxBackgroundColor = 2664;

    @StyleableRes
    public static final int TextInputLayout_boxBackgroundMode = 2665;

    @StyleableRes
    public static final int TextInputLayout_boxCollapsedPaddingTop = 2666;

    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 2667;

    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusBottomStart = 2668;

    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusTopEnd = 2669;

    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusTopStart = 2670;

    @StyleableRes
    public static final int TextInputLayout_boxStrokeColor = 2671;

    @StyleableRes
    public static final int TextInputLayout_boxStrokeWidth = 2672;

    @StyleableRes
    public static final int TextInputLayout_counterEnabled = 2673;

    @StyleableRes
    public static final int TextInputLayout_counterMaxLength = 2674;

    @StyleableRes
    public static final int TextInputLayout_counterOverflowTextAppearance = 2675;

    @StyleableRes
    public static final int TextInputLayout_counterTextAppearance = 2676;

    @StyleableRes
    public static final int TextInputLayout_errorEnabled = 2677;

    @StyleableRes
    public static final int TextInputLayout_errorTextAppearance = 2678;

    @StyleableRes
    public static final int TextInputLayout_helperText = 2679;

    @StyleableRes
    public static final int TextInputLayout_helperTextEnabled = 2680;

    @StyleableRes
    public static final int TextInputLayout_helperTextTextAppearance = 2681;

    @StyleableRes
    public static final int TextInputLayout_hintAnimationEnabled = 2682;

    @StyleableRes
    public static final int TextInputLayout_hintEnabled = 2683;

    @StyleableRes
    public static final int TextInputLayout_hintTextAppearance = 2684;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleContentDescription = 2685;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleDrawable = 2686;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleEnabled = 2687;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleTint = 2688;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleTintMode = 2689;

    @StyleableRes
    public static final int ThemeEnforcement_android_textAppearance = 2690;

    @StyleableRes
    public static final int ThemeEnforcement_enforceMaterialTheme = 2691;

    @StyleableRes
    public static final int ThemeEnforcement_enforceTextAppearance = 2692;

    /**
     * Toolbar_android_gravity and Toolbar_buttonGravity are separate constants, 2693 and 2695.
     */
    @StyleableRes
    public static final int Toolbar_android_gravity = 2693;

    @StyleableRes
    public static final int Toolbar_android_minHeight = 2694;

    @StyleableRes
    public static final int Toolbar_buttonGravity = 2695;

    @StyleableRes
    public static final int Toolbar_collapseContentDescription = 2696;

    @StyleableRes
    public static final int Toolbar_collapseIcon = 2697;

    @StyleableRes
    public static final int Toolbar_contentInsetEnd = 2698;

    @StyleableRes
    public static final int Toolbar_contentInsetEndWithActions = 2699;

    @StyleableRes
    public static final int Toolbar_contentInsetLeft = 2700;

    @StyleableRes
    public static final int Toolbar_contentInsetRight = 2701;

    /**
     * The four plain contentInset constants and the two WithActions/WithNavigation ones hold six
     * distinct values, from 2698 to 2703.
     */
    @StyleableRes
    public static final int Toolbar_contentInsetStart = 2702;

    @StyleableRes
    public static final int Toolbar_contentInsetStartWithNavigation = 2703;

    @StyleableRes
    public static final int Toolbar_logo = 2704;

    @StyleableRes
    public static final int Toolbar_logoDescription = 2705;

    @StyleableRes
    public static final int Toolbar_maxButtonHeight = 2706;

    @StyleableRes
    public static final int Toolbar_menu = 2707;

    @StyleableRes
    public static final int Toolbar_navigationContentDescription = 2708;

    @StyleableRes
    public static final int Toolbar_navigationIcon = 2709;

    @StyleableRes
    public static final int Toolbar_popupTheme = 2710;

    /**
     * This is the highest value here (2711). Any constant added must take a value not already used
     * in this class.
     */
    @StyleableRes
    public static final int Toolbar_subtitle = 2711;
  }
}
