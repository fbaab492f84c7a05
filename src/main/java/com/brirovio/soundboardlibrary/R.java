package com.brirovio.soundboardlibrary;

public final class R {
    public static final class attr {
    }

    public static final class color {
        public static final int black = 2131034123;
        public static final int blue_dark = 2131034119;
        public static final int blue_light = 2131034118;
        public static final int charcoal = 2131034121;
        public static final int dark_shadow = 2131034113;
        public static final int divider = 2131034120;
        public static final int green_dark = 2131034117;
        public static final int green_light = 2131034116;
        public static final int light_shadow = 2131034112;
        public static final int orange_dark = 2131034126;
        public static final int orange_light = 2131034125;
        public static final int red_dark = 2131034115;
        public static final int red_light = 2131034114;
        public static final int transparent = 2131034124;
        public static final int white = 2131034122;
    }

    public static final class drawable {
        public static final int alarm_icon = 2130837504;
        public static final int arrow = 2130837505;
        public static final int blue_bg = 2130837506;
        public static final int button_bg = 2130837507;
        public static final int button_pressed_0 = 2130837508;
        public static final int button_pressed_1 = 2130837509;
        public static final int button_pressed_10 = 2130837510;
        public static final int button_pressed_11 = 2130837511;
        public static final int button_pressed_12 = 2130837512;
        public static final int button_pressed_13 = 2130837513;
        public static final int button_pressed_14 = 2130837514;
        public static final int button_pressed_15 = 2130837515;
        public static final int button_pressed_16 = 2130837516;
        public static final int button_pressed_17 = 2130837517;
        public static final int button_pressed_18 = 2130837518;
        public static final int button_pressed_19 = 2130837519;
        public static final int button_pressed_2 = 2130837520;
        public static final int button_pressed_20 = 2130837521;
        public static final int button_pressed_21 = 2130837522;
        public static final int button_pressed_22 = 2130837523;
        public static final int button_pressed_23 = 2130837524;
        public static final int button_pressed_24 = 2130837525;
        public static final int button_pressed_25 = 2130837526;
        public static final int button_pressed_3 = 2130837527;
        public static final int button_pressed_4 = 2130837528;
        public static final int button_pressed_5 = 2130837529;
        public static final int button_pressed_6 = 2130837530;
        public static final int button_pressed_7 = 2130837531;
        public static final int button_pressed_8 = 2130837532;
        public static final int button_pressed_9 = 2130837533;
        public static final int button_pressed_bg = 2130837534;
        public static final int button_selected_bg = 2130837535;
        public static final int clear = 2130837536;
        public static final int header_bg = 2130837537;
        public static final int header_button = 2130837538;
        public static final int header_pressed_bg = 2130837539;
        public static final int hidden_sounds = 2130837540;
        public static final int icon = 2130837541;
        public static final int logo = 2130837542;
        public static final int menu_more = 2130837543;
        public static final int notification_icon = 2130837544;
        public static final int phone_icon = 2130837545;
        public static final int show_all_hidden = 2130837546;
        public static final int simple_button = 2130837547;
        public static final int storage = 2130837548;
        public static final int tab_background = 2130837549;
        public static final int tab_bg = 2130837550;
        public static final int tab_selected_bg = 2130837551;
        public static final int undo = 2130837552;
    }

    public static final class id {
        public static final int adview_banner = 2131099659;
        public static final int clear = 2131099674;
        public static final int contact_ringtone = 2131099655;
        public static final int context_divider = 2131099654;
        public static final int default_alarm = 2131099658;
        public static final int default_notification = 2131099657;
        public static final int default_ringtone = 2131099656;
        public static final int header = 2131099660;
        public static final int header_divider = 2131099665;
        public static final int hidden_sounds = 2131099672;
        public static final int logo = 2131099661;
        public static final int menu_button = 2131099664;
        public static final int pager = 2131099669;
        public static final int show_all_hidden = 2131099671;
        public static final int sound_title = 2131099652;
        public static final int soundboard = 2131099667;
        public static final int soundboard_frame = 2131099666;
        public static final int storage_details = 2131099673;
        public static final int subtitle = 2131099663;
        public static final int tab_title = 2131099668;
        public static final int tag_file_name = 2131099651;
        public static final int tag_index = 2131099648;
        public static final int tag_key = 2131099649;
        public static final int tag_title = 2131099650;
        public static final int title = 2131099662;
        public static final int undo_show_action = 2131099670;
        public static final int unused_info = 2131099653;
    }

    public static final class layout {
        public static final int context_menu_header = 2130903040;
        public static final int feedback = 2130903041;
        public static final int main = 2130903042;
        public static final int soundboard = 2130903043;
        public static final int soundboard_content = 2130903044;
        public static final int tab_content = 2130903045;
        public static final int tabbed_soundboard = 2130903046;
        public static final int table_row = 2130903047;
    }

    public static final class menu {
        public static final int hidden_sounds_menu = 2131230720;
        public static final int main_menu = 2131230721;
    }

    public static final class string {
        public static final int admob_pub_id = 2130968582;
        public static final int app_name = 2130968576;
        public static final int click_more = 2130968593;
        public static final int context_contact = 2130968591;
        public static final int context_default = 2130968590;
        public static final int directory_name = 2130968579;
        public static final int hidden_sounds_subtitle = 2130968584;
        public static final int hidden_sounds_title = 2130968583;
        public static final int many_more = 2130968592;
        public static final int menu_clear = 2130968585;
        public static final int menu_hidden_sounds = 2130968587;
        public static final int menu_show_all_hidden = 2130968588;
        public static final int menu_storage_details = 2130968586;
        public static final int menu_undo = 2130968589;
        public static final int mobclix_app_id = 2130968581;
        public static final int more_soundboards = 2130968594;
        public static final int subtitle = 2130968578;
        public static final int thankyou = 2130968580;
        public static final int title = 2130968577;
    }

    public static final class style {
        public static final int ContextMenuLabel = 2131165189;
        public static final int ContextMenuSubtitle = 2131165188;
        public static final int ContextMenuTitle = 2131165187;
        public static final int HeaderButton = 2131165193;
        public static final int ParagraphText = 2131165190;
        public static final int SimpleButton = 2131165192;
        public static final int SubtitleText = 2131165186;
        public static final int TabText = 2131165191;
        public static final int TextShadow = 2131165184;
        public static final int TitleText = 2131165185;
    }

}
