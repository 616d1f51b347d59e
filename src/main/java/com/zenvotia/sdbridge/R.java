package com.zenvotia.sdbridge;

public final class R {
    private R() {
    }
    public static final class id {
        public static final int iv_back = 2131362623;
        public static final int iv_closed = 2131362626;
        public static final int iv_share = 2131362667;
        public static final int ll_actionbar_right = 2131362706;
        public static final int rl_actionbar_root = 2131363392;
        public static final int title_container = 2131363677;
        public static final int tv_right = 2131363802;
        public static final int tv_title = 2131363820;
        public static final int v_status_bar = 2131363847;
        private id() {
        }
    }


    public static final class dimen {
        public static final int dp_100 = 2131165333;
        public static final int dp_15 = 2131165354;
        public static final int dp_30 = 2131165394;
        public static final int dp_50 = 2131165415;
        public static final int sp_16 = 2131165867;
        private dimen() {
        }
    }
    public static final class mipmap {
        public static final int sd_iv_closed_icon = 2131624091;
        public static final int sd_login_back = 2131624092;
        public static final int sd_share = 2131624093;
        private mipmap() {
        }
    }

    public static final class layout {
        public static final int sd_actionbar = 2131558707;
        private layout() {
        }
    }


}
