package com.zenvotia.common;

import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;

/**
 * All fields here are static final ints set from literals, so they are compile-time constants.
 * That lets them appear in annotation arguments and switch case labels. It also means callers copy
 * the value into their own class files at compile time, so changing a number has no effect on
 * already compiled callers until they are recompiled.
 */
public final class R2 {
  /**
   * Values run from 1 to 35 with no gaps or repeats. If two constants shared a value and both were
   * used as case labels in one switch, compilation would fail with a duplicate label. So a new
   * entry needs a number not already in use.
   */
  public static final class anim {
    /**
     * The annotation only tells lint which kind of resource an int stands for. At runtime each
     * constant is still a plain int.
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

    @AnimRes
    public static final int fragment_fast_out_extra_slow_in = 33;

    @AnimRes
    public static final int fragment_open_enter = 34;

    @AnimRes
    public static final int fragment_open_exit = 35;
  }

  /**
   * Values run from 508 to 555 with no gaps or repeats. This range does not overlap the anim
   * values, so constants from both classes can be mixed in one switch. Keep new entries clear of
   * both ranges.
   */
  public static final class attr {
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

    @AttrRes
    public static final int tickMark = 513;

    @AttrRes
    public static final int tickMarkTint = 514;

    @AttrRes
    public static final int tickMarkTintMode = 515;

    @AttrRes
    public static final int tint = 516;

    @AttrRes
    public static final int tintMode = 517;

    @AttrRes
    public static final int title = 518;

    @AttrRes
    public static final int titleEnabled = 519;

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

    @AttrRes
    public static final int title_icon = 529;

    @AttrRes
    public static final int title_icon_height = 530;

    @AttrRes
    public static final int title_icon_width = 531;

    @AttrRes
    public static final int title_text = 532;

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

    @AttrRes
    public static final int ttcIndex = 542;

    @AttrRes
    public static final int useCompatPadding = 543;

    @AttrRes
    public static final int viewInflaterClass = 544;

    @AttrRes
    public static final int voiceIcon = 545;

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

    @AttrRes
    public static final int windowNoTitle = 555;
  }
}
