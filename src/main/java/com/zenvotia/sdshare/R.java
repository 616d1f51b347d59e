package com.zenvotia.sdshare;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int color_line = 2131099925;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int share_circle = 2131231406;
        public static final int share_session = 2131231407;
    }

    public static final class id {
        private id() {
        }

        public static final int iv_icon = 2131362639;
        public static final int rv_grid = 2131363428;
        public static final int tv_cancel = 2131363711;
        public static final int tv_title = 2131363820;
    }

    public static final class layout {
        private layout() {
        }

        public static final int share_bottom_dialog = 2131558729;
        public static final int share_menu_item = 2131558730;
    }

    public static final class style {
        private style() {
        }

        public static final int TransparentTheme = 2131886632;
    }
}
