package com.netflix.NGP.Mahjong;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.netflix.NGP.Mahjong";
  public static final String BUILD_TYPE = "shipping";
  public static final String FLAVOR = "default";
  public static final int VERSION_CODE = 110500060;
  public static final String VERSION_NAME = "1.5.6.0";
}
