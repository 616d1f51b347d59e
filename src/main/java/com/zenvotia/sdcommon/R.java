package com.zenvotia.sdcommon;

public final class R {
    private R() {
    }
    public static final class id {
        public static final int toast_text = 2131363683;
        private id() {
        }
    }

    public static final class layout {
        public static final int sd_common_toast_view = 2131558708;
        private layout() {
        }
    }
    public static final class color {
        public static final int sd_common_color_000000 = 2131100112;
        public static final int sd_common_color_0056fe = 2131100113;
        public static final int sd_common_color_078CFE = 2131100114;
        public static final int sd_common_color_1C73FE = 2131100115;
        public static final int sd_common_color_333333 = 2131100116;
        public static final int sd_common_color_666666 = 2131100117;
        public static final int sd_common_color_848484 = 2131100118;
        public static final int sd_common_color_999999 = 2131100119;
        public static final int sd_common_color_B8BBBF = 2131100120;
        public static final int sd_common_color_CC000000 = 2131100121;
        public static final int sd_common_color_CECECE = 2131100122;
        public static final int sd_common_color_D05602 = 2131100123;
        public static final int sd_common_color_D2E3FD = 2131100124;
        public static final int sd_common_color_E5E5E5 = 2131100125;
        public static final int sd_common_color_F6F6F6 = 2131100126;
        public static final int sd_common_color_FF306FF42 = 2131100127;
        public static final int sd_common_color_FFF6E7 = 2131100128;
        public static final int sd_common_color_FFFFFF = 2131100129;
        public static final int sd_common_color_FFFFFFFF = 2131100130;
        public static final int sd_common_color_transparent = 2131100131;
        private color() {
        }
    }
    public static final class drawable {
        public static final int sd_common_shape_cc000000_8 = 2131231273;
        public static final int sd_pay_back = 2131231293;

        private drawable() {
        }
    }
    public static final class dimen {
        public static final int sd_common_dp_1 = 2131165735;
        public static final int sd_common_dp_10 = 2131165736;
        public static final int sd_common_dp_12 = 2131165737;
        public static final int sd_common_dp_13 = 2131165738;
        public static final int sd_common_dp_15 = 2131165739;
        public static final int sd_common_dp_16 = 2131165740;
        public static final int sd_common_dp_18 = 2131165741;
        public static final int sd_common_dp_20 = 2131165742;
        public static final int sd_common_dp_24 = 2131165743;
        public static final int sd_common_dp_3 = 2131165744;
        public static final int sd_common_dp_30 = 2131165745;
        public static final int sd_common_dp_311 = 2131165746;
        public static final int sd_common_dp_32 = 2131165747;
        public static final int sd_common_dp_35 = 2131165748;
        public static final int sd_common_dp_40 = 2131165749;
        public static final int sd_common_dp_48 = 2131165750;
        public static final int sd_common_dp_5 = 2131165751;
        public static final int sd_common_dp_50 = 2131165752;
        public static final int sd_common_dp_60 = 2131165753;
        public static final int sd_common_dp_77 = 2131165754;
        public static final int sd_common_dp_8 = 2131165755;
        public static final int sd_common_dp_88 = 2131165756;
        public static final int sd_common_sp_12 = 2131165757;
        public static final int sd_common_sp_13 = 2131165758;
        public static final int sd_common_sp_14 = 2131165759;
        public static final int sd_common_sp_15 = 2131165760;
        public static final int sd_common_sp_16 = 2131165761;
        public static final int sd_common_sp_18 = 2131165762;
        public static final int sd_common_sp_20 = 2131165763;
        public static final int sd_common_sp_24 = 2131165764;
        public static final int sd_common_sp_28 = 2131165765;
        public static final int sd_common_sp_33 = 2131165766;
        public static final int sd_common_sp_36 = 2131165767;

        private dimen() {
        }
    }
    public static final class style {
        public static final int SDCommonMyDialogStyle = 2131886376;

        private style() {
        }
    }
}
