package com.zenvotia.common;
import androidx.annotation.StyleableRes;

/**
 * Holds only compile-time int constants grouped in nested classes. Any reference such as
 * R2.styleable.Chip_chipIcon can appear where Java demands a constant expression, like an
 * annotation attribute or a switch case label.
 */
public final class R2 {

  /**
   * Every field here is static final and set from an int literal, so javac copies the value into
   * each class that reads it. After changing a value, recompile every class that references it, or
   * the old number stays in use there.
   */
  public static final class styleable {
    /**
     * The annotation is a lint hint that the int is a styleable resource, so passing it where
     * another resource type is expected gets flagged. It does not change the value or add any
     * runtime check.
     */
    @StyleableRes
    public static final int AppCompatTheme_windowActionBar = 2235;
    @StyleableRes
    public static final int AppCompatTheme_windowActionBarOverlay = 2236;
    @StyleableRes
    public static final int AppCompatTheme_windowActionModeOverlay = 2237;
    @StyleableRes
    public static final int AppCompatTheme_windowFixedHeightMajor = 2238;
    @StyleableRes
    public static final int AppCompatTheme_windowFixedHeightMinor = 2239;
    @StyleableRes
    public static final int AppCompatTheme_windowFixedWidthMajor = 2240;
    @StyleableRes
    public static final int AppCompatTheme_windowFixedWidthMinor = 2241;
    @StyleableRes
    public static final int AppCompatTheme_windowMinWidthMajor = 2242;
    @StyleableRes
    public static final int AppCompatTheme_windowMinWidthMinor = 2243;
    @StyleableRes
    public static final int AppCompatTheme_windowNoTitle = 2244;
    @StyleableRes
    public static final int BottomAppBar_backgroundTint = 2245;
    @StyleableRes
    public static final int BottomAppBar_fabAlignmentMode = 2246;
    @StyleableRes
    public static final int BottomAppBar_fabCradleMargin = 2247;
    @StyleableRes
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 2248;
    @StyleableRes
    public static final int BottomAppBar_fabCradleVerticalOffset = 2249;
    @StyleableRes
    public static final int BottomAppBar_hideOnScroll = 2250;
    @StyleableRes
    public static final int BottomNavigationView_elevation = 2251;
    @StyleableRes
    public static final int BottomNavigationView_itemBackground = 2252;
    @StyleableRes
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 2253;
    @StyleableRes
    public static final int BottomNavigationView_itemIconSize = 2254;
    @StyleableRes
    public static final int BottomNavigationView_itemIconTint = 2255;
    @StyleableRes
    public static final int BottomNavigationView_itemTextAppearanceActive = 2256;
    @StyleableRes
    public static final int BottomNavigationView_itemTextAppearanceInactive = 2257;
    @StyleableRes
    public static final int BottomNavigationView_itemTextColor = 2258;
    @StyleableRes
    public static final int BottomNavigationView_labelVisibilityMode = 2259;
    @StyleableRes
    public static final int BottomNavigationView_menu = 2260;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 2261;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 2262;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 2263;
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 2264;
    @StyleableRes
    public static final int ButtonBarLayout_allowStacking = 2265;
    /**
     * Names are the group name, an underscore, then the attribute name, and the attribute part may
     * itself hold underscores (android_minHeight, Layout_behavior_peekHeight). Split on the group
     * prefix, not on the first or last underscore.
     */
    @StyleableRes
    public static final int CardView_android_minHeight = 2266;
    @StyleableRes
    public static final int CardView_android_minWidth = 2267;
    @StyleableRes
    public static final int CardView_cardBackgroundColor = 2268;
    @StyleableRes
    public static final int CardView_cardCornerRadius = 2269;
    @StyleableRes
    public static final int CardView_cardElevation = 2270;
    @StyleableRes
    public static final int CardView_cardMaxElevation = 2271;
    @StyleableRes
    public static final int CardView_cardPreventCornerOverlap = 2272;
    @StyleableRes
    public static final int CardView_cardUseCompatPadding = 2273;
    @StyleableRes
    public static final int CardView_contentPadding = 2274;
    @StyleableRes
    public static final int CardView_contentPaddingBottom = 2275;
    @StyleableRes
    public static final int CardView_contentPaddingLeft = 2276;
    @StyleableRes
    public static final int CardView_contentPaddingRight = 2277;
    @StyleableRes
    public static final int CardView_contentPaddingTop = 2278;
    @StyleableRes
    public static final int Chip_android_checkable = 2279;
    @StyleableRes
    public static final int Chip_android_ellipsize = 2280;
    @StyleableRes
    public static final int Chip_android_maxWidth = 2281;
    @StyleableRes
    public static final int Chip_android_text = 2282;
    @StyleableRes
    public static final int Chip_android_textAppearance = 2283;
    @StyleableRes
    public static final int Chip_checkedIcon = 2284;
    @StyleableRes
    public static final int Chip_checkedIconEnabled = 2285;
    @StyleableRes
    public static final int Chip_checkedIconVisible = 2286;
    @StyleableRes
    public static final int Chip_chipBackgroundColor = 2287;
    @StyleableRes
    public static final int Chip_chipCornerRadius = 2288;
    @StyleableRes
    public static final int Chip_chipEndPadding = 2289;
    @StyleableRes
    public static final int Chip_chipIcon = 2290;
    @StyleableRes
    public static final int Chip_chipIconEnabled = 2291;
    @StyleableRes
    public static final int Chip_chipIconSize = 2292;
    @StyleableRes
    public static final int Chip_chipIconTint = 2293;
    @StyleableRes
    public static final int Chip_chipIconVisible = 2294;
    @StyleableRes
    public static final int Chip_chipMinHeight = 2295;
    @StyleableRes
    public static final int Chip_chipStartPadding = 2296;
    @StyleableRes
    public static final int Chip_chipStrokeColor = 2297;
    @StyleableRes
    public static final int Chip_chipStrokeWidth = 2298;
    @StyleableRes
    public static final int Chip_closeIcon = 2299;
    @StyleableRes
    public static final int Chip_closeIconEnabled = 2300;
    @StyleableRes
    public static final int Chip_closeIconEndPadding = 2301;
    @StyleableRes
    public static final int Chip_closeIconSize = 2302;
    @StyleableRes
    public static final int Chip_closeIconStartPadding = 2303;
    @StyleableRes
    public static final int Chip_closeIconTint = 2304;
    @StyleableRes
    public static final int Chip_closeIconVisible = 2305;
    @StyleableRes
    public static final int Chip_hideMotionSpec = 2306;
    @StyleableRes
    public static final int Chip_iconEndPadding = 2307;
    @StyleableRes
    public static final int Chip_iconStartPadding = 2308;
    /**
     * rippleColor is another shared attribute name, with 2309 here, 2376 under
     * FloatingActionButton and 2448 under MaterialButton.
     */
    @StyleableRes
    public static final int Chip_rippleColor = 2309;
    @StyleableRes
    public static final int Chip_showMotionSpec = 2310;
    @StyleableRes
    public static final int Chip_textEndPadding = 2311;
    @StyleableRes
    public static final int Chip_textStartPadding = 2312;
    @StyleableRes
    public static final int ChipGroup_checkedChip = 2313;
    @StyleableRes
    public static final int ChipGroup_chipSpacing = 2314;
    @StyleableRes
    public static final int ChipGroup_chipSpacingHorizontal = 2315;
    @StyleableRes
    public static final int ChipGroup_chipSpacingVertical = 2316;
    @StyleableRes
    public static final int ChipGroup_singleLine = 2317;
    @StyleableRes
    public static final int ChipGroup_singleSelection = 2318;
    @StyleableRes
    public static final int CircleImageView_border_color = 2319;
    @StyleableRes
    public static final int CircleImageView_border_width = 2320;
    @StyleableRes
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 2321;
    @StyleableRes
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 2322;
    @StyleableRes
    public static final int CollapsingToolbarLayout_contentScrim = 2323;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 2324;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 2325;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 2326;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 2327;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 2328;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 2329;
    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 2330;
    @StyleableRes
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 2331;
    @StyleableRes
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 2332;
    @StyleableRes
    public static final int CollapsingToolbarLayout_statusBarScrim = 2333;
    @StyleableRes
    public static final int CollapsingToolbarLayout_title = 2334;
    @StyleableRes
    public static final int CollapsingToolbarLayout_titleEnabled = 2335;
    @StyleableRes
    public static final int CollapsingToolbarLayout_toolbarId = 2336;
    /**
     * CollapsingToolbarLayout_Layout is its own group, separate from CollapsingToolbarLayout
     * above, and its entries continue the same numbering run. The same pattern holds for
     * CoordinatorLayout_Layout, LinearLayoutCompat_Layout and
     * FloatingActionButton_Behavior_Layout.
     */
    @StyleableRes
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 2337;
    @StyleableRes
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 2338;
    @StyleableRes
    public static final int ColorStateListItem_alpha = 2339;
    @StyleableRes
    public static final int ColorStateListItem_android_alpha = 2340;
    @StyleableRes
    public static final int ColorStateListItem_android_color = 2341;
    @StyleableRes
    public static final int CompoundButton_android_button = 2342;
    @StyleableRes
    public static final int CompoundButton_buttonCompat = 2343;
    @StyleableRes
    public static final int CompoundButton_buttonTint = 2344;
    @StyleableRes
    public static final int CompoundButton_buttonTintMode = 2345;
    @StyleableRes
    public static final int CoordinatorLayout_keylines = 2346;
    @StyleableRes
    public static final int CoordinatorLayout_statusBarBackground = 2347;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 2348;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchor = 2349;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2350;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_behavior = 2351;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 2352;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 2353;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_keyline = 2354;
    @StyleableRes
    public static final int CustomTheme_gifViewStyle = 2355;
    /**
     * bottomSheetDialogTheme and bottomSheetStyle also exist under MaterialComponentsTheme as 2453
     * and 2454. The DesignTheme constants are 2356 and 2357 and must not be swapped for those.
     */
    @StyleableRes
    public static final int DesignTheme_bottomSheetDialogTheme = 2356;
    @StyleableRes
    public static final int DesignTheme_bottomSheetStyle = 2357;
    @StyleableRes
    public static final int DrawerArrowToggle_arrowHeadLength = 2358;
    @StyleableRes
    public static final int DrawerArrowToggle_arrowShaftLength = 2359;
    @StyleableRes
    public static final int DrawerArrowToggle_barLength = 2360;
    @StyleableRes
    public static final int DrawerArrowToggle_color = 2361;
    @StyleableRes
    public static final int DrawerArrowToggle_drawableSize = 2362;
    @StyleableRes
    public static final int DrawerArrowToggle_gapBetweenBars = 2363;
    @StyleableRes
    public static final int DrawerArrowToggle_spinBars = 2364;
    @StyleableRes
    public static final int DrawerArrowToggle_thickness = 2365;
    @StyleableRes
    public static final int FloatingActionButton_backgroundTint = 2366;
    @StyleableRes
    public static final int FloatingActionButton_backgroundTintMode = 2367;
    @StyleableRes
    public static final int FloatingActionButton_borderWidth = 2368;
    @StyleableRes
    public static final int FloatingActionButton_elevation = 2369;
    @StyleableRes
    public static final int FloatingActionButton_fabCustomSize = 2370;
    @StyleableRes
    public static final int FloatingActionButton_fabSize = 2371;
    @StyleableRes
    public static final int FloatingActionButton_hideMotionSpec = 2372;
    @StyleableRes
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 2373;
    @StyleableRes
    public static final int FloatingActionButton_maxImageSize = 2374;
    @StyleableRes
    public static final int FloatingActionButton_pressedTranslationZ = 2375;
    @StyleableRes
    public static final int FloatingActionButton_rippleColor = 2376;
    @StyleableRes
    public static final int FloatingActionButton_showMotionSpec = 2377;
    @StyleableRes
    public static final int FloatingActionButton_useCompatPadding = 2378;
    @StyleableRes
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 2379;
    @StyleableRes
    public static final int FlowLayout_itemSpacing = 2380;
    @StyleableRes
    public static final int FlowLayout_lineSpacing = 2381;
    @StyleableRes
    public static final int FontFamily_fontProviderAuthority = 2382;
    @StyleableRes
    public static final int FontFamily_fontProviderCerts = 2383;
    @StyleableRes
    public static final int FontFamily_fontProviderFetchStrategy = 2384;
    @StyleableRes
    public static final int FontFamily_fontProviderFetchTimeout = 2385;
    @StyleableRes
    public static final int FontFamily_fontProviderPackage = 2386;
    @StyleableRes
    public static final int FontFamily_fontProviderQuery = 2387;
    /**
     * FontFamilyFont has both android_-prefixed and plain forms of font, fontStyle,
     * fontVariationSettings, fontWeight and ttcIndex, each with its own value. For example,
     * android_fontWeight is 2391 and fontWeight is 2396. Code that reads one form does not see the
     * other.
     */
    @StyleableRes
    public static final int FontFamilyFont_android_font = 2388;
    @StyleableRes
    public static final int FontFamilyFont_android_fontStyle = 2389;
    @StyleableRes
    public static final int FontFamilyFont_android_fontVariationSettings = 2390;
    @StyleableRes
    public static final int FontFamilyFont_android_fontWeight = 2391;
    @StyleableRes
    public static final int FontFamilyFont_android_ttcIndex = 2392;
    @StyleableRes
    public static final int FontFamilyFont_font = 2393;
    @StyleableRes
    public static final int FontFamilyFont_fontStyle = 2394;
    @StyleableRes
    public static final int FontFamilyFont_fontVariationSettings = 2395;
    @StyleableRes
    public static final int FontFamilyFont_fontWeight = 2396;
    @StyleableRes
    public static final int FontFamilyFont_ttcIndex = 2397;
    @StyleableRes
    public static final int ForegroundLinearLayout_android_foreground = 2398;
    @StyleableRes
    public static final int ForegroundLinearLayout_android_foregroundGravity = 2399;
    @StyleableRes
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 2400;
    @StyleableRes
    public static final int Fragment_android_id = 2401;
    @StyleableRes
    public static final int Fragment_android_name = 2402;
    @StyleableRes
    public static final int Fragment_android_tag = 2403;
    @StyleableRes
    public static final int FragmentContainerView_android_name = 2404;
    @StyleableRes
    public static final int FragmentContainerView_android_tag = 2405;
    @StyleableRes
    public static final int GradientColor_android_centerColor = 2406;
    @StyleableRes
    public static final int GradientColor_android_centerX = 2407;
    @StyleableRes
    public static final int GradientColor_android_centerY = 2408;
    @StyleableRes
    public static final int GradientColor_android_endColor = 2409;
    @StyleableRes
    public static final int GradientColor_android_endX = 2410;
    @StyleableRes
    public static final int GradientColor_android_endY = 2411;
    @StyleableRes
    public static final int GradientColor_android_gradientRadius = 2412;
    @StyleableRes
    public static final int GradientColor_android_startColor = 2413;
    @StyleableRes
    public static final int GradientColor_android_startX = 2414;
    @StyleableRes
    public static final int GradientColor_android_startY = 2415;
    @StyleableRes
    public static final int GradientColor_android_tileMode = 2416;
    @StyleableRes
    public static final int GradientColor_android_type = 2417;
    @StyleableRes
    public static final int GradientColorItem_android_color = 2418;
    @StyleableRes
    public static final int GradientColorItem_android_offset = 2419;
    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAligned = 2420;
    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 2421;
    @StyleableRes
    public static final int LinearLayoutCompat_android_gravity = 2422;
    @StyleableRes
    public static final int LinearLayoutCompat_android_orientation = 2423;
    @StyleableRes
    public static final int LinearLayoutCompat_android_weightSum = 2424;
    @StyleableRes
    public static final int LinearLayoutCompat_divider = 2425;
    @StyleableRes
    public static final int LinearLayoutCompat_dividerPadding = 2426;
    @StyleableRes
    public static final int LinearLayoutCompat_measureWithLargestChild = 2427;
    @StyleableRes
    public static final int LinearLayoutCompat_showDividers = 2428;
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 2429;
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_height = 2430;
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 2431;
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_width = 2432;
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 2433;
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 2434;
    @StyleableRes
    public static final int MaterialButton_android_insetBottom = 2435;
    @StyleableRes
    public static final int MaterialButton_android_insetLeft = 2436;
    @StyleableRes
    public static final int MaterialButton_android_insetRight = 2437;
    @StyleableRes
    public static final int MaterialButton_android_insetTop = 2438;
    /**
     * MaterialButton lists backgroundTint and backgroundTintMode. FloatingActionButton has its own
     * pair at 2366 and 2367, and CompoundButton uses buttonTint and buttonTintMode at 2344 and
     * 2345.
     */
    @StyleableRes
    public static final int MaterialButton_backgroundTint = 2439;
    @StyleableRes
    public static final int MaterialButton_backgroundTintMode = 2440;
    @StyleableRes
    public static final int MaterialButton_cornerRadius = 2441;
    @StyleableRes
    public static final int MaterialButton_icon = 2442;
    @StyleableRes
    public static final int MaterialButton_iconGravity = 2443;
    @StyleableRes
    public static final int MaterialButton_iconPadding = 2444;
    @StyleableRes
    public static final int MaterialButton_iconSize = 2445;
    @StyleableRes
    public static final int MaterialButton_iconTint = 2446;
    @StyleableRes
    public static final int MaterialButton_iconTintMode = 2447;
    @StyleableRes
    public static final int MaterialButton_rippleColor = 2448;
    @StyleableRes
    public static final int MaterialButton_strokeColor = 2449;
    @StyleableRes
    public static final int MaterialButton_strokeWidth = 2450;
    /**
     * The stroke attributes repeat MaterialButton's names but with separate values: 2451 and 2452
     * here against 2449 and 2450 above.
     */
    @StyleableRes
    public static final int MaterialCardView_strokeColor = 2451;
    @StyleableRes
    public static final int MaterialCardView_strokeWidth = 2452;
    @StyleableRes
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 2453;
    @StyleableRes
    public static final int MaterialComponentsTheme_bottomSheetStyle = 2454;
    @StyleableRes
    public static final int MaterialComponentsTheme_chipGroupStyle = 2455;
    @StyleableRes
    public static final int MaterialComponentsTheme_chipStandaloneStyle = 2456;
    @StyleableRes
    public static final int MaterialComponentsTheme_chipStyle = 2457;
    @StyleableRes
    public static final int MaterialComponentsTheme_colorAccent = 2458;
    @StyleableRes
    public static final int MaterialComponentsTheme_colorBackgroundFloating = 2459;
    @StyleableRes
    public static final int MaterialComponentsTheme_colorPrimary = 2460;
    @StyleableRes
    public static final int MaterialComponentsTheme_colorPrimaryDark = 2461;
    @StyleableRes
    public static final int MaterialComponentsTheme_colorSecondary = 2462;
    @StyleableRes
    public static final int MaterialComponentsTheme_editTextStyle = 2463;
    @StyleableRes
    public static final int MaterialComponentsTheme_floatingActionButtonStyle = 2464;
    @StyleableRes
    public static final int MaterialComponentsTheme_materialButtonStyle = 2465;
    @StyleableRes
    public static final int MaterialComponentsTheme_materialCardViewStyle = 2466;
    @StyleableRes
    public static final int MaterialComponentsTheme_navigationViewStyle = 2467;
    @StyleableRes
    public static final int MaterialComponentsTheme_scrimBackground = 2468;
  }
}
