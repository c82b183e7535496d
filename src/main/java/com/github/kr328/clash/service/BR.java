/*
 * Gives each named property a distinct int id, with 63 constants running from 0 to 62 without
 * gaps, listed in name order. Because each is a static final int set from a literal, each is a
 * constant expression, so it can be used as a switch case label or compared with ==.
 */
package com.github.kr328.clash.service;

public class BR {
  /**
   * _all takes id 0 and comes before every named property, so the named properties start at 1.
   */
  public static final int _all = 0;

  public static final int account_ProgressValue = 1;

  public static final int account_blance = 2;

  public static final int account_email = 3;

  public static final int account_expiryhint = 4;

  public static final int account_expiryhint_color = 5;

  public static final int account_planname = 6;

  public static final int account_plantime = 7;

  public static final int account_planuseinfo = 8;

  public static final int account_traffichint = 9;

  public static final int account_traffichint_color = 10;

  public static final int account_yongjin = 11;

  public static final int app = 12;

  public static final int appInfo = 13;

  public static final int clashRunning = 14;

  public static final int clicked = 15;

  public static final int colorClashStarted = 16;

  public static final int colorClashStopped = 17;

  public static final int configorder_plan_fee_amount = 18;

  public static final int configorder_planamount = 19;

  public static final int configorder_planname = 20;

  public static final int configorder_planname2 = 21;

  public static final int configorder_plantransfer = 22;

  public static final int configorder_plantype = 23;

  public static final int configorder_plantype2 = 24;

  public static final int configorder_timer = 25;

  public static final int configorder_tradeno = 26;

  public static final int configurationEditable = 27;

  public static final int currentInBase = 28;

  /**
   * currentInBase and currentInBaseDir are separate properties with separate ids, 28 and 29. A
   * name that only extends another one still gets its own number.
   */
  public static final int currentInBaseDir = 29;

  public static final int currentTime = 30;

  public static final int downloadseed = 31;

  public static final int file = 32;

  public static final int forwarded = 33;

  public static final int hasProviders = 34;

  public static final int insets = 35;

  public static final int invite_bili = 36;

  public static final int invite_querenzhong = 37;

  public static final int invite_zhucenum = 38;

  public static final int invite_zhucenumleiji = 39;

  public static final int master = 40;

  public static final int menu = 41;

  public static final int message = 42;

  public static final int mode = 43;

  public static final int more = 44;

  public static final int open = 45;

  public static final int processing = 46;

  public static final int profile = 47;

  public static final int profileName = 48;

  public static final int provider = 49;

  /**
   * selected, selectmodeName, selectnodeName and self are in this order because names are compared
   * character by character: "selecte" comes before "selectm", and "selec" comes before "self".
   */
  public static final int selected = 50;

  public static final int selectmodeName = 51;

  public static final int selectnodeName = 52;

  public static final int self = 53;

  public static final int state = 54;

  public static final int streaming = 55;

  public static final int surface = 56;

  public static final int update = 57;

  public static final int updatedAt = 58;

  public static final int updating = 59;

  public static final int uploadedseed = 60;

  public static final int value = 61;

  /**
   * versionName has the highest id, 62. Since the ids start at 0 with no gaps, the highest id is
   * one less than the number of properties.
   */
  public static final int versionName = 62;
}
