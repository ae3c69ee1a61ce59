package com.solredex;

public final class R {
  private R() {}

  public static final class color {
    public static int splashBackground = 2131100585;
    public static int splashBackgroundDark = 2131100586;
    public static int white = 2131100628;
    private color() {}
  }

  public static final class drawable {
    public static int app_images_errors_accessdeniedmodal = 2131230844;
    public static int app_images_errors_accountwasdeletedsuccess = 2131230845;
    public static int app_images_errors_accountwasunlockedsuccess = 2131230846;
    public static int app_images_errors_alreadyregistered = 2131230847;
    public static int app_images_errors_appleauthcencelled = 2131230848;
    public static int app_images_errors_appleautherror = 2131230849;
    public static int app_images_errors_autherror = 2131230850;
    public static int app_images_errors_authtoask = 2131230851;
    public static int app_images_errors_authtosendquestions = 2131230852;
    public static int app_images_errors_authtosendreviews = 2131230853;
    public static int app_images_errors_badsmscode = 2131230854;
    public static int app_images_errors_choosecityfirst = 2131230855;
    public static int app_images_errors_choosedeliverytypefirst = 2131230856;
    public static int app_images_errors_choosesizetoaddtocart = 2131230857;
    public static int app_images_errors_commentsaddquestion = 2131230858;
    public static int app_images_errors_entersmscode = 2131230859;
    public static int app_images_errors_facebooklogincancelled = 2131230860;
    public static int app_images_errors_googlelogincancelled = 2131230861;
    public static int app_images_errors_itemalreadyincart = 2131230862;
    public static int app_images_errors_loginerror = 2131230863;
    public static int app_images_errors_no_internet = 2131230864;
    public static int app_images_errors_paymenterror = 2131230865;
    public static int app_images_errors_pleasechoosesize = 2131230866;
    public static int app_images_errors_sizenotavailable = 2131230867;
    public static int app_images_errors_smsalreadysend = 2131230868;
    public static int app_images_errors_somethingwentwrong2 = 2131230869;
    public static int app_images_errors_thisnumberusedindisabled = 2131230870;
    public static int app_images_errors_tomanyattemptsforip = 2131230871;
    public static int app_images_errors_tomanyattemptsfornumber = 2131230872;
    public static int app_images_errors_usernotfound = 2131230873;
    public static int app_images_icons_bluejeans = 2131230874;
    public static int app_images_icons_bluejeans2 = 2131230875;
    public static int app_images_icons_categories_anoraks = 2131230876;
    public static int app_images_icons_categories_boys_girls_parkas_autumn_spring = 2131230877;
    public static int app_images_icons_categories_boys_girls_sport_suits = 2131230878;
    public static int app_images_icons_categories_boys_girls_waist_bag = 2131230879;
    public static int app_images_icons_categories_boys_shoulder_bags = 2131230880;
    public static int app_images_icons_categories_boys_summer_sets = 2131230881;
    public static int app_images_icons_categories_girls_summer_sets = 2131230882;
    public static int app_images_icons_categories_girls_swimwear = 2131230883;
    public static int app_images_icons_categories_winter_parkas = 2131230884;
    public static int app_images_icons_closeoutline = 2131230885;
    public static int app_images_icons_google = 2131230886;
    public static int app_images_icons_justinpost = 2131230887;
    public static int app_images_icons_logoicon = 2131230888;
    public static int app_images_icons_promocodebanner = 2131230889;
    public static int app_images_icons_redteeshirt = 2131230890;
    public static int app_images_icons_ruflagicon = 2131230891;
    public static int app_images_icons_snakecontrolsarrow = 2131230892;
    public static int app_images_icons_snakehead = 2131230893;
    public static int app_images_icons_snakescandy = 2131230894;
    public static int app_images_icons_snakesquare = 2131230895;
    public static int app_images_icons_successful = 2131230896;
    public static int app_images_icons_uaflagicon = 2131230897;
    public static int app_images_img_arrowup = 2131230898;
    public static int app_images_img_bannerplaceholder = 2131230899;
    public static int app_images_img_bannerstaffinfo = 2131230900;
    public static int app_images_img_bannerstaffinfo2 = 2131230901;
    public static int app_images_img_cart = 2131230902;
    public static int app_images_img_chatuserq = 2131230903;
    public static int app_images_img_dialogbox = 2131230904;
    public static int app_images_img_dots = 2131230905;
    public static int app_images_img_email = 2131230906;
    public static int app_images_img_facebook = 2131230907;
    public static int app_images_img_favoriteslogo = 2131230908;
    public static int app_images_img_fondylogo = 2131230909;
    public static int app_images_img_gamesnake = 2131230910;
    public static int app_images_img_gametictactoe = 2131230911;
    public static int app_images_img_googleplay = 2131230912;
    public static int app_images_img_harticon = 2131230913;
    public static int app_images_img_info = 2131230914;
    public static int app_images_img_letsplayagamebackground = 2131230915;
    public static int app_images_img_logo = 2131230916;
    public static int app_images_img_logostaffgray = 2131230917;
    public static int app_images_img_logostaffwhite = 2131230918;
    public static int app_images_img_marcel = 2131230919;
    public static int app_images_img_marcelhead = 2131230920;
    public static int app_images_img_nochat = 2131230921;
    public static int app_images_img_noconnectionlogo = 2131230922;
    public static int app_images_img_noproducticon = 2131230923;
    public static int app_images_img_novapaylogo = 2131230924;
    public static int app_images_img_referral = 2131230925;
    public static int app_images_img_size = 2131230926;
    public static int app_images_img_stuffplaceholder = 2131230927;
    public static int app_images_img_successicon = 2131230928;
    public static int app_images_img_susreview = 2131230929;
    public static int app_images_img_telegram = 2131230930;
    public static int app_images_img_upapp = 2131230931;
    public static int app_images_img_viber = 2131230932;
    public static int app_images_img_videoloder = 2131230933;
    public static int app_images_img_wayforpaylogo = 2131230934;
    public static int cup = 2131230989;
    public static int cup_black = 2131230990;
    public static int cup_star_white = 2131230991;
    public static int cup_white = 2131230992;
    public static int gamehud_score = 2131231079;
    public static int heart = 2131231082;
    public static int heart_white = 2131231083;
    public static int hero_1 = 2131231084;
    public static int hero_10 = 2131231085;
    public static int hero_11 = 2131231086;
    public static int hero_12 = 2131231087;
    public static int hero_13 = 2131231088;
    public static int hero_14 = 2131231089;
    public static int hero_15 = 2131231090;
    public static int hero_2 = 2131231091;
    public static int hero_3 = 2131231092;
    public static int hero_4 = 2131231093;
    public static int hero_5 = 2131231094;
    public static int hero_6 = 2131231095;
    public static int hero_7 = 2131231096;
    public static int hero_8 = 2131231097;
    public static int hero_9 = 2131231098;
    public static int ic_account = 2131231099;
    public static int ic_account_qa = 2131231100;
    public static int ic_cart = 2131231108;
    public static int ic_cart_qa = 2131231109;
    public static int ic_chat = 2131231110;
    public static int ic_chat_qa = 2131231111;
    public static int ic_heart = 2131231114;
    public static int ic_heart_qa = 2131231115;
    public static int ic_launcher = 2131231117;
    public static int launch_logo = 2131231128;
    public static int launch_screen = 2131231129;
    public static int launch_screen_bitmap = 2131231130;
    public static int launch_screen_night = 2131231131;
    public static int marcel_head = 2131231143;
    public static int node_modules_reactnativeratings_dist_images_airbnbstar = 2131231277;
    public static int node_modules_reactnativeratings_dist_images_airbnbstarselected = 2131231278;
    public static int node_modules_reactnativeratings_dist_images_bell = 2131231279;
    public static int node_modules_reactnativeratings_dist_images_heart = 2131231280;
    public static int node_modules_reactnativeratings_dist_images_rocket = 2131231281;
    public static int node_modules_reactnativeratings_dist_images_star = 2131231282;
    public static int node_modules_reactnavigation_elements_src_assets_backicon = 2131231283;
    public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 2131231284;
    public static int platform_long_1 = 2131231302;
    public static int platform_long_2 = 2131231303;
    public static int platform_long_3 = 2131231304;
    public static int platform_long_4 = 2131231305;
    public static int platform_long_5 = 2131231306;
    public static int platform_short_1 = 2131231307;
    public static int platform_short_2 = 2131231308;
    public static int platform_short_3 = 2131231309;
    public static int platform_short_4 = 2131231310;
    public static int platform_short_5 = 2131231311;
    public static int platform_short_6 = 2131231312;
    public static int platform_short_7 = 2131231313;
    public static int platform_short_8 = 2131231314;
    public static int quick_actions = 2131231315;
    private drawable() {}
  }

  public static final class integer {
    public static int com_vk_sdk_AppId = 2131427333;
    public static int react_native_dev_server_port = 2131427398;
    private integer() {}
  }

  public static final class mipmap {
    public static int ic_launcher1 = 2131755008;
    public static int ic_launcher1_round = 2131755009;
    public static int ic_launcher2 = 2131755010;
    public static int ic_launcher2_round = 2131755011;
    public static int ic_launcher_foreground = 2131755012;
    public static int ic_notification = 2131755013;
    private mipmap() {}
  }

  public static final class raw {
    public static int keep = 2131886082;
    private raw() {}
  }

  public static final class string {
    public static int app_name = 2131951645;
    public static int com_crashlytics_android_build_id = 2131951695;
    public static int default_notification_channel_id = 2131951739;
    public static int default_web_client_id = 2131951741;
    public static int facebook_app_id = 2131951823;
    public static int facebook_client_token = 2131951824;
    public static int firebase_database_url = 2131951829;
    public static int gcm_defaultSenderId = 2131951830;
    public static int google_api_key = 2131951831;
    public static int google_app_id = 2131951832;
    public static int google_crash_reporting_api_key = 2131951833;
    public static int google_storage_bucket = 2131951834;
    public static int project_id = 2131951975;
    public static int react_native_dev_server_ip = 2131951977;
    private string() {}
  }

  public static final class style {
    public static int AppTheme = 2132017165;
    public static int QuickActions = 2132017531;
    private style() {}
  }

  public static final class xml {
    public static int ad_services_config = 2132148224;
    private xml() {}
  }
}
