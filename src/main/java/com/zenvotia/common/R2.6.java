package com.zenvotia.common;

import androidx.annotation.DrawableRes;

/**
 * Holds resource ids as compile-time constants, so they can be used in annotation arguments and
 * switch case labels, where only constant expressions are allowed. Refer to an entry by its name,
 * never by its number: the numbers depend on where a name falls in the list, so they carry no
 * meaning of their own.
 */
public final class R2 {
    /**
     * Drawable ids, one per name, listed in alphabetical order. The values rise by exactly one per
     * entry, from 991 for the first name to 1123 for the last, which makes 133 entries (1123 - 991
     * + 1) with no value used twice. If a name were added in the middle, every later name would
     * take a new number. For example, a name sorting between bg_title and bg_toast_black would
     * take 1083, and bg_toast_black would move to 1084. Code that stored or compared the raw
     * numbers would then point at the wrong drawable.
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
         * Last entry, so it holds the top of the range. Any check on these ids that relies on the
         * current bounds would need updating whenever a name is added or removed anywhere in the
         * class.
         */
        @DrawableRes
        public static final int tooltip_frame_light = 1123;
    }

}
