package com.ixvera.hengjiang;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixvera.hengjiang";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "server_online";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  // Fields from build type: release
  public static final boolean LOG_DEBUG = true;
}
