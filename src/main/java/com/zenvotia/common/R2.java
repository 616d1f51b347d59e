/*
 * Maps resource names to fixed int values, with one nested class for each resource kind:
 * animations, attributes, booleans, colors, drawables, view ids, integers, layouts, styles and
 * styleable entries. Code reads a value by naming the group and the field, such as
 * R2.layout.toast, which yields 1439; there are no methods, no instances and no mutable state.
 * Each group has its own band of numbers (anim 1–35, attr 36–555, bool 556–559, color 560–700,
 * drawable 991–1123, id 1124–1355, integer 1356–1370, layout 1371–1440, style 1502–1680, styleable
 * 2012–2742), so a value from one group never equals a value from another. Every field carries the
 * androidx annotation for its group, which lets lint flag, for example, a layout value passed to a
 * parameter that is annotated for drawables.
 */
package com.zenvotia.common;

import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Final and made only of static nested classes, so it is never subclassed and its constants are
 * read statically with no instance. Each field is a static final int set from a literal, which
 * makes it a constant expression: every class that reads it keeps its own copy of the number. If a
 * value here changes, classes compiled against the old number keep using it until they are
 * recompiled as well. The same property lets these fields serve as annotation arguments and switch
 * case labels, which ordinary int fields cannot.
 */
public final class R2 {
  
  /**
   * Animation references, numbered 1 to 35 without gaps and in declaration order, which follows
   * the names sorted by character code. The numbers encode no pairing: fragment_close_enter is 29
   * and fragment_open_enter is 34, so an exit or open animation must be looked up by its own name,
   * never derived from a partner by a fixed offset.
   */
  public static final class anim {
    /**
     * Lowest value in the class. Within this group, 1 to 35 are all taken in a single run. Because
     * 36 already belongs to R2.attr.actionBarDivider, a new animation entry cannot continue this
     * run upward without clashing with the attribute band.
     */
    @AnimRes
    public static final int abc_fade_in = 1;

    @AnimRes
    public static final int abc_fade_out = 2;

    @AnimRes
    public static final int abc_grow_fade_in_from_bottom = 3;

    @AnimRes
    public static final int abc_popup_enter = 4;

    @AnimRes
    public static final int abc_popup_exit = 5;

    @AnimRes
    public static final int abc_shrink_fade_out_from_bottom = 6;

    @AnimRes
    public static final int abc_slide_in_bottom = 7;

    @AnimRes
    public static final int abc_slide_in_top = 8;

    @AnimRes
    public static final int abc_slide_out_bottom = 9;

    @AnimRes
    public static final int abc_slide_out_top = 10;

    @AnimRes
    public static final int abc_tooltip_enter = 11;

    @AnimRes
    public static final int abc_tooltip_exit = 12;

    /**
     * Within the checkbox run, to_checked names take 13–15 and to_unchecked names take 16–18. In
     * the radio run that follows, to_off takes 19–21 before to_on at 22–24, because 'f' sorts
     * before 'n'. The order reflects spelling only, not which transition is the reverse of which.
     */
    @AnimRes
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;

    @AnimRes
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;

    @AnimRes
    public static final int btn_checkbox_to_checked_icon_null_animation = 15;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 19;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 20;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 21;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 22;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 23;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 24;

    @AnimRes
    public static final int design_bottom_sheet_slide_in = 25;

    @AnimRes
    public static final int design_bottom_sheet_slide_out = 26;

    /**
     * design_snackbar_in (27) and design_snackbar_out (28) are adjacent only because their names
     * sort next to each other. The fragment enter and exit pairs further down show that adjacency
     * is not a rule to rely on.
     */
    @AnimRes
    public static final int design_snackbar_in = 27;

    @AnimRes
    public static final int design_snackbar_out = 28;

    @AnimRes
    public static final int fragment_close_enter = 29;

    @AnimRes
    public static final int fragment_close_exit = 30;

    @AnimRes
    public static final int fragment_fade_enter = 31;

    @AnimRes
    public static final int fragment_fade_exit = 32;

    /**
     * Sits at 33, between fragment_fade_exit (32) and fragment_open_enter (34), because "fas"
     * sorts after "fad" and before "o". The name plays no other part in the numbering.
     */
    @AnimRes
    public static final int fragment_fast_out_extra_slow_in = 33;

    @AnimRes
    public static final int fragment_open_enter = 34;

    /**
     * Highest animation value. Java enforces neither ascending order nor uniqueness among these
     * constants, and two fields with the same number compile without complaint. Any new entry
     * therefore has to be checked by hand against every group's band before a number is chosen.
     */
    @AnimRes
    public static final int fragment_open_exit = 35;
  
  }

  /**
   * Attribute references, ascending in declaration order. The numbers run from 36 to 186 and then
   * resume at 508 with theme, so an attribute's value cannot be computed from its position in this
   * list. The numbers 187 through 507 are used by no field in any group of this class.
   */
  public static final class attr {
    /**
     * The styleable entry with the same suffix, AppCompatTheme_actionBarDivider, is 0x848 (2120),
     * which is 2084 higher. That distance holds for the eleven actionBar* attributes and for
     * actionButtonStyle and actionDropDownStyle. It drops to 2083 from actionMenuTextAppearance
     * (50 versus 0x855, 2133) and is 1689 for the window* attributes. Never convert one group's
     * value to the other's by adding a constant.
     */
    @AttrRes
    public static final int actionBarDivider = 36;

    @AttrRes
    public static final int actionBarItemBackground = 37;

    @AttrRes
    public static final int actionBarPopupTheme = 38;

    @AttrRes
    public static final int actionBarSize = 39;

    @AttrRes
    public static final int actionBarSplitStyle = 40;

    @AttrRes
    public static final int actionBarStyle = 41;

    @AttrRes
    public static final int actionBarTabBarStyle = 42;

    @AttrRes
    public static final int actionBarTabStyle = 43;

    @AttrRes
    public static final int actionBarTabTextStyle = 44;

    @AttrRes
    public static final int actionBarTheme = 45;

    @AttrRes
    public static final int actionBarWidgetTheme = 46;

    @AttrRes
    public static final int actionButtonStyle = 47;

    @AttrRes
    public static final int actionDropDownStyle = 48;

    /**
     * Has no AppCompatTheme_ twin among the styleable fields, only MenuItem_actionLayout (2491).
     * This is the point where the attribute-to-AppCompatTheme distance shifts from 2084 to 2083,
     * since the next twinned attribute, actionMenuTextAppearance, is one number further along.
     */
    @AttrRes
    public static final int actionLayout = 49;

    @AttrRes
    public static final int actionMenuTextAppearance = 50;

    @AttrRes
    public static final int actionMenuTextColor = 51;

    @AttrRes
    public static final int actionModeBackground = 52;

    @AttrRes
    public static final int actionModeCloseButtonStyle = 53;

    @AttrRes
    public static final int actionModeCloseDrawable = 54;

    @AttrRes
    public static final int actionModeCopyDrawable = 55;

    @AttrRes
    public static final int actionModeCutDrawable = 56;

    @AttrRes
    public static final int actionModeFindDrawable = 57;

    @AttrRes
    public static final int actionModePasteDrawable = 58;

    @AttrRes
    public static final int actionModePopupWindowStyle = 59;

    @AttrRes
    public static final int actionModeSelectAllDrawable = 60;

    @AttrRes
    public static final int actionModeShareDrawable = 61;

    @AttrRes
    public static final int actionModeSplitBackground = 62;

    @AttrRes
    public static final int actionModeStyle = 63;

    @AttrRes
    public static final int actionModeWebSearchDrawable = 64;

    @AttrRes
    public static final int actionOverflowButtonStyle = 65;

    @AttrRes
    public static final int actionOverflowMenuStyle = 66;

    @AttrRes
    public static final int actionProviderClass = 67;

    @AttrRes
    public static final int actionViewClass = 68;

    @AttrRes
    public static final int activityChooserViewStyle = 69;

    @AttrRes
    public static final int alertDialogButtonGroupStyle = 70;

    @AttrRes
    public static final int alertDialogCenterButtons = 71;

    @AttrRes
    public static final int alertDialogStyle = 72;

    @AttrRes
    public static final int alertDialogTheme = 73;

    @AttrRes
    public static final int allowStacking = 74;

    /**
     * Styleable entries that end in alpha are ColorStateListItem_alpha (2339) and
     * ColorStateListItem_android_alpha (2340). They differ only by the android_ segment, and
     * neither shares this value of 75.
     */
    @AttrRes
    public static final int alpha = 75;

    @AttrRes
    public static final int alphabeticModifiers = 76;

    @AttrRes
    public static final int arrowHeadLength = 77;

    @AttrRes
    public static final int arrowShaftLength = 78;

    @AttrRes
    public static final int autoCompleteTextViewStyle = 79;

    /**
     * The five autoSize* attributes (80–84) have twins at AppCompatTextView_autoSize* 0x834–0x838
     * (2100–2104), listed in the same relative order. The two sets are independent literals, so
     * editing one leaves the other unchanged.
     */
    @AttrRes
    public static final int autoSizeMaxTextSize = 80;

    @AttrRes
    public static final int autoSizeMinTextSize = 81;

    @AttrRes
    public static final int autoSizePresetSizes = 82;

    @AttrRes
    public static final int autoSizeStepGranularity = 83;

    @AttrRes
    public static final int autoSizeTextType = 84;

    /**
     * A short, generic name like this one matches many styleable fields, each with its own number.
     * Examples are ActionBar_background 0x7dc (2012), ActionMode_background 0x7fb (2043),
     * AppBarLayout_android_background 0x818 (2072) and NavigationView_android_background (2523).
     */
    @AttrRes
    public static final int background = 85;

    @AttrRes
    public static final int backgroundSplit = 86;

    @AttrRes
    public static final int backgroundStacked = 87;

    @AttrRes
    public static final int backgroundTint = 88;

    @AttrRes
    public static final int backgroundTintMode = 89;

    @AttrRes
    public static final int barLength = 90;

    /**
     * The behavior_* attributes (91–96) sort after barLength (90) because 'e' follows 'a'. Their
     * styleable counterparts are FloatingActionButton_Behavior_Layout_behavior_autoHide (2379),
     * BottomSheetBehavior_Layout_* (2261–2264) and
     * ScrollingViewBehavior_Layout_behavior_overlapTop (2554).
     */
    @AttrRes
    public static final int behavior_autoHide = 91;

    @AttrRes
    public static final int behavior_fitToContents = 92;

    @AttrRes
    public static final int behavior_hideable = 93;

    @AttrRes
    public static final int behavior_overlapTop = 94;

    @AttrRes
    public static final int behavior_peekHeight = 95;

    @AttrRes
    public static final int behavior_skipCollapsed = 96;

    /**
     * Sorting is by character code. borderWidth (97) precedes border_color (98) and border_width
     * (99) because 'W' (87) is lower than '_' (95). borderlessButtonStyle (100) follows because
     * 'l' (108) is higher still. A case-insensitive sort would put these four in an order that no
     * longer matches their values.
     */
    @AttrRes
    public static final int borderWidth = 97;

    /**
     * These underscore spellings reappear as CircleImageView_border_color (2319) and
     * CircleImageView_border_width (2320). The camel-case borderWidth matches
     * FloatingActionButton_borderWidth (2368) instead, so the two spellings are distinct
     * attributes rather than aliases.
     */
    @AttrRes
    public static final int border_color = 98;

    @AttrRes
    public static final int border_width = 99;

    @AttrRes
    public static final int borderlessButtonStyle = 100;

    @AttrRes
    public static final int bottomAppBarStyle = 101;

    @AttrRes
    public static final int bottomNavigationStyle = 102;

    @AttrRes
    public static final int bottomSheetDialogTheme = 103;

    @AttrRes
    public static final int bottomSheetStyle = 104;

    /**
     * The nine box* attributes (105–113) line up with TextInputLayout_boxBackgroundColor through
     * TextInputLayout_boxStrokeWidth (2664–2672) at a constant distance of 2559. That regularity
     * is limited to this run and is not a property of the class.
     */
    @AttrRes
    public static final int boxBackgroundColor = 105;

    @AttrRes
    public static final int boxBackgroundMode = 106;

    @AttrRes
    public static final int boxCollapsedPaddingTop = 107;

    @AttrRes
    public static final int boxCornerRadiusBottomEnd = 108;

    @AttrRes
    public static final int boxCornerRadiusBottomStart = 109;

    @AttrRes
    public static final int boxCornerRadiusTopEnd = 110;

    @AttrRes
    public static final int boxCornerRadiusTopStart = 111;

    @AttrRes
    public static final int boxStrokeColor = 112;

    @AttrRes
    public static final int boxStrokeWidth = 113;

    @AttrRes
    public static final int buttonBarButtonStyle = 114;

    @AttrRes
    public static final int buttonBarNegativeButtonStyle = 115;

    @AttrRes
    public static final int buttonBarNeutralButtonStyle = 116;

    @AttrRes
    public static final int buttonBarPositiveButtonStyle = 117;

    @AttrRes
    public static final int buttonBarStyle = 118;

    @AttrRes
    public static final int buttonCompat = 119;

    @AttrRes
    public static final int buttonGravity = 120;

    @AttrRes
    public static final int buttonIconDimen = 121;

    @AttrRes
    public static final int buttonPanelSideLayout = 122;

    @AttrRes
    public static final int buttonStyle = 123;

    @AttrRes
    public static final int buttonStyleSmall = 124;

    @AttrRes
    public static final int buttonTint = 125;

    @AttrRes
    public static final int buttonTintMode = 126;

    /**
     * The six card* attributes from cardBackgroundColor (127) to cardUseCompatPadding (132) match
     * CardView_cardBackgroundColor to CardView_cardUseCompatPadding (2268–2273). cardViewStyle
     * (133) has no CardView_ twin.
     */
    @AttrRes
    public static final int cardBackgroundColor = 127;

    @AttrRes
    public static final int cardCornerRadius = 128;

    @AttrRes
    public static final int cardElevation = 129;

    @AttrRes
    public static final int cardMaxElevation = 130;

    @AttrRes
    public static final int cardPreventCornerOverlap = 131;

    @AttrRes
    public static final int cardUseCompatPadding = 132;

    @AttrRes
    public static final int cardViewStyle = 133;

    @AttrRes
    public static final int checkboxStyle = 134;

    /**
     * ChipGroup_checkedChip (2313) is the styleable entry with this suffix. Note that it lives
     * under ChipGroup, not Chip.
     */
    @AttrRes
    public static final int checkedChip = 135;

    @AttrRes
    public static final int checkedIcon = 136;

    @AttrRes
    public static final int checkedIconEnabled = 137;

    @AttrRes
    public static final int checkedIconVisible = 138;

    @AttrRes
    public static final int checkedTextViewStyle = 139;

    @AttrRes
    public static final int chipBackgroundColor = 140;

    @AttrRes
    public static final int chipCornerRadius = 141;

    @AttrRes
    public static final int chipEndPadding = 142;

    @AttrRes
    public static final int chipGroupStyle = 143;

    @AttrRes
    public static final int chipIcon = 144;

    @AttrRes
    public static final int chipIconEnabled = 145;

    @AttrRes
    public static final int chipIconSize = 146;

    @AttrRes
    public static final int chipIconTint = 147;

    @AttrRes
    public static final int chipIconVisible = 148;

    @AttrRes
    public static final int chipMinHeight = 149;

    @AttrRes
    public static final int chipSpacing = 150;

    @AttrRes
    public static final int chipSpacingHorizontal = 151;

    @AttrRes
    public static final int chipSpacingVertical = 152;

    @AttrRes
    public static final int chipStandaloneStyle = 153;

    @AttrRes
    public static final int chipStartPadding = 154;

    @AttrRes
    public static final int chipStrokeColor = 155;

    @AttrRes
    public static final int chipStrokeWidth = 156;

    @AttrRes
    public static final int chipStyle = 157;

    /**
     * Two styleable fields end in closeIcon, Chip_closeIcon (2299) and SearchView_closeIcon
     * (2559). One attribute value here therefore corresponds to two unrelated styleable numbers,
     * depending on the component prefix.
     */
    @AttrRes
    public static final int closeIcon = 158;

    @AttrRes
    public static final int closeIconEnabled = 159;

    @AttrRes
    public static final int closeIconEndPadding = 160;

    @AttrRes
    public static final int closeIconSize = 161;

    @AttrRes
    public static final int closeIconStartPadding = 162;

    @AttrRes
    public static final int closeIconTint = 163;

    @AttrRes
    public static final int closeIconVisible = 164;

    @AttrRes
    public static final int closeItemLayout = 165;

    @AttrRes
    public static final int collapseContentDescription = 166;

    @AttrRes
    public static final int collapseIcon = 167;

    @AttrRes
    public static final int collapsedTitleGravity = 168;

    @AttrRes
    public static final int collapsedTitleTextAppearance = 169;

    /**
     * A field named color inside attr does not clash with the nested class R2.color, because the
     * field belongs to attr and the class belongs to R2. The styleable field with this suffix is
     * DrawerArrowToggle_color (2361).
     */
    @AttrRes
    public static final int color = 170;

    @AttrRes
    public static final int colorAccent = 171;

    @AttrRes
    public static final int colorBackgroundFloating = 172;

    @AttrRes
    public static final int colorButtonNormal = 173;

    @AttrRes
    public static final int colorControlActivated = 174;

    @AttrRes
    public static final int colorControlHighlight = 175;

    @AttrRes
    public static final int colorControlNormal = 176;

    @AttrRes
    public static final int colorError = 177;

    /**
     * Styleable twins are AppCompatTheme_colorPrimary 0x87f (2175) and
     * MaterialComponentsTheme_colorPrimary (2460). R2.color also declares a field of this name, so
     * always qualify colorPrimary with its group.
     */
    @AttrRes
    public static final int colorPrimary = 178;

    @AttrRes
    public static final int colorPrimaryDark = 179;

    @AttrRes
    public static final int colorSecondary = 180;

    @AttrRes
    public static final int colorSwitchThumbNormal = 181;

    @AttrRes
    public static final int commitIcon = 182;

    /**
     * MenuItem_contentDescription (2508) carries the same suffix.
     * Toolbar_collapseContentDescription (2696) and Toolbar_logoDescription (2705) are different
     * attributes despite the similar endings.
     */
    @AttrRes
    public static final int contentDescription = 183;

    /**
     * Matches ActionBar_contentInsetEnd 0x7df (2015) and Toolbar_contentInsetEnd (2698). The two
     * styleable numbers are 683 apart, and neither is 184.
     */
    @AttrRes
    public static final int contentInsetEnd = 184;

    @AttrRes
    public static final int contentInsetEndWithActions = 185;

    /**
     * Last value before the jump to 508. The gap is not reserved by anything visible here, but a
     * new attribute must still avoid the bands of the other groups, which begin at 556 for bool.
     */
    @AttrRes
    public static final int contentInsetLeft = 186;

  
  
    /**
     * The styleable fields with this suffix are View_android_theme (2724) and View_theme (2727).
     * View_paddingEnd (2725) and View_paddingStart (2726) sit between them because "p" sorts
     * between "a" and "t".
     */
    @AttrRes
    public static final int theme = 508;

    @AttrRes
    public static final int thickness = 509;

    @AttrRes
    public static final int thumbTextPadding = 510;

    @AttrRes
    public static final int thumbTint = 511;

    @AttrRes
    public static final int thumbTintMode = 512;

    /**
     * tickMark (513), tickMarkTint (514) and tickMarkTintMode (515) correspond to
     * AppCompatSeekBar_tickMark 0x829 (2089), AppCompatSeekBar_tickMarkTint 0x82a (2090) and
     * AppCompatSeekBar_tickMarkTintMode 0x82b (2091). Each styleable entry is 1576 above its
     * attribute.
     */
    @AttrRes
    public static final int tickMark = 513;

    @AttrRes
    public static final int tickMarkTint = 514;

    @AttrRes
    public static final int tickMarkTintMode = 515;

    /**
     * Styleable twins are AppCompatImageView_tint 0x826 (2086) and AppCompatImageView_tintMode
     * 0x827 (2087). Here tint is 516 and tintMode is 517.
     */
    @AttrRes
    public static final int tint = 516;

    @AttrRes
    public static final int tintMode = 517;

    /**
     * Other fields ending in title include R2.id.title (1331), ActionBar_title 0x7f7 (2039),
     * CollapsingToolbarLayout_title (2334) and Toolbar_title (2714). Statically importing both
     * R2.attr.* and R2.id.* into one file would make the simple name title ambiguous, so refer to
     * it through its group.
     */
    @AttrRes
    public static final int title = 518;

    @AttrRes
    public static final int titleEnabled = 519;

    /**
     * The run is titleMargin (520), titleMarginBottom (521), titleMarginEnd (522),
     * titleMarginStart (523), titleMarginTop (524) and then titleMargins (525). It ends with
     * titleMargins because lowercase 's' (115) sorts after every uppercase letter. The
     * Toolbar_titleMargin* styleables mirror this run at a distance of 2195.
     */
    @AttrRes
    public static final int titleMargin = 520;

    @AttrRes
    public static final int titleMarginBottom = 521;

    @AttrRes
    public static final int titleMarginEnd = 522;

    @AttrRes
    public static final int titleMarginStart = 523;

    @AttrRes
    public static final int titleMarginTop = 524;

    @AttrRes
    public static final int titleMargins = 525;

    @AttrRes
    public static final int titleTextAppearance = 526;

    @AttrRes
    public static final int titleTextColor = 527;

    @AttrRes
    public static final int titleTextStyle = 528;

    /**
     * Follows titleTextStyle (528) because 'T' (84) sorts before '_' (95). The styleable
     * counterpart is title_bar_title_icon (2739), whose name starts with a lowercase letter.
     */
    @AttrRes
    public static final int title_icon = 529;

    @AttrRes
    public static final int title_icon_height = 530;

    @AttrRes
    public static final int title_icon_width = 531;

    @AttrRes
    public static final int title_text = 532;

    /**
     * Mirrored by CollapsingToolbarLayout_toolbarId (2336), the only styleable field with this
     * suffix.
     */
    @AttrRes
    public static final int toolbarId = 533;

    @AttrRes
    public static final int toolbarNavigationButtonStyle = 534;

    @AttrRes
    public static final int toolbarStyle = 535;

    @AttrRes
    public static final int tooltipForegroundColor = 536;

    @AttrRes
    public static final int tooltipFrameBackground = 537;

    @AttrRes
    public static final int tooltipText = 538;

    @AttrRes
    public static final int track = 539;

    @AttrRes
    public static final int trackTint = 540;

    @AttrRes
    public static final int trackTintMode = 541;

    /**
     * Two styleable fields carry this suffix: FontFamilyFont_android_ttcIndex (2392) and
     * FontFamilyFont_ttcIndex (2397). They are five apart, because the five android_ entries of
     * that group come first.
     */
    @AttrRes
    public static final int ttcIndex = 542;

    @AttrRes
    public static final int useCompatPadding = 543;

    /**
     * Matches AppCompatTheme_viewInflaterClass 0x8ba (2234), the last styleable entry written in
     * hexadecimal.
     */
    @AttrRes
    public static final int viewInflaterClass = 544;

    @AttrRes
    public static final int voiceIcon = 545;

    /**
     * The ten window* attributes (546–555) match AppCompatTheme_windowActionBar through
     * AppCompatTheme_windowNoTitle (2235–2244). The distance is 1689 throughout, unlike the 2084
     * and 2083 found for the actionBar* attributes.
     */
    @AttrRes
    public static final int windowActionBar = 546;

    @AttrRes
    public static final int windowActionBarOverlay = 547;

    @AttrRes
    public static final int windowActionModeOverlay = 548;

    @AttrRes
    public static final int windowFixedHeightMajor = 549;

    @AttrRes
    public static final int windowFixedHeightMinor = 550;

    @AttrRes
    public static final int windowFixedWidthMajor = 551;

    @AttrRes
    public static final int windowFixedWidthMinor = 552;

    @AttrRes
    public static final int windowMinWidthMajor = 553;

    @AttrRes
    public static final int windowMinWidthMinor = 554;

    /**
     * Highest attribute value. 556 belongs to the bool group, so the attribute band cannot grow
     * upward past this point.
     */
    @AttrRes
    public static final int windowNoTitle = 555;
  
  }

  public static final class bool {
    @BoolRes
    public static final int abc_action_bar_embed_tabs = 556;

    @BoolRes
    public static final int abc_allow_stacked_button_bar = 557;

    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 558;

    /**
     * Top of the bool band. 560 already belongs to
     * R2.color.abc_background_cache_hint_selector_material_dark.
     */
    @BoolRes
    public static final int mtrl_btn_textappearance_all_caps = 559;

  
  }

  public static final class color {
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 560;

    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light = 561;

    @ColorRes
    public static final int abc_btn_colored_borderless_text_material = 562;

    @ColorRes
    public static final int abc_btn_colored_text_material = 563;

    @ColorRes
    public static final int abc_color_highlight_material = 564;

    @ColorRes
    public static final int abc_decor_view_status_guard = 565;

    @ColorRes
    public static final int abc_decor_view_status_guard_light = 566;

    /**
     * Each field here ending in _dark has its _light twin at the next number, as with 567 and 568
     * here. This follows from 'd' sorting before 'l'; nothing enforces it, so look up the light
     * variant by name rather than by adding 1.
     */
    @ColorRes
    public static final int abc_hint_foreground_material_dark = 567;

    @ColorRes
    public static final int abc_hint_foreground_material_light = 568;

    @ColorRes
    public static final int abc_input_method_navigation_guard = 569;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 570;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_light = 571;

    @ColorRes
    public static final int abc_primary_text_material_dark = 572;

    @ColorRes
    public static final int abc_primary_text_material_light = 573;

    /**
     * abc_search_url_text (574) comes before its _normal, _pressed and _selected variants
     * (575–577), because a name sorts directly before any longer name that extends it.
     */
    @ColorRes
    public static final int abc_search_url_text = 574;

    @ColorRes
    public static final int abc_search_url_text_normal = 575;

    @ColorRes
    public static final int abc_search_url_text_pressed = 576;

    @ColorRes
    public static final int abc_search_url_text_selected = 577;

    @ColorRes
    public static final int abc_secondary_text_material_dark = 578;

    @ColorRes
    public static final int abc_secondary_text_material_light = 579;

    @ColorRes
    public static final int abc_tint_btn_checkable = 580;

    @ColorRes
    public static final int abc_tint_default = 581;

    @ColorRes
    public static final int abc_tint_edittext = 582;

    @ColorRes
    public static final int abc_tint_seek_thumb = 583;

    @ColorRes
    public static final int abc_tint_spinner = 584;

    @ColorRes
    public static final int abc_tint_switch_track = 585;

    @ColorRes
    public static final int accent_material_dark = 586;

    @ColorRes
    public static final int accent_material_light = 587;

    @ColorRes
    public static final int actionbar_end_bg = 588;

    @ColorRes
    public static final int actionbar_start_bg = 589;

    @ColorRes
    public static final int androidx_core_ripple_material_light = 590;

    @ColorRes
    public static final int androidx_core_secondary_text_default_material_light = 591;

    @ColorRes
    public static final int background_floating_material_dark = 592;

    @ColorRes
    public static final int background_floating_material_light = 593;

    @ColorRes
    public static final int background_material_dark = 594;

    @ColorRes
    public static final int background_material_light = 595;

    @ColorRes
    public static final int black_33 = 596;

    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 597;

    @ColorRes
    public static final int bright_foreground_disabled_material_light = 598;

    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 599;

    @ColorRes
    public static final int bright_foreground_inverse_material_light = 600;

    @ColorRes
    public static final int bright_foreground_material_dark = 601;

    @ColorRes
    public static final int bright_foreground_material_light = 602;

    @ColorRes
    public static final int button_material_dark = 603;

    @ColorRes
    public static final int button_material_light = 604;

    @ColorRes
    public static final int cardview_dark_background = 605;

    @ColorRes
    public static final int cardview_light_background = 606;

    @ColorRes
    public static final int cardview_shadow_end_color = 607;

    @ColorRes
    public static final int cardview_shadow_start_color = 608;

    /**
     * colorButton (609), colorPrimary (610), color_000000 (611) and color_FFFFFFFF (612) show the
     * ordering rule: names continuing with an uppercase letter precede names continuing with '_'.
     */
    @ColorRes
    public static final int colorButton = 609;

    /**
     * Shares its simple name with R2.attr.colorPrimary (178). The two numbers are unrelated, and
     * passing one where the other is expected is exactly what the differing annotations let lint
     * flag.
     */
    @ColorRes
    public static final int colorPrimary = 610;

    @ColorRes
    public static final int color_000000 = 611;

    @ColorRes
    public static final int color_FFFFFFFF = 612;

    @ColorRes
    public static final int design_bottom_navigation_shadow_color = 613;

    @ColorRes
    public static final int design_default_color_primary = 614;

    @ColorRes
    public static final int design_default_color_primary_dark = 615;

    @ColorRes
    public static final int design_error = 616;

    @ColorRes
    public static final int design_fab_shadow_end_color = 617;

    @ColorRes
    public static final int design_fab_shadow_mid_color = 618;

    @ColorRes
    public static final int design_fab_shadow_start_color = 619;

    @ColorRes
    public static final int design_fab_stroke_end_inner_color = 620;

    @ColorRes
    public static final int design_fab_stroke_end_outer_color = 621;

    @ColorRes
    public static final int design_fab_stroke_top_inner_color = 622;

    @ColorRes
    public static final int design_fab_stroke_top_outer_color = 623;

    @ColorRes
    public static final int design_snackbar_background_color = 624;

    @ColorRes
    public static final int design_tint_password_toggle = 625;

    @ColorRes
    public static final int dim_foreground_disabled_material_dark = 626;

    @ColorRes
    public static final int dim_foreground_disabled_material_light = 627;

    @ColorRes
    public static final int dim_foreground_material_dark = 628;

    @ColorRes
    public static final int dim_foreground_material_light = 629;

    @ColorRes
    public static final int error_color_material_dark = 630;

    @ColorRes
    public static final int error_color_material_light = 631;

    @ColorRes
    public static final int foreground_material_dark = 632;

    @ColorRes
    public static final int foreground_material_light = 633;

    @ColorRes
    public static final int highlighted_text_material_dark = 634;

    @ColorRes
    public static final int highlighted_text_material_light = 635;

    /**
     * lineColor_click (636) and lineColor_unclick (637) share their suffixes with
     * SuperEditText_lineColor_click (2601) and SuperEditText_lineColor_unclick (2602). They differ
     * in group as well as in value.
     */
    @ColorRes
    public static final int lineColor_click = 636;

    @ColorRes
    public static final int lineColor_unclick = 637;

    @ColorRes
    public static final int material_blue_grey_800 = 638;

    @ColorRes
    public static final int material_blue_grey_900 = 639;

    @ColorRes
    public static final int material_blue_grey_950 = 640;

    @ColorRes
    public static final int material_deep_teal_200 = 641;

    @ColorRes
    public static final int material_deep_teal_500 = 642;

    @ColorRes
    public static final int material_grey_100 = 643;

    @ColorRes
    public static final int material_grey_300 = 644;

    /**
     * Text order puts material_grey_50 (645) after material_grey_300 (644) and before
     * material_grey_600 (646), because '5' sorts between '3' and '6'. The numeric part of these
     * names cannot be used to predict their values.
     */
    @ColorRes
    public static final int material_grey_50 = 645;

    @ColorRes
    public static final int material_grey_600 = 646;

    @ColorRes
    public static final int material_grey_800 = 647;

    @ColorRes
    public static final int material_grey_850 = 648;

    @ColorRes
    public static final int material_grey_900 = 649;

    @ColorRes
    public static final int mtrl_bottom_nav_colored_item_tint = 650;

    @ColorRes
    public static final int mtrl_bottom_nav_item_tint = 651;

    @ColorRes
    public static final int mtrl_btn_bg_color_disabled = 652;

    @ColorRes
    public static final int mtrl_btn_bg_color_selector = 653;

    @ColorRes
    public static final int mtrl_btn_ripple_color = 654;

    @ColorRes
    public static final int mtrl_btn_stroke_color_selector = 655;

    @ColorRes
    public static final int mtrl_btn_text_btn_ripple_color = 656;

    @ColorRes
    public static final int mtrl_btn_text_color_disabled = 657;

    @ColorRes
    public static final int mtrl_btn_text_color_selector = 658;

    @ColorRes
    public static final int mtrl_btn_transparent_bg_color = 659;

    @ColorRes
    public static final int mtrl_chip_background_color = 660;

    @ColorRes
    public static final int mtrl_chip_close_icon_tint = 661;

    @ColorRes
    public static final int mtrl_chip_ripple_color = 662;

    @ColorRes
    public static final int mtrl_chip_text_color = 663;

    @ColorRes
    public static final int mtrl_fab_ripple_color = 664;

    @ColorRes
    public static final int mtrl_scrim_color = 665;

    @ColorRes
    public static final int mtrl_tabs_colored_ripple_color = 666;

    @ColorRes
    public static final int mtrl_tabs_icon_color_selector = 667;

    @ColorRes
    public static final int mtrl_tabs_icon_color_selector_colored = 668;

    @ColorRes
    public static final int mtrl_tabs_legacy_text_color_selector = 669;

    @ColorRes
    public static final int mtrl_tabs_ripple_color = 670;

    @ColorRes
    public static final int mtrl_text_btn_text_color_selector = 671;

    @ColorRes
    public static final int mtrl_textinput_default_box_stroke_color = 672;

    @ColorRes
    public static final int mtrl_textinput_disabled_color = 673;

    @ColorRes
    public static final int mtrl_textinput_filled_box_default_background_color = 674;

    @ColorRes
    public static final int mtrl_textinput_hovered_box_stroke_color = 675;

    @ColorRes
    public static final int notification_action_color_filter = 676;

    @ColorRes
    public static final int notification_icon_bg_color = 677;

    @ColorRes
    public static final int notification_material_background_media_default_color = 678;

    @ColorRes
    public static final int primary_dark_material_dark = 679;

    @ColorRes
    public static final int primary_dark_material_light = 680;

    @ColorRes
    public static final int primary_material_dark = 681;

    @ColorRes
    public static final int primary_material_light = 682;

    @ColorRes
    public static final int primary_text_default_material_dark = 683;

    @ColorRes
    public static final int primary_text_default_material_light = 684;

    @ColorRes
    public static final int primary_text_disabled_material_dark = 685;

    @ColorRes
    public static final int primary_text_disabled_material_light = 686;

    @ColorRes
    public static final int ripple_material_dark = 687;

    @ColorRes
    public static final int ripple_material_light = 688;

    @ColorRes
    public static final int secondary_text_default_material_dark = 689;

    @ColorRes
    public static final int secondary_text_default_material_light = 690;

    @ColorRes
    public static final int secondary_text_disabled_material_dark = 691;

    @ColorRes
    public static final int secondary_text_disabled_material_light = 692;

    @ColorRes
    public static final int switch_thumb_disabled_material_dark = 693;

    @ColorRes
    public static final int switch_thumb_disabled_material_light = 694;

    @ColorRes
    public static final int switch_thumb_material_dark = 695;

    @ColorRes
    public static final int switch_thumb_material_light = 696;

    @ColorRes
    public static final int switch_thumb_normal_material_dark = 697;

    @ColorRes
    public static final int switch_thumb_normal_material_light = 698;

    @ColorRes
    public static final int tooltip_background_dark = 699;

    /**
     * Top of the color band. The drawable group starts at 991, and no field in this class uses any
     * number from 701 to 990.
     */
    @ColorRes
    public static final int tooltip_background_light = 700;

  
  }

    
  /**
   * Drawable references, 991 to 1123, ascending. The modifiers are written as final static rather
   * than static final; Java treats both orders the same, so this class behaves exactly like its
   * siblings.
   */
  public final static class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 991;

        @DrawableRes
        public static final int abc_action_bar_item_background_material = 992;

        @DrawableRes
        public static final int abc_btn_borderless_material = 993;

        @DrawableRes
        public static final int abc_btn_check_material = 994;

        @DrawableRes
        public static final int abc_btn_check_material_anim = 995;

        /**
         * abc_btn_check_to_on_mtrl_000 and abc_btn_check_to_on_mtrl_015 take adjacent values, 996
         * and 997, and the radio pair below takes 1002 and 1003. The digits in these names play no
         * part in the numbering.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 996;

        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 997;

        @DrawableRes
        public static final int abc_btn_colored_material = 998;

        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 999;

        @DrawableRes
        public static final int abc_btn_radio_material = 1000;

        @DrawableRes
        public static final int abc_btn_radio_material_anim = 1001;

        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 1002;

        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 1003;

        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 1004;

        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 1005;

        @DrawableRes
        public static final int abc_cab_background_internal_bg = 1006;

        @DrawableRes
        public static final int abc_cab_background_top_material = 1007;

        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 1008;

        @DrawableRes
        public static final int abc_control_background_material = 1009;

        @DrawableRes
        public static final int abc_dialog_material_background = 1010;

        @DrawableRes
        public static final int abc_edit_text_material = 1011;

        @DrawableRes
        public static final int abc_ic_ab_back_material = 1012;

        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 1013;

        @DrawableRes
        public static final int abc_ic_clear_material = 1014;

        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 1015;

        @DrawableRes
        public static final int abc_ic_go_search_api_material = 1016;

        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 1017;

        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 1018;

        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 1019;

        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 1020;

        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 1021;

        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 1022;

        @DrawableRes
        public static final int abc_ic_search_api_material = 1023;

        /**
         * The star icons sort as text, 16dp, 36dp and then 48dp, which here also matches numeric
         * order. They take 1024 to 1026, and the half-star variants follow at 1027 to 1029.
         */
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 1024;

        @DrawableRes
        public static final int abc_ic_star_black_36dp = 1025;

        @DrawableRes
        public static final int abc_ic_star_black_48dp = 1026;

        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 1027;

        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 1028;

        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 1029;

        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 1030;

        @DrawableRes
        public static final int abc_item_background_holo_dark = 1031;

        @DrawableRes
        public static final int abc_item_background_holo_light = 1032;

        @DrawableRes
        public static final int abc_list_divider_material = 1033;

        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 1034;

        @DrawableRes
        public static final int abc_list_focused_holo = 1035;

        @DrawableRes
        public static final int abc_list_longpressed_holo = 1036;

        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 1037;

        @DrawableRes
        public static final int abc_list_pressed_holo_light = 1038;

        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 1039;

        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 1040;

        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 1041;

        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 1042;

        @DrawableRes
        public static final int abc_list_selector_holo_dark = 1043;

        @DrawableRes
        public static final int abc_list_selector_holo_light = 1044;

        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 1045;

        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 1046;

        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 1047;

        @DrawableRes
        public static final int abc_ratingbar_material = 1048;

        @DrawableRes
        public static final int abc_ratingbar_small_material = 1049;

        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 1050;

        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1051;

        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1052;

        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 1053;

        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 1054;

        @DrawableRes
        public static final int abc_seekbar_thumb_material = 1055;

        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 1056;

        @DrawableRes
        public static final int abc_seekbar_track_material = 1057;

        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 1058;

        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 1059;

        @DrawableRes
        public static final int abc_switch_thumb_material = 1060;

        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 1061;

        @DrawableRes
        public static final int abc_tab_indicator_material = 1062;

        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 1063;

        @DrawableRes
        public static final int abc_text_cursor_material = 1064;

        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 1065;

        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 1066;

        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 1067;

        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 1068;

        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 1069;

        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 1070;

        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 1071;

        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 1072;

        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 1073;

        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 1074;

        @DrawableRes
        public static final int abc_textfield_search_material = 1075;

        @DrawableRes
        public static final int abc_vector_test = 1076;

        /**
         * avd_hide_password (1077) and avd_show_password (1078) are drawables. The similarly named
         * hide_password_duration (1364) and show_password_duration (1369) are integer references
         * in another group, so these names cannot be paired across groups by value.
         */
        @DrawableRes
        public static final int avd_hide_password = 1077;

        @DrawableRes
        public static final int avd_show_password = 1078;

        @DrawableRes
        public static final int bg_color_333840 = 1079;

        @DrawableRes
        public static final int bg_grey_e0_button = 1080;

        @DrawableRes
        public static final int bg_tip_black = 1081;

        @DrawableRes
        public static final int bg_title = 1082;

        @DrawableRes
        public static final int bg_toast_black = 1083;

        @DrawableRes
        public static final int brvah_sample_footer_loading = 1084;

        @DrawableRes
        public static final int brvah_sample_footer_loading_progress = 1085;

        @DrawableRes
        public static final int btn_bg_selector = 1086;

        @DrawableRes
        public static final int btn_checkbox_checked_mtrl = 1087;

        @DrawableRes
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 1088;

        @DrawableRes
        public static final int btn_checkbox_unchecked_mtrl = 1089;

        @DrawableRes
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 1090;

        @DrawableRes
        public static final int btn_radio_off_mtrl = 1091;

        @DrawableRes
        public static final int btn_radio_off_to_on_mtrl_animation = 1092;

        @DrawableRes
        public static final int btn_radio_on_mtrl = 1093;

        @DrawableRes
        public static final int btn_radio_on_to_off_mtrl_animation = 1094;

        @DrawableRes
        public static final int design_bottom_navigation_item_background = 1095;

        @DrawableRes
        public static final int design_fab_background = 1096;

        @DrawableRes
        public static final int design_ic_visibility = 1097;

        @DrawableRes
        public static final int design_ic_visibility_off = 1098;

        @DrawableRes
        public static final int design_password_eye = 1099;

        @DrawableRes
        public static final int design_snackbar_background = 1100;

        @DrawableRes
        public static final int ic_mtrl_chip_checked_black = 1101;

        @DrawableRes
        public static final int ic_mtrl_chip_checked_circle = 1102;

        @DrawableRes
        public static final int ic_mtrl_chip_close_circle = 1103;

        @DrawableRes
        public static final int loading_bg = 1104;

        @DrawableRes
        public static final int login_header_def = 1105;

        @DrawableRes
        public static final int mtrl_snackbar_background = 1106;

        @DrawableRes
        public static final int mtrl_tabs_default_indicator = 1107;

        @DrawableRes
        public static final int navigation_empty_icon = 1108;

        /**
         * notification_bg (1110) precedes notification_bg_low (1111), notification_bg_low_normal
         * (1112), notification_bg_low_pressed (1113), notification_bg_normal (1114) and
         * notification_bg_normal_pressed (1115). Each name directly precedes the names that extend
         * it.
         */
        @DrawableRes
        public static final int notification_action_background = 1109;

        @DrawableRes
        public static final int notification_bg = 1110;

        @DrawableRes
        public static final int notification_bg_low = 1111;

        @DrawableRes
        public static final int notification_bg_low_normal = 1112;

        @DrawableRes
        public static final int notification_bg_low_pressed = 1113;

        @DrawableRes
        public static final int notification_bg_normal = 1114;

        @DrawableRes
        public static final int notification_bg_normal_pressed = 1115;

        @DrawableRes
        public static final int notification_icon_background = 1116;

        @DrawableRes
        public static final int notification_template_icon_bg = 1117;

        @DrawableRes
        public static final int notification_template_icon_low_bg = 1118;

        @DrawableRes
        public static final int notification_tile_bg = 1119;

        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 1120;

        @DrawableRes
        public static final int round_corner = 1121;

        @DrawableRes
        public static final int tooltip_frame_dark = 1122;

        /**
         * Top of the drawable band, following tooltip_frame_dark (1122). The next number, 1124,
         * opens the id group.
         */
        @DrawableRes
        public static final int tooltip_frame_light = 1123;
    
  }

  
  /**
   * View id references, 1124 to 1355. Because order is by character code, the four
   * BaseQuickAdapter_* ids, whose names start with an uppercase letter, take the lowest numbers
   * (1124–1127), ahead of accessibility_action_clickable_span (1128).
   */
  public static final class id {
    @IdRes
    public static final int BaseQuickAdapter_databinding_support = 1124;

    @IdRes
    public static final int BaseQuickAdapter_dragging_support = 1125;

    @IdRes
    public static final int BaseQuickAdapter_swiping_support = 1126;

    @IdRes
    public static final int BaseQuickAdapter_viewholder_support = 1127;

    @IdRes
    public static final int accessibility_action_clickable_span = 1128;

    /**
     * The 32 custom action ids run from 1129 to 1160 in text order of their suffixes: _0, _1, _10
     * to _19, _2, _20 to _29, _3, _30, _31, and then _4 to _9. Computing 1129 + n therefore fails
     * from n = 2 upward: 1129 + 2 is 1131, which is _10, not _2.
     */
    @IdRes
    public static final int accessibility_custom_action_0 = 1129;

    @IdRes
    public static final int accessibility_custom_action_1 = 1130;

    @IdRes
    public static final int accessibility_custom_action_10 = 1131;

    @IdRes
    public static final int accessibility_custom_action_11 = 1132;

    @IdRes
    public static final int accessibility_custom_action_12 = 1133;

    @IdRes
    public static final int accessibility_custom_action_13 = 1134;

    @IdRes
    public static final int accessibility_custom_action_14 = 1135;

    @IdRes
    public static final int accessibility_custom_action_15 = 1136;

    @IdRes
    public static final int accessibility_custom_action_16 = 1137;

    @IdRes
    public static final int accessibility_custom_action_17 = 1138;

    @IdRes
    public static final int accessibility_custom_action_18 = 1139;

    @IdRes
    public static final int accessibility_custom_action_19 = 1140;

    /**
     * Holds 1141, one above accessibility_custom_action_19 (1140). This is a concrete case where a
     * smaller suffix has a larger value.
     */
    @IdRes
    public static final int accessibility_custom_action_2 = 1141;

    @IdRes
    public static final int accessibility_custom_action_20 = 1142;

    @IdRes
    public static final int accessibility_custom_action_21 = 1143;

    @IdRes
    public static final int accessibility_custom_action_22 = 1144;

    @IdRes
    public static final int accessibility_custom_action_23 = 1145;

    @IdRes
    public static final int accessibility_custom_action_24 = 1146;

    @IdRes
    public static final int accessibility_custom_action_25 = 1147;

    @IdRes
    public static final int accessibility_custom_action_26 = 1148;

    @IdRes
    public static final int accessibility_custom_action_27 = 1149;

    @IdRes
    public static final int accessibility_custom_action_28 = 1150;

    @IdRes
    public static final int accessibility_custom_action_29 = 1151;

    @IdRes
    public static final int accessibility_custom_action_3 = 1152;

    @IdRes
    public static final int accessibility_custom_action_30 = 1153;

    @IdRes
    public static final int accessibility_custom_action_31 = 1154;

    @IdRes
    public static final int accessibility_custom_action_4 = 1155;

    @IdRes
    public static final int accessibility_custom_action_5 = 1156;

    @IdRes
    public static final int accessibility_custom_action_6 = 1157;

    @IdRes
    public static final int accessibility_custom_action_7 = 1158;

    @IdRes
    public static final int accessibility_custom_action_8 = 1159;

    @IdRes
    public static final int accessibility_custom_action_9 = 1160;

    /**
     * action0 (1161) comes before action_bar (1162) because the digit '0' (48) sorts below '_'
     * (95).
     */
    @IdRes
    public static final int action0 = 1161;

    @IdRes
    public static final int action_bar = 1162;

    @IdRes
    public static final int action_bar_activity_content = 1163;

    @IdRes
    public static final int action_bar_container = 1164;

    @IdRes
    public static final int action_bar_root = 1165;

    @IdRes
    public static final int action_bar_spinner = 1166;

    @IdRes
    public static final int action_bar_subtitle = 1167;

    @IdRes
    public static final int action_bar_title = 1168;

    @IdRes
    public static final int action_container = 1169;

    @IdRes
    public static final int action_context_bar = 1170;

    @IdRes
    public static final int action_divider = 1171;

    @IdRes
    public static final int action_image = 1172;

    @IdRes
    public static final int action_menu_divider = 1173;

    @IdRes
    public static final int action_menu_presenter = 1174;

    @IdRes
    public static final int action_mode_bar = 1175;

    @IdRes
    public static final int action_mode_bar_stub = 1176;

    @IdRes
    public static final int action_mode_close_button = 1177;

    @IdRes
    public static final int action_text = 1178;

    @IdRes
    public static final int actions = 1179;

    @IdRes
    public static final int activity_chooser_view_content = 1180;

    @IdRes
    public static final int add = 1181;

    @IdRes
    public static final int alertTitle = 1182;

    @IdRes
    public static final int async = 1183;

    @IdRes
    public static final int auto = 1184;

    @IdRes
    public static final int blocking = 1185;

    @IdRes
    public static final int bottom = 1186;

    @IdRes
    public static final int buttonPanel = 1187;

    @IdRes
    public static final int button_divide = 1188;

    @IdRes
    public static final int cancel_action = 1189;

    @IdRes
    public static final int center = 1190;

    @IdRes
    public static final int checkbox = 1191;

    @IdRes
    public static final int checked = 1192;

    @IdRes
    public static final int chronometer = 1193;

    @IdRes
    public static final int container = 1194;

    @IdRes
    public static final int content = 1195;

    @IdRes
    public static final int contentPanel = 1196;

    @IdRes
    public static final int coordinator = 1197;

    @IdRes
    public static final int custom = 1198;

    @IdRes
    public static final int customPanel = 1199;

    @IdRes
    public static final int decor_content_parent = 1200;

    @IdRes
    public static final int default_activity_button = 1201;

    @IdRes
    public static final int design_bottom_sheet = 1202;

    @IdRes
    public static final int design_menu_item_action_area = 1203;

    @IdRes
    public static final int design_menu_item_action_area_stub = 1204;

    @IdRes
    public static final int design_menu_item_text = 1205;

    @IdRes
    public static final int design_navigation_view = 1206;

    @IdRes
    public static final int dialog_button = 1207;

    @IdRes
    public static final int dialog_message = 1208;

    @IdRes
    public static final int dialog_negative_button = 1209;

    @IdRes
    public static final int dialog_positive_button = 1210;

    @IdRes
    public static final int dialog_title = 1211;

    @IdRes
    public static final int edit_query = 1212;

    @IdRes
    public static final int empty_iv_icon = 1213;

    @IdRes
    public static final int empty_tv_desc = 1214;

    @IdRes
    public static final int end = 1215;

    @IdRes
    public static final int end_padder = 1216;

    @IdRes
    public static final int expand_activities_button = 1217;

    @IdRes
    public static final int expanded_menu = 1218;

    @IdRes
    public static final int fill = 1219;

    @IdRes
    public static final int filled = 1220;

    @IdRes
    public static final int fixed = 1221;

    @IdRes
    public static final int forever = 1222;

    @IdRes
    public static final int fragment_container_view_tag = 1223;

    @IdRes
    public static final int ghost_view = 1224;

    @IdRes
    public static final int glide_custom_view_target_tag = 1225;

    @IdRes
    public static final int group_divider = 1226;

    @IdRes
    public static final int home = 1227;

    @IdRes
    public static final int icon = 1228;

    @IdRes
    public static final int icon_group = 1229;

    @IdRes
    public static final int image = 1230;

    @IdRes
    public static final int info = 1231;

    @IdRes
    public static final int italic = 1232;

    @IdRes
    public static final int item_touch_helper_previous_elevation = 1233;

    @IdRes
    public static final int iv_back = 1234;

    @IdRes
    public static final int iv_share = 1235;

    @IdRes
    public static final int iv_spinner_icon = 1236;

    @IdRes
    public static final int labeled = 1237;

    @IdRes
    public static final int largeLabel = 1238;

    @IdRes
    public static final int left = 1239;

    @IdRes
    public static final int left_tv = 1240;

    /**
     * line1 (1241) and line3 (1242) are consecutive even though their suffixes differ by two. A
     * value says nothing about the digits in its name.
     */
    @IdRes
    public static final int line1 = 1241;

    @IdRes
    public static final int line3 = 1242;

    /**
     * listMode (1243) precedes list_item (1244) because uppercase 'M' (77) sorts below '_' (95).
     */
    @IdRes
    public static final int listMode = 1243;

    @IdRes
    public static final int list_item = 1244;

    @IdRes
    public static final int load_more_load_end_view = 1245;

    @IdRes
    public static final int load_more_load_fail_view = 1246;

    @IdRes
    public static final int load_more_loading_view = 1247;

    @IdRes
    public static final int loading_progress = 1248;

    @IdRes
    public static final int loading_text = 1249;

    @IdRes
    public static final int masked = 1250;

    @IdRes
    public static final int media_actions = 1251;

    @IdRes
    public static final int message = 1252;

    @IdRes
    public static final int mini = 1253;

    @IdRes
    public static final int mtrl_child_content_container = 1254;

    @IdRes
    public static final int mtrl_internal_children_alpha_tag = 1255;

    @IdRes
    public static final int multiply = 1256;

    @IdRes
    public static final int navigation_header_container = 1257;

    @IdRes
    public static final int none = 1258;

    @IdRes
    public static final int normal = 1259;

    @IdRes
    public static final int notification_background = 1260;

    @IdRes
    public static final int notification_main_column = 1261;

    @IdRes
    public static final int notification_main_column_container = 1262;

    @IdRes
    public static final int off = 1263;

    @IdRes
    public static final int on = 1264;

    @IdRes
    public static final int outline = 1265;

    @IdRes
    public static final int parallax = 1266;

    @IdRes
    public static final int parentPanel = 1267;

    @IdRes
    public static final int parent_matrix = 1268;

    @IdRes
    public static final int pin = 1269;

    @IdRes
    public static final int progress_circular = 1270;

    @IdRes
    public static final int progress_horizontal = 1271;

    @IdRes
    public static final int radio = 1272;

    @IdRes
    public static final int right = 1273;

    @IdRes
    public static final int right_icon = 1274;

    @IdRes
    public static final int right_side = 1275;

    @IdRes
    public static final int root = 1276;

    @IdRes
    public static final int save_image_matrix = 1277;

    @IdRes
    public static final int save_non_transition_alpha = 1278;

    @IdRes
    public static final int save_scale_type = 1279;

    @IdRes
    public static final int screen = 1280;

    @IdRes
    public static final int scrollIndicatorDown = 1281;

    @IdRes
    public static final int scrollIndicatorUp = 1282;

    @IdRes
    public static final int scrollView = 1283;

    @IdRes
    public static final int scrollable = 1284;

    @IdRes
    public static final int search_badge = 1285;

    @IdRes
    public static final int search_bar = 1286;

    @IdRes
    public static final int search_button = 1287;

    @IdRes
    public static final int search_close_btn = 1288;

    @IdRes
    public static final int search_edit_frame = 1289;

    @IdRes
    public static final int search_go_btn = 1290;

    @IdRes
    public static final int search_mag_icon = 1291;

    @IdRes
    public static final int search_plate = 1292;

    @IdRes
    public static final int search_src_text = 1293;

    @IdRes
    public static final int search_voice_btn = 1294;

    @IdRes
    public static final int select_dialog_listview = 1295;

    @IdRes
    public static final int selected = 1296;

    @IdRes
    public static final int shortcut = 1297;

    @IdRes
    public static final int smallLabel = 1298;

    @IdRes
    public static final int snackbar_action = 1299;

    @IdRes
    public static final int snackbar_text = 1300;

    @IdRes
    public static final int spacer = 1301;

    @IdRes
    public static final int split_action_bar = 1302;

    @IdRes
    public static final int src_atop = 1303;

    @IdRes
    public static final int src_in = 1304;

    @IdRes
    public static final int src_over = 1305;

    @IdRes
    public static final int start = 1306;

    @IdRes
    public static final int status_bar_latest_event_content = 1307;

    @IdRes
    public static final int stretch = 1308;

    @IdRes
    public static final int submenuarrow = 1309;

    @IdRes
    public static final int submit_area = 1310;

    @IdRes
    public static final int system_bar_content = 1311;

    @IdRes
    public static final int system_hint = 1312;

    @IdRes
    public static final int tabMode = 1313;

    /**
     * The eight tag_* ids occupy one unbroken run, 1314 to 1321, since no other name in this group
     * sorts between them.
     */
    @IdRes
    public static final int tag_accessibility_actions = 1314;

    @IdRes
    public static final int tag_accessibility_clickable_spans = 1315;

    @IdRes
    public static final int tag_accessibility_heading = 1316;

    @IdRes
    public static final int tag_accessibility_pane_title = 1317;

    @IdRes
    public static final int tag_screen_reader_focusable = 1318;

    @IdRes
    public static final int tag_transition_group = 1319;

    @IdRes
    public static final int tag_unhandled_key_event_manager = 1320;

    @IdRes
    public static final int tag_unhandled_key_listeners = 1321;

    @IdRes
    public static final int text = 1322;

    @IdRes
    public static final int text2 = 1323;

    @IdRes
    public static final int textSpacerNoButtons = 1324;

    @IdRes
    public static final int textSpacerNoTitle = 1325;

    @IdRes
    public static final int text_input_password_toggle = 1326;

    @IdRes
    public static final int textinput_counter = 1327;

    @IdRes
    public static final int textinput_error = 1328;

    @IdRes
    public static final int textinput_helper_text = 1329;

    @IdRes
    public static final int time = 1330;

    /**
     * titleDividerNoCustom (1332) follows title directly, since a name precedes its extensions.
     * title_bar_layout (1333) comes next, since 'D' sorts below '_'.
     */
    @IdRes
    public static final int title = 1331;

    @IdRes
    public static final int titleDividerNoCustom = 1332;

    @IdRes
    public static final int title_bar_layout = 1333;

    @IdRes
    public static final int title_container = 1334;

    @IdRes
    public static final int title_template = 1335;

    @IdRes
    public static final int top = 1336;

    @IdRes
    public static final int topPanel = 1337;

    @IdRes
    public static final int touch_outside = 1338;

    @IdRes
    public static final int transition_current_scene = 1339;

    @IdRes
    public static final int transition_layout_save = 1340;

    @IdRes
    public static final int transition_position = 1341;

    @IdRes
    public static final int transition_scene_layoutid_cache = 1342;

    @IdRes
    public static final int transition_transform = 1343;

    @IdRes
    public static final int tv_prompt = 1344;

    @IdRes
    public static final int tv_spinner_input = 1345;

    @IdRes
    public static final int tv_title = 1346;

    @IdRes
    public static final int tv_toast = 1347;

    @IdRes
    public static final int unchecked = 1348;

    @IdRes
    public static final int uniform = 1349;

    @IdRes
    public static final int unlabeled = 1350;

    @IdRes
    public static final int up = 1351;

    @IdRes
    public static final int view_offset_helper = 1352;

    @IdRes
    public static final int visible = 1353;

    @IdRes
    public static final int visible_removing_fragment_view_tag = 1354;

    /**
     * Top of the id band. 1356 begins the integer group.
     */
    @IdRes
    public static final int wrap_content = 1355;
  
  }

  
  public static final class integer {
    @IntegerRes
    public static final int abc_config_activityDefaultDur = 1356;

    @IntegerRes
    public static final int abc_config_activityShortDur = 1357;

    @IntegerRes
    public static final int app_bar_elevation_anim_duration = 1358;

    @IntegerRes
    public static final int bottom_sheet_slide_duration = 1359;

    @IntegerRes
    public static final int cancel_button_image_alpha = 1360;

    @IntegerRes
    public static final int config_tooltipAnimTime = 1361;

    @IntegerRes
    public static final int design_snackbar_text_max_lines = 1362;

    @IntegerRes
    public static final int design_tab_indicator_anim_duration_ms = 1363;

    @IntegerRes
    public static final int hide_password_duration = 1364;

    @IntegerRes
    public static final int mtrl_btn_anim_delay_ms = 1365;

    @IntegerRes
    public static final int mtrl_btn_anim_duration_ms = 1366;

    @IntegerRes
    public static final int mtrl_chip_anim_duration = 1367;

    @IntegerRes
    public static final int mtrl_tab_indicator_anim_duration_ms = 1368;

    @IntegerRes
    public static final int show_password_duration = 1369;

    /**
     * Top of the integer band. The layout group starts at the very next number, 1371.
     */
    @IntegerRes
    public static final int status_bar_notification_info_maxnum = 1370;
  
  }

  
  /**
   * Layout references, 1371 to 1440, ascending in declaration order. The same text-order rules
   * apply, so abc_* layouts take the lowest values and view_toast the highest.
   */
  public static final class layout {
    @LayoutRes
    public static final int abc_action_bar_title_item = 1371;

    @LayoutRes
    public static final int abc_action_bar_up_container = 1372;

    @LayoutRes
    public static final int abc_action_menu_item_layout = 1373;

    @LayoutRes
    public static final int abc_action_menu_layout = 1374;

    @LayoutRes
    public static final int abc_action_mode_bar = 1375;

    @LayoutRes
    public static final int abc_action_mode_close_item_material = 1376;

    @LayoutRes
    public static final int abc_activity_chooser_view = 1377;

    @LayoutRes
    public static final int abc_activity_chooser_view_list_item = 1378;

    @LayoutRes
    public static final int abc_alert_dialog_button_bar_material = 1379;

    @LayoutRes
    public static final int abc_alert_dialog_material = 1380;

    @LayoutRes
    public static final int abc_alert_dialog_title_material = 1381;

    @LayoutRes
    public static final int abc_cascading_menu_item_layout = 1382;

    @LayoutRes
    public static final int abc_dialog_title_material = 1383;

    @LayoutRes
    public static final int abc_expanded_menu_layout = 1384;

    @LayoutRes
    public static final int abc_list_menu_item_checkbox = 1385;

    @LayoutRes
    public static final int abc_list_menu_item_icon = 1386;

    @LayoutRes
    public static final int abc_list_menu_item_layout = 1387;

    @LayoutRes
    public static final int abc_list_menu_item_radio = 1388;

    @LayoutRes
    public static final int abc_popup_menu_header_item_layout = 1389;

    @LayoutRes
    public static final int abc_popup_menu_item_layout = 1390;

    @LayoutRes
    public static final int abc_screen_content_include = 1391;

    @LayoutRes
    public static final int abc_screen_simple = 1392;

    @LayoutRes
    public static final int abc_screen_simple_overlay_action_mode = 1393;

    @LayoutRes
    public static final int abc_screen_toolbar = 1394;

    @LayoutRes
    public static final int abc_search_dropdown_item_icons_2line = 1395;

    @LayoutRes
    public static final int abc_search_view = 1396;

    @LayoutRes
    public static final int abc_select_dialog_material = 1397;

    @LayoutRes
    public static final int abc_tooltip = 1398;

    @LayoutRes
    public static final int brvah_quick_view_load_more = 1399;

    @LayoutRes
    public static final int custom_dialog = 1400;

    @LayoutRes
    public static final int design_bottom_navigation_item = 1401;

    @LayoutRes
    public static final int design_bottom_sheet_dialog = 1402;

    @LayoutRes
    public static final int design_layout_snackbar = 1403;

    @LayoutRes
    public static final int design_layout_snackbar_include = 1404;

    @LayoutRes
    public static final int design_layout_tab_icon = 1405;

    @LayoutRes
    public static final int design_layout_tab_text = 1406;

    @LayoutRes
    public static final int design_menu_item_action_area = 1407;

    @LayoutRes
    public static final int design_navigation_item = 1408;

    @LayoutRes
    public static final int design_navigation_item_header = 1409;

    @LayoutRes
    public static final int design_navigation_item_separator = 1410;

    @LayoutRes
    public static final int design_navigation_item_subheader = 1411;

    @LayoutRes
    public static final int design_navigation_menu = 1412;

    @LayoutRes
    public static final int design_navigation_menu_item = 1413;

    @LayoutRes
    public static final int design_text_input_password_icon = 1414;

    @LayoutRes
    public static final int mtrl_layout_snackbar = 1415;

    @LayoutRes
    public static final int mtrl_layout_snackbar_include = 1416;

    @LayoutRes
    public static final int notification_action = 1417;

    @LayoutRes
    public static final int notification_action_tombstone = 1418;

    @LayoutRes
    public static final int notification_media_action = 1419;

    @LayoutRes
    public static final int notification_media_cancel_action = 1420;

    /**
     * The big_media layouts show prefix-first ordering: notification_template_big_media (1421),
     * its _custom variant (1422), its _narrow variant (1423), and then _narrow_custom (1424).
     */
    @LayoutRes
    public static final int notification_template_big_media = 1421;

    @LayoutRes
    public static final int notification_template_big_media_custom = 1422;

    @LayoutRes
    public static final int notification_template_big_media_narrow = 1423;

    @LayoutRes
    public static final int notification_template_big_media_narrow_custom = 1424;

    @LayoutRes
    public static final int notification_template_custom_big = 1425;

    @LayoutRes
    public static final int notification_template_icon_group = 1426;

    @LayoutRes
    public static final int notification_template_lines_media = 1427;

    @LayoutRes
    public static final int notification_template_media = 1428;

    @LayoutRes
    public static final int notification_template_media_custom = 1429;

    @LayoutRes
    public static final int notification_template_part_chronometer = 1430;

    @LayoutRes
    public static final int notification_template_part_time = 1431;

    @LayoutRes
    public static final int sd_dialog_normal = 1432;

    @LayoutRes
    public static final int select_dialog_item_material = 1433;

    @LayoutRes
    public static final int select_dialog_multichoice_material = 1434;

    @LayoutRes
    public static final int select_dialog_singlechoice_material = 1435;

    @LayoutRes
    public static final int support_simple_spinner_dropdown_item = 1436;

    @LayoutRes
    public static final int system_exception_bar = 1437;

    @LayoutRes
    public static final int title_layout = 1438;

    /**
     * toast (1439) and view_toast (1440) are layouts. tv_toast (1347) is a view id, so the three
     * share a word but not a group or a range.
     */
    @LayoutRes
    public static final int toast = 1439;

    @LayoutRes
    public static final int view_toast = 1440;
  
  }

  /**
   * Style references, 1502 to 1680, declared in an order unrelated to their values. The first
   * field, Base_AlertDialog_AppCompat, is 1509, while AlertDialog_AppCompat, declared much later,
   * holds the lowest value of 1502. Declaration order of constant fields has no effect in Java,
   * but finding the top of this band means scanning the whole group, not reading the last entry.
   */
  public static final class style {
      @StyleRes
      public static final int Base_AlertDialog_AppCompat = 1509;
      @StyleRes
      public static final int Base_AlertDialog_AppCompat_Light = 1510;
      @StyleRes
      public static final int Base_Animation_AppCompat_Dialog = 1511;
      @StyleRes
      public static final int Base_Animation_AppCompat_DropDownUp = 1512;
      @StyleRes
      public static final int Base_Animation_AppCompat_Tooltip = 1513;
      /**
       * Base_DialogWindowTitle_AppCompat is 1516 even though it is declared before
       * Base_DialogWindowTitleBackground_AppCompat (1515). In value order the Background name
       * comes first, because 'B' sorts below '_'.
       */
      @StyleRes
      public static final int Base_DialogWindowTitle_AppCompat = 1516;
      @StyleRes
      public static final int Base_DialogWindowTitleBackground_AppCompat = 1515;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Body1 = 1518;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Body2 = 1519;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 1556;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_Switch = 1560;
      @StyleRes
      public static final int Base_ThemeOverlay_AppCompat = 1565;
      @StyleRes
      public static final int Base_ThemeOverlay_AppCompat_Dark = 1567;
      @StyleRes
      public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 1568;
      @StyleRes
      public static final int Base_ThemeOverlay_AppCompat_Dialog = 1569;
      @StyleRes
      public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 1570;
      @StyleRes
      public static final int Base_ThemeOverlay_AppCompat_Light = 1571;
      @StyleRes
      public static final int Base_V21_Theme_AppCompat = 1615;
      @StyleRes
      public static final int Base_V21_Theme_AppCompat_Dialog = 1616;
      @StyleRes
      public static final int Base_V21_Theme_AppCompat_Light = 1617;
      @StyleRes
      public static final int Base_V21_Theme_AppCompat_Light_Dialog = 1618;
      /**
       * Base_V21_ThemeOverlay_AppCompat_Dialog (1614) is one below Base_V21_Theme_AppCompat
       * (1615), because 'O' (79) sorts below '_' (95). Base_V7_ThemeOverlay_AppCompat_Dialog
       * (1628) and Base_V7_Theme_AppCompat (1629) follow the same pattern.
       */
      @StyleRes
      public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 1614;
      @StyleRes
      public static final int Base_V26_Theme_AppCompat = 1623;
      @StyleRes
      public static final int Base_V26_Theme_AppCompat_Light = 1624;
      @StyleRes
      public static final int Base_V26_Widget_AppCompat_Toolbar = 1625;
      @StyleRes
      public static final int Base_V7_Theme_AppCompat = 1629;
      @StyleRes
      public static final int Base_V7_Theme_AppCompat_Dialog = 1630;
      @StyleRes
      public static final int Base_V7_Theme_AppCompat_Light = 1631;
      @StyleRes
      public static final int Base_V7_Theme_AppCompat_Light_Dialog = 1632;
      @StyleRes
      public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 1628;
      @StyleRes
      public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 1633;
      @StyleRes
      public static final int Base_V7_Widget_AppCompat_EditText = 1634;
      @StyleRes
      public static final int Base_V7_Widget_AppCompat_Toolbar = 1635;
      @StyleRes
      public static final int Base_Widget_AppCompat_ActionBar = 1636;
      @StyleRes
      public static final int Base_Widget_AppCompat_ActionBar_Solid = 1637;
      @StyleRes
      public static final int Base_Widget_AppCompat_ActionBar_TabBar = 1638;
      @StyleRes
      public static final int Base_Widget_AppCompat_ActionBar_TabText = 1639;
      @StyleRes
      public static final int Base_Widget_AppCompat_ActionBar_TabView = 1640;
      @StyleRes
      public static final int Base_Widget_AppCompat_ActionButton = 1641;
      @StyleRes
      public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 1642;
      @StyleRes
      public static final int Base_Widget_AppCompat_ActionButton_Overflow = 1643;
      @StyleRes
      public static final int Base_Widget_AppCompat_ActionMode = 1644;
      @StyleRes
      public static final int Base_Widget_AppCompat_ActivityChooserView = 1645;
      @StyleRes
      public static final int Base_Widget_AppCompat_AutoCompleteTextView = 1646;
      @StyleRes
      public static final int Base_Widget_AppCompat_Button = 1647;
      @StyleRes
      public static final int Base_Widget_AppCompat_Button_Borderless = 1650;
      @StyleRes
      public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 1651;
      @StyleRes
      public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 1652;
      @StyleRes
      public static final int Base_Widget_AppCompat_Button_Colored = 1653;
      @StyleRes
      public static final int Base_Widget_AppCompat_Button_Small = 1654;
      /**
       * Base_Widget_AppCompat_ButtonBar is 1648 and Base_Widget_AppCompat_ButtonBar_AlertDialog is
       * 1649. Both sit between Base_Widget_AppCompat_Button (1647) and
       * Base_Widget_AppCompat_Button_Borderless (1650), which are declared before them.
       */
      @StyleRes
      public static final int Base_Widget_AppCompat_ButtonBar = 1648;
      @StyleRes
      public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 1649;
      @StyleRes
      public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 1655;
      @StyleRes
      public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 1656;
      @StyleRes
      public static final int Base_Widget_AppCompat_CompoundButton_Switch = 1657;
      @StyleRes
      public static final int Base_Widget_AppCompat_DrawerArrowToggle = 1658;
      @StyleRes
      public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 1659;
      @StyleRes
      public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 1660;
      @StyleRes
      public static final int Base_Widget_AppCompat_EditText = 1661;
      @StyleRes
      public static final int Base_Widget_AppCompat_ImageButton = 1662;
      @StyleRes
      public static final int Base_Widget_AppCompat_Light_ActionBar = 1663;
      @StyleRes
      public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 1664;
      @StyleRes
      public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 1665;
      @StyleRes
      public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 1666;
      @StyleRes
      public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1667;
      @StyleRes
      public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 1668;
      @StyleRes
      public static final int Base_Widget_AppCompat_Light_PopupMenu = 1669;
      @StyleRes
      public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 1670;
      @StyleRes
      public static final int Base_Widget_AppCompat_ListMenuView = 1671;
      @StyleRes
      public static final int Base_Widget_AppCompat_ListPopupWindow = 1672;
      @StyleRes
      public static final int Base_Widget_AppCompat_ListView = 1673;
      @StyleRes
      public static final int Base_Widget_AppCompat_ListView_DropDown = 1674;
      @StyleRes
      public static final int Base_Widget_AppCompat_ListView_Menu = 1675;
      @StyleRes
      public static final int Base_Widget_AppCompat_PopupMenu = 1676;
      @StyleRes
      public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 1677;
      @StyleRes
      public static final int Base_Widget_AppCompat_PopupWindow = 1678;
      @StyleRes
      public static final int Base_Widget_AppCompat_ProgressBar = 1679;
      @StyleRes
      public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 1680;
      /**
       * Declared among much longer names, yet its value, 1517, sits between
       * Base_DialogWindowTitle_AppCompat (1516) and Base_TextAppearance_AppCompat_Body1 (1518).
       */
      @StyleRes
      public static final int Base_TextAppearance_AppCompat = 1517;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Large = 1528;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Small = 1538;
      @StyleRes
      public static final int Base_Theme_AppCompat = 1574;
      @StyleRes
      public static final int Base_Theme_AppCompat_CompactMenu = 1575;
      @StyleRes
      public static final int Base_Theme_AppCompat_Dialog = 1576;
      @StyleRes
      public static final int Base_Theme_AppCompat_Light = 1581;
      @StyleRes
      public static final int Base_Theme_AppCompat_Light_DarkActionBar = 1582;
      @StyleRes
      public static final int Base_Theme_AppCompat_Light_Dialog = 1583;
      @StyleRes
      public static final int Base_ThemeOverlay_AppCompat_ActionBar = 1566;
      @StyleRes
      public static final int Base_V14_Theme_MaterialComponents = 1607;
      @StyleRes
      public static final int Base_V14_Theme_MaterialComponents_Bridge = 1608;
      @StyleRes
      public static final int Base_V14_Theme_MaterialComponents_Dialog = 1609;
      @StyleRes
      public static final int Base_V14_Theme_MaterialComponents_Light = 1610;
      @StyleRes
      public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 1611;
      @StyleRes
      public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 1612;
      @StyleRes
      public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 1613;
      @StyleRes
      public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 1605;
      @StyleRes
      public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 1606;
      @StyleRes
      public static final int Base_Theme_AppCompat_DialogWhenLarge = 1577;
      @StyleRes
      public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 1584;
      @StyleRes
      public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1563;
      @StyleRes
      public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 1564;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 1558;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 1559;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Inverse = 1527;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 1545;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_Button = 1552;
      /**
       * Lowest style value, followed by AlertDialog_AppCompat_Light (1503) and the Animation_*
       * styles (1504–1507).
       */
      @StyleRes
      public static final int AlertDialog_AppCompat = 1502;
      @StyleRes
      public static final int AlertDialog_AppCompat_Light = 1503;
      @StyleRes
      public static final int Animation_AppCompat_Dialog = 1504;
      @StyleRes
      public static final int Animation_AppCompat_DropDownUp = 1505;
      @StyleRes
      public static final int Animation_AppCompat_Tooltip = 1506;
      /**
       * Holds 1508, between Animation_Design_BottomSheetDialog (1507) and
       * Base_AlertDialog_AppCompat (1509), as text order of the names would suggest.
       */
      @StyleRes
      public static final int AppTheme = 1508;
      @StyleRes
      public static final int Base_V22_Theme_AppCompat_Light = 1620;
      @StyleRes
      public static final int Base_V23_Theme_AppCompat = 1621;
      @StyleRes
      public static final int Base_Theme_MaterialComponents = 1588;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Bridge = 1589;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_CompactMenu = 1590;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Dialog = 1591;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 1592;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Dialog_Alert = 1593;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Light = 1596;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Light_Bridge = 1597;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 1598;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 1599;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Light_Dialog = 1600;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 1601;
      @StyleRes
      public static final int Base_Theme_AppCompat_Dialog_Alert = 1578;
      @StyleRes
      public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 1585;
      @StyleRes
      public static final int Base_Theme_AppCompat_Dialog_FixedSize = 1579;
      @StyleRes
      public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 1586;
      @StyleRes
      public static final int Base_Theme_AppCompat_Dialog_MinWidth = 1580;
      @StyleRes
      public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 1587;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 1602;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 1603;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 1604;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Menu = 1534;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_SearchResult = 1535;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 1536;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 1537;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Small_Inverse = 1539;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Subhead = 1540;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 1541;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Title = 1542;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Title_Inverse = 1543;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Tooltip = 1544;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1546;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 1548;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1550;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 1551;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1553;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 1554;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 1555;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 1557;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1561;
      @StyleRes
      public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1562;
      @StyleRes
      public static final int Animation_Design_BottomSheetDialog = 1507;
      /**
       * Fills 1514, between Base_Animation_AppCompat_Tooltip (1513) and
       * Base_DialogWindowTitleBackground_AppCompat (1515).
       */
      @StyleRes
      public static final int Base_CardView = 1514;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Button = 1520;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Caption = 1521;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Display1 = 1522;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Display2 = 1523;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Display3 = 1524;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Display4 = 1525;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Headline = 1526;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Large_Inverse = 1529;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1530;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1531;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Medium = 1532;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 1533;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1547;
      @StyleRes
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1549;
      @StyleRes
      public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 1572;
      @StyleRes
      public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 1573;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 1594;
      @StyleRes
      public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 1595;
      @StyleRes
      public static final int Base_V22_Theme_AppCompat = 1619;
      @StyleRes
      public static final int Base_V23_Theme_AppCompat_Light = 1622;
      @StyleRes
      public static final int Base_V28_Theme_AppCompat = 1626;
      /**
       * Last field declared in the group, but its 1627 is not the maximum; the top of the style
       * band is Base_Widget_AppCompat_ProgressBar_Horizontal at 1680.
       */
      @StyleRes
      public static final int Base_V28_Theme_AppCompat_Light = 1627;
  
  }

    
  /**
   * Styleable references, 2012 to 2742. The first run is written in hexadecimal, from 0x000007dc
   * (2012) to 0x000008ba (2234), and the rest in decimal from 2235, so the numbering continues
   * across the change of notation. Leading zeros after 0x are harmless, but a decimal literal must
   * never gain one, since Java reads a literal such as 02235 as octal.
   */
  public static final class styleable {
        /**
         * Declared first, yet 0x7f9 (2041) is one above ActionBar_titleTextStyle (0x7f8, 2040).
         * Across component prefixes, ActionBar is ordered before ActionBarLayout, even though a
         * plain character comparison would put 'L' ahead of '_'.
         */
        @StyleableRes public static final int ActionBarLayout_android_layout_gravity = 0x000007f9;
        @StyleableRes public static final int ActionBar_background = 0x000007dc;
        @StyleableRes public static final int ActionBar_backgroundSplit = 0x000007dd;
        @StyleableRes public static final int ActionBar_backgroundStacked = 0x000007de;
        @StyleableRes public static final int ActionBar_contentInsetEnd = 0x000007df;
        @StyleableRes public static final int ActionBar_contentInsetEndWithActions = 0x000007e0;
        @StyleableRes public static final int ActionBar_contentInsetLeft = 0x000007e1;
        @StyleableRes public static final int ActionBar_contentInsetRight = 0x000007e2;
        @StyleableRes public static final int ActionBar_contentInsetStart = 0x000007e3;
        @StyleableRes public static final int ActionBar_contentInsetStartWithNavigation = 0x000007e4;
        @StyleableRes public static final int ActionBar_customNavigationLayout = 0x000007e5;
        @StyleableRes public static final int ActionBar_displayOptions = 0x000007e6;
        @StyleableRes public static final int ActionBar_divider = 0x000007e7;
        /**
         * Other elevation entries have different numbers: AppBarLayout_elevation 0x81b (2075),
         * BottomNavigationView_elevation (2251), FloatingActionButton_elevation (2369),
         * NavigationView_elevation (2526) and SnackbarLayout_elevation (2575). The prefix alone
         * selects among them.
         */
        @StyleableRes public static final int ActionBar_elevation = 0x000007e8;
        @StyleableRes public static final int ActionBar_height = 0x000007e9;
        @StyleableRes public static final int ActionBar_hideOnContentScroll = 0x000007ea;
        @StyleableRes public static final int ActionBar_homeAsUpIndicator = 0x000007eb;
        @StyleableRes public static final int ActionBar_homeLayout = 0x000007ec;
        @StyleableRes public static final int ActionBar_icon = 0x000007ed;
        @StyleableRes public static final int ActionBar_indeterminateProgressStyle = 0x000007ee;
        @StyleableRes public static final int ActionBar_itemPadding = 0x000007ef;
        @StyleableRes public static final int ActionBar_logo = 0x000007f0;
        @StyleableRes public static final int ActionBar_navigationMode = 0x000007f1;
        @StyleableRes public static final int ActionBar_popupTheme = 0x000007f2;
        @StyleableRes public static final int ActionBar_progressBarPadding = 0x000007f3;
        @StyleableRes public static final int ActionBar_progressBarStyle = 0x000007f4;
        @StyleableRes public static final int ActionBar_subtitle = 0x000007f5;
        @StyleableRes public static final int ActionBar_subtitleTextStyle = 0x000007f6;
        @StyleableRes public static final int ActionBar_title = 0x000007f7;
        @StyleableRes public static final int ActionBar_titleTextStyle = 0x000007f8;
        @StyleableRes public static final int ActionMenuItemView_android_minWidth = 0x000007fa;
        @StyleableRes public static final int ActionMode_background = 0x000007fb;
        @StyleableRes public static final int ActionMode_backgroundSplit = 0x000007fc;
        @StyleableRes public static final int ActionMode_closeItemLayout = 0x000007fd;
        @StyleableRes public static final int ActionMode_height = 0x000007fe;
        @StyleableRes public static final int ActionMode_subtitleTextStyle = 0x000007ff;
        @StyleableRes public static final int ActionMode_titleTextStyle = 0x00000800;
        @StyleableRes public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0x00000801;
        @StyleableRes public static final int ActivityChooserView_initialActivityCount = 0x00000802;
        @StyleableRes public static final int AdaptionSizeTextView_maxTextSize = 0x00000803;
        @StyleableRes public static final int AlertDialog_android_layout = 0x00000804;
        @StyleableRes public static final int AlertDialog_buttonIconDimen = 0x00000805;
        @StyleableRes public static final int AlertDialog_buttonPanelSideLayout = 0x00000806;
        @StyleableRes public static final int AlertDialog_listItemLayout = 0x00000807;
        @StyleableRes public static final int AlertDialog_listLayout = 0x00000808;
        @StyleableRes public static final int AlertDialog_multiChoiceItemLayout = 0x00000809;
        @StyleableRes public static final int AlertDialog_showTitle = 0x0000080a;
        @StyleableRes public static final int AlertDialog_singleChoiceItemLayout = 0x0000080b;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_constantSize = 0x0000080c;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_dither = 0x0000080d;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0x0000080e;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0x0000080f;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0x00000810;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_visible = 0x00000811;
        @StyleableRes public static final int AnimatedStateListDrawableItem_android_drawable = 0x00000812;
        /**
         * 0x813 is 2067. Other fields ending in android_id are Fragment_android_id (2401),
         * MenuGroup_android_id (2487), MenuItem_android_id (2500) and ViewStubCompat_android_id
         * (2731).
         */
        @StyleableRes public static final int AnimatedStateListDrawableItem_android_id = 0x00000813;
        @StyleableRes public static final int AnimatedStateListDrawableTransition_android_drawable = 0x00000814;
        @StyleableRes public static final int AnimatedStateListDrawableTransition_android_fromId = 0x00000815;
        @StyleableRes public static final int AnimatedStateListDrawableTransition_android_reversible = 0x00000816;
        @StyleableRes public static final int AnimatedStateListDrawableTransition_android_toId = 0x00000817;
        /**
         * Declared before the plain AppBarLayout_* fields, yet 0x81e (2078) is above them:
         * AppBarLayout_android_background through AppBarLayout_liftOnScroll take 0x818 to 0x81d
         * (2072–2077). AppBarLayout_Layout_* then follows at 0x822 and 0x823 (2082–2083).
         */
        @StyleableRes public static final int AppBarLayoutStates_state_collapsed = 0x0000081e;
        @StyleableRes public static final int AppBarLayoutStates_state_collapsible = 0x0000081f;
        @StyleableRes public static final int AppBarLayoutStates_state_liftable = 0x00000820;
        @StyleableRes public static final int AppBarLayoutStates_state_lifted = 0x00000821;
        @StyleableRes public static final int AppBarLayout_Layout_layout_scrollFlags = 0x00000822;
        @StyleableRes public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0x00000823;
        @StyleableRes public static final int AppBarLayout_android_background = 0x00000818;
        @StyleableRes public static final int AppBarLayout_android_keyboardNavigationCluster = 0x00000819;
        @StyleableRes public static final int AppBarLayout_android_touchscreenBlocksFocus = 0x0000081a;
        @StyleableRes public static final int AppBarLayout_elevation = 0x0000081b;
        @StyleableRes public static final int AppBarLayout_expanded = 0x0000081c;
        @StyleableRes public static final int AppBarLayout_liftOnScroll = 0x0000081d;
        @StyleableRes public static final int AppCompatImageView_android_src = 0x00000824;
        @StyleableRes public static final int AppCompatImageView_srcCompat = 0x00000825;
        @StyleableRes public static final int AppCompatImageView_tint = 0x00000826;
        @StyleableRes public static final int AppCompatImageView_tintMode = 0x00000827;
        @StyleableRes public static final int AppCompatSeekBar_android_thumb = 0x00000828;
        @StyleableRes public static final int AppCompatSeekBar_tickMark = 0x00000829;
        @StyleableRes public static final int AppCompatSeekBar_tickMarkTint = 0x0000082a;
        @StyleableRes public static final int AppCompatSeekBar_tickMarkTintMode = 0x0000082b;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableBottom = 0x0000082c;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableEnd = 0x0000082d;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableLeft = 0x0000082e;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableRight = 0x0000082f;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableStart = 0x00000830;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableTop = 0x00000831;
        @StyleableRes public static final int AppCompatTextHelper_android_textAppearance = 0x00000832;
        /**
         * 0x833 (2099) sits directly after AppCompatTextHelper_android_textAppearance (0x832,
         * 2098). Further android_textAppearance fields are Chip_android_textAppearance (2283) and
         * ThemeEnforcement_android_textAppearance (2690).
         */
        @StyleableRes public static final int AppCompatTextView_android_textAppearance = 0x00000833;
        @StyleableRes public static final int AppCompatTextView_autoSizeMaxTextSize = 0x00000834;
        @StyleableRes public static final int AppCompatTextView_autoSizeMinTextSize = 0x00000835;
        @StyleableRes public static final int AppCompatTextView_autoSizePresetSizes = 0x00000836;
        @StyleableRes public static final int AppCompatTextView_autoSizeStepGranularity = 0x00000837;
        @StyleableRes public static final int AppCompatTextView_autoSizeTextType = 0x00000838;
        @StyleableRes public static final int AppCompatTextView_drawableBottomCompat = 0x00000839;
        @StyleableRes public static final int AppCompatTextView_drawableEndCompat = 0x0000083a;
        @StyleableRes public static final int AppCompatTextView_drawableLeftCompat = 0x0000083b;
        @StyleableRes public static final int AppCompatTextView_drawableRightCompat = 0x0000083c;
        @StyleableRes public static final int AppCompatTextView_drawableStartCompat = 0x0000083d;
        @StyleableRes public static final int AppCompatTextView_drawableTint = 0x0000083e;
        @StyleableRes public static final int AppCompatTextView_drawableTintMode = 0x0000083f;
        @StyleableRes public static final int AppCompatTextView_drawableTopCompat = 0x00000840;
        @StyleableRes public static final int AppCompatTextView_firstBaselineToTopHeight = 0x00000841;
        @StyleableRes public static final int AppCompatTextView_fontFamily = 0x00000842;
        @StyleableRes public static final int AppCompatTextView_fontVariationSettings = 0x00000843;
        @StyleableRes public static final int AppCompatTextView_lastBaselineToBottomHeight = 0x00000844;
        @StyleableRes public static final int AppCompatTextView_lineHeight = 0x00000845;
        @StyleableRes public static final int AppCompatTextView_textAllCaps = 0x00000846;
        @StyleableRes public static final int AppCompatTextView_textLocale = 0x00000847;
        @StyleableRes public static final int AppCompatTheme_actionBarDivider = 0x00000848;
        @StyleableRes public static final int AppCompatTheme_actionBarItemBackground = 0x00000849;
        @StyleableRes public static final int AppCompatTheme_actionBarPopupTheme = 0x0000084a;
        @StyleableRes public static final int AppCompatTheme_actionBarSize = 0x0000084b;
        @StyleableRes public static final int AppCompatTheme_actionBarSplitStyle = 0x0000084c;
        @StyleableRes public static final int AppCompatTheme_actionBarStyle = 0x0000084d;
        @StyleableRes public static final int AppCompatTheme_actionBarTabBarStyle = 0x0000084e;
        @StyleableRes public static final int AppCompatTheme_actionBarTabStyle = 0x0000084f;
        @StyleableRes public static final int AppCompatTheme_actionBarTabTextStyle = 0x00000850;
        @StyleableRes public static final int AppCompatTheme_actionBarTheme = 0x00000851;
        @StyleableRes public static final int AppCompatTheme_actionBarWidgetTheme = 0x00000852;
        @StyleableRes public static final int AppCompatTheme_actionButtonStyle = 0x00000853;
        @StyleableRes public static final int AppCompatTheme_actionDropDownStyle = 0x00000854;
        @StyleableRes public static final int AppCompatTheme_actionMenuTextAppearance = 0x00000855;
        @StyleableRes public static final int AppCompatTheme_actionMenuTextColor = 0x00000856;
        @StyleableRes public static final int AppCompatTheme_actionModeBackground = 0x00000857;
        @StyleableRes public static final int AppCompatTheme_actionModeCloseButtonStyle = 0x00000858;
        @StyleableRes public static final int AppCompatTheme_actionModeCloseDrawable = 0x00000859;
        @StyleableRes public static final int AppCompatTheme_actionModeCopyDrawable = 0x0000085a;
        @StyleableRes public static final int AppCompatTheme_actionModeCutDrawable = 0x0000085b;
        @StyleableRes public static final int AppCompatTheme_actionModeFindDrawable = 0x0000085c;
        @StyleableRes public static final int AppCompatTheme_actionModePasteDrawable = 0x0000085d;
        @StyleableRes public static final int AppCompatTheme_actionModePopupWindowStyle = 0x0000085e;
        @StyleableRes public static final int AppCompatTheme_actionModeSelectAllDrawable = 0x0000085f;
        @StyleableRes public static final int AppCompatTheme_actionModeShareDrawable = 0x00000860;
        @StyleableRes public static final int AppCompatTheme_actionModeSplitBackground = 0x00000861;
        @StyleableRes public static final int AppCompatTheme_actionModeStyle = 0x00000862;
        @StyleableRes public static final int AppCompatTheme_actionModeWebSearchDrawable = 0x00000863;
        @StyleableRes public static final int AppCompatTheme_actionOverflowButtonStyle = 0x00000864;
        @StyleableRes public static final int AppCompatTheme_actionOverflowMenuStyle = 0x00000865;
        @StyleableRes public static final int AppCompatTheme_activityChooserViewStyle = 0x00000866;
        @StyleableRes public static final int AppCompatTheme_alertDialogButtonGroupStyle = 0x00000867;
        @StyleableRes public static final int AppCompatTheme_alertDialogCenterButtons = 0x00000868;
        @StyleableRes public static final int AppCompatTheme_alertDialogStyle = 0x00000869;
        @StyleableRes public static final int AppCompatTheme_alertDialogTheme = 0x0000086a;
        /**
         * 0x86b (2155) lies between AppCompatTheme_alertDialogTheme (0x86a, 2154) and
         * AppCompatTheme_android_windowIsFloating (0x86c, 2156). Within a component, android_
         * suffixes sort among the others by their letters, "an" after "al".
         */
        @StyleableRes public static final int AppCompatTheme_android_windowAnimationStyle = 0x0000086b;
        @StyleableRes public static final int AppCompatTheme_android_windowIsFloating = 0x0000086c;
        @StyleableRes public static final int AppCompatTheme_autoCompleteTextViewStyle = 0x0000086d;
        @StyleableRes public static final int AppCompatTheme_borderlessButtonStyle = 0x0000086e;
        @StyleableRes public static final int AppCompatTheme_buttonBarButtonStyle = 0x0000086f;
        @StyleableRes public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 0x00000870;
        @StyleableRes public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 0x00000871;
        @StyleableRes public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 0x00000872;
        @StyleableRes public static final int AppCompatTheme_buttonBarStyle = 0x00000873;
        @StyleableRes public static final int AppCompatTheme_buttonStyle = 0x00000874;
        @StyleableRes public static final int AppCompatTheme_buttonStyleSmall = 0x00000875;
        @StyleableRes public static final int AppCompatTheme_checkboxStyle = 0x00000876;
        @StyleableRes public static final int AppCompatTheme_checkedTextViewStyle = 0x00000877;
        @StyleableRes public static final int AppCompatTheme_colorAccent = 0x00000878;
        @StyleableRes public static final int AppCompatTheme_colorBackgroundFloating = 0x00000879;
        @StyleableRes public static final int AppCompatTheme_colorButtonNormal = 0x0000087a;
        @StyleableRes public static final int AppCompatTheme_colorControlActivated = 0x0000087b;
        @StyleableRes public static final int AppCompatTheme_colorControlHighlight = 0x0000087c;
        @StyleableRes public static final int AppCompatTheme_colorControlNormal = 0x0000087d;
        @StyleableRes public static final int AppCompatTheme_colorError = 0x0000087e;
        @StyleableRes public static final int AppCompatTheme_colorPrimary = 0x0000087f;
        @StyleableRes public static final int AppCompatTheme_colorPrimaryDark = 0x00000880;
        @StyleableRes public static final int AppCompatTheme_colorSwitchThumbNormal = 0x00000881;
        @StyleableRes public static final int AppCompatTheme_controlBackground = 0x00000882;
        @StyleableRes public static final int AppCompatTheme_dialogCornerRadius = 0x00000883;
        @StyleableRes public static final int AppCompatTheme_dialogPreferredPadding = 0x00000884;
        @StyleableRes public static final int AppCompatTheme_dialogTheme = 0x00000885;
        @StyleableRes public static final int AppCompatTheme_dividerHorizontal = 0x00000886;
        @StyleableRes public static final int AppCompatTheme_dividerVertical = 0x00000887;
        @StyleableRes public static final int AppCompatTheme_dropDownListViewStyle = 0x00000888;
        @StyleableRes public static final int AppCompatTheme_dropdownListPreferredItemHeight = 0x00000889;
        @StyleableRes public static final int AppCompatTheme_editTextBackground = 0x0000088a;
        @StyleableRes public static final int AppCompatTheme_editTextColor = 0x0000088b;
        @StyleableRes public static final int AppCompatTheme_editTextStyle = 0x0000088c;
        @StyleableRes public static final int AppCompatTheme_homeAsUpIndicator = 0x0000088d;
        @StyleableRes public static final int AppCompatTheme_imageButtonStyle = 0x0000088e;
        @StyleableRes public static final int AppCompatTheme_listChoiceBackgroundIndicator = 0x0000088f;
        @StyleableRes public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 0x00000890;
        @StyleableRes public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 0x00000891;
        @StyleableRes public static final int AppCompatTheme_listDividerAlertDialog = 0x00000892;
        @StyleableRes public static final int AppCompatTheme_listMenuViewStyle = 0x00000893;
        @StyleableRes public static final int AppCompatTheme_listPopupWindowStyle = 0x00000894;
        @StyleableRes public static final int AppCompatTheme_listPreferredItemHeight = 0x00000895;
        @StyleableRes public static final int AppCompatTheme_listPreferredItemHeightLarge = 0x00000896;
        @StyleableRes public static final int AppCompatTheme_listPreferredItemHeightSmall = 0x00000897;
        @StyleableRes public static final int AppCompatTheme_listPreferredItemPaddingEnd = 0x00000898;
        @StyleableRes public static final int AppCompatTheme_listPreferredItemPaddingLeft = 0x00000899;
        @StyleableRes public static final int AppCompatTheme_listPreferredItemPaddingRight = 0x0000089a;
        @StyleableRes public static final int AppCompatTheme_listPreferredItemPaddingStart = 0x0000089b;
        @StyleableRes public static final int AppCompatTheme_panelBackground = 0x0000089c;
        @StyleableRes public static final int AppCompatTheme_panelMenuListTheme = 0x0000089d;
        @StyleableRes public static final int AppCompatTheme_panelMenuListWidth = 0x0000089e;
        @StyleableRes public static final int AppCompatTheme_popupMenuStyle = 0x0000089f;
        @StyleableRes public static final int AppCompatTheme_popupWindowStyle = 0x000008a0;
        @StyleableRes public static final int AppCompatTheme_radioButtonStyle = 0x000008a1;
        @StyleableRes public static final int AppCompatTheme_ratingBarStyle = 0x000008a2;
        @StyleableRes public static final int AppCompatTheme_ratingBarStyleIndicator = 0x000008a3;
        @StyleableRes public static final int AppCompatTheme_ratingBarStyleSmall = 0x000008a4;
        @StyleableRes public static final int AppCompatTheme_searchViewStyle = 0x000008a5;
        @StyleableRes public static final int AppCompatTheme_seekBarStyle = 0x000008a6;
        @StyleableRes public static final int AppCompatTheme_selectableItemBackground = 0x000008a7;
        @StyleableRes public static final int AppCompatTheme_selectableItemBackgroundBorderless = 0x000008a8;
        @StyleableRes public static final int AppCompatTheme_spinnerDropDownItemStyle = 0x000008a9;
        @StyleableRes public static final int AppCompatTheme_spinnerStyle = 0x000008aa;
        @StyleableRes public static final int AppCompatTheme_switchStyle = 0x000008ab;
        @StyleableRes public static final int AppCompatTheme_textAppearanceLargePopupMenu = 0x000008ac;
        @StyleableRes public static final int AppCompatTheme_textAppearanceListItem = 0x000008ad;
        @StyleableRes public static final int AppCompatTheme_textAppearanceListItemSecondary = 0x000008ae;
        @StyleableRes public static final int AppCompatTheme_textAppearanceListItemSmall = 0x000008af;
        @StyleableRes public static final int AppCompatTheme_textAppearancePopupMenuHeader = 0x000008b0;
        @StyleableRes public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 0x000008b1;
        @StyleableRes public static final int AppCompatTheme_textAppearanceSearchResultTitle = 0x000008b2;
        @StyleableRes public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 0x000008b3;
        @StyleableRes public static final int AppCompatTheme_textColorAlertDialogListItem = 0x000008b4;
        @StyleableRes public static final int AppCompatTheme_textColorSearchUrl = 0x000008b5;
        @StyleableRes public static final int AppCompatTheme_toolbarNavigationButtonStyle = 0x000008b6;
        @StyleableRes public static final int AppCompatTheme_toolbarStyle = 0x000008b7;
        @StyleableRes public static final int AppCompatTheme_tooltipForegroundColor = 0x000008b8;
        @StyleableRes public static final int AppCompatTheme_tooltipFrameBackground = 0x000008b9;
        /**
         * Last hexadecimal entry, 0x8ba, which is 2234. The decimal field that follows,
         * AppCompatTheme_windowActionBar, takes 2235, so this boundary is a change of notation
         * only.
         */
        @StyleableRes public static final int AppCompatTheme_viewInflaterClass = 0x000008ba;

    
  
    /**
     * 2235 continues the count directly from 0x8ba (2234) above.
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
    /**
     * Other backgroundTint entries are FloatingActionButton_backgroundTint (2366),
     * MaterialButton_backgroundTint (2439), ViewBackgroundHelper_backgroundTint (2729) and
     * R2.attr.backgroundTint (88). None of them shares this 2245.
     */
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
    /**
     * These four entries include a Layout segment in their names and take 2261 to 2264. Their
     * attribute counterparts, behavior_fitToContents, behavior_hideable, behavior_peekHeight and
     * behavior_skipCollapsed, hold 92, 93, 95 and 96.
     */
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
     * CardView_* occupies 2266 to 2278. Its two android_ entries come first, then the six card*
     * entries that mirror the card* attributes at a distance of 2141, then the contentPadding
     * entries.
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
    @StyleableRes
    public static final int Chip_rippleColor = 2309;
    @StyleableRes
    public static final int Chip_showMotionSpec = 2310;
    @StyleableRes
    public static final int Chip_textEndPadding = 2311;
    @StyleableRes
    public static final int Chip_textStartPadding = 2312;
    /**
     * Follows Chip_textStartPadding (2312). As with ActionBar and ActionBarLayout, the shorter
     * component name Chip is numbered ahead of ChipGroup.
     */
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
    /**
     * The CollapsingToolbarLayout_Layout_* entries come after all plain CollapsingToolbarLayout_*
     * entries, at 2337 and 2338, in keeping with the component-first ordering.
     */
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
    @StyleableRes
    public static final int DesignTheme_bottomSheetDialogTheme = 2356;
    @StyleableRes
    public static final int DesignTheme_bottomSheetStyle = 2357;
    /**
     * DrawerArrowToggle_arrowHeadLength (2358) is 2281 above attr.arrowHeadLength (77), while
     * DrawerArrowToggle_barLength (2360) is 2270 above attr.barLength (90). Within a single
     * component the distances already differ.
     */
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
     * The five android_ entries, android_font to android_ttcIndex (2388–2392), match the five
     * plain entries, font to ttcIndex (2393–2397), suffix for suffix at a distance of 5.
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
    /**
     * Fragment_android_name (2402) and FragmentContainerView_android_name (2404) share a suffix
     * but not a value; Fragment_android_tag (2403) lies between them.
     */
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
     * MaterialCardView_strokeColor (2451) is a different field from MaterialButton_strokeColor
     * (2449) and from Chip_chipStrokeColor (2297).
     */
    @StyleableRes
    public static final int MaterialCardView_strokeColor = 2451;
    @StyleableRes
    public static final int MaterialCardView_strokeWidth = 2452;
    /**
     * Three fields name this theme attribute: MaterialComponentsTheme_bottomSheetDialogTheme
     * (2453), DesignTheme_bottomSheetDialogTheme (2356) and R2.attr.bottomSheetDialogTheme (103).
     */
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
  
  
    /**
     * Continues from MaterialComponentsTheme_scrimBackground (2468) with 2469, and matches
     * Snackbar_snackbarButtonStyle (2572) in suffix only.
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

    /**
     * Headline1 to Headline6 take 2475 to 2480 in numeric order. With single-digit suffixes, text
     * order and numeric order agree, unlike the accessibility ids in the id group.
     */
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
     * NavigationView_menu (2534) is distinct from BottomNavigationView_menu (2260) and
     * Toolbar_menu (2707).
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
     * Declared ahead of the PopupWindow_* entries but numbered after them.
     * PopupWindow_android_popupAnimationStyle, PopupWindow_android_popupBackground and
     * PopupWindow_overlapAnchor hold 2535 to 2537, and this field holds 2538.
     */
    @StyleableRes
    public static final int PopupWindowBackgroundState_state_above_anchor = 2538;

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

    /**
     * SearchView_voiceIcon (2571) closes the SearchView run and corresponds to R2.attr.voiceIcon
     * (545).
     */
    @StyleableRes
    public static final int SearchView_voiceIcon = 2571;

    /**
     * Snackbar_snackbarButtonStyle (2572) and Snackbar_snackbarStyle (2573) precede the
     * SnackbarLayout_* entries (2574–2576), again with the shorter component name first.
     */
    @StyleableRes
    public static final int Snackbar_snackbarButtonStyle = 2572;

    @StyleableRes
    public static final int Snackbar_snackbarStyle = 2573;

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
     * StateListDrawable_* (2582–2587) carries the same six suffixes as
     * AnimatedStateListDrawableCompat_* at 0x80c to 0x811 (2060–2065), in the same order. The two
     * sets are still separate numbers.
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
     * The SuperEditText_* entries take 2589 to 2603. lineColor_click (2601) and lineColor_unclick
     * (2602) come before line_position (2603) because 'C' sorts below '_'.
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

    @StyleableRes
    public static final int TabItem_android_icon = 2618;

    @StyleableRes
    public static final int TabItem_android_layout = 2619;

    @StyleableRes
    public static final int TabItem_android_text = 2620;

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
     * TextAppearance_android_fontFamily (2646) and TextAppearance_fontFamily (2658) are separate
     * entries. A third fontFamily field, AppCompatTextView_fontFamily, is 0x842 (2114).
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
     * Toolbar_* spans 2693 to 2722 in one run. The run is split by blank space and a change of
     * indentation at Toolbar_subtitleTextAppearance, but the numbers do not break.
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

    @StyleableRes
    public static final int Toolbar_subtitle = 2711;
  
      /**
       * Continues directly from Toolbar_subtitle (2711) with 2712. Only the indentation differs
       * from the entries above.
       */
      @StyleableRes
      public static final int Toolbar_subtitleTextAppearance = 2712;
      @StyleableRes
      public static final int Toolbar_subtitleTextColor = 2713;
      @StyleableRes
      public static final int Toolbar_title = 2714;
      @StyleableRes
      public static final int Toolbar_titleMargin = 2715;
      @StyleableRes
      public static final int Toolbar_titleMarginBottom = 2716;
      @StyleableRes
      public static final int Toolbar_titleMarginEnd = 2717;
      @StyleableRes
      public static final int Toolbar_titleMarginStart = 2718;
      @StyleableRes
      public static final int Toolbar_titleMarginTop = 2719;
      @StyleableRes
      public static final int Toolbar_titleMargins = 2720;
      @StyleableRes
      public static final int Toolbar_titleTextAppearance = 2721;
      @StyleableRes
      public static final int Toolbar_titleTextColor = 2722;
      /**
       * View_android_focusable (2723) and SearchView_android_focusable (2555) share a suffix but
       * belong to different components and have different values.
       */
      @StyleableRes
      public static final int View_android_focusable = 2723;
      @StyleableRes
      public static final int View_android_theme = 2724;
      @StyleableRes
      public static final int View_paddingEnd = 2725;
      @StyleableRes
      public static final int View_paddingStart = 2726;
      @StyleableRes
      public static final int View_theme = 2727;
      @StyleableRes
      public static final int ViewBackgroundHelper_android_background = 2728;
      @StyleableRes
      public static final int ViewBackgroundHelper_backgroundTint = 2729;
      @StyleableRes
      public static final int ViewBackgroundHelper_backgroundTintMode = 2730;
      @StyleableRes
      public static final int ViewStubCompat_android_id = 2731;
      @StyleableRes
      public static final int ViewStubCompat_android_inflatedId = 2732;
      @StyleableRes
      public static final int ViewStubCompat_android_layout = 2733;
      /**
       * Component names starting with a lowercase letter sort after every uppercase one ('t' is
       * 116, 'V' is 86), so the title_bar_* entries take the final block, 2734 to 2742.
       */
      @StyleableRes
      public static final int title_bar_left_icon = 2734;
      @StyleableRes
      public static final int title_bar_left_text = 2735;
      @StyleableRes
      public static final int title_bar_right_icon = 2736;
      @StyleableRes
      public static final int title_bar_show_left_icon = 2737;
      @StyleableRes
      public static final int title_bar_show_right_icon = 2738;
      @StyleableRes
      public static final int title_bar_title_icon = 2739;
      @StyleableRes
      public static final int title_bar_title_icon_height = 2740;
      @StyleableRes
      public static final int title_bar_title_icon_width = 2741;
      /**
       * Highest value in the class. No field in any group uses a larger number, so the styleable
       * band ends here.
       */
      @StyleableRes
      public static final int title_bar_title_text = 2742;
  
  }

}
