package com.jalmelio.videopoker;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalmelio.doublejokerpoker";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "doublejokerpoker";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "2.0.0.2";
}
