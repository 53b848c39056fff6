package com.fenronor.rbcamera;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenronor.rbcamera";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "hw";
  public static final int VERSION_CODE = 35;
  public static final String VERSION_NAME = "1.25.1203";
  public static final String ISDEFAULT = "0";
}
