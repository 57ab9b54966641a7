package com.mikhaellopez.lazydatepicker;

public final class R {

    public static final class attr {
        public static final int ldp_date_format = 2130969360;
        public static final int ldp_hint_color = 2130969361;
        public static final int ldp_show_full_date = 2130969362;
        public static final int ldp_text_color = 2130969363;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int lazy_date_picker_height_focus = 2131165410;
        public static final int lazy_date_picker_width_case = 2131165411;
        public static final int lazy_date_picker_width_margin = 2131165412;
        public static final int lazy_date_picker_width_space = 2131165413;

        private dimen() {
        }
    }

    public static final class id {
        public static final int btn_lazy_date_picker_on_focus;
        public static final int edit_lazy_date_picker_real;
        public static final int layout_lazy_date_picker;
        public static final int text_lazy_date_1;
        public static final int text_lazy_date_2;
        public static final int text_lazy_date_3;
        public static final int text_lazy_date_4;
        public static final int text_lazy_date_5;
        public static final int text_lazy_date_6;
        public static final int text_lazy_date_7;
        public static final int text_lazy_date_8;
        public static final int text_lazy_date_picker_date;
        public static final int view_lazy_date_1;
        public static final int view_lazy_date_2;
        public static final int view_lazy_date_3;
        public static final int view_lazy_date_4;
        public static final int view_lazy_date_5;
        public static final int view_lazy_date_6;
        public static final int view_lazy_date_7;
        public static final int view_lazy_date_8;

        static {
            btn_lazy_date_picker_on_focus = 2131362019;
            edit_lazy_date_picker_real = 2131362140;
            layout_lazy_date_picker = 2131362341;
            text_lazy_date_1 = 2131362833;
            text_lazy_date_2 = 2131362834;
            text_lazy_date_3 = 2131362835;
            text_lazy_date_4 = 2131362836;
            text_lazy_date_5 = 2131362837;
            text_lazy_date_6 = 2131362838;
            text_lazy_date_7 = 2131362839;
            text_lazy_date_8 = 2131362840;
            text_lazy_date_picker_date = 2131362841;
            view_lazy_date_1 = 2131362957;
            view_lazy_date_2 = 2131362958;
            view_lazy_date_3 = 2131362959;
            view_lazy_date_4 = 2131362960;
            view_lazy_date_5 = 2131362961;
            view_lazy_date_6 = 2131362962;
            view_lazy_date_7 = 2131362963;
            view_lazy_date_8 = 2131362964;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int layout_lazy_date_picker;

        static {
            layout_lazy_date_picker = 2131558519;
        }

        private layout() {
        }
    }

    public static final class string {
        public static final int ldp_day;
        public static final int ldp_month;
        public static final int ldp_year;

        static {
            ldp_day = 2132017652;
            ldp_month = 2132017653;
            ldp_year = 2132017654;
        }

        private string() {
        }
    }

    public static final class styleable {
        public static final int LazyDatePicker_ldp_date_format;
        public static final int LazyDatePicker_ldp_hint_color;
        public static final int LazyDatePicker_ldp_show_full_date;
        public static final int LazyDatePicker_ldp_text_color;
        public static final int[] LazyDatePicker;

        static {
            LazyDatePicker_ldp_date_format = 0;
            LazyDatePicker_ldp_hint_color = 1;
            LazyDatePicker_ldp_show_full_date = 2;
            LazyDatePicker_ldp_text_color = 3;
            LazyDatePicker = new int[]{2130969360, 2130969361, 2130969362, 2130969363};
        }

        private styleable() {
        }
    }

    private R() {
    }
}
