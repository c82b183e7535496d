package com.github.kr328.clash;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String APPLICATION_ID = "com.beemifengls.client.alpha";

  public static final String BUILD_TYPE = "debug";

  public static final String FLAVOR = "alpha";

  public static final int VERSION_CODE = 423003;

  public static final String VERSION_NAME = "423003";

  public static final boolean IS_ALPHA = true;

  public static final boolean PREMIUM = Boolean.parseBoolean("false");
}
