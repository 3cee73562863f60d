package com.solnoren.kbgoodjob;

/**
 * Resource table for this project.
 */
public final class R {
    private R() {
    }

    /**
     * Color resources.
     */
    public static final class color {
        /**
         * Color value
         */
        public static final int White = 0x7f010000;

        /**
         * Color value
         */
        public static final int alert_permission_box_bg = 0x7f010001;

        /**
         * Color value
         */
        public static final int alert_permission_box_content_text = 0x7f010002;

        /**
         * Color value
         */
        public static final int alert_permission_box_title_text = 0x7f010003;

        /**
         * Color value
         */
        public static final int alert_permission_button_bg = 0x7f010004;

        /**
         * Color value
         */
        public static final int alert_permission_button_text = 0x7f010005;

        /**
         * Color value
         */
        public static final int alert_permission_contents_text = 0x7f010006;

        /**
         * Color value
         */
        public static final int alert_permission_title_text = 0x7f010007;

        /**
         * Color value
         */
        public static final int bg_dialog = 0x7f010008;

        /**
         * Color value
         */
        public static final int ic_launcher_background = 0x7f010009;

        /**
         * Color value
         */
        public static final int popup_webview_bottom_bg = 0x7f01000a;

        /**
         * Color value
         */
        public static final int popup_webview_bottom_line_bg = 0x7f01000b;

        /**
         * Color value
         */
        public static final int text_orange = 0x7f01000c;

        private color() {
        }
    }

    /**
     * Dimension value
     */
    public static final class dimen {
        /**
         * Dimension value
         */
        public static final int alertdialog_width_margin = 0x7f020000;

        /**
         * Dimension value
         */
        public static final int dp_0 = 0x7f020001;

        /**
         * Dimension value
         */
        public static final int dp_1 = 0x7f020002;

        /**
         * Dimension value
         */
        public static final int dp_10 = 0x7f020003;

        /**
         * Dimension value
         */
        public static final int dp_11 = 0x7f020004;

        /**
         * Dimension value
         */
        public static final int dp_119 = 0x7f020005;

        /**
         * Dimension value
         */
        public static final int dp_15 = 0x7f020006;

        /**
         * Dimension value
         */
        public static final int dp_19 = 0x7f020007;

        /**
         * Dimension value
         */
        public static final int dp_20 = 0x7f020008;

        /**
         * Dimension value
         */
        public static final int dp_25 = 0x7f020009;

        /**
         * Dimension value
         */
        public static final int dp_26 = 0x7f02000a;

        /**
         * Dimension value
         */
        public static final int dp_28 = 0x7f02000b;

        /**
         * Dimension value
         */
        public static final int dp_29 = 0x7f02000c;

        /**
         * Dimension value
         */
        public static final int dp_3 = 0x7f02000d;

        /**
         * Dimension value
         */
        public static final int dp_30 = 0x7f02000e;

        /**
         * Dimension value
         */
        public static final int dp_40 = 0x7f02000f;

        /**
         * Dimension value
         */
        public static final int dp_43 = 0x7f020010;

        /**
         * Dimension value
         */
        public static final int dp_5 = 0x7f020011;

        /**
         * Dimension value
         */
        public static final int dp_51 = 0x7f020012;

        /**
         * Dimension value
         */
        public static final int dp_6 = 0x7f020013;

        /**
         * Dimension value
         */
        public static final int dp_7 = 0x7f020014;

        /**
         * Dimension value
         */
        public static final int dp_8 = 0x7f020015;

        /**
         * Dimension value
         */
        public static final int loading_img_height = 0x7f020016;

        /**
         * Dimension value
         */
        public static final int loading_img_width = 0x7f020017;

        /**
         * Dimension value
         */
        public static final int loading_txt_img_height = 0x7f020018;

        /**
         * Dimension value
         */
        public static final int loading_txt_img_width = 0x7f020019;

        /**
         * Dimension value
         */
        public static final int popup_webview_bottom_height = 0x7f02001a;

        /**
         * Dimension value
         */
        public static final int popup_webview_bottom_line_height = 0x7f02001b;

        /**
         * Dimension value
         */
        public static final int popup_webview_bottom_tab_padding_right = 0x7f02001c;

        /**
         * Dimension value
         */
        public static final int text_size_dp_11 = 0x7f02001d;

        /**
         * Dimension value
         */
        public static final int text_size_dp_12 = 0x7f02001e;

        /**
         * Dimension value
         */
        public static final int text_size_dp_13 = 0x7f02001f;

        /**
         * Dimension value
         */
        public static final int text_size_dp_14 = 0x7f020020;

        /**
         * Dimension value
         */
        public static final int text_size_dp_15 = 0x7f020021;

        /**
         * Dimension value
         */
        public static final int text_size_dp_18 = 0x7f020022;

        private dimen() {
        }
    }

    /**
     * Drawable value
     */
    public static final class drawable {
        /**
         * Drawable value
         */
        public static final int bg_alert = 0x7f030000;

        /**
         * Drawable value
         */
        public static final int bg_permission_round_box = 0x7f030001;

        /**
         * Drawable value
         */
        public static final int btn_alert_cancle = 0x7f030002;

        /**
         * Drawable value
         */
        public static final int btn_alert_cancle_t = 0x7f030003;

        /**
         * Drawable value
         */
        public static final int btn_alert_ok = 0x7f030004;

        /**
         * Drawable value
         */
        public static final int btn_alert_ok_t = 0x7f030005;

        /**
         * Drawable value
         */
        public static final int btn_bg_small_white = 0x7f030006;

        /**
         * Drawable value
         */
        public static final int btn_bg_small_white_on = 0x7f030007;

        /**
         * Drawable value
         */
        public static final int btn_bg_small_white_selector = 0x7f030008;

        /**
         * Drawable value
         */
        public static final int btn_bg_white_selector = 0x7f030009;

        /**
         * Drawable value
         */
        public static final int btn_bg_yellow_selector = 0x7f03000a;

        /**
         * Drawable value
         */
        public static final int btn_num_selector_bg = 0x7f03000b;

        /**
         * Drawable value
         */
        public static final int button_border = 0x7f03000c;

        /**
         * Drawable value
         */
        public static final int ic_launcher_background = 0x7f03000d;

        /**
         * Drawable value
         */
        public static final int ico_alert = 0x7f03000e;

        /**
         * Drawable value
         */
        public static final int ico_close = 0x7f03000f;

        /**
         * Drawable value
         */
        public static final int ico_network = 0x7f030010;

        /**
         * Drawable value
         */
        public static final int ico_phone = 0x7f030011;

        /**
         * Drawable value
         */
        public static final int ico_photo = 0x7f030012;

        /**
         * Drawable value
         */
        public static final int ico_savedisk = 0x7f030013;

        /**
         * Drawable value
         */
        public static final int icon_dot_gray = 0x7f030014;

        /**
         * Drawable value
         */
        public static final int icon_error_sorry = 0x7f030015;

        /**
         * Drawable value
         */
        public static final int icon_kblogo = 0x7f030016;

        /**
         * Drawable value
         */
        public static final int nf_bg = 0x7f030017;

        /**
         * Drawable value
         */
        public static final int nf_bg_edit_text = 0x7f030018;

        /**
         * Drawable value
         */
        public static final int nf_bg_edit_text_transparent = 0x7f030019;

        /**
         * Drawable value
         */
        public static final int nf_bg_keypad_char = 0x7f03001a;

        /**
         * Drawable value
         */
        public static final int nf_bg_keypad_serial_num = 0x7f03001b;

        /**
         * Drawable value
         */
        public static final int nf_btn_fun_done = 0x7f03001c;

        /**
         * Drawable value
         */
        public static final int nf_btn_fun_next = 0x7f03001d;

        /**
         * Drawable value
         */
        public static final int nf_btn_fun_pre = 0x7f03001e;

        /**
         * Drawable value
         */
        public static final int nf_btn_key = 0x7f03001f;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_bg = 0x7f030020;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_bg_selector = 0x7f030021;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_bubble_c = 0x7f030022;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_bubble_l = 0x7f030023;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_bubble_r = 0x7f030024;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_change_bg = 0x7f030025;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_change_bg_selector = 0x7f030026;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_done = 0x7f030027;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_done_bg_selector = 0x7f030028;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_done_icon = 0x7f030029;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_done_pressed = 0x7f03002a;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_back_icon = 0x7f03002b;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_bg = 0x7f03002c;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_bg_selector = 0x7f03002d;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_bottom_done = 0x7f03002e;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_change = 0x7f03002f;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_change_char_icon = 0x7f030030;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_change_icon = 0x7f030031;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_change_pressed = 0x7f030032;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_change_sp_icon = 0x7f030033;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_change_special = 0x7f030034;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_delete = 0x7f030035;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_replace = 0x7f030036;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_replace_icon = 0x7f030037;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_shif = 0x7f030038;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_shif_upper = 0x7f030039;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_shift = 0x7f03003a;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_shift_icon = 0x7f03003b;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_shift_icon_on = 0x7f03003c;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_shift_pressed = 0x7f03003d;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_space = 0x7f03003e;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_space_bg = 0x7f03003f;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_space_bg_selector = 0x7f030040;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_space_icon = 0x7f030041;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_fun_space_pressed = 0x7f030042;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_num_bg = 0x7f030043;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_num_bg_selector = 0x7f030044;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_num_fun_bg = 0x7f030045;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_num_fun_bg_selector = 0x7f030046;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_num_pressed = 0x7f030047;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_pressed = 0x7f030048;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_replace_bg = 0x7f030049;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_replace_bg_selector = 0x7f03004a;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_serial_num_bg_selector = 0x7f03004b;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_space_bg = 0x7f03004c;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_space_bg_selector = 0x7f03004d;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_top_bg = 0x7f03004e;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_top_bg_selector = 0x7f03004f;

        /**
         * Drawable value
         */
        public static final int nf_btn_key_up = 0x7f030050;

        /**
         * Drawable value
         */
        public static final int nf_btn_num_key = 0x7f030051;

        /**
         * Drawable value
         */
        public static final int nf_btn_num_key_bubble_c = 0x7f030052;

        /**
         * Drawable value
         */
        public static final int nf_btn_num_key_bubble_l = 0x7f030053;

        /**
         * Drawable value
         */
        public static final int nf_btn_num_key_bubble_r = 0x7f030054;

        /**
         * Drawable value
         */
        public static final int nf_btn_toolbar_done_selector = 0x7f030055;

        /**
         * Drawable value
         */
        public static final int nf_btn_toolbar_next_selector = 0x7f030056;

        /**
         * Drawable value
         */
        public static final int nf_btn_toolbar_paste_selector = 0x7f030057;

        /**
         * Drawable value
         */
        public static final int nf_btn_toolbar_prev_selector = 0x7f030058;

        /**
         * Drawable value
         */
        public static final int nf_cancel = 0x7f030059;

        /**
         * Drawable value
         */
        public static final int nf_cancel_bg = 0x7f03005a;

        /**
         * Drawable value
         */
        public static final int nf_cancel_bg_pressed = 0x7f03005b;

        /**
         * Drawable value
         */
        public static final int nf_cancel_bg_selector = 0x7f03005c;

        /**
         * Drawable value
         */
        public static final int nf_desc_bg = 0x7f03005d;

        /**
         * Drawable value
         */
        public static final int nf_done = 0x7f03005e;

        /**
         * Drawable value
         */
        public static final int nf_dot = 0x7f03005f;

        /**
         * Drawable value
         */
        public static final int nf_edittext_cursor_shape = 0x7f030060;

        /**
         * Drawable value
         */
        public static final int nf_fun_top_bg = 0x7f030061;

        /**
         * Drawable value
         */
        public static final int nf_idcard_bar = 0x7f030062;

        /**
         * Drawable value
         */
        public static final int nf_la = 0x7f030063;

        /**
         * Drawable value
         */
        public static final int nf_lb = 0x7f030064;

        /**
         * Drawable value
         */
        public static final int nf_lc = 0x7f030065;

        /**
         * Drawable value
         */
        public static final int nf_ld = 0x7f030066;

        /**
         * Drawable value
         */
        public static final int nf_le = 0x7f030067;

        /**
         * Drawable value
         */
        public static final int nf_lf = 0x7f030068;

        /**
         * Drawable value
         */
        public static final int nf_lg = 0x7f030069;

        /**
         * Drawable value
         */
        public static final int nf_lh = 0x7f03006a;

        /**
         * Drawable value
         */
        public static final int nf_li = 0x7f03006b;

        /**
         * Drawable value
         */
        public static final int nf_lj = 0x7f03006c;

        /**
         * Drawable value
         */
        public static final int nf_lk = 0x7f03006d;

        /**
         * Drawable value
         */
        public static final int nf_ll = 0x7f03006e;

        /**
         * Drawable value
         */
        public static final int nf_lm = 0x7f03006f;

        /**
         * Drawable value
         */
        public static final int nf_ln = 0x7f030070;

        /**
         * Drawable value
         */
        public static final int nf_lo = 0x7f030071;

        /**
         * Drawable value
         */
        public static final int nf_logo = 0x7f030072;

        /**
         * Drawable value
         */
        public static final int nf_lp = 0x7f030073;

        /**
         * Drawable value
         */
        public static final int nf_lq = 0x7f030074;

        /**
         * Drawable value
         */
        public static final int nf_lr = 0x7f030075;

        /**
         * Drawable value
         */
        public static final int nf_ls = 0x7f030076;

        /**
         * Drawable value
         */
        public static final int nf_lt = 0x7f030077;

        /**
         * Drawable value
         */
        public static final int nf_lu = 0x7f030078;

        /**
         * Drawable value
         */
        public static final int nf_lv = 0x7f030079;

        /**
         * Drawable value
         */
        public static final int nf_lw = 0x7f03007a;

        /**
         * Drawable value
         */
        public static final int nf_lx = 0x7f03007b;

        /**
         * Drawable value
         */
        public static final int nf_ly = 0x7f03007c;

        /**
         * Drawable value
         */
        public static final int nf_lz = 0x7f03007d;

        /**
         * Drawable value
         */
        public static final int nf_n0 = 0x7f03007e;

        /**
         * Drawable value
         */
        public static final int nf_n1 = 0x7f03007f;

        /**
         * Drawable value
         */
        public static final int nf_n2 = 0x7f030080;

        /**
         * Drawable value
         */
        public static final int nf_n3 = 0x7f030081;

        /**
         * Drawable value
         */
        public static final int nf_n4 = 0x7f030082;

        /**
         * Drawable value
         */
        public static final int nf_n5 = 0x7f030083;

        /**
         * Drawable value
         */
        public static final int nf_n6 = 0x7f030084;

        /**
         * Drawable value
         */
        public static final int nf_n7 = 0x7f030085;

        /**
         * Drawable value
         */
        public static final int nf_n8 = 0x7f030086;

        /**
         * Drawable value
         */
        public static final int nf_n9 = 0x7f030087;

        /**
         * Drawable value
         */
        public static final int nf_network_setting = 0x7f030088;

        /**
         * Drawable value
         */
        public static final int nf_next = 0x7f030089;

        /**
         * Drawable value
         */
        public static final int nf_np0 = 0x7f03008a;

        /**
         * Drawable value
         */
        public static final int nf_np1 = 0x7f03008b;

        /**
         * Drawable value
         */
        public static final int nf_np2 = 0x7f03008c;

        /**
         * Drawable value
         */
        public static final int nf_np3 = 0x7f03008d;

        /**
         * Drawable value
         */
        public static final int nf_np4 = 0x7f03008e;

        /**
         * Drawable value
         */
        public static final int nf_np5 = 0x7f03008f;

        /**
         * Drawable value
         */
        public static final int nf_np6 = 0x7f030090;

        /**
         * Drawable value
         */
        public static final int nf_np7 = 0x7f030091;

        /**
         * Drawable value
         */
        public static final int nf_np8 = 0x7f030092;

        /**
         * Drawable value
         */
        public static final int nf_np9 = 0x7f030093;

        /**
         * Drawable value
         */
        public static final int nf_np_back = 0x7f030094;

        /**
         * Drawable value
         */
        public static final int nf_np_back_icon = 0x7f030095;

        /**
         * Drawable value
         */
        public static final int nf_np_bg = 0x7f030096;

        /**
         * Drawable value
         */
        public static final int nf_np_btn_key = 0x7f030097;

        /**
         * Drawable value
         */
        public static final int nf_np_btn_key_fun = 0x7f030098;

        /**
         * Drawable value
         */
        public static final int nf_np_btn_key_fun_pressed = 0x7f030099;

        /**
         * Drawable value
         */
        public static final int nf_np_btn_key_pressed = 0x7f03009a;

        /**
         * Drawable value
         */
        public static final int nf_np_pin_back_icon = 0x7f03009b;

        /**
         * Drawable value
         */
        public static final int nf_np_pin_replace_icon = 0x7f03009c;

        /**
         * Drawable value
         */
        public static final int nf_np_replace = 0x7f03009d;

        /**
         * Drawable value
         */
        public static final int nf_np_replace_icon = 0x7f03009e;

        /**
         * Drawable value
         */
        public static final int nf_ok = 0x7f03009f;

        /**
         * Drawable value
         */
        public static final int nf_ok_bg = 0x7f0300a0;

        /**
         * Drawable value
         */
        public static final int nf_ok_bg_pressed = 0x7f0300a1;

        /**
         * Drawable value
         */
        public static final int nf_ok_bg_selector = 0x7f0300a2;

        /**
         * Drawable value
         */
        public static final int nf_okcancel_bg = 0x7f0300a3;

        /**
         * Drawable value
         */
        public static final int nf_pin_np0 = 0x7f0300a4;

        /**
         * Drawable value
         */
        public static final int nf_pin_np0_pressed = 0x7f0300a5;

        /**
         * Drawable value
         */
        public static final int nf_pin_np0_selector = 0x7f0300a6;

        /**
         * Drawable value
         */
        public static final int nf_pin_np1 = 0x7f0300a7;

        /**
         * Drawable value
         */
        public static final int nf_pin_np1_pressed = 0x7f0300a8;

        /**
         * Drawable value
         */
        public static final int nf_pin_np1_selector = 0x7f0300a9;

        /**
         * Drawable value
         */
        public static final int nf_pin_np2 = 0x7f0300aa;

        /**
         * Drawable value
         */
        public static final int nf_pin_np2_pressed = 0x7f0300ab;

        /**
         * Drawable value
         */
        public static final int nf_pin_np2_selector = 0x7f0300ac;

        /**
         * Drawable value
         */
        public static final int nf_pin_np3 = 0x7f0300ad;

        /**
         * Drawable value
         */
        public static final int nf_pin_np3_pressed = 0x7f0300ae;

        /**
         * Drawable value
         */
        public static final int nf_pin_np3_selector = 0x7f0300af;

        /**
         * Drawable value
         */
        public static final int nf_pin_np4 = 0x7f0300b0;

        /**
         * Drawable value
         */
        public static final int nf_pin_np4_pressed = 0x7f0300b1;

        /**
         * Drawable value
         */
        public static final int nf_pin_np4_selector = 0x7f0300b2;

        /**
         * Drawable value
         */
        public static final int nf_pin_np5 = 0x7f0300b3;

        /**
         * Drawable value
         */
        public static final int nf_pin_np5_pressed = 0x7f0300b4;

        /**
         * Drawable value
         */
        public static final int nf_pin_np5_selector = 0x7f0300b5;

        /**
         * Drawable value
         */
        public static final int nf_pin_np6 = 0x7f0300b6;

        /**
         * Drawable value
         */
        public static final int nf_pin_np6_pressed = 0x7f0300b7;

        /**
         * Drawable value
         */
        public static final int nf_pin_np6_selector = 0x7f0300b8;

        /**
         * Drawable value
         */
        public static final int nf_pin_np7 = 0x7f0300b9;

        /**
         * Drawable value
         */
        public static final int nf_pin_np7_pressed = 0x7f0300ba;

        /**
         * Drawable value
         */
        public static final int nf_pin_np7_selector = 0x7f0300bb;

        /**
         * Drawable value
         */
        public static final int nf_pin_np8 = 0x7f0300bc;

        /**
         * Drawable value
         */
        public static final int nf_pin_np8_pressed = 0x7f0300bd;

        /**
         * Drawable value
         */
        public static final int nf_pin_np8_selector = 0x7f0300be;

        /**
         * Drawable value
         */
        public static final int nf_pin_np9 = 0x7f0300bf;

        /**
         * Drawable value
         */
        public static final int nf_pin_np9_pressed = 0x7f0300c0;

        /**
         * Drawable value
         */
        public static final int nf_pin_np9_selector = 0x7f0300c1;

        /**
         * Drawable value
         */
        public static final int nf_pin_ok = 0x7f0300c2;

        /**
         * Drawable value
         */
        public static final int nf_pre = 0x7f0300c3;

        /**
         * Drawable value
         */
        public static final int nf_s0 = 0x7f0300c4;

        /**
         * Drawable value
         */
        public static final int nf_s1 = 0x7f0300c5;

        /**
         * Drawable value
         */
        public static final int nf_s10 = 0x7f0300c6;

        /**
         * Drawable value
         */
        public static final int nf_s11 = 0x7f0300c7;

        /**
         * Drawable value
         */
        public static final int nf_s12 = 0x7f0300c8;

        /**
         * Drawable value
         */
        public static final int nf_s13 = 0x7f0300c9;

        /**
         * Drawable value
         */
        public static final int nf_s14 = 0x7f0300ca;

        /**
         * Drawable value
         */
        public static final int nf_s15 = 0x7f0300cb;

        /**
         * Drawable value
         */
        public static final int nf_s16 = 0x7f0300cc;

        /**
         * Drawable value
         */
        public static final int nf_s17 = 0x7f0300cd;

        /**
         * Drawable value
         */
        public static final int nf_s18 = 0x7f0300ce;

        /**
         * Drawable value
         */
        public static final int nf_s19 = 0x7f0300cf;

        /**
         * Drawable value
         */
        public static final int nf_s2 = 0x7f0300d0;

        /**
         * Drawable value
         */
        public static final int nf_s20 = 0x7f0300d1;

        /**
         * Drawable value
         */
        public static final int nf_s21 = 0x7f0300d2;

        /**
         * Drawable value
         */
        public static final int nf_s22 = 0x7f0300d3;

        /**
         * Drawable value
         */
        public static final int nf_s23 = 0x7f0300d4;

        /**
         * Drawable value
         */
        public static final int nf_s24 = 0x7f0300d5;

        /**
         * Drawable value
         */
        public static final int nf_s25 = 0x7f0300d6;

        /**
         * Drawable value
         */
        public static final int nf_s26 = 0x7f0300d7;

        /**
         * Drawable value
         */
        public static final int nf_s27 = 0x7f0300d8;

        /**
         * Drawable value
         */
        public static final int nf_s28 = 0x7f0300d9;

        /**
         * Drawable value
         */
        public static final int nf_s29 = 0x7f0300da;

        /**
         * Drawable value
         */
        public static final int nf_s3 = 0x7f0300db;

        /**
         * Drawable value
         */
        public static final int nf_s30 = 0x7f0300dc;

        /**
         * Drawable value
         */
        public static final int nf_s31 = 0x7f0300dd;

        /**
         * Drawable value
         */
        public static final int nf_s32 = 0x7f0300de;

        /**
         * Drawable value
         */
        public static final int nf_s33 = 0x7f0300df;

        /**
         * Drawable value
         */
        public static final int nf_s34 = 0x7f0300e0;

        /**
         * Drawable value
         */
        public static final int nf_s35 = 0x7f0300e1;

        /**
         * Drawable value
         */
        public static final int nf_s4 = 0x7f0300e2;

        /**
         * Drawable value
         */
        public static final int nf_s5 = 0x7f0300e3;

        /**
         * Drawable value
         */
        public static final int nf_s6 = 0x7f0300e4;

        /**
         * Drawable value
         */
        public static final int nf_s7 = 0x7f0300e5;

        /**
         * Drawable value
         */
        public static final int nf_s8 = 0x7f0300e6;

        /**
         * Drawable value
         */
        public static final int nf_s9 = 0x7f0300e7;

        /**
         * Drawable value
         */
        public static final int nf_serial_num0 = 0x7f0300e8;

        /**
         * Drawable value
         */
        public static final int nf_serial_num1 = 0x7f0300e9;

        /**
         * Drawable value
         */
        public static final int nf_serial_num2 = 0x7f0300ea;

        /**
         * Drawable value
         */
        public static final int nf_serial_num3 = 0x7f0300eb;

        /**
         * Drawable value
         */
        public static final int nf_serial_num4 = 0x7f0300ec;

        /**
         * Drawable value
         */
        public static final int nf_serial_num5 = 0x7f0300ed;

        /**
         * Drawable value
         */
        public static final int nf_serial_num6 = 0x7f0300ee;

        /**
         * Drawable value
         */
        public static final int nf_serial_num7 = 0x7f0300ef;

        /**
         * Drawable value
         */
        public static final int nf_serial_num8 = 0x7f0300f0;

        /**
         * Drawable value
         */
        public static final int nf_serial_num9 = 0x7f0300f1;

        /**
         * Drawable value
         */
        public static final int nf_serial_num_backspace = 0x7f0300f2;

        /**
         * Drawable value
         */
        public static final int nf_serial_num_bg = 0x7f0300f3;

        /**
         * Drawable value
         */
        public static final int nf_serial_num_delete = 0x7f0300f4;

        /**
         * Drawable value
         */
        public static final int nf_serial_num_delete11 = 0x7f0300f5;

        /**
         * Drawable value
         */
        public static final int nf_serial_num_delete_src = 0x7f0300f6;

        /**
         * Drawable value
         */
        public static final int nf_serial_num_empty = 0x7f0300f7;

        /**
         * Drawable value
         */
        public static final int nf_serial_num_key = 0x7f0300f8;

        /**
         * Drawable value
         */
        public static final int nf_serial_num_key_n = 0x7f0300f9;

        /**
         * Drawable value
         */
        public static final int nf_serial_num_key_p = 0x7f0300fa;

        /**
         * Drawable value
         */
        public static final int nf_serial_num_ok = 0x7f0300fb;

        /**
         * Drawable value
         */
        public static final int nf_serial_num_ok_bg = 0x7f0300fc;

        /**
         * Drawable value
         */
        public static final int nf_serial_num_replace = 0x7f0300fd;

        /**
         * Drawable value
         */
        public static final int nf_serial_num_replace_bg = 0x7f0300fe;

        /**
         * Drawable value
         */
        public static final int nf_toolbar_bg = 0x7f0300ff;

        /**
         * Drawable value
         */
        public static final int nf_toolbar_done = 0x7f030100;

        /**
         * Drawable value
         */
        public static final int nf_toolbar_done_pressed = 0x7f030101;

        /**
         * Drawable value
         */
        public static final int nf_toolbar_next = 0x7f030102;

        /**
         * Drawable value
         */
        public static final int nf_toolbar_next_pressed = 0x7f030103;

        /**
         * Drawable value
         */
        public static final int nf_toolbar_paste = 0x7f030104;

        /**
         * Drawable value
         */
        public static final int nf_toolbar_paste_pressed = 0x7f030105;

        /**
         * Drawable value
         */
        public static final int nf_toolbar_prev = 0x7f030106;

        /**
         * Drawable value
         */
        public static final int nf_toolbar_prev_pressed = 0x7f030107;

        /**
         * Drawable value
         */
        public static final int nf_topbar_bg = 0x7f030108;

        /**
         * Drawable value
         */
        public static final int nf_topbar_logo = 0x7f030109;

        /**
         * Drawable value
         */
        public static final int nf_ua = 0x7f03010a;

        /**
         * Drawable value
         */
        public static final int nf_ub = 0x7f03010b;

        /**
         * Drawable value
         */
        public static final int nf_uc = 0x7f03010c;

        /**
         * Drawable value
         */
        public static final int nf_ud = 0x7f03010d;

        /**
         * Drawable value
         */
        public static final int nf_ue = 0x7f03010e;

        /**
         * Drawable value
         */
        public static final int nf_uf = 0x7f03010f;

        /**
         * Drawable value
         */
        public static final int nf_ug = 0x7f030110;

        /**
         * Drawable value
         */
        public static final int nf_uh = 0x7f030111;

        /**
         * Drawable value
         */
        public static final int nf_ui = 0x7f030112;

        /**
         * Drawable value
         */
        public static final int nf_uj = 0x7f030113;

        /**
         * Drawable value
         */
        public static final int nf_uk = 0x7f030114;

        /**
         * Drawable value
         */
        public static final int nf_ul = 0x7f030115;

        /**
         * Drawable value
         */
        public static final int nf_um = 0x7f030116;

        /**
         * Drawable value
         */
        public static final int nf_un = 0x7f030117;

        /**
         * Drawable value
         */
        public static final int nf_uo = 0x7f030118;

        /**
         * Drawable value
         */
        public static final int nf_up = 0x7f030119;

        /**
         * Drawable value
         */
        public static final int nf_uq = 0x7f03011a;

        /**
         * Drawable value
         */
        public static final int nf_ur = 0x7f03011b;

        /**
         * Drawable value
         */
        public static final int nf_us = 0x7f03011c;

        /**
         * Drawable value
         */
        public static final int nf_ut = 0x7f03011d;

        /**
         * Drawable value
         */
        public static final int nf_uu = 0x7f03011e;

        /**
         * Drawable value
         */
        public static final int nf_uv = 0x7f03011f;

        /**
         * Drawable value
         */
        public static final int nf_uw = 0x7f030120;

        /**
         * Drawable value
         */
        public static final int nf_ux = 0x7f030121;

        /**
         * Drawable value
         */
        public static final int nf_uy = 0x7f030122;

        /**
         * Drawable value
         */
        public static final int nf_uz = 0x7f030123;

        /**
         * Drawable value
         */
        public static final int notification_icon = 0x7f030124;

        /**
         * Drawable value
         */
        public static final int number_btn_nor = 0x7f030125;

        /**
         * Drawable value
         */
        public static final int number_btn_sel = 0x7f030126;

        /**
         * Drawable value
         */
        public static final int pass_selector = 0x7f030127;

        /**
         * Drawable value
         */
        public static final int password_nor = 0x7f030128;

        /**
         * Drawable value
         */
        public static final int password_sel = 0x7f030129;

        /**
         * Drawable value
         */
        public static final int photo = 0x7f03012a;

        /**
         * Drawable value
         */
        public static final int pin_pass_selector = 0x7f03012b;

        /**
         * Drawable value
         */
        public static final int pin_password_nor = 0x7f03012c;

        /**
         * Drawable value
         */
        public static final int pin_password_sel = 0x7f03012d;

        /**
         * Drawable value
         */
        public static final int preloader_00 = 0x7f03012e;

        /**
         * Drawable value
         */
        public static final int preloader_01 = 0x7f03012f;

        /**
         * Drawable value
         */
        public static final int preloader_02 = 0x7f030130;

        /**
         * Drawable value
         */
        public static final int preloader_03 = 0x7f030131;

        /**
         * Drawable value
         */
        public static final int preloader_04 = 0x7f030132;

        /**
         * Drawable value
         */
        public static final int preloader_05 = 0x7f030133;

        /**
         * Drawable value
         */
        public static final int preloader_06 = 0x7f030134;

        /**
         * Drawable value
         */
        public static final int preloader_07 = 0x7f030135;

        /**
         * Drawable value
         */
        public static final int preloader_08 = 0x7f030136;

        /**
         * Drawable value
         */
        public static final int preloader_09 = 0x7f030137;

        /**
         * Drawable value
         */
        public static final int preloader_title = 0x7f030138;

        /**
         * Drawable value
         */
        public static final int splash = 0x7f030139;

        /**
         * Drawable value
         */
        public static final int webview_close = 0x7f03013a;

        private drawable() {
        }
    }

    /**
     * Id value
     */
    public static final class id {
        /**
         * Id value
         */
        public static final int activity_main_webview = 0x7f040000;

        /**
         * Id value
         */
        public static final int btn_close = 0x7f040001;

        /**
         * Id value
         */
        public static final int btn_confirm = 0x7f040002;

        /**
         * Id value
         */
        public static final int btn_dialog_left = 0x7f040003;

        /**
         * Id value
         */
        public static final int btn_dialog_right = 0x7f040004;

        /**
         * Id value
         */
        public static final int container = 0x7f040005;

        /**
         * Id value
         */
        public static final int ic_permission_1 = 0x7f040006;

        /**
         * Id value
         */
        public static final int ic_permission_2 = 0x7f040007;

        /**
         * Id value
         */
        public static final int ic_permission_3 = 0x7f040008;

        /**
         * Id value
         */
        public static final int ic_permission_4 = 0x7f040009;

        /**
         * Id value
         */
        public static final int iv_box_icon = 0x7f04000a;

        /**
         * Id value
         */
        public static final int iv_progress_img = 0x7f04000b;

        /**
         * Id value
         */
        public static final int iv_progress_txt = 0x7f04000c;

        /**
         * Id value
         */
        public static final int layout_scroll = 0x7f04000d;

        /**
         * Id value
         */
        public static final int nf_alert_message = 0x7f04000e;

        /**
         * Id value
         */
        public static final int nf_alert_toggle = 0x7f04000f;

        /**
         * Id value
         */
        public static final int nf_char_activity = 0x7f040010;

        /**
         * Id value
         */
        public static final int nf_char_bg = 0x7f040011;

        /**
         * Id value
         */
        public static final int nf_char_cancel = 0x7f040012;

        /**
         * Id value
         */
        public static final int nf_char_desc = 0x7f040013;

        /**
         * Id value
         */
        public static final int nf_char_desc_second = 0x7f040014;

        /**
         * Id value
         */
        public static final int nf_char_editText = 0x7f040015;

        /**
         * Id value
         */
        public static final int nf_char_inputbox_layout = 0x7f040016;

        /**
         * Id value
         */
        public static final int nf_char_keypad_parent = 0x7f040017;

        /**
         * Id value
         */
        public static final int nf_char_layout = 0x7f040018;

        /**
         * Id value
         */
        public static final int nf_char_logo = 0x7f040019;

        /**
         * Id value
         */
        public static final int nf_char_logo_bottom_line = 0x7f04001a;

        /**
         * Id value
         */
        public static final int nf_char_logo_image = 0x7f04001b;

        /**
         * Id value
         */
        public static final int nf_char_logo_title = 0x7f04001c;

        /**
         * Id value
         */
        public static final int nf_char_network_setting = 0x7f04001d;

        /**
         * Id value
         */
        public static final int nf_char_ok = 0x7f04001e;

        /**
         * Id value
         */
        public static final int nf_char_okcancel_layout = 0x7f04001f;

        /**
         * Id value
         */
        public static final int nf_char_top_layout = 0x7f040020;

        /**
         * Id value
         */
        public static final int nf_char_top_parent_layout = 0x7f040021;

        /**
         * Id value
         */
        public static final int nf_custom_logo = 0x7f040022;

        /**
         * Id value
         */
        public static final int nf_editView_3 = 0x7f040023;

        /**
         * Id value
         */
        public static final int nf_editView_3_0 = 0x7f040024;

        /**
         * Id value
         */
        public static final int nf_editView_3_1 = 0x7f040025;

        /**
         * Id value
         */
        public static final int nf_editView_3_2 = 0x7f040026;

        /**
         * Id value
         */
        public static final int nf_editView_4 = 0x7f040027;

        /**
         * Id value
         */
        public static final int nf_editView_4_0 = 0x7f040028;

        /**
         * Id value
         */
        public static final int nf_editView_4_1 = 0x7f040029;

        /**
         * Id value
         */
        public static final int nf_editView_4_2 = 0x7f04002a;

        /**
         * Id value
         */
        public static final int nf_editView_4_3 = 0x7f04002b;

        /**
         * Id value
         */
        public static final int nf_editView_6 = 0x7f04002c;

        /**
         * Id value
         */
        public static final int nf_editView_6_0 = 0x7f04002d;

        /**
         * Id value
         */
        public static final int nf_editView_6_1 = 0x7f04002e;

        /**
         * Id value
         */
        public static final int nf_editView_6_2 = 0x7f04002f;

        /**
         * Id value
         */
        public static final int nf_editView_6_3 = 0x7f040030;

        /**
         * Id value
         */
        public static final int nf_editView_6_4 = 0x7f040031;

        /**
         * Id value
         */
        public static final int nf_editView_6_5 = 0x7f040032;

        /**
         * Id value
         */
        public static final int nf_editView_dot_left_2 = 0x7f040033;

        /**
         * Id value
         */
        public static final int nf_editView_dot_left_2_0 = 0x7f040034;

        /**
         * Id value
         */
        public static final int nf_editView_dot_left_2_1 = 0x7f040035;

        /**
         * Id value
         */
        public static final int nf_editView_dot_right_2 = 0x7f040036;

        /**
         * Id value
         */
        public static final int nf_editView_dot_right_2_0 = 0x7f040037;

        /**
         * Id value
         */
        public static final int nf_editView_dot_right_2_1 = 0x7f040038;

        /**
         * Id value
         */
        public static final int nf_editView_serial_number_8 = 0x7f040039;

        /**
         * Id value
         */
        public static final int nf_editView_serial_number_8_0 = 0x7f04003a;

        /**
         * Id value
         */
        public static final int nf_editView_serial_number_8_1 = 0x7f04003b;

        /**
         * Id value
         */
        public static final int nf_editView_serial_number_8_2 = 0x7f04003c;

        /**
         * Id value
         */
        public static final int nf_editView_serial_number_8_3 = 0x7f04003d;

        /**
         * Id value
         */
        public static final int nf_editView_serial_number_8_4 = 0x7f04003e;

        /**
         * Id value
         */
        public static final int nf_editView_serial_number_8_5 = 0x7f04003f;

        /**
         * Id value
         */
        public static final int nf_editView_serial_number_8_6 = 0x7f040040;

        /**
         * Id value
         */
        public static final int nf_editView_serial_number_8_7 = 0x7f040041;

        /**
         * Id value
         */
        public static final int nf_fun_bottom_key_done = 0x7f040042;

        /**
         * Id value
         */
        public static final int nf_fun_bottom_serial_done = 0x7f040043;

        /**
         * Id value
         */
        public static final int nf_fun_key_change = 0x7f040044;

        /**
         * Id value
         */
        public static final int nf_fun_key_delete = 0x7f040045;

        /**
         * Id value
         */
        public static final int nf_fun_key_done = 0x7f040046;

        /**
         * Id value
         */
        public static final int nf_fun_key_next = 0x7f040047;

        /**
         * Id value
         */
        public static final int nf_fun_key_np_done = 0x7f040048;

        /**
         * Id value
         */
        public static final int nf_fun_key_np_next = 0x7f040049;

        /**
         * Id value
         */
        public static final int nf_fun_key_np_pre = 0x7f04004a;

        /**
         * Id value
         */
        public static final int nf_fun_key_pre = 0x7f04004b;

        /**
         * Id value
         */
        public static final int nf_fun_key_replace = 0x7f04004c;

        /**
         * Id value
         */
        public static final int nf_fun_key_serial_done = 0x7f04004d;

        /**
         * Id value
         */
        public static final int nf_fun_key_serial_next = 0x7f04004e;

        /**
         * Id value
         */
        public static final int nf_fun_key_serial_pre = 0x7f04004f;

        /**
         * Id value
         */
        public static final int nf_fun_key_shift = 0x7f040050;

        /**
         * Id value
         */
        public static final int nf_fun_key_space = 0x7f040051;

        /**
         * Id value
         */
        public static final int nf_fun_key_special = 0x7f040052;

        /**
         * Id value
         */
        public static final int nf_fun_np_top = 0x7f040053;

        /**
         * Id value
         */
        public static final int nf_fun_serial_delete = 0x7f040054;

        /**
         * Id value
         */
        public static final int nf_fun_serial_replace = 0x7f040055;

        /**
         * Id value
         */
        public static final int nf_fun_serial_replace_text = 0x7f040056;

        /**
         * Id value
         */
        public static final int nf_fun_serial_top = 0x7f040057;

        /**
         * Id value
         */
        public static final int nf_fun_top = 0x7f040058;

        /**
         * Id value
         */
        public static final int nf_idcard_bar = 0x7f040059;

        /**
         * Id value
         */
        public static final int nf_input_view_4 = 0x7f04005a;

        /**
         * Id value
         */
        public static final int nf_input_view_4_0 = 0x7f04005b;

        /**
         * Id value
         */
        public static final int nf_input_view_4_1 = 0x7f04005c;

        /**
         * Id value
         */
        public static final int nf_input_view_4_2 = 0x7f04005d;

        /**
         * Id value
         */
        public static final int nf_input_view_4_3 = 0x7f04005e;

        /**
         * Id value
         */
        public static final int nf_input_view_6 = 0x7f04005f;

        /**
         * Id value
         */
        public static final int nf_input_view_6_0 = 0x7f040060;

        /**
         * Id value
         */
        public static final int nf_input_view_6_1 = 0x7f040061;

        /**
         * Id value
         */
        public static final int nf_input_view_6_2 = 0x7f040062;

        /**
         * Id value
         */
        public static final int nf_input_view_6_3 = 0x7f040063;

        /**
         * Id value
         */
        public static final int nf_input_view_6_4 = 0x7f040064;

        /**
         * Id value
         */
        public static final int nf_input_view_6_5 = 0x7f040065;

        /**
         * Id value
         */
        public static final int nf_key_1 = 0x7f040066;

        /**
         * Id value
         */
        public static final int nf_key_10 = 0x7f040067;

        /**
         * Id value
         */
        public static final int nf_key_11 = 0x7f040068;

        /**
         * Id value
         */
        public static final int nf_key_12 = 0x7f040069;

        /**
         * Id value
         */
        public static final int nf_key_13 = 0x7f04006a;

        /**
         * Id value
         */
        public static final int nf_key_14 = 0x7f04006b;

        /**
         * Id value
         */
        public static final int nf_key_15 = 0x7f04006c;

        /**
         * Id value
         */
        public static final int nf_key_16 = 0x7f04006d;

        /**
         * Id value
         */
        public static final int nf_key_17 = 0x7f04006e;

        /**
         * Id value
         */
        public static final int nf_key_18 = 0x7f04006f;

        /**
         * Id value
         */
        public static final int nf_key_19 = 0x7f040070;

        /**
         * Id value
         */
        public static final int nf_key_2 = 0x7f040071;

        /**
         * Id value
         */
        public static final int nf_key_20 = 0x7f040072;

        /**
         * Id value
         */
        public static final int nf_key_21 = 0x7f040073;

        /**
         * Id value
         */
        public static final int nf_key_22 = 0x7f040074;

        /**
         * Id value
         */
        public static final int nf_key_23 = 0x7f040075;

        /**
         * Id value
         */
        public static final int nf_key_24 = 0x7f040076;

        /**
         * Id value
         */
        public static final int nf_key_25 = 0x7f040077;

        /**
         * Id value
         */
        public static final int nf_key_26 = 0x7f040078;

        /**
         * Id value
         */
        public static final int nf_key_27 = 0x7f040079;

        /**
         * Id value
         */
        public static final int nf_key_28 = 0x7f04007a;

        /**
         * Id value
         */
        public static final int nf_key_29 = 0x7f04007b;

        /**
         * Id value
         */
        public static final int nf_key_3 = 0x7f04007c;

        /**
         * Id value
         */
        public static final int nf_key_30 = 0x7f04007d;

        /**
         * Id value
         */
        public static final int nf_key_31 = 0x7f04007e;

        /**
         * Id value
         */
        public static final int nf_key_32 = 0x7f04007f;

        /**
         * Id value
         */
        public static final int nf_key_33 = 0x7f040080;

        /**
         * Id value
         */
        public static final int nf_key_34 = 0x7f040081;

        /**
         * Id value
         */
        public static final int nf_key_35 = 0x7f040082;

        /**
         * Id value
         */
        public static final int nf_key_36 = 0x7f040083;

        /**
         * Id value
         */
        public static final int nf_key_4 = 0x7f040084;

        /**
         * Id value
         */
        public static final int nf_key_5 = 0x7f040085;

        /**
         * Id value
         */
        public static final int nf_key_6 = 0x7f040086;

        /**
         * Id value
         */
        public static final int nf_key_7 = 0x7f040087;

        /**
         * Id value
         */
        public static final int nf_key_8 = 0x7f040088;

        /**
         * Id value
         */
        public static final int nf_key_9 = 0x7f040089;

        /**
         * Id value
         */
        public static final int nf_key_fun = 0x7f04008a;

        /**
         * Id value
         */
        public static final int nf_key_np1 = 0x7f04008b;

        /**
         * Id value
         */
        public static final int nf_key_np10 = 0x7f04008c;

        /**
         * Id value
         */
        public static final int nf_key_np2 = 0x7f04008d;

        /**
         * Id value
         */
        public static final int nf_key_np3 = 0x7f04008e;

        /**
         * Id value
         */
        public static final int nf_key_np4 = 0x7f04008f;

        /**
         * Id value
         */
        public static final int nf_key_np5 = 0x7f040090;

        /**
         * Id value
         */
        public static final int nf_key_np6 = 0x7f040091;

        /**
         * Id value
         */
        public static final int nf_key_np7 = 0x7f040092;

        /**
         * Id value
         */
        public static final int nf_key_np8 = 0x7f040093;

        /**
         * Id value
         */
        public static final int nf_key_np9 = 0x7f040094;

        /**
         * Id value
         */
        public static final int nf_key_pin_np1 = 0x7f040095;

        /**
         * Id value
         */
        public static final int nf_key_pin_np10 = 0x7f040096;

        /**
         * Id value
         */
        public static final int nf_key_pin_np2 = 0x7f040097;

        /**
         * Id value
         */
        public static final int nf_key_pin_np3 = 0x7f040098;

        /**
         * Id value
         */
        public static final int nf_key_pin_np4 = 0x7f040099;

        /**
         * Id value
         */
        public static final int nf_key_pin_np5 = 0x7f04009a;

        /**
         * Id value
         */
        public static final int nf_key_pin_np6 = 0x7f04009b;

        /**
         * Id value
         */
        public static final int nf_key_pin_np7 = 0x7f04009c;

        /**
         * Id value
         */
        public static final int nf_key_pin_np8 = 0x7f04009d;

        /**
         * Id value
         */
        public static final int nf_key_pin_np9 = 0x7f04009e;

        /**
         * Id value
         */
        public static final int nf_key_row_1 = 0x7f04009f;

        /**
         * Id value
         */
        public static final int nf_key_row_2 = 0x7f0400a0;

        /**
         * Id value
         */
        public static final int nf_key_row_3 = 0x7f0400a1;

        /**
         * Id value
         */
        public static final int nf_key_row_4 = 0x7f0400a2;

        /**
         * Id value
         */
        public static final int nf_key_row_np1 = 0x7f0400a3;

        /**
         * Id value
         */
        public static final int nf_key_row_np2 = 0x7f0400a4;

        /**
         * Id value
         */
        public static final int nf_key_row_np3 = 0x7f0400a5;

        /**
         * Id value
         */
        public static final int nf_key_row_np4 = 0x7f0400a6;

        /**
         * Id value
         */
        public static final int nf_key_row_serial1 = 0x7f0400a7;

        /**
         * Id value
         */
        public static final int nf_key_row_serial2 = 0x7f0400a8;

        /**
         * Id value
         */
        public static final int nf_key_row_serial3 = 0x7f0400a9;

        /**
         * Id value
         */
        public static final int nf_key_row_serial4 = 0x7f0400aa;

        /**
         * Id value
         */
        public static final int nf_key_serial = 0x7f0400ab;

        /**
         * Id value
         */
        public static final int nf_key_serial1 = 0x7f0400ac;

        /**
         * Id value
         */
        public static final int nf_key_serial10 = 0x7f0400ad;

        /**
         * Id value
         */
        public static final int nf_key_serial11 = 0x7f0400ae;

        /**
         * Id value
         */
        public static final int nf_key_serial12 = 0x7f0400af;

        /**
         * Id value
         */
        public static final int nf_key_serial2 = 0x7f0400b0;

        /**
         * Id value
         */
        public static final int nf_key_serial3 = 0x7f0400b1;

        /**
         * Id value
         */
        public static final int nf_key_serial4 = 0x7f0400b2;

        /**
         * Id value
         */
        public static final int nf_key_serial5 = 0x7f0400b3;

        /**
         * Id value
         */
        public static final int nf_key_serial6 = 0x7f0400b4;

        /**
         * Id value
         */
        public static final int nf_key_serial7 = 0x7f0400b5;

        /**
         * Id value
         */
        public static final int nf_key_serial8 = 0x7f0400b6;

        /**
         * Id value
         */
        public static final int nf_key_serial9 = 0x7f0400b7;

        /**
         * Id value
         */
        public static final int nf_np_fun_key_delete = 0x7f0400b8;

        /**
         * Id value
         */
        public static final int nf_np_fun_key_replace = 0x7f0400b9;

        /**
         * Id value
         */
        public static final int nf_np_fun_key_replace_text = 0x7f0400ba;

        /**
         * Id value
         */
        public static final int nf_np_pin_fun_key_done = 0x7f0400bb;

        /**
         * Id value
         */
        public static final int nf_np_pin_fun_key_replace = 0x7f0400bc;

        /**
         * Id value
         */
        public static final int nf_num_activity = 0x7f0400bd;

        /**
         * Id value
         */
        public static final int nf_num_cancel = 0x7f0400be;

        /**
         * Id value
         */
        public static final int nf_num_custom_editview = 0x7f0400bf;

        /**
         * Id value
         */
        public static final int nf_num_custom_logo = 0x7f0400c0;

        /**
         * Id value
         */
        public static final int nf_num_desc = 0x7f0400c1;

        /**
         * Id value
         */
        public static final int nf_num_desc_second = 0x7f0400c2;

        /**
         * Id value
         */
        public static final int nf_num_dot_left = 0x7f0400c3;

        /**
         * Id value
         */
        public static final int nf_num_dot_right = 0x7f0400c4;

        /**
         * Id value
         */
        public static final int nf_num_editText = 0x7f0400c5;

        /**
         * Id value
         */
        public static final int nf_num_editText_02 = 0x7f0400c6;

        /**
         * Id value
         */
        public static final int nf_num_inputbox_edit_layout = 0x7f0400c7;

        /**
         * Id value
         */
        public static final int nf_num_inputbox_layout = 0x7f0400c8;

        /**
         * Id value
         */
        public static final int nf_num_keypad_parent = 0x7f0400c9;

        /**
         * Id value
         */
        public static final int nf_num_layout = 0x7f0400ca;

        /**
         * Id value
         */
        public static final int nf_num_logo = 0x7f0400cb;

        /**
         * Id value
         */
        public static final int nf_num_logo_bottom_line = 0x7f0400cc;

        /**
         * Id value
         */
        public static final int nf_num_logo_image = 0x7f0400cd;

        /**
         * Id value
         */
        public static final int nf_num_logo_title = 0x7f0400ce;

        /**
         * Id value
         */
        public static final int nf_num_network_setting = 0x7f0400cf;

        /**
         * Id value
         */
        public static final int nf_num_ok = 0x7f0400d0;

        /**
         * Id value
         */
        public static final int nf_num_okcancel_layout = 0x7f0400d1;

        /**
         * Id value
         */
        public static final int nf_num_pin_desc = 0x7f0400d2;

        /**
         * Id value
         */
        public static final int nf_num_pin_desc_second = 0x7f0400d3;

        /**
         * Id value
         */
        public static final int nf_num_pin_inputbox_layout = 0x7f0400d4;

        /**
         * Id value
         */
        public static final int nf_num_pin_keypad_parent = 0x7f0400d5;

        /**
         * Id value
         */
        public static final int nf_num_pin_layout = 0x7f0400d6;

        /**
         * Id value
         */
        public static final int nf_num_pin_top_layout = 0x7f0400d7;

        /**
         * Id value
         */
        public static final int nf_num_pin_top_parent_layout = 0x7f0400d8;

        /**
         * Id value
         */
        public static final int nf_num_top_layout = 0x7f0400d9;

        /**
         * Id value
         */
        public static final int nf_num_top_parent_layout = 0x7f0400da;

        /**
         * Id value
         */
        public static final int nf_pin_full_view = 0x7f0400db;

        /**
         * Id value
         */
        public static final int nf_pin_input_view = 0x7f0400dc;

        /**
         * Id value
         */
        public static final int nf_serial_num_activity = 0x7f0400dd;

        /**
         * Id value
         */
        public static final int nf_serial_num_cancel = 0x7f0400de;

        /**
         * Id value
         */
        public static final int nf_serial_num_custom_editview = 0x7f0400df;

        /**
         * Id value
         */
        public static final int nf_serial_num_custom_logo = 0x7f0400e0;

        /**
         * Id value
         */
        public static final int nf_serial_num_desc = 0x7f0400e1;

        /**
         * Id value
         */
        public static final int nf_serial_num_desc_second = 0x7f0400e2;

        /**
         * Id value
         */
        public static final int nf_serial_num_dot_left = 0x7f0400e3;

        /**
         * Id value
         */
        public static final int nf_serial_num_dot_right = 0x7f0400e4;

        /**
         * Id value
         */
        public static final int nf_serial_num_editText = 0x7f0400e5;

        /**
         * Id value
         */
        public static final int nf_serial_num_editText_02 = 0x7f0400e6;

        /**
         * Id value
         */
        public static final int nf_serial_num_inputbox_edit_layout = 0x7f0400e7;

        /**
         * Id value
         */
        public static final int nf_serial_num_inputbox_layout = 0x7f0400e8;

        /**
         * Id value
         */
        public static final int nf_serial_num_keypad_parent = 0x7f0400e9;

        /**
         * Id value
         */
        public static final int nf_serial_num_layout = 0x7f0400ea;

        /**
         * Id value
         */
        public static final int nf_serial_num_logo = 0x7f0400eb;

        /**
         * Id value
         */
        public static final int nf_serial_num_logo_bottom_line = 0x7f0400ec;

        /**
         * Id value
         */
        public static final int nf_serial_num_logo_image = 0x7f0400ed;

        /**
         * Id value
         */
        public static final int nf_serial_num_logo_title = 0x7f0400ee;

        /**
         * Id value
         */
        public static final int nf_serial_num_network_setting = 0x7f0400ef;

        /**
         * Id value
         */
        public static final int nf_serial_num_ok = 0x7f0400f0;

        /**
         * Id value
         */
        public static final int nf_serial_num_okcancel_layout = 0x7f0400f1;

        /**
         * Id value
         */
        public static final int nf_serial_num_top_layout = 0x7f0400f2;

        /**
         * Id value
         */
        public static final int nf_serial_num_top_parent_layout = 0x7f0400f3;

        /**
         * Id value
         */
        public static final int popup_bg = 0x7f0400f4;

        /**
         * Id value
         */
        public static final int popup_char = 0x7f0400f5;

        /**
         * Id value
         */
        public static final int popup_element = 0x7f0400f6;

        /**
         * Id value
         */
        public static final int rl_title = 0x7f0400f7;

        /**
         * Id value
         */
        public static final int text = 0x7f0400f8;

        /**
         * Id value
         */
        public static final int text_dialog_msg = 0x7f0400f9;

        /**
         * Id value
         */
        public static final int text_dialog_subtitle = 0x7f0400fa;

        /**
         * Id value
         */
        public static final int text_dialog_title = 0x7f0400fb;

        /**
         * Id value
         */
        public static final int tv_box_contents = 0x7f0400fc;

        /**
         * Id value
         */
        public static final int tv_box_title = 0x7f0400fd;

        /**
         * Id value
         */
        public static final int tv_contents = 0x7f0400fe;

        /**
         * Id value
         */
        public static final int tv_title = 0x7f0400ff;

        private id() {
        }
    }

    /**
     * Integer value
     */
    public static final class integer {
        /**
         * Integer value
         */
        public static final int google_play_services_version = 0x7f050000;

        private integer() {
        }
    }

    /**
     * Layout resources.
     */
    public static final class layout {
        /**
         * Layout value.
         */
        public static final int activity_main = 0x7f060000;

        /**
         * Layout value.
         */
        public static final int alert_dialog = 0x7f060001;

        /**
         * Layout value.
         */
        public static final int alert_error_dialog = 0x7f060002;

        /**
         * Layout value.
         */
        public static final int nfilter_char_key_view = 0x7f060003;

        /**
         * Layout value.
         */
        public static final int nfilter_char_layout = 0x7f060004;

        /**
         * Layout value.
         */
        public static final int nfilter_char_tooltip_view = 0x7f060005;

        /**
         * Layout value.
         */
        public static final int nfilter_custom_editview = 0x7f060006;

        /**
         * Layout value.
         */
        public static final int nfilter_custom_logo = 0x7f060007;

        /**
         * Layout value.
         */
        public static final int nfilter_dialog_layout = 0x7f060008;

        /**
         * Layout value.
         */
        public static final int nfilter_num_key_view = 0x7f060009;

        /**
         * Layout value.
         */
        public static final int nfilter_num_layout = 0x7f06000a;

        /**
         * Layout value.
         */
        public static final int nfilter_num_pin_input_view = 0x7f06000b;

        /**
         * Layout value.
         */
        public static final int nfilter_num_pin_key_view = 0x7f06000c;

        /**
         * Layout value.
         */
        public static final int nfilter_num_pin_layout = 0x7f06000d;

        /**
         * Layout value.
         */
        public static final int nfilter_num_serial_key_view = 0x7f06000e;

        /**
         * Layout value.
         */
        public static final int nfilter_num_serial_layout = 0x7f06000f;

        /**
         * Layout value.
         */
        public static final int permission_dialog = 0x7f060010;

        /**
         * Layout value.
         */
        public static final int permission_dialog_item = 0x7f060011;

        /**
         * Layout value.
         */
        public static final int progress_dialog_layout = 0x7f060012;

        /**
         * Layout value.
         */
        public static final int view_dot_gray_item = 0x7f060013;

        /**
         * Layout value.
         */
        public static final int view_no_dot_gray_item = 0x7f060014;

        private layout() {
        }
    }

    /**
     * Mipmap value.
     */
    public static final class mipmap {
        /**
         * Mipmap value.
         */
        public static final int ic_launcher = 0x7f070000;

        /**
         * Mipmap value.
         */
        public static final int ic_launcher_foreground = 0x7f070001;

        /**
         * Mipmap value.
         */
        public static final int ic_launcher_round = 0x7f070002;

        private mipmap() {
        }
    }

    /**
     * String value
     */
    public static final class string {
        /**
         * String value
         */
        public static final int access_accept = 0x7f080000;

        /**
         * String value
         */
        public static final int activity_name = 0x7f080001;

        /**
         * String value
         */
        public static final int alert_default_message = 0x7f080002;

        /**
         * String value
         */
        public static final int alert_permission_box_contents_1 = 0x7f080003;

        /**
         * String value
         */
        public static final int alert_permission_box_contents_2 = 0x7f080004;

        /**
         * String value
         */
        public static final int alert_permission_box_contents_3 = 0x7f080005;

        /**
         * String value
         */
        public static final int alert_permission_box_contents_4 = 0x7f080006;

        /**
         * String value
         */
        public static final int alert_permission_box_title_1 = 0x7f080007;

        /**
         * String value
         */
        public static final int alert_permission_box_title_2 = 0x7f080008;

        /**
         * String value
         */
        public static final int alert_permission_box_title_3 = 0x7f080009;

        /**
         * String value
         */
        public static final int alert_permission_box_title_4 = 0x7f08000a;

        /**
         * String value
         */
        public static final int alert_permission_contents = 0x7f08000b;

        /**
         * String value
         */
        public static final int alert_permission_title = 0x7f08000c;

        /**
         * String value
         */
        public static final int app_down = 0x7f08000d;

        /**
         * String value
         */
        public static final int app_move = 0x7f08000e;

        /**
         * String value
         */
        public static final int app_name = 0x7f08000f;

        /**
         * String value
         */
        public static final int appsuit_error_1 = 0x7f080010;

        /**
         * String value
         */
        public static final int appsuit_error_2 = 0x7f080011;

        /**
         * String value
         */
        public static final int appsuit_error_3 = 0x7f080012;

        /**
         * String value
         */
        public static final int appsuit_error_4 = 0x7f080013;

        /**
         * String value
         */
        public static final int appsuit_error_5 = 0x7f080014;

        /**
         * String value
         */
        public static final int appsuit_error_guide = 0x7f080015;

        /**
         * String value
         */
        public static final int btn_char = 0x7f080016;

        /**
         * String value
         */
        public static final int btn_num = 0x7f080017;

        /**
         * String value
         */
        public static final int btn_server = 0x7f080018;

        /**
         * String value
         */
        public static final int cancel = 0x7f080019;

        /**
         * String value
         */
        public static final int close = 0x7f08001a;

        /**
         * String value
         */
        public static final int common_google_play_services_unknown_issue = 0x7f08001b;

        /**
         * String value
         */
        public static final int confirm = 0x7f08001c;

        /**
         * String value
         */
        public static final int cs = 0x7f08001d;

        /**
         * String value
         */
        public static final int cs_number = 0x7f08001e;

        /**
         * String value
         */
        public static final int custom_subtitle_errorcode = 0x7f08001f;

        /**
         * String value
         */
        public static final int default_web_client_id = 0x7f080020;

        /**
         * String value
         */
        public static final int exit_info = 0x7f080021;

        /**
         * String value
         */
        public static final int fcm_fallback_notification_channel_label = 0x7f080022;

        /**
         * String value
         */
        public static final int firebase_database_url = 0x7f080023;

        /**
         * String value
         */
        public static final int gcm_defaultSenderId = 0x7f080024;

        /**
         * String value
         */
        public static final int google_api_key = 0x7f080025;

        /**
         * String value
         */
        public static final int google_app_id = 0x7f080026;

        /**
         * String value
         */
        public static final int google_crash_reporting_api_key = 0x7f080027;

        /**
         * String value
         */
        public static final int google_storage_bucket = 0x7f080028;

        /**
         * String value
         */
        public static final int launcher_name = 0x7f080029;

        /**
         * String value
         */
        public static final int msg_unknown_src = 0x7f08002a;

        /**
         * String value
         */
        public static final int network_error_1 = 0x7f08002b;

        /**
         * String value
         */
        public static final int nfilter_lable = 0x7f08002c;

        /**
         * String value
         */
        public static final int no = 0x7f08002d;

        /**
         * String value
         */
        public static final int permission_deny = 0x7f08002e;

        /**
         * String value
         */
        public static final int permission_setting = 0x7f08002f;

        /**
         * String value
         */
        public static final int progress_normal = 0x7f080030;

        /**
         * String value
         */
        public static final int project_id = 0x7f080031;

        /**
         * String value
         */
        public static final int push_dialog_close = 0x7f080032;

        /**
         * String value
         */
        public static final int push_dialog_open = 0x7f080033;

        /**
         * String value
         */
        public static final int txt_dialog_loading = 0x7f080034;

        /**
         * String value
         */
        public static final int user_info_illegal_message = 0x7f080035;

        /**
         * String value
         */
        public static final int v3_alert = 0x7f080036;

        /**
         * String value
         */
        public static final int yes = 0x7f080037;

        private string() {
        }
    }

    /**
     * Style resources.
     */
    public static final class style {
        /**
         * Style value.
         */
        public static final int Alert_Dialog = 0x7f090000;

        /**
         * Style value.
         */
        public static final int AppBaseTheme = 0x7f090001;

        /**
         * Style value.
         */
        public static final int AppTheme = 0x7f090002;

        /**
         * Style value.
         */
        public static final int Btn_White = 0x7f090003;

        /**
         * Style value.
         */
        public static final int Btn_White_Default = 0x7f090004;

        /**
         * Style value.
         */
        public static final int Btn_Yellow = 0x7f090005;

        /**
         * Style value.
         */
        public static final int Btn_Yellow_Default = 0x7f090006;

        /**
         * Style value.
         */
        public static final int Dot_3 = 0x7f090007;

        /**
         * Style value.
         */
        public static final int KBAppBaseTheme = 0x7f090008;

        /**
         * Style value.
         */
        public static final int KBAppBaseThemeWithSplash = 0x7f090009;

        /**
         * Style value.
         */
        public static final int PermissionDialog = 0x7f09000a;

        /**
         * Style value.
         */
        public static final int Text_Black = 0x7f09000b;

        /**
         * Style value.
         */
        public static final int Text_Black33 = 0x7f09000c;

        /**
         * Style value.
         */
        public static final int Text_Black33_13 = 0x7f09000d;

        /**
         * Style value.
         */
        public static final int Text_Black33_13_Bold = 0x7f09000e;

        /**
         * Style value.
         */
        public static final int Text_Black38 = 0x7f09000f;

        /**
         * Style value.
         */
        public static final int Text_Black38_13 = 0x7f090010;

        /**
         * Style value.
         */
        public static final int Text_Black38_13_BOLD = 0x7f090011;

        /**
         * Style value.
         */
        public static final int Text_Black56493F = 0x7f090012;

        /**
         * Style value.
         */
        public static final int Text_Black56493F_18_BOLD = 0x7f090013;

        /**
         * Style value.
         */
        public static final int Text_Black66 = 0x7f090014;

        /**
         * Style value.
         */
        public static final int Text_Black66_11 = 0x7f090015;

        /**
         * Style value.
         */
        public static final int Text_Black66_12 = 0x7f090016;

        /**
         * Style value.
         */
        public static final int Text_Black66_14 = 0x7f090017;

        /**
         * Style value.
         */
        public static final int Text_Black_15 = 0x7f090018;

        /**
         * Style value.
         */
        public static final int Text_Black_15_Bold = 0x7f090019;

        /**
         * Style value.
         */
        public static final int Text_Blue = 0x7f09001a;

        /**
         * Style value.
         */
        public static final int Text_Blue_13 = 0x7f09001b;

        /**
         * Style value.
         */
        public static final int Text_RED_SUB_Title = 0x7f09001c;

        /**
         * Style value.
         */
        public static final int nf_char_btn = 0x7f09001d;

        /**
         * Style value.
         */
        public static final int nf_char_fun_btn = 0x7f09001e;

        /**
         * Style value.
         */
        public static final int progressDialog = 0x7f09001f;

        private style() {
        }
    }
}
