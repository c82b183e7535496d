package com.github.kr328.clash.core;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String LIBRARY_PACKAGE_NAME = "com.github.kr328.clash.core";

  public static final String BUILD_TYPE = "debug";

  public static final String FLAVOR = "alpha";

  public static final boolean IS_ALPHA = true;

  public static final boolean PREMIUM = Boolean.parseBoolean("false");
}
