package beldeno.app.tabdeel;

public final class R {
  private R() {}

  public static final class array {
    public static final int com_google_android_gms_fonts_certs = 2130903040;

    public static final int com_google_android_gms_fonts_certs_dev = 2130903041;

    public static final int com_google_android_gms_fonts_certs_prod = 2130903042;

    public static final int preloaded_fonts = 2130903043;

    private array() {}
  }

  public static final class color {
    public static final int black = 2131099681;

    public static final int color_blue = 2131099700;

    public static final int color_grey = 2131099701;

    public static final int color_them = 2131099702;

    public static final int ic_borrow_background = 2131099762;

    public static final int ic_launcher_background = 2131099763;

    public static final int purple_200 = 2131100428;

    public static final int purple_500 = 2131100429;

    public static final int purple_700 = 2131100430;

    public static final int teal_200 = 2131100443;

    public static final int teal_700 = 2131100444;

    public static final int white = 2131100449;

    private color() {}
  }

  public static final class drawable {
    public static final int add_square_svgrepo_com = 2131230840;

    public static final int background_con2 = 2131230845;

    public static final int baseline_add_24 = 2131230846;

    public static final int baseline_add_photo_alternate_24 = 2131230847;

    public static final int baseline_arrow_forward_ios_24 = 2131230848;

    public static final int baseline_arrow_right_alt_24 = 2131230849;

    public static final int baseline_autorenew_24 = 2131230850;

    public static final int baseline_broken_image_24 = 2131230851;

    public static final int baseline_camera_alt_24 = 2131230852;

    public static final int baseline_cancel_24 = 2131230853;

    public static final int baseline_change_circle_24 = 2131230854;

    public static final int baseline_check_24 = 2131230855;

    public static final int baseline_check_circle_24 = 2131230856;

    public static final int baseline_delete_24 = 2131230857;

    public static final int baseline_edit_24 = 2131230858;

    public static final int baseline_edit_location_24 = 2131230859;

    public static final int baseline_groups_24 = 2131230860;

    public static final int baseline_image_24 = 2131230861;

    public static final int baseline_logout_24 = 2131230862;

    public static final int baseline_message_24 = 2131230863;

    public static final int baseline_more_vert_24 = 2131230864;

    public static final int baseline_person_pin_24 = 2131230865;

    public static final int baseline_send_24 = 2131230866;

    public static final int baseline_shopping_bag_24 = 2131230867;

    public static final int baseline_signout_24 = 2131230868;

    public static final int baseline_star_outline_24 = 2131230869;

    public static final int baseline_warning_24 = 2131230870;

    public static final int black_more_curved_background = 2131230871;

    public static final int blue_curved_background = 2131230872;

    public static final int blue_more_curved_background = 2131230873;

    public static final int button_black_round_bg = 2131230882;

    public static final int chat_round_svgrepo_com = 2131230883;

    public static final int curved_upper_white_background = 2131230903;

    public static final int curved_white_background = 2131230904;

    public static final int gps_svgrepo_com = 2131230912;

    public static final int home_5_svgrepo_com = 2131230913;

    public static final int ic_borrow_background = 2131230915;

    public static final int ic_golden_star = 2131230924;

    public static final int ic_launcher_background = 2131230926;

    public static final int ic_launcher_foreground = 2131230927;

    public static final int location_svgrepo_com = 2131230940;

    public static final int location_svgrepo_com__1_ = 2131230941;

    public static final int my_message_bg = 2131231000;

    public static final int on_boarding_button_bg = 2131231015;

    public static final int outline_close_24 = 2131231016;

    public static final int outline_featured_play_list_24 = 2131231017;

    public static final int outline_location_on_24 = 2131231018;

    public static final int outline_person_outline_24 = 2131231019;

    public static final int outline_report_24 = 2131231020;

    public static final int profile_icon = 2131231021;

    public static final int profile_svgrepo_com__1_ = 2131231022;

    public static final int round_corners_40 = 2131231023;

    public static final int round_corners_light_grey = 2131231024;

    public static final int round_star_outline_24 = 2131231025;

    private drawable() {}
  }

  public static final class font {
    public static final int roboto = 2131296256;

    public static final int roboto_black = 2131296257;

    public static final int rouge_script = 2131296258;

    private font() {}
  }

  public static final class id {
    public static final int action_addProductFragment_to_homeFragment = 2131361843;

    public static final int action_addProductFragment_to_mainFragment = 2131361844;

    public static final int action_addProductFragment_to_myProducts = 2131361845;

    public static final int action_chatListFragment_to_chatFragment = 2131361853;

    public static final int action_fetchingUserFragment_to_homeFragment = 2131361857;

    public static final int action_fetchingUserFragment_to_mainFragment = 2131361858;

    public static final int action_mainFragment_to_addProductFragment = 2131361860;

    public static final int action_mainFragment_to_matchFragment = 2131361861;

    public static final int action_mainFragment_to_superLikeLimitReachedDialog = 2131361862;

    public static final int action_matchFragment_to_chatListFragment = 2131361863;

    public static final int action_myProducts_to_addProductFragment = 2131361869;

    public static final int action_myProducts_to_productDetailsFragment = 2131361870;

    public static final int addProductFragment = 2131361875;

    public static final int base_nav = 2131361898;

    public static final int borrowLine = 2131361904;

    public static final int cardLayout = 2131361919;

    public static final int chatFragment = 2131361929;

    public static final int chatListFragment = 2131361930;

    public static final int dummyImage = 2131361990;

    public static final int exchangeProductsLayout = 2131362005;

    public static final int fetchingUserFragment = 2131362010;

    public static final int fragmentAddBorrowRequestEditTextRequest = 2131362024;

    public static final int fragmentAddBorrowRequestSubmit = 2131362025;

    public static final int fragmentAddProductAddImage = 2131362026;

    public static final int fragmentAddProductDescription = 2131362027;

    public static final int fragmentAddProductEditTextPrice = 2131362028;

    public static final int fragmentAddProductEditTextTitle = 2131362029;

    public static final int fragmentAddProductProgressBar = 2131362030;

    public static final int fragmentAddProductTextViewAddProduct = 2131362031;

    public static final int fragmentBorrowAddButton = 2131362032;

    public static final int fragmentBorrowProgressBar = 2131362033;

    public static final int fragmentBorrowRecyclerview = 2131362034;

    public static final int fragmentBorrowTopBar = 2131362035;

    public static final int fragmentChatEditTextMessage = 2131362036;

    public static final int fragmentChatMyProduct = 2131362037;

    public static final int fragmentChatOtherProduct = 2131362038;

    public static final int fragmentChatRecyclerView = 2131362039;

    public static final int fragmentChatSendMessageButton = 2131362040;

    public static final int fragmentChatToolbar = 2131362041;

    public static final int fragmentChatUserName = 2131362042;

    public static final int fragmentFetchingUserProgressBar = 2131362043;

    public static final int fragmentForgotPasswordEditTextEmail = 2131362044;

    public static final int fragmentForgotPasswordLoginButton = 2131362045;

    public static final int fragmentForgotPasswordProceedButton = 2131362046;

    public static final int fragmentForgotPasswordProgressBar = 2131362047;

    public static final int fragmentHomeAddProduct = 2131362048;

    public static final int fragmentHomeBottomContainer = 2131362049;

    public static final int fragmentHomeLeftSwipe = 2131362050;

    public static final int fragmentHomeOwnProductsAdapterRecyclerView = 2131362051;

    public static final int fragmentHomeProgressBar = 2131362052;

    public static final int fragmentHomeRightSwipe = 2131362053;

    public static final int fragmentHomeSuperLike = 2131362054;

    public static final int fragmentHomeSuperLikeCount = 2131362055;

    public static final int fragmentHomeSwipeView = 2131362056;

    public static final int fragmentHomeUpperContainer = 2131362057;

    public static final int fragmentHomeUserName = 2131362058;

    public static final int fragmentLoginEditTextEmail = 2131362059;

    public static final int fragmentLoginEditTextPassword = 2131362060;

    public static final int fragmentLoginForgotPasswordButton = 2131362061;

    public static final int fragmentLoginProceedButton = 2131362062;

    public static final int fragmentLoginProgressBar = 2131362063;

    public static final int fragmentLoginTextViewSignup = 2131362064;

    public static final int fragmentMapView = 2131362065;

    public static final int fragmentMapsLocationIcon = 2131362066;

    public static final int fragmentMapsProceedButton = 2131362067;

    public static final int fragmentMapsProgressBar = 2131362068;

    public static final int fragmentMatchDetailsLayout = 2131362069;

    public static final int fragmentMatchKeepSwiping = 2131362070;

    public static final int fragmentMatchProgressBar = 2131362071;

    public static final int fragmentMatchSendMessage = 2131362072;

    public static final int fragmentMatchTextOfMatching = 2131362073;

    public static final int fragmentProfileEditLocationLayout = 2131362074;

    public static final int fragmentProfileEditPicture = 2131362075;

    public static final int fragmentProfileEmailCardView = 2131362076;

    public static final int fragmentProfileEmailTextView = 2131362077;

    public static final int fragmentProfileImageView = 2131362078;

    public static final int fragmentProfileLocationCardView = 2131362079;

    public static final int fragmentProfileLocationTextView = 2131362080;

    public static final int fragmentProfileLogoutButton = 2131362081;

    public static final int fragmentProfileName = 2131362082;

    public static final int fragmentProfileProgressBar = 2131362083;

    public static final int fragmentRegisterEditTextEmail = 2131362084;

    public static final int fragmentRegisterEditTextPassword = 2131362085;

    public static final int fragmentRegisterEditTextUserName = 2131362086;

    public static final int fragmentRegisterProceedImageView = 2131362087;

    public static final int fragmentRegisterProgressBar = 2131362088;

    public static final int fragmentRegisterReferralCodeEditText = 2131362089;

    public static final int fragmentRegisterReferralCodeTextView = 2131362090;

    public static final int fragmentRegisterSignInButton = 2131362091;

    public static final int imageViewCard = 2131362119;

    public static final int imageViewSelected = 2131362120;

    public static final int layoutBorrowItemConnect = 2131362135;

    public static final int layoutBorrowItemTextViewTitle = 2131362136;

    public static final int layoutChatItemMyMessage = 2131362137;

    public static final int layoutChatItemMyMessageLayout = 2131362138;

    public static final int layoutChatItemMyMessageTimeStamp = 2131362139;

    public static final int layoutChatItemUserMessage = 2131362140;

    public static final int layoutChatItemUserMessageLayout = 2131362141;

    public static final int layoutChatItemUserMessageTimeStamp = 2131362142;

    public static final int layoutOwnItemsProductImage = 2131362143;

    public static final int layoutOwnItemsTextViewTitle = 2131362144;

    public static final int layoutProductItemImageView = 2131362145;

    public static final int layoutProductItemPrice = 2131362146;

    public static final int layoutProductItemProductDescription = 2131362147;

    public static final int layoutProductItemProductName = 2131362148;

    public static final int layoutProductItemUserImage = 2131362149;

    public static final int layoutProductItemUserLocation = 2131362150;

    public static final int layoutProductItemUserName = 2131362151;

    public static final int mainFragment = 2131362164;

    public static final int map = 2131362165;

    public static final int matchFragment = 2131362169;

    public static final int myImageView = 2131362227;

    public static final int myProducts = 2131362228;

    public static final int ownView = 2131362269;

    public static final int productDetailsFragment = 2131362286;

    public static final int profileCardView = 2131362287;

    public static final int profileFragment = 2131362288;

    public static final int superLikeLimitReachedDialog = 2131362366;

    public static final int txtEmail = 2131362418;

    public static final int txtFetchingUser = 2131362419;

    public static final int txtITsMatch = 2131362420;

    public static final int txtTitle = 2131362421;

    public static final int txtdesc = 2131362422;

    public static final int userCardView = 2131362428;

    public static final int userNameLayout = 2131362429;

    public static final int usersImageView = 2131362430;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main = 2131558428;

    public static final int custom_dialog_layout = 2131558435;

    public static final int fragment_add_borrow_reques = 2131558451;

    public static final int fragment_add_product = 2131558452;

    public static final int fragment_borrow = 2131558453;

    public static final int fragment_chat = 2131558454;

    public static final int fragment_chat_list = 2131558455;

    public static final int fragment_fetching_user = 2131558456;

    public static final int fragment_forgot_password = 2131558457;

    public static final int fragment_home = 2131558458;

    public static final int fragment_intro = 2131558459;

    public static final int fragment_login = 2131558460;

    public static final int fragment_maps = 2131558461;

    public static final int fragment_match = 2131558462;

    public static final int fragment_my_products = 2131558463;

    public static final int fragment_product_details = 2131558464;

    public static final int fragment_profile = 2131558465;

    public static final int fragment_register = 2131558466;

    public static final int fragment_select_image = 2131558467;

    public static final int fragment_super_like_limit_reached_dialog = 2131558468;

    public static final int layout_borro_item = 2131558471;

    public static final int layout_chat_item = 2131558472;

    public static final int layout_on_boarding_item = 2131558473;

    public static final int layout_own_items_adapter = 2131558474;

    public static final int layout_product_item = 2131558475;

    private layout() {}
  }

  public static final class menu {
    public static final int nav_menu = 2131689472;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131755008;

    public static final int ic_launcher_foreground = 2131755009;

    public static final int ic_launcher_round = 2131755010;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int base_nav = 2131820544;

    private navigation() {}
  }

  public static final class string {
    public static final int app_name = 2132017182;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2132017203;

    public static final int default_web_client_id = 2132017225;

    public static final int gcm_defaultSenderId = 2132017237;

    public static final int google_api_key = 2132017238;

    public static final int google_app_id = 2132017239;

    public static final int google_crash_reporting_api_key = 2132017240;

    public static final int google_maps_api_key = 2132017241;

    public static final int google_storage_bucket = 2132017242;

    public static final int hello_blank_fragment = 2132017243;

    public static final int project_id = 2132017414;

    public static final int title_activity_auth = 2132017430;

    public static final int title_activity_maps = 2132017431;

    public static final int title_activity_new_main = 2132017432;

    public static final int title_activity_permission = 2132017433;

    private string() {}
  }

  public static final class style {
    public static final int Theme_Tabdeel = 2132083320;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 2132213760;

    public static final int data_extraction_rules = 2132213761;

    public static final int paths = 2132213764;

    private xml() {}
  }
}
