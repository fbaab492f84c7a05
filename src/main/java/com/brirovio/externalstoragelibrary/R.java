package com.brirovio.externalstoragelibrary;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f05000b;
        public static final int blue_dark=0x7f050007;
        public static final int blue_light=0x7f050006;
        public static final int charcoal=0x7f050009;
        public static final int dark_shadow=0x7f050001;
        public static final int divider=0x7f050008;
        public static final int green_dark=0x7f050005;
        public static final int green_light=0x7f050004;
        public static final int light_shadow=0x7f050000;
        public static final int orange_dark=0x7f05000e;
        public static final int orange_light=0x7f05000d;
        public static final int red_dark=0x7f050003;
        public static final int red_light=0x7f050002;
        public static final int transparent=0x7f05000c;
        public static final int white=0x7f05000a;
    }
    public static final class drawable {
        public static final int alarm_icon=0x7f020000;
        public static final int arrow=0x7f020001;
        public static final int blue_bg=0x7f020002;
        public static final int button_bg=0x7f020003;
        public static final int button_pressed_0=0x7f020004;
        public static final int button_pressed_1=0x7f020005;
        public static final int button_pressed_10=0x7f020006;
        public static final int button_pressed_11=0x7f020007;
        public static final int button_pressed_12=0x7f020008;
        public static final int button_pressed_13=0x7f020009;
        public static final int button_pressed_14=0x7f02000a;
        public static final int button_pressed_15=0x7f02000b;
        public static final int button_pressed_16=0x7f02000c;
        public static final int button_pressed_17=0x7f02000d;
        public static final int button_pressed_18=0x7f02000e;
        public static final int button_pressed_19=0x7f02000f;
        public static final int button_pressed_2=0x7f020010;
        public static final int button_pressed_20=0x7f020011;
        public static final int button_pressed_21=0x7f020012;
        public static final int button_pressed_22=0x7f020013;
        public static final int button_pressed_23=0x7f020014;
        public static final int button_pressed_24=0x7f020015;
        public static final int button_pressed_25=0x7f020016;
        public static final int button_pressed_3=0x7f020017;
        public static final int button_pressed_4=0x7f020018;
        public static final int button_pressed_5=0x7f020019;
        public static final int button_pressed_6=0x7f02001a;
        public static final int button_pressed_7=0x7f02001b;
        public static final int button_pressed_8=0x7f02001c;
        public static final int button_pressed_9=0x7f02001d;
        public static final int button_pressed_bg=0x7f02001e;
        public static final int button_selected_bg=0x7f02001f;
        public static final int clear=0x7f020020;
        public static final int header_bg=0x7f020021;
        public static final int header_button=0x7f020022;
        public static final int header_pressed_bg=0x7f020023;
        public static final int hidden_sounds=0x7f020024;
        public static final int icon=0x7f020025;
        public static final int logo=0x7f020026;
        public static final int menu_more=0x7f020027;
        public static final int notification_icon=0x7f020028;
        public static final int phone_icon=0x7f020029;
        public static final int show_all_hidden=0x7f02002a;
        public static final int simple_button=0x7f02002b;
        public static final int storage=0x7f02002c;
        public static final int tab_background=0x7f02002d;
        public static final int tab_bg=0x7f02002e;
        public static final int tab_selected_bg=0x7f02002f;
        public static final int undo=0x7f020030;
    }
    public static final class id {
        public static final int adview_banner=0x7f06000b;
        public static final int clear=0x7f06001a;
        public static final int contact_ringtone=0x7f060007;
        public static final int context_divider=0x7f060006;
        public static final int default_alarm=0x7f06000a;
        public static final int default_notification=0x7f060009;
        public static final int default_ringtone=0x7f060008;
        public static final int header=0x7f06000c;
        public static final int header_divider=0x7f060011;
        public static final int hidden_sounds=0x7f060018;
        public static final int logo=0x7f06000d;
        public static final int menu_button=0x7f060010;
        public static final int pager=0x7f060015;
        public static final int show_all_hidden=0x7f060017;
        public static final int sound_title=0x7f060004;
        public static final int soundboard=0x7f060013;
        public static final int soundboard_frame=0x7f060012;
        public static final int storage_details=0x7f060019;
        public static final int subtitle=0x7f06000f;
        public static final int tab_title=0x7f060014;
        public static final int tag_file_name=0x7f060003;
        public static final int tag_index=0x7f060000;
        public static final int tag_key=0x7f060001;
        public static final int tag_title=0x7f060002;
        public static final int title=0x7f06000e;
        public static final int undo_show_action=0x7f060016;
        public static final int unused_info=0x7f060005;
    }
    public static final class layout {
        public static final int context_menu_header=0x7f030000;
        public static final int feedback=0x7f030001;
        public static final int main=0x7f030002;
        public static final int soundboard=0x7f030003;
        public static final int soundboard_content=0x7f030004;
        public static final int tab_content=0x7f030005;
        public static final int tabbed_soundboard=0x7f030006;
        public static final int table_row=0x7f030007;
    }
    public static final class menu {
        public static final int hidden_sounds_menu=0x7f080000;
        public static final int main_menu=0x7f080001;
    }
    public static final class string {
        public static final int admob_pub_id=0x7f040006;
        public static final int app_name=0x7f040000;
        public static final int click_more=0x7f040011;
        public static final int context_contact=0x7f04000f;
        public static final int context_default=0x7f04000e;
        public static final int directory_name=0x7f040003;
        public static final int hidden_sounds_subtitle=0x7f040008;
        public static final int hidden_sounds_title=0x7f040007;
        public static final int many_more=0x7f040010;
        public static final int menu_clear=0x7f040009;
        public static final int menu_hidden_sounds=0x7f04000b;
        public static final int menu_show_all_hidden=0x7f04000c;
        public static final int menu_storage_details=0x7f04000a;
        public static final int menu_undo=0x7f04000d;
        public static final int mobclix_app_id=0x7f040005;
        public static final int more_soundboards=0x7f040012;
        public static final int subtitle=0x7f040002;
        public static final int thankyou=0x7f040004;
        public static final int title=0x7f040001;
    }
    public static final class style {
        public static final int ContextMenuLabel=0x7f070005;
        public static final int ContextMenuSubtitle=0x7f070004;
        public static final int ContextMenuTitle=0x7f070003;
        public static final int HeaderButton=0x7f070009;
        public static final int ParagraphText=0x7f070006;
        public static final int SimpleButton=0x7f070008;
        public static final int SubtitleText=0x7f070002;
        public static final int TabText=0x7f070007;
        public static final int TextShadow=0x7f070000;
        public static final int TitleText=0x7f070001;
    }
}
