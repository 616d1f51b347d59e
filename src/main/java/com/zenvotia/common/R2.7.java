package com.zenvotia.common;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Every constant here is static final with a literal value, so it is a compile-time constant that
 * can appear in annotation arguments and in switch case labels. The values are plain sequence
 * numbers, not in the packed package, type and entry form of platform resource IDs, so nothing
 * here shows they can be passed straight to a Resources lookup. No two constants across the nested
 * classes share a value.
 */
@SuppressWarnings("all")
public final class R2 {

  public static final class attr {
    /**
     * The first attribute starts at 36, not 0. Values 0 to 35 are not assigned to any constant
     * here.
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

    @AttrRes
    public static final int borderWidth = 97;

    /**
     * Underscore sorts before lower-case letters by character code, which is why border_color (98)
     * and border_width (99) come before borderlessButtonStyle (100).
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
     * An attribute named color sorts before colorAccent because a shorter prefix comes first,
     * giving 170 and 171.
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

    @AttrRes
    public static final int contentDescription = 183;

    @AttrRes
    public static final int contentInsetEnd = 184;

    @AttrRes
    public static final int contentInsetEndWithActions = 185;

    /**
     * This is the last attribute value, 186. The next value used in this file is 556 in bool, so
     * 187 to 555 are not assigned to anything shown here.
     */
    @AttrRes
    public static final int contentInsetLeft = 186;

  }

  public static final class bool {
    @BoolRes
    public static final int abc_action_bar_embed_tabs = 556;

    @BoolRes
    public static final int abc_allow_stacked_button_bar = 557;

    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 558;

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

    @ColorRes
    public static final int colorButton = 609;

    /**
     * The same name exists in attr with the value 178. R2.attr.colorPrimary and
     * R2.color.colorPrimary are different entries of different resource types, so the nested class
     * picked at the call site decides which one is meant.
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
     * Names are ordered by character code, not by number, so "50" sorts after "300" and before
     * "600". That puts material_grey_50 at 645, between material_grey_300 at 644 and
     * material_grey_600 at 646.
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
     * This is the highest value in the file, 700. Within each nested class, values rise in step
     * with the names, so a name inserted in sorted order would take the value of the entry it
     * lands before.
     */
    @ColorRes
    public static final int tooltip_background_light = 700;

  }
}
