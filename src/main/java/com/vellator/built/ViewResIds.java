/*
 * View resource identifiers kept as compile-time int constants, which the compiler inlines into
 * the classes that read them, so a changed value reaches only code rebuilt against it. Fields are
 * ordered roughly by name, not by value, and the values are spread with gaps.
 */
package com.vellator.built;

public final class ViewResIds {
  public static final int accountName = 0x7f0a0102;

  public static final int book_now = 0x7f0a0026;

  /**
   * The seven brivodor_ entries take consecutive values 0x7f0a002d to 0x7f0a0033.
   */
  public static final int brivodor_both = 0x7f0a002d;

  public static final int brivodor_disabled = 0x7f0a002e;

  public static final int brivodor_manualOnly = 0x7f0a002f;

  public static final int brivodor_pullDownFromTop = 0x7f0a0030;

  public static final int brivodor_pullFromEnd = 0x7f0a0031;

  public static final int brivodor_pullFromStart = 0x7f0a0032;

  public static final int brivodor_pullUpFromBottom = 0x7f0a0033;

  /**
   * buttonBack and buttonSearch are adjacent at 0x7f0a00f9 and 0x7f0a00fa, next to
   * closeSearchImage, searchKey and searchImage at 0x7f0a00fb to 0x7f0a00fd.
   */
  public static final int buttonBack = 0x7f0a00f9;

  public static final int buttonSearch = 0x7f0a00fa;

  /**
   * buyButton, selectionDetails, match_parent, book_now, buy_now and buy_with_google occupy
   * 0x7f0a0023 to 0x7f0a0028.
   */
  public static final int buyButton = 0x7f0a0023;

  public static final int buy_now = 0x7f0a0027;

  public static final int buy_with_google = 0x7f0a0028;

  /**
   * The photo and gallery choices take 0x7f0a00da to 0x7f0a00de, with rowtext following at
   * 0x7f0a00df.
   */
  public static final int capture_video = 0x7f0a00dd;

  public static final int change_photo_dialog = 0x7f0a00da;

  public static final int choose_frmgallery = 0x7f0a00db;

  public static final int choose_library = 0x7f0a00de;

  public static final int classic = 0x7f0a002a;

  public static final int click_pic = 0x7f0a00dc;

  public static final int closeLogo = 0x7f0a00e5;

  public static final int closeLogoSignUp = 0x7f0a00ff;

  public static final int closeSearchImage = 0x7f0a00fb;

  public static final int emailEditViewSignUp2 = 0x7f0a0103;

  public static final int emailSignUp = 0x7f0a00e9;

  public static final int fl_inner = 0x7f0a00f3;

  public static final int flip = 0x7f0a0034;

  /**
   * footerLodinglabel (0x7f0a0108) and footerLoding (0x7f0a0109) precede relativeBlog,
   * listviewContainer, noComment and the two list views, which end the range at 0x7f0a010e.
   */
  public static final int footerLoding = 0x7f0a0109;

  public static final int footerLodinglabel = 0x7f0a0108;

  public static final int forgotpasswordImageView = 0x7f0a00f2;

  public static final int googleInfo = 0x7f0a00ec;

  public static final int googleTwitterButtonContainer = 0x7f0a00ed;

  public static final int grayscale = 0x7f0a002b;

  /**
   * holo_dark, holo_light, production, sandbox and strict_sandbox run from 0x7f0a001e to
   * 0x7f0a0022.
   */
  public static final int holo_dark = 0x7f0a001e;

  public static final int holo_light = 0x7f0a001f;

  /**
   * hybrid, normal, satellite and terrain are 0x7f0a000d to 0x7f0a0010, with none just before them
   * at 0x7f0a000c.
   */
  public static final int hybrid = 0x7f0a000d;

  public static final int idContainer = 0x7f0a0101;

  public static final int imageViewLogo = 0x7f0a00e6;

  public static final int linear = 0x7f0a00e4;

  public static final int list_choose_filename_container = 0x7f0a00e0;

  public static final int listviewContainer = 0x7f0a010b;

  public static final int logInWithGoogle = 0x7f0a00ee;

  public static final int logInWithTwitter = 0x7f0a00ef;

  /**
   * Values 0x7f0a00e1 through 0x7f0a00f2 form one consecutive run spread across the list, from
   * loginStatus to forgotpasswordImageView.
   */
  public static final int loginStatus = 0x7f0a00e1;

  public static final int loginStatusMessage = 0x7f0a00e2;

  public static final int loginForm = 0x7f0a00e3;

  public static final int loginInButton = 0x7f0a00eb;

  public static final int match_parent = 0x7f0a0025;

  public static final int monochrome = 0x7f0a002c;

  public static final int normal = 0x7f0a000e;

  public static final int noComment = 0x7f0a010c;

  public static final int password = 0x7f0a00ea;

  public static final int passwordSignUp = 0x7f0a0104;

  public static final int production = 0x7f0a0020;

  public static final int pullToRefreshListView = 0x7f0a010d;

  public static final int pullToRefreshSearchListView = 0x7f0a010e;

  /**
   * The pull_to_refresh_ entries take 0x7f0a00f4 to 0x7f0a00f7, right after fl_inner at
   * 0x7f0a00f3; text is 0x7f0a00f6 and sub text is 0x7f0a00f7.
   */
  public static final int pull_to_refresh_image = 0x7f0a00f4;

  public static final int pull_to_refresh_progress = 0x7f0a00f5;

  public static final int pull_to_refresh_sub_text = 0x7f0a00f7;

  public static final int pull_to_refresh_text = 0x7f0a00f6;

  public static final int relativeBlog = 0x7f0a010a;

  public static final int retypePassword = 0x7f0a0105;

  public static final int rotate = 0x7f0a0035;

  public static final int rowtext = 0x7f0a00df;

  public static final int sandbox = 0x7f0a0021;

  public static final int satellite = 0x7f0a000f;

  public static final int none = 0x7f0a000c;

  public static final int searchImage = 0x7f0a00fd;

  public static final int searchKey = 0x7f0a00fc;

  public static final int serachlayout = 0x7f0a00f8;

  public static final int selectionDetails = 0x7f0a0024;

  public static final int signMeUpButton = 0x7f0a0106;

  public static final int signUpButton = 0x7f0a00f1;

  public static final int signUpEditTextContainer = 0x7f0a00e8;

  public static final int signUpImageViewLogo = 0x7f0a0100;

  public static final int signUpInfo = 0x7f0a00f0;

  /**
   * The sign-up run continues from signupForm at 0x7f0a00fe through twitter_login_web_view at
   * 0x7f0a0107.
   */
  public static final int signupForm = 0x7f0a00fe;

  public static final int strict_sandbox = 0x7f0a0022;

  public static final int terrain = 0x7f0a0010;

  public static final int tenant = 0x7f0a00e7;

  public static final int twitter_login_web_view = 0x7f0a0107;

  public static final int wrap_content = 0x7f0a0019;
}
