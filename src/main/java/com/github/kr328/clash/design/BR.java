/*
 * Holds the same 63 name-to-id pairs as the core package's table, 0 through 62, but declares each
 * field as a blank final and assigns it in a static initialiser. Because of that, none of the
 * fields is a compile-time constant, and readers load the value from this class at run time
 * instead of copying the number in. The ids also cannot serve as switch case labels, which is why
 * ActivityBaseListBindingImpl tests them with if and else chains in setVariable and in its change
 * handlers.
 */
package com.github.kr328.clash.design;

public class BR {
  /**
   * Has no initialiser here; the static block below gives it its one required assignment.
   */
  public static final int _all;

  public static final int account_ProgressValue;

  public static final int account_blance;

  public static final int account_email;

  public static final int account_expiryhint;

  public static final int account_expiryhint_color;

  public static final int account_planname;

  public static final int account_plantime;

  public static final int account_planuseinfo;

  public static final int account_traffichint;

  public static final int account_traffichint_color;

  public static final int account_yongjin;

  public static final int app;

  public static final int appInfo;

  public static final int clashRunning;

  public static final int clicked;

  public static final int colorClashStarted;

  public static final int colorClashStopped;

  public static final int configorder_plan_fee_amount;

  public static final int configorder_planamount;

  public static final int configorder_planname;

  public static final int configorder_planname2;

  public static final int configorder_plantransfer;

  public static final int configorder_plantype;

  public static final int configorder_plantype2;

  public static final int configorder_timer;

  public static final int configorder_tradeno;

  public static final int configurationEditable;

  public static final int currentInBase;

  public static final int currentInBaseDir;

  public static final int currentTime;

  public static final int downloadseed;

  public static final int file;

  public static final int forwarded;

  public static final int hasProviders;

  public static final int insets;

  public static final int invite_bili;

  public static final int invite_querenzhong;

  public static final int invite_zhucenum;

  public static final int invite_zhucenumleiji;

  public static final int master;

  public static final int menu;

  public static final int message;

  public static final int mode;

  public static final int more;

  public static final int open;

  public static final int processing;

  public static final int profile;

  public static final int profileName;

  public static final int provider;

  public static final int selected;

  public static final int selectmodeName;

  public static final int selectnodeName;

  public static final int self;

  public static final int state;

  public static final int streaming;

  public static final int surface;

  public static final int update;

  public static final int updatedAt;

  public static final int updating;

  public static final int uploadedseed;

  public static final int value;

  public static final int versionName;

  static {
    // Runs once, in this order, when BR is first initialised; ActivityBaseListBindingImpl reads
    // _all (0), insets (35), self (53) and surface (56) from this table.
    _all = 0;

    account_ProgressValue = 1;

    account_blance = 2;

    account_email = 3;

    account_expiryhint = 4;

    account_expiryhint_color = 5;

    account_planname = 6;

    account_plantime = 7;

    account_planuseinfo = 8;

    account_traffichint = 9;

    account_traffichint_color = 10;

    account_yongjin = 11;

    app = 12;

    appInfo = 13;

    clashRunning = 14;

    clicked = 15;

    colorClashStarted = 16;

    colorClashStopped = 17;

    configorder_plan_fee_amount = 18;

    configorder_planamount = 19;

    configorder_planname = 20;

    configorder_planname2 = 21;

    configorder_plantransfer = 22;

    configorder_plantype = 23;

    configorder_plantype2 = 24;

    configorder_timer = 25;

    configorder_tradeno = 26;

    configurationEditable = 27;

    currentInBase = 28;

    currentInBaseDir = 29;

    currentTime = 30;

    downloadseed = 31;

    file = 32;

    forwarded = 33;

    hasProviders = 34;

    // onChangeSelfSurface turns a notification with this id into dirty bit 0x8, which leads to the
    // root padding being recomputed.
    insets = 35;

    invite_bili = 36;

    invite_querenzhong = 37;

    invite_zhucenum = 38;

    invite_zhucenumleiji = 39;

    master = 40;

    menu = 41;

    message = 42;

    mode = 43;

    more = 44;

    open = 45;

    processing = 46;

    profile = 47;

    profileName = 48;

    provider = 49;

    selected = 50;

    selectmodeName = 51;

    selectnodeName = 52;

    // setVariable in ActivityBaseListBindingImpl routes this id to setSelf.
    self = 53;

    state = 54;

    streaming = 55;

    // setVariable in ActivityBaseListBindingImpl routes this id to setSurface.
    surface = 56;

    update = 57;

    updatedAt = 58;

    updating = 59;

    uploadedseed = 60;

    value = 61;

    versionName = 62;
  }
}
