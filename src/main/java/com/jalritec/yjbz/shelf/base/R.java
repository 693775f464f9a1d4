package com.jalritec.yjbz.shelf.base;

/**
 * 资源ID
 */
public final class R {

    private R() {
    }

    public static final class mipmap {
        public static final int ic_base_warning = 2131623938;

        private mipmap() {
        }
    }

    public static final class drawable {

        public static final int bg_base_white_c20 = 2131230809;
        public static final int bg_button_theme = 2131230810;
        public static final int bg_button_theme_2 = 2131230811;

        private drawable() {
        }
    }

    public static final class id {
        public static final int iv1 = 2131362082;
        public static final int tv1 = 2131362346;
        public static final int tvCancel = 2131362349;
        public static final int tvInfo = 2131362353;
        public static final int tvKnow = 2131362354;
        public static final int tvMessage = 2131362355;
        public static final int tvSet = 2131362358;
        public static final int tvTitle = 2131362360;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_before_to_request_permission = 2131558466;
        public static final int layout_permission_dialog = 2131558487;
        public static final int layout_permission_warning_dialog = 2131558488;

        private layout() {
        }
    }

    public static final class string {

        public static final int app_name = 2131755035;

        private string() {
        }
    }
}
