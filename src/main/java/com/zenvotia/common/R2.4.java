package com.zenvotia.common;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Every field below is a static final int set from a literal, so each one is a compile-time
 * constant. javac copies the number into every class that reads it. Changing a value here does not
 * reach callers that are already compiled until they are rebuilt too. Because the values are
 * constant, they can also be used as switch case labels and as annotation arguments.
 */
public final class R2 {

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
       * Base_DialogWindowTitle_AppCompat is 1516 while the next entry,
       * Base_DialogWindowTitleBackground_AppCompat, is 1515. The number drops even though the
       * declaration comes later.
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
       * The ThemeOverlay entry is declared after the V21 Theme entries but takes a lower number
       * (1614 against 1615–1618). The same pattern holds for the V7 group at 1628 against
       * 1629–1632.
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
       * ButtonBar (1648) and ButtonBar_AlertDialog (1649) are declared after Button_Small (1654)
       * but numbered before the Button_* entries starting at 1650.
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
       * From here the numbers jump back to 1517 after reaching 1680 above, so the list is unsorted
       * by value. A new entry can go anywhere in the list, but it must take a number no other
       * field in this class already uses. Two equal values would collide as duplicate case labels
       * in any switch that uses both.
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
       * This is the lowest number in the style class. Every style value falls between 1502 and
       * 1680.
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
       * AppTheme sits in the same numbering as the library-style names around it and follows the
       * same rules.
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
       * Base_CardView (1514) and Animation_Design_BottomSheetDialog (1507) also fall inside the
       * 1502–1680 range, despite their different name prefixes.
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
      @StyleRes
      public static final int Base_V28_Theme_AppCompat_Light = 1627;
  }

  public static final class styleable {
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
       * The View_* entries continue the count directly from the Toolbar_* ones: 2722 is followed
       * by 2723.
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
      /**
       * ViewBackgroundHelper_* takes 2728–2730 and ViewStubCompat_* takes 2731–2733, each group
       * following straight on from the one before.
       */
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
       * The title_bar_* group holds the last nine numbers, 2734–2742. Its names are lower-case and
       * used as they stand. Anything keyed on these values must use the constants rather than the
       * literal numbers, because compiled readers keep whatever number they were built with.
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
      /**
       * title_bar_title_icon_height (2740) and title_bar_title_icon_width (2741) are separate
       * entries. Each needs its own constant wherever both are read.
       */
      @StyleableRes
      public static final int title_bar_title_icon_height = 2740;
      @StyleableRes
      public static final int title_bar_title_icon_width = 2741;
      @StyleableRes
      public static final int title_bar_title_text = 2742;
  }
}
