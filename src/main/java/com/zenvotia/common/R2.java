package com.zenvotia.common;

import androidx.annotation.StyleableRes;

/**
 * Holds int constants for styleable attributes, grouped in the nested class below. The class is
 * final, so it cannot be subclassed. Every field is a static final int set from a literal, which
 * makes each one a compile-time constant. Java copies such constants into the classes that use
 * them, so changing a value here does not reach callers until they are recompiled too.
 */
public final class R2 {
    /**
     * The nested class is lowercase so that references read as R2.styleable.Name. Each name is a
     * group, an underscore, then an attribute, such as ActionBar_background. Group names can
     * themselves contain underscores (AppBarLayout_Layout_...), so the name cannot be split
     * reliably at the first underscore.
     */
    public static final class styleable {
        /**
         * Entries are sorted by name, not by value. ActionBarLayout sorts before ActionBar_
         * because "L" comes before "_", yet its value 0x7f9 sits just past the end of the
         * ActionBar group. Do not assume that a line's position matches its value.
         */
        @StyleableRes public static final int ActionBarLayout_android_layout_gravity = 0x000007f9;
        /**
         * The ActionBar group runs from 0x7dc to 0x7f8, which is 29 entries (0x7f8 - 0x7dc = 0x1c
         * = 28, plus one). In value order, the attributes of one group are consecutive and follow
         * their name order.
         */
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
        /**
         * With 0x7fa, the values pick up one past the ActionBarLayout entry. Across the shown
         * table the values start at 0x7dc, rise by one per attribute, never repeat and leave no
         * gaps. So each value names exactly one group and attribute pair; it is not a position
         * counted from zero inside its group.
         */
        @StyleableRes public static final int ActionMenuItemView_android_minWidth = 0x000007fa;
        @StyleableRes public static final int ActionMode_background = 0x000007fb;
        @StyleableRes public static final int ActionMode_backgroundSplit = 0x000007fc;
        @StyleableRes public static final int ActionMode_closeItemLayout = 0x000007fd;
        @StyleableRes public static final int ActionMode_height = 0x000007fe;
        @StyleableRes public static final int ActionMode_subtitleTextStyle = 0x000007ff;
        /**
         * Crossing from 0x7ff to 0x800 is just the next integer. Nothing about the group changes
         * at that boundary.
         */
        @StyleableRes public static final int ActionMode_titleTextStyle = 0x00000800;
        @StyleableRes public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0x00000801;
        @StyleableRes public static final int ActivityChooserView_initialActivityCount = 0x00000802;
        /**
         * This group has a single entry, so the whole group occupies just the one value 0x803.
         */
        @StyleableRes public static final int AdaptionSizeTextView_maxTextSize = 0x00000803;
        @StyleableRes public static final int AlertDialog_android_layout = 0x00000804;
        @StyleableRes public static final int AlertDialog_buttonIconDimen = 0x00000805;
        @StyleableRes public static final int AlertDialog_buttonPanelSideLayout = 0x00000806;
        @StyleableRes public static final int AlertDialog_listItemLayout = 0x00000807;
        @StyleableRes public static final int AlertDialog_listLayout = 0x00000808;
        @StyleableRes public static final int AlertDialog_multiChoiceItemLayout = 0x00000809;
        @StyleableRes public static final int AlertDialog_showTitle = 0x0000080a;
        @StyleableRes public static final int AlertDialog_singleChoiceItemLayout = 0x0000080b;
        /**
         * Names with an android_ part mark attributes from the platform namespace. They sort
         * alphabetically alongside the other attributes of the same group and share its value
         * range.
         */
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_constantSize = 0x0000080c;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_dither = 0x0000080d;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0x0000080e;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0x0000080f;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0x00000810;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_visible = 0x00000811;
        @StyleableRes public static final int AnimatedStateListDrawableItem_android_drawable = 0x00000812;
        @StyleableRes public static final int AnimatedStateListDrawableItem_android_id = 0x00000813;
        @StyleableRes public static final int AnimatedStateListDrawableTransition_android_drawable = 0x00000814;
        @StyleableRes public static final int AnimatedStateListDrawableTransition_android_fromId = 0x00000815;
        @StyleableRes public static final int AnimatedStateListDrawableTransition_android_reversible = 0x00000816;
        @StyleableRes public static final int AnimatedStateListDrawableTransition_android_toId = 0x00000817;
        /**
         * AppBarLayoutStates sorts before AppBarLayout_ by name, but its values 0x81e to 0x821
         * come after the AppBarLayout entries below. Read in value order, the sequence is
         * AppBarLayout (0x818 to 0x81d), then AppBarLayoutStates, then AppBarLayout_Layout.
         */
        @StyleableRes public static final int AppBarLayoutStates_state_collapsed = 0x0000081e;
        @StyleableRes public static final int AppBarLayoutStates_state_collapsible = 0x0000081f;
        @StyleableRes public static final int AppBarLayoutStates_state_liftable = 0x00000820;
        @StyleableRes public static final int AppBarLayoutStates_state_lifted = 0x00000821;
        /**
         * The AppBarLayout_Layout entries take 0x822 and 0x823, the next two values after
         * AppBarLayoutStates. Together, the three AppBarLayout groups cover 0x818 to 0x823, which
         * is 12 values with none missing.
         */
        @StyleableRes public static final int AppBarLayout_Layout_layout_scrollFlags = 0x00000822;
        @StyleableRes public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0x00000823;
        /**
         * The value drops back to 0x818 here because this group is lower in value order but later
         * in name order. When adding or editing entries near this point, check for a clash with
         * the values above, not only with the preceding line.
         */
        @StyleableRes public static final int AppBarLayout_android_background = 0x00000818;
        @StyleableRes public static final int AppBarLayout_android_keyboardNavigationCluster = 0x00000819;
        @StyleableRes public static final int AppBarLayout_android_touchscreenBlocksFocus = 0x0000081a;
        @StyleableRes public static final int AppBarLayout_elevation = 0x0000081b;
        @StyleableRes public static final int AppBarLayout_expanded = 0x0000081c;
        @StyleableRes public static final int AppBarLayout_liftOnScroll = 0x0000081d;
        /**
         * Values resume at 0x824, directly after the last AppBarLayout_Layout entry at 0x823.
         */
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
         * The AppCompatTextView group runs from 0x833 to 0x847, which is 21 entries. It starts at
         * 0x833, just after AppCompatTextHelper ends at 0x832, even though both groups have an
         * android_textAppearance entry. Entries with the same attribute name in different groups
         * always get different values.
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
        /**
         * The AppCompatTheme group runs from 0x848 to 0x8ba, which is 115 entries (0x8ba - 0x848 =
         * 0x72 = 114, plus one). That makes it the largest group in the class.
         */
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
         * The android_ entries in this group sort by name between alertDialogTheme and
         * autoCompleteTextViewStyle. Their values follow that position rather than forming a block
         * of their own.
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
         * At 0x8ba, this is the highest value in the class. Any new constant must avoid every
         * value from 0x7dc to 0x8ba, since all of them are already in use.
         */
        @StyleableRes public static final int AppCompatTheme_viewInflaterClass = 0x000008ba;

    }
}
