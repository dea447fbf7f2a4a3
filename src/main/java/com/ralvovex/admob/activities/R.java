package com.ralvovex.admob.activities;

public final class R {

    public static final class anim {
        public static final int cycle_7 = 2130968576;
        public static final int shake = 2130968577;
    }

    public static final class attr {
        public static final int backgroundColor = 2130771968;
        public static final int keywords = 2130771971;
        public static final int primaryTextColor = 2130771969;
        public static final int refreshInterval = 2130771972;
        public static final int secondaryTextColor = 2130771970;
    }

    public static final class drawable {
        public static final int arrow = 2130837504;
        public static final int black_orange_rect = 2130837505;
        public static final int expander_group = 2130837506;
        public static final int ic_advisory = 2130837507;
        public static final int ic_dest = 2130837508;
        public static final int ic_fav_active = 2130837509;
        public static final int ic_fav_inactive = 2130837510;
        public static final int ic_home = 2130837511;
        public static final int ic_menu_add = 2130837512;
        public static final int ic_menu_alert = 2130837513;
        public static final int ic_menu_close = 2130837514;
        public static final int ic_menu_delete = 2130837515;
        public static final int ic_menu_map = 2130837516;
        public static final int ic_menu_view = 2130837517;
        public static final int ic_right_arrow = 2130837518;
        public static final int ic_right_arrow_down = 2130837519;
        public static final int ic_settings = 2130837520;
        public static final int ic_smart_guess = 2130837521;
        public static final int ic_stops_near_me = 2130837522;
        public static final int ic_swap_small_ulta = 2130837523;
        public static final int ic_track = 2130837524;
        public static final int icon = 2130837525;
        public static final int icon120 = 2130837526;
        public static final int map_background = 2130837527;
        public static final int metramap = 2130837528;
        public static final int orange_rect = 2130837529;
        public static final int orange_shape = 2130837530;
        public static final int qikride_home_logo = 2130837531;
        public static final int selector_result_sub_menu = 2130837532;
        public static final int shape_filter_menu_active = 2130837533;
        public static final int shape_filter_menu_inactive = 2130837534;
        public static final int shape_green_round_rect = 2130837535;
        public static final int tiny = 2130837536;
    }

    public static final class id {
        public static final int ad = 2131296257;
        public static final int adClose = 2131296259;
        public static final int adCloseLayout = 2131296258;
        public static final int adLayout = 2131296256;
        public static final int advisoryMenu = 2131296331;
        public static final int advisoryText = 2131296298;
        public static final int alarmIcon = 2131296265;
        public static final int alarm_clear = 2131296267;
        public static final int alertId = 2131296273;
        public static final int alertMsg = 2131296272;
        public static final int arrDepTbl = 2131296305;
        public static final int arrow = 2131296279;
        public static final int btn_by_dest = 2131296294;
        public static final int btn_filter = 2131296275;
        public static final int checkbox = 2131296303;
        public static final int close = 2131296304;
        public static final int deleteAlertBtn = 2131296271;
        public static final int fav = 2131296317;
        public static final int favChildImgView = 2131296277;
        public static final int favFromId = 2131296281;
        public static final int favFromName = 2131296282;
        public static final int favHmeTextActive = 2131296300;
        public static final int favHmeTextInactive = 2131296301;
        public static final int favId = 2131296280;
        public static final int favListChild = 2131296268;
        public static final int favMenu = 2131296330;
        public static final int favTbl = 2131296314;
        public static final int favText = 2131296278;
        public static final int favToId = 2131296283;
        public static final int favToName = 2131296284;
        public static final int firstArrTime = 2131296319;
        public static final int firstContainer = 2131296318;
        public static final int firstDeptTime = 2131296320;
        public static final int firstRemindMe = 2131296287;
        public static final int firstTimeDiff = 2131296321;
        public static final int firstTripDetail = 2131296288;
        public static final int firstWakeMeUp = 2131296286;
        public static final int firstWakeUpContainer = 2131296285;
        public static final int friendlyMsg = 2131296325;
        public static final int fromStop = 2131296315;
        public static final int fromTo = 2131296312;
        public static final int futureProgress = 2131296311;
        public static final int hmeMap = 2131296297;
        public static final int homeMenu = 2131296329;
        public static final int id = 2131296324;
        public static final int line = 2131296290;
        public static final int lineBottom = 2131296263;
        public static final int lineHmeText = 2131296293;
        public static final int lineTop = 2131296261;
        public static final int list = 2131296262;
        public static final int logo = 2131296291;
        public static final int manageAlertBtn = 2131296299;
        public static final int markAlertDelete = 2131296269;
        public static final int markDelete = 2131296276;
        public static final int menuLayout = 2131296292;
        public static final int msgTxt = 2131296266;
        public static final int overlay = 2131296270;
        public static final int progress = 2131296310;
        public static final int search_box = 2131296274;
        public static final int seek = 2131296322;
        public static final int settings = 2131296332;
        public static final int smartGuess = 2131296295;
        public static final int splashscreen = 2131296323;
        public static final int stpsNearMeHmeText = 2131296296;
        public static final int swap = 2131296313;
        public static final int text1 = 2131296289;
        public static final int text2 = 2131296264;
        public static final int timeDiff = 2131296307;
        public static final int timeDiffTbl = 2131296306;
        public static final int titleText = 2131296260;
        public static final int toStop = 2131296316;
        public static final int tripId = 2131296308;
        public static final int wakeMeUp = 2131296309;
        public static final int wupCancel = 2131296327;
        public static final int wupManage = 2131296328;
        public static final int wupSet = 2131296326;
        public static final int zoomview = 2131296302;
    }

    public static final class layout {
        public static final int admob = 2130903040;
        public static final int advisory_label_list = 2130903041;
        public static final int advisory_list_child = 2130903042;
        public static final int alarm_stop = 2130903043;
        public static final int alert_manage_list_child = 2130903044;
        public static final int big_round_container = 2130903045;
        public static final int customshapehome = 2130903046;
        public static final int dest_stop_main = 2130903047;
        public static final int fav_list = 2130903048;
        public static final int fav_list_child = 2130903049;
        public static final int fav_list_child_empty = 2130903050;
        public static final int first_wake_up = 2130903051;
        public static final int first_wakeup_round = 2130903052;
        public static final int group_advisory_list = 2130903053;
        public static final int hme_menu_round = 2130903054;
        public static final int home = 2130903055;
        public static final int image_scroll = 2130903056;
        public static final int label_list = 2130903057;
        public static final int main = 2130903058;
        public static final int main_list = 2130903059;
        public static final int main_list_child = 2130903060;
        public static final int my_preferences = 2130903061;
        public static final int notification_ui = 2130903062;
        public static final int result_child = 2130903063;
        public static final int result_child_sub_menu = 2130903064;
        public static final int result_child_sub_menu_future = 2130903065;
        public static final int result_filter_menu = 2130903066;
        public static final int result_main = 2130903067;
        public static final int seekbar = 2130903068;
        public static final int smart_guess_test_list_child = 2130903069;
        public static final int splash = 2130903070;
        public static final int stops_nearby_child = 2130903071;
        public static final int trip_list_child = 2130903072;
        public static final int wake_up_child = 2130903073;
        public static final int wakeup_main = 2130903074;
    }

    public static final class menu {
        public static final int menu = 2131230720;
    }

    public static final class raw {
        public static final int xaa = 2131034112;
        public static final int xab = 2131034113;
        public static final int xac = 2131034114;
        public static final int xad = 2131034115;
        public static final int xae = 2131034116;
        public static final int xaf = 2131034117;
        public static final int xag = 2131034118;
        public static final int xah = 2131034119;
        public static final int xai = 2131034120;
    }

    public static final class string {
        public static final int admob_app_ref = 2131099679;
        public static final int advisoryTitle = 2131099666;
        public static final int alertManageTitle = 2131099668;
        public static final int allow = 2131099673;
        public static final int app_name = 2131099648;
        public static final int application_error = 2131099674;
        public static final int buy_button = 2131099677;
        public static final int check_license = 2131099670;
        public static final int checking_license = 2131099671;
        public static final int chooseDestnStop = 2131099669;
        public static final int chooseDestnTitle = 2131099661;
        public static final int chooseLineTitle = 2131099659;
        public static final int chooseStopTitle = 2131099660;
        public static final int dont_allow = 2131099672;
        public static final int favTitle = 2131099667;
        public static final int hello = 2131099649;
        public static final int hmeDestMenu = 2131099655;
        public static final int hmeFavMenu = 2131099654;
        public static final int hmeGuessMenu = 2131099652;
        public static final int hmeLineMenu = 2131099651;
        public static final int hmeNearMeMenu = 2131099653;
        public static final int hmeTitle = 2131099650;
        public static final int lineMap = 2131099656;
        public static final int manageAlert = 2131099657;
        public static final int notifTitle = 2131099664;
        public static final int preferences = 2131099658;
        public static final int quit_button = 2131099678;
        public static final int resultsTitle = 2131099662;
        public static final int tripsInfoTitle = 2131099665;
        public static final int unlicensed_dialog_body = 2131099676;
        public static final int unlicensed_dialog_title = 2131099675;
        public static final int wakeUpTitle = 2131099663;
    }

    public static final class style {
        public static final int advisoryLineStyle = 2131165189;
        public static final int hmeFontStyle = 2131165185;
        public static final int hmeLineSpaceStyle = 2131165190;
        public static final int hmeLineStyle = 2131165188;
        public static final int hmeMenuHozLytStyle = 2131165193;
        public static final int hmeMenuImgStyle = 2131165194;
        public static final int hmeMenuTextStyle = 2131165186;
        public static final int hmeMenuTextStyleNormal = 2131165187;
        public static final int hmeMenuVerticalLytStyle = 2131165191;
        public static final int hmeQikrideLogo = 2131165195;
        public static final int hmeTitleTextStyle = 2131165184;
        public static final int verticalTblStyle = 2131165192;
    }

    public static final class styleable {
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        public static final int com_admob_android_ads_AdView_keywords = 3;
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
        public static final int[] com_admob_android_ads_AdView = {R.attr.backgroundColor, R.attr.primaryTextColor, R.attr.secondaryTextColor, R.attr.keywords, R.attr.refreshInterval};
    }
}
