package com.zenderia.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zenderia.app.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "signature_production";
  public static final int VERSION_CODE = 100165;
  public static final String VERSION_NAME = "5.2.17";
  public static final String FLAVOR_NAMES = "_production";
  public static final String FLAVOR_VERSIONS = "signature";
  public static final String APPLICATION_REQUEST_ID = "production";
  public static final boolean BETA_VER = false;
  public static final String STORE_NAME = "GOOGLE";
  public static final int SPLIT_COUNT = 8;
  public static final String STORE_NAME_PARAMETER = "P";
  public static final boolean ONE_STORE = false;
}
