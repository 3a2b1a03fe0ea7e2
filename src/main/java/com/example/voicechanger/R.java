package com.example.voicechanger;

public final class R {
    public static final class attr {
        private attr() {}
        public static final int middleXLineColor = 2130903637;
        public static final int middleXLineWidth = 2130903638;
        public static final int middleYLineColor = 2130903639;
        public static final int middleYLineHeight = 2130903640;
        public static final int wfColor = 2130904076;
        public static final int wfWidth = 2130904077;
    }

    public static final class color {
        private color() {}
        public static final int black = 2131034152;
        public static final int colorTabTextColor = 2131034166;
        public static final int colorUnTabTextColor = 2131034167;
        public static final int color_191921 = 2131034168;
        public static final int color_222225 = 2131034169;
        public static final int color_4C4E53 = 2131034170;
        public static final int color_666573 = 2131034171;
        public static final int color_6C441E = 2131034172;
        public static final int color_717171 = 2131034173;
        public static final int color_81858D = 2131034174;
        public static final int color_8C643E = 2131034175;
        public static final int color_9D9DA6 = 2131034176;
        public static final int color_9d9da6 = 2131034177;
        public static final int color_EDF6FD = 2131034178;
        public static final int color_F1F8FE = 2131034179;
        public static final int color_e2e3e4 = 2131034180;
        public static final int page_bg = 2131034316;
        public static final int purple_200 = 2131034326;
        public static final int purple_500 = 2131034327;
        public static final int teal_200 = 2131034342;
        public static final int white = 2131034347;
    }

    public static final class dimen {
        private dimen() {}
        public static final int toolbar_height = 2131100063;
    }

    public static final class drawable {
        private drawable() {}
        public static final int dialog_share_bg = 2131165296;
        public static final int ic_volume_1 = 2131165303;
        public static final int ic_volume_10 = 2131165304;
        public static final int ic_volume_11 = 2131165305;
        public static final int ic_volume_12 = 2131165306;
        public static final int ic_volume_13 = 2131165307;
        public static final int ic_volume_2 = 2131165308;
        public static final int ic_volume_3 = 2131165309;
        public static final int ic_volume_4 = 2131165310;
        public static final int ic_volume_5 = 2131165311;
        public static final int ic_volume_6 = 2131165312;
        public static final int ic_volume_7 = 2131165313;
        public static final int ic_volume_8 = 2131165314;
        public static final int ic_volume_9 = 2131165315;
        public static final int level_volumes = 2131165316;
        public static final int seek_bar_drawable = 2131165350;
        public static final int seek_bar_thumb = 2131165351;
        public static final int selector_check = 2131165352;
        public static final int selector_check_xieyi = 2131165353;
        public static final int selector_menu_item_bg_home = 2131165354;
        public static final int selector_radio_home = 2131165355;
        public static final int selector_radio_text_home = 2131165356;
        public static final int shape_blue_border_btn = 2131165357;
        public static final int shape_blue_btn = 2131165358;
        public static final int shape_clear_txt_bg = 2131165359;
        public static final int shape_editbg_login = 2131165360;
        public static final int shape_float_bg1 = 2131165361;
        public static final int shape_float_bg2 = 2131165362;
        public static final int shape_go_openvip_me = 2131165363;
        public static final int shape_hour_bg2 = 2131165364;
        public static final int shape_liji_open_btn = 2131165365;
        public static final int shape_login_btn_bg = 2131165366;
        public static final int shape_pay_check = 2131165367;
        public static final int shape_pay_check2 = 2131165368;
        public static final int shape_pay_checkun = 2131165369;
        public static final int shape_pay_checkun2 = 2131165370;
        public static final int shape_quanyi_bg = 2131165371;
        public static final int shape_quanyi_top_bg = 2131165372;
        public static final int shape_serial_num_bg = 2131165373;
        public static final int shape_share_game = 2131165374;
        public static final int shape_share_qq = 2131165375;
        public static final int shape_share_wechat = 2131165376;
        public static final int shape_switch_bg = 2131165377;
        public static final int shape_switch_wai = 2131165378;
        public static final int shape_tips_bg = 2131165379;
        public static final int shape_tips_bg2 = 2131165380;
        public static final int shape_vip_bg = 2131165381;
        public static final int shape_vip_bottom_pay = 2131165382;
        public static final int shape_vip_dot = 2131165383;
        public static final int shape_vip_hour_bg = 2131165384;
        public static final int shape_vip_info_check_bg = 2131165385;
        public static final int shape_vip_info_default_bg = 2131165386;
        public static final int shape_vip_info_default_bottombg = 2131165387;
        public static final int shape_vip_info_default_bottombg2 = 2131165388;
        public static final int shape_white_12 = 2131165389;
        public static final int shape_white_dp8 = 2131165390;
        public static final int tab_home_page_selector = 2131165391;
        public static final int tab_mine_selector = 2131165392;
        public static final int tab_vip_selector = 2131165393;
    }

    public static final class id {
        private id() {}
        public static final int aiv_loading = 2131230814;
        public static final int bar_visualizer = 2131230846;
        public static final int bottomNavigationView = 2131230854;
        public static final int btn_close = 2131230856;
        public static final int cb_cancel = 2131230859;
        public static final int cb_tongyi = 2131230860;
        public static final int et_phone = 2131230926;
        public static final int et_text = 2131230927;
        public static final int et_verify_code = 2131230928;
        public static final int fl_content_web = 2131230939;
        public static final int fl_coupon = 2131230940;
        public static final int fl_edittext = 2131230941;
        public static final int fragment_container_view = 2131230945;
        public static final int id_toolbar = 2131230963;
        public static final int include_edit = 2131230971;
        public static final int iv1 = 2131230981;
        public static final int iv_back = 2131230982;
        public static final int iv_btn = 2131230983;
        public static final int iv_checked = 2131230984;
        public static final int iv_close = 2131230985;
        public static final int iv_collect = 2131230986;
        public static final int iv_count = 2131230987;
        public static final int iv_head = 2131230988;
        public static final int iv_icon = 2131230989;
        public static final int iv_image = 2131230990;
        public static final int iv_off = 2131230991;
        public static final int iv_open_vip = 2131230992;
        public static final int iv_play = 2131230993;
        public static final int iv_player = 2131230994;
        public static final int iv_share = 2131230995;
        public static final int iv_volumes = 2131230996;
        public static final int linebar_visualizer = 2131231006;
        public static final int ll2 = 2131231009;
        public static final int ll3 = 2131231010;
        public static final int ll_about = 2131231011;
        public static final int ll_alipay = 2131231012;
        public static final int ll_back = 2131231013;
        public static final int ll_bottom = 2131231014;
        public static final int ll_check_update = 2131231015;
        public static final int ll_collect = 2131231016;
        public static final int ll_console = 2131231017;
        public static final int ll_content = 2131231018;
        public static final int ll_exit = 2131231019;
        public static final int ll_go_changer = 2131231020;
        public static final int ll_menu = 2131231021;
        public static final int ll_menu_item1 = 2131231022;
        public static final int ll_menu_item2 = 2131231023;
        public static final int ll_menu_item3 = 2131231024;
        public static final int ll_menu_item4 = 2131231025;
        public static final int ll_microphone = 2131231026;
        public static final int ll_open_vip = 2131231027;
        public static final int ll_other = 2131231028;
        public static final int ll_out = 2131231029;
        public static final int ll_phone_login = 2131231030;
        public static final int ll_play = 2131231031;
        public static final int ll_privacy_policy = 2131231032;
        public static final int ll_qq = 2131231033;
        public static final int ll_recording = 2131231034;
        public static final int ll_recording_btn = 2131231035;
        public static final int ll_reset = 2131231036;
        public static final int ll_save = 2131231037;
        public static final int ll_services = 2131231038;
        public static final int ll_setting = 2131231039;
        public static final int ll_share = 2131231040;
        public static final int ll_share_other = 2131231041;
        public static final int ll_share_qq = 2131231042;
        public static final int ll_share_wechat = 2131231043;
        public static final int ll_shiting = 2131231044;
        public static final int ll_top = 2131231045;
        public static final int ll_user_agreement = 2131231046;
        public static final int ll_vip = 2131231047;
        public static final int ll_vipi_quanyi = 2131231048;
        public static final int ll_voice = 2131231049;
        public static final int ll_wechat = 2131231050;
        public static final int ll_wechat_login = 2131231051;
        public static final int ll_zhuxiao = 2131231052;
        public static final int navigation_home_page = 2131231120;
        public static final int navigation_mine = 2131231121;
        public static final int navigation_vip = 2131231122;
        public static final int pp_view = 2131231155;
        public static final int rb1 = 2131231160;
        public static final int rl_complete_record = 2131231167;
        public static final int rl_go_login = 2131231168;
        public static final int rl_voice_packer_add = 2131231169;
        public static final int rv_collect = 2131231172;
        public static final int rv_collect_float = 2131231173;
        public static final int rv_file_library = 2131231174;
        public static final int rv_item = 2131231175;
        public static final int rv_sound_effects = 2131231176;
        public static final int rv_vip_infos = 2131231177;
        public static final int rv_vip_quanyi = 2131231178;
        public static final int rv_voice_list = 2131231179;
        public static final int rv_voice_package = 2131231180;
        public static final int seek_bar = 2131231201;
        public static final int switch_draw_overlays = 2131231237;
        public static final int tablayout = 2131231239;
        public static final int tv1 = 2131231290;
        public static final int tv2 = 2131231291;
        public static final int tv_agree = 2131231292;
        public static final int tv_beianhao = 2131231293;
        public static final int tv_cancel = 2131231294;
        public static final int tv_clear_text = 2131231295;
        public static final int tv_count = 2131231296;
        public static final int tv_dayprice = 2131231297;
        public static final int tv_disagree = 2131231298;
        public static final int tv_go_login = 2131231299;
        public static final int tv_hour = 2131231300;
        public static final int tv_info_tip = 2131231301;
        public static final int tv_left = 2131231302;
        public static final int tv_login_btn = 2131231303;
        public static final int tv_minutes = 2131231304;
        public static final int tv_name = 2131231305;
        public static final int tv_ok = 2131231306;
        public static final int tv_open = 2131231307;
        public static final int tv_open_vip = 2131231308;
        public static final int tv_orgprice = 2131231309;
        public static final int tv_pay_method = 2131231310;
        public static final int tv_price = 2131231311;
        public static final int tv_qq = 2131231313;
        public static final int tv_recording_tip = 2131231314;
        public static final int tv_right = 2131231315;
        public static final int tv_seconds = 2131231316;
        public static final int tv_shichang = 2131231317;
        public static final int tv_sms_code = 2131231318;
        public static final int tv_text = 2131231319;
        public static final int tv_text_count = 2131231320;
        public static final int tv_time = 2131231321;
        public static final int tv_tips = 2131231322;
        public static final int tv_title = 2131231323;
        public static final int tv_title_text = 2131231324;
        public static final int tv_user_xieyi = 2131231325;
        public static final int tv_xieyi_tip = 2131231326;
        public static final int version = 2131231336;
        public static final int viewPager = 2131231337;
        public static final int vp2 = 2131231344;
    }

    public static final class layout {
        private layout() {}
        public static final int activity_about = 2131427356;
        public static final int activity_changer_player = 2131427357;
        public static final int activity_collect = 2131427358;
        public static final int activity_float_item = 2131427359;
        public static final int activity_login = 2131427360;
        public static final int activity_main = 2131427361;
        public static final int activity_services = 2131427362;
        public static final int activity_setting = 2131427363;
        public static final int activity_splash = 2131427364;
        public static final int activity_tutorial = 2131427366;
        public static final int activity_vip = 2131427367;
        public static final int activity_voice_changer = 2131427368;
        public static final int activity_voice_list = 2131427369;
        public static final int activity_voice_package = 2131427370;
        public static final int activity_web = 2131427371;
        public static final int custom_port_dialog_action_bar = 2131427377;
        public static final int dialog_draw_overlays_open = 2131427393;
        public static final int dialog_guide = 2131427394;
        public static final int dialog_linebar_visualizer = 2131427395;
        public static final int dialog_loading = 2131427396;
        public static final int dialog_privacy_policy = 2131427397;
        public static final int dialog_share = 2131427398;
        public static final int dialog_tips = 2131427399;
        public static final int dialog_wanliu = 2131427400;
        public static final int fragment_file_library = 2131427401;
        public static final int fragment_home = 2131427402;
        public static final int fragment_me = 2131427403;
        public static final int fragment_vip = 2131427404;
        public static final int fragment_vip2 = 2131427405;
        public static final int layout_changer_edittext = 2131427406;
        public static final int layout_on_login_bottom_custom = 2131427407;
        public static final int layout_titlebar = 2131427408;
        public static final int rv_item_collect_float = 2131427458;
        public static final int rv_item_home_audio = 2131427459;
        public static final int rv_item_home_tab = 2131427460;
        public static final int rv_item_sound_effects_txt = 2131427461;
        public static final int rv_item_vip_info = 2131427462;
        public static final int rv_item_vip_privilege = 2131427463;
        public static final int rv_item_voice_package = 2131427464;
        public static final int vp2_item_home = 2131427485;
    }

    public static final class menu {
        private menu() {}
        public static final int bottom_navigation = 2131492864;
    }

    public static final class mipmap {
        private mipmap() {}
        public static final int back_black = 2131558400;
        public static final int ic_checked = 2131558401;
        public static final int ic_chongzhi = 2131558402;
        public static final int ic_close = 2131558403;
        public static final int ic_close2 = 2131558404;
        public static final int ic_default_head = 2131558405;
        public static final int ic_draw_overlays = 2131558406;
        public static final int ic_effects_checked = 2131558407;
        public static final int ic_float_back = 2131558408;
        public static final int ic_float_collect = 2131558409;
        public static final int ic_float_exit = 2131558410;
        public static final int ic_float_microphone = 2131558411;
        public static final int ic_float_pause = 2131558412;
        public static final int ic_float_play = 2131558413;
        public static final int ic_float_setting = 2131558414;
        public static final int ic_go_changer = 2131558415;
        public static final int ic_home_logo = 2131558416;
        public static final int ic_item_effects = 2131558417;
        public static final int ic_item_effects2 = 2131558418;
        public static final int ic_item_effects3 = 2131558419;
        public static final int ic_item_effects4 = 2131558420;
        public static final int ic_item_effects5 = 2131558421;
        public static final int ic_item_effects6 = 2131558422;
        public static final int ic_item_effects7 = 2131558423;
        public static final int ic_item_effects8 = 2131558424;
        public static final int ic_kai = 2131558425;
        public static final int ic_login_phone = 2131558426;
        public static final int ic_login_wechat = 2131558427;
        public static final int ic_maohao = 2131558428;
        public static final int ic_me_item1 = 2131558429;
        public static final int ic_me_item2 = 2131558430;
        public static final int ic_me_item3 = 2131558431;
        public static final int ic_me_item4 = 2131558432;
        public static final int ic_off = 2131558433;
        public static final int ic_openvip_home = 2131558434;
        public static final int ic_overlays_off = 2131558435;
        public static final int ic_pause = 2131558436;
        public static final int ic_pay_alipay = 2131558437;
        public static final int ic_pay_alipay2 = 2131558438;
        public static final int ic_pay_wechat = 2131558439;
        public static final int ic_pay_wechat2 = 2131558440;
        public static final int ic_player = 2131558441;
        public static final int ic_pop2 = 2131558442;
        public static final int ic_radio_check = 2131558443;
        public static final int ic_radio_uncheck = 2131558444;
        public static final int ic_reset = 2131558445;
        public static final int ic_right_gray = 2131558446;
        public static final int ic_right_jin = 2131558447;
        public static final int ic_save_changer = 2131558448;
        public static final int ic_send_changer = 2131558449;
        public static final int ic_share = 2131558450;
        public static final int ic_share_audio = 2131558451;
        public static final int ic_share_collect = 2131558452;
        public static final int ic_share_dialog_close = 2131558453;
        public static final int ic_share_dialog_game = 2131558454;
        public static final int ic_share_dialog_qq = 2131558455;
        public static final int ic_share_dialog_wechat = 2131558456;
        public static final int ic_share_game = 2131558457;
        public static final int ic_share_qq = 2131558458;
        public static final int ic_share_wechat = 2131558459;
        public static final int ic_shichang = 2131558460;
        public static final int ic_shiting = 2131558461;
        public static final int ic_small = 2131558462;
        public static final int ic_splash_logo1 = 2131558463;
        public static final int ic_splash_logo2 = 2131558464;
        public static final int ic_tips = 2131558465;
        public static final int ic_tutorial = 2131558466;
        public static final int ic_tutorial_1 = 2131558467;
        public static final int ic_tutorial_10 = 2131558468;
        public static final int ic_tutorial_11 = 2131558469;
        public static final int ic_tutorial_2 = 2131558470;
        public static final int ic_tutorial_3 = 2131558471;
        public static final int ic_tutorial_4 = 2131558472;
        public static final int ic_tutorial_5 = 2131558473;
        public static final int ic_tutorial_6 = 2131558474;
        public static final int ic_tutorial_7 = 2131558475;
        public static final int ic_tutorial_8 = 2131558476;
        public static final int ic_tutorial_9 = 2131558477;
        public static final int ic_txt_changer = 2131558478;
        public static final int ic_unchecked = 2131558479;
        public static final int ic_uncollect = 2131558480;
        public static final int ic_vip_coupon_bg = 2131558481;
        public static final int ic_vip_item1 = 2131558482;
        public static final int ic_vip_item2 = 2131558483;
        public static final int ic_vip_item3 = 2131558484;
        public static final int ic_vip_item4 = 2131558485;
        public static final int ic_vip_item5 = 2131558486;
        public static final int ic_vip_item6 = 2131558487;
        public static final int ic_vip_item7 = 2131558488;
        public static final int ic_vip_item8 = 2131558489;
        public static final int ic_vip_text = 2131558490;
        public static final int ic_voice_package = 2131558491;
        public static final int ic_wechat_sendmsg = 2131558492;
        public static final int ic_white_microphone = 2131558493;
        public static final int ic_xieyi_check = 2131558494;
        public static final int ic_xieyi_checkun = 2131558495;
        public static final int ic_yuyin_changer = 2131558496;
        public static final int icon = 2131558497;
        public static final int icon_home_page_normal = 2131558498;
        public static final int icon_home_page_press = 2131558499;
        public static final int icon_mine_normal = 2131558500;
        public static final int icon_mine_press = 2131558501;
        public static final int icon_vip_normal = 2131558502;
        public static final int icon_vip_press = 2131558503;
        public static final int vip_bg = 2131558504;
        public static final int vip_bg2 = 2131558505;
    }

    public static final class string {
        private string() {}
        public static final int app_name = 2131689527;
        public static final int beianhao = 2131689540;
        public static final int changer_edit_hint = 2131689547;
        public static final int pay_cancel = 2131689620;
        public static final int pay_fail = 2131689621;
        public static final int pay_success = 2131689622;
        public static final int privacy_policy_text1 = 2131689623;
    }

    public static final class style {
        private style() {}
        public static final int LoadingDialogStyle = 2131755244;
        public static final int PayTheme = 2131755255;
        public static final int SplashTheme = 2131755308;
        public static final int Theme_MyApp = 2131755481;
        public static final int circleImageStyle = 2131755743;
        public static final int cornerImageStyle_10 = 2131755744;
        public static final int navigation_normal_text = 2131755745;
        public static final int navigation_selected_text = 2131755746;
    }

    public static final class styleable {
        private styleable() {}
        public static final int[] WaveFormView = { 2130903637, 2130903638, 2130903639, 2130903640, 2130904076, 2130904077 };
        public static final int WaveFormView_middleXLineColor = 0;
        public static final int WaveFormView_middleXLineWidth = 1;
        public static final int WaveFormView_middleYLineColor = 2;
        public static final int WaveFormView_middleYLineHeight = 3;
        public static final int WaveFormView_wfColor = 4;
        public static final int WaveFormView_wfWidth = 5;
    }

    public static final class xml {
        private xml() {}
        public static final int backup_rules = 2131886080;
        public static final int data_extraction_rules = 2131886081;
        public static final int file_paths = 2131886082;
        public static final int network_security_config = 2131886083;
    }
}
