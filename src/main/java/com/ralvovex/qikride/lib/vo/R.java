package com.ralvovex.qikride.lib.vo;

public final class R {
    public static final class anim {
        public static final int cycle_7=0x7f040000;
        public static final int shake=0x7f040001;
    }
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int keywords=0x7f010003;
        public static final int primaryTextColor=0x7f010001;
        public static final int refreshInterval=0x7f010004;
        public static final int secondaryTextColor=0x7f010002;
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int black_orange_rect=0x7f020001;
        public static final int expander_group=0x7f020002;
        public static final int ic_advisory=0x7f020003;
        public static final int ic_dest=0x7f020004;
        public static final int ic_fav_active=0x7f020005;
        public static final int ic_fav_inactive=0x7f020006;
        public static final int ic_home=0x7f020007;
        public static final int ic_menu_add=0x7f020008;
        public static final int ic_menu_alert=0x7f020009;
        public static final int ic_menu_close=0x7f02000a;
        public static final int ic_menu_delete=0x7f02000b;
        public static final int ic_menu_map=0x7f02000c;
        public static final int ic_menu_view=0x7f02000d;
        public static final int ic_right_arrow=0x7f02000e;
        public static final int ic_right_arrow_down=0x7f02000f;
        public static final int ic_settings=0x7f020010;
        public static final int ic_smart_guess=0x7f020011;
        public static final int ic_stops_near_me=0x7f020012;
        public static final int ic_swap_small_ulta=0x7f020013;
        public static final int ic_track=0x7f020014;
        public static final int icon=0x7f020015;
        public static final int icon120=0x7f020016;
        public static final int map_background=0x7f020017;
        public static final int metramap=0x7f020018;
        public static final int orange_rect=0x7f020019;
        public static final int orange_shape=0x7f02001a;
        public static final int qikride_home_logo=0x7f02001b;
        public static final int selector_result_sub_menu=0x7f02001c;
        public static final int shape_filter_menu_active=0x7f02001d;
        public static final int shape_filter_menu_inactive=0x7f02001e;
        public static final int shape_green_round_rect=0x7f02001f;
        public static final int tiny=0x7f020020;
    }
    public static final class id {
        public static final int ad=0x7f090001;
        public static final int adClose=0x7f090003;
        public static final int adCloseLayout=0x7f090002;
        public static final int adLayout=0x7f090000;
        public static final int advisoryMenu=0x7f09004b;
        public static final int advisoryText=0x7f09002a;
        public static final int alarmIcon=0x7f090009;
        public static final int alarm_clear=0x7f09000b;
        public static final int alertId=0x7f090011;
        public static final int alertMsg=0x7f090010;
        public static final int arrDepTbl=0x7f090031;
        public static final int arrow=0x7f090017;
        public static final int btn_by_dest=0x7f090026;
        public static final int btn_filter=0x7f090013;
        public static final int checkbox=0x7f09002f;
        public static final int close=0x7f090030;
        public static final int deleteAlertBtn=0x7f09000f;
        public static final int fav=0x7f09003d;
        public static final int favChildImgView=0x7f090015;
        public static final int favFromId=0x7f090019;
        public static final int favFromName=0x7f09001a;
        public static final int favHmeTextActive=0x7f09002c;
        public static final int favHmeTextInactive=0x7f09002d;
        public static final int favId=0x7f090018;
        public static final int favListChild=0x7f09000c;
        public static final int favMenu=0x7f09004a;
        public static final int favTbl=0x7f09003a;
        public static final int favText=0x7f090016;
        public static final int favToId=0x7f09001b;
        public static final int favToName=0x7f09001c;
        public static final int firstArrTime=0x7f09003f;
        public static final int firstContainer=0x7f09003e;
        public static final int firstDeptTime=0x7f090040;
        public static final int firstRemindMe=0x7f09001f;
        public static final int firstTimeDiff=0x7f090041;
        public static final int firstTripDetail=0x7f090020;
        public static final int firstWakeMeUp=0x7f09001e;
        public static final int firstWakeUpContainer=0x7f09001d;
        public static final int friendlyMsg=0x7f090045;
        public static final int fromStop=0x7f09003b;
        public static final int fromTo=0x7f090038;
        public static final int futureProgress=0x7f090037;
        public static final int hmeMap=0x7f090029;
        public static final int homeMenu=0x7f090049;
        public static final int id=0x7f090044;
        public static final int line=0x7f090022;
        public static final int lineBottom=0x7f090007;
        public static final int lineHmeText=0x7f090025;
        public static final int lineTop=0x7f090005;
        public static final int list=0x7f090006;
        public static final int logo=0x7f090023;
        public static final int manageAlertBtn=0x7f09002b;
        public static final int markAlertDelete=0x7f09000d;
        public static final int markDelete=0x7f090014;
        public static final int menuLayout=0x7f090024;
        public static final int msgTxt=0x7f09000a;
        public static final int overlay=0x7f09000e;
        public static final int progress=0x7f090036;
        public static final int search_box=0x7f090012;
        public static final int seek=0x7f090042;
        public static final int settings=0x7f09004c;
        public static final int smartGuess=0x7f090027;
        public static final int splashscreen=0x7f090043;
        public static final int stpsNearMeHmeText=0x7f090028;
        public static final int swap=0x7f090039;
        public static final int text1=0x7f090021;
        public static final int text2=0x7f090008;
        public static final int timeDiff=0x7f090033;
        public static final int timeDiffTbl=0x7f090032;
        public static final int titleText=0x7f090004;
        public static final int toStop=0x7f09003c;
        public static final int tripId=0x7f090034;
        public static final int wakeMeUp=0x7f090035;
        public static final int wupCancel=0x7f090047;
        public static final int wupManage=0x7f090048;
        public static final int wupSet=0x7f090046;
        public static final int zoomview=0x7f09002e;
    }
    public static final class layout {
        public static final int admob=0x7f030000;
        public static final int advisory_label_list=0x7f030001;
        public static final int advisory_list_child=0x7f030002;
        public static final int alarm_stop=0x7f030003;
        public static final int alert_manage_list_child=0x7f030004;
        public static final int big_round_container=0x7f030005;
        public static final int customshapehome=0x7f030006;
        public static final int dest_stop_main=0x7f030007;
        public static final int fav_list=0x7f030008;
        public static final int fav_list_child=0x7f030009;
        public static final int fav_list_child_empty=0x7f03000a;
        public static final int first_wake_up=0x7f03000b;
        public static final int first_wakeup_round=0x7f03000c;
        public static final int group_advisory_list=0x7f03000d;
        public static final int hme_menu_round=0x7f03000e;
        public static final int home=0x7f03000f;
        public static final int image_scroll=0x7f030010;
        public static final int label_list=0x7f030011;
        public static final int main=0x7f030012;
        public static final int main_list=0x7f030013;
        public static final int main_list_child=0x7f030014;
        public static final int my_preferences=0x7f030015;
        public static final int notification_ui=0x7f030016;
        public static final int result_child=0x7f030017;
        public static final int result_child_sub_menu=0x7f030018;
        public static final int result_child_sub_menu_future=0x7f030019;
        public static final int result_filter_menu=0x7f03001a;
        public static final int result_main=0x7f03001b;
        public static final int seekbar=0x7f03001c;
        public static final int smart_guess_test_list_child=0x7f03001d;
        public static final int splash=0x7f03001e;
        public static final int stops_nearby_child=0x7f03001f;
        public static final int trip_list_child=0x7f030020;
        public static final int wake_up_child=0x7f030021;
        public static final int wakeup_main=0x7f030022;
    }
    public static final class menu {
        public static final int menu=0x7f080000;
    }
    public static final class raw {
        public static final int xaa=0x7f050000;
        public static final int xab=0x7f050001;
        public static final int xac=0x7f050002;
        public static final int xad=0x7f050003;
        public static final int xae=0x7f050004;
        public static final int xaf=0x7f050005;
        public static final int xag=0x7f050006;
        public static final int xah=0x7f050007;
        public static final int xai=0x7f050008;
    }
    public static final class string {
        public static final int admob_app_ref=0x7f06001f;
        public static final int advisoryTitle=0x7f060012;
        public static final int alertManageTitle=0x7f060014;
        public static final int allow=0x7f060019;
        public static final int app_name=0x7f060000;
        public static final int application_error=0x7f06001a;
        public static final int buy_button=0x7f06001d;
        public static final int check_license=0x7f060016;
        public static final int checking_license=0x7f060017;
        public static final int chooseDestnStop=0x7f060015;
        public static final int chooseDestnTitle=0x7f06000d;
        public static final int chooseLineTitle=0x7f06000b;
        public static final int chooseStopTitle=0x7f06000c;
        public static final int dont_allow=0x7f060018;
        public static final int favTitle=0x7f060013;
        public static final int hello=0x7f060001;
        public static final int hmeDestMenu=0x7f060007;
        public static final int hmeFavMenu=0x7f060006;
        public static final int hmeGuessMenu=0x7f060004;
        public static final int hmeLineMenu=0x7f060003;
        public static final int hmeNearMeMenu=0x7f060005;
        public static final int hmeTitle=0x7f060002;
        public static final int lineMap=0x7f060008;
        public static final int manageAlert=0x7f060009;
        public static final int notifTitle=0x7f060010;
        public static final int preferences=0x7f06000a;
        public static final int quit_button=0x7f06001e;
        public static final int resultsTitle=0x7f06000e;
        public static final int tripsInfoTitle=0x7f060011;
        public static final int unlicensed_dialog_body=0x7f06001c;
        public static final int unlicensed_dialog_title=0x7f06001b;
        public static final int wakeUpTitle=0x7f06000f;
    }
    public static final class style {
        public static final int advisoryLineStyle=0x7f070005;
        public static final int hmeFontStyle=0x7f070001;
        public static final int hmeLineSpaceStyle=0x7f070006;
        public static final int hmeLineStyle=0x7f070004;
        public static final int hmeMenuHozLytStyle=0x7f070009;
        public static final int hmeMenuImgStyle=0x7f07000a;
        public static final int hmeMenuTextStyle=0x7f070002;
        public static final int hmeMenuTextStyleNormal=0x7f070003;
        public static final int hmeMenuVerticalLytStyle=0x7f070007;
        public static final int hmeQikrideLogo=0x7f07000b;
        public static final int hmeTitleTextStyle=0x7f070000;
        public static final int verticalTblStyle=0x7f070008;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_admob_android_ads_AdView. */
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /** Index of backgroundColor in {@link #com_admob_android_ads_AdView}. */
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        /** Index of keywords in {@link #com_admob_android_ads_AdView}. */
        public static final int com_admob_android_ads_AdView_keywords = 3;
        /** Index of primaryTextColor in {@link #com_admob_android_ads_AdView}. */
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        /** Index of refreshInterval in {@link #com_admob_android_ads_AdView}. */
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        /** Index of secondaryTextColor in {@link #com_admob_android_ads_AdView}. */
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
    };
}
