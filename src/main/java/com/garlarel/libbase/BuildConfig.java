package com.garlarel.libbase;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.garlarel.libbase";
  public static final String LIBRARY_PACKAGE_NAME = "com.garlarel.libbase";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://api.sportsapp.example/";
  public static final String Protocol = "https://api.sportsapp.example/agreement/#/";
  public static final String IM = "wss://api.sportsapp.example:2083/conn?p=android&ver=1.3.1";
  public static final boolean IS_DEBUG = false;
  public static final String DB_URL = "https://cdn.sportsapp.example/";
  public static final String SHARE_URL = "https://m.matchapp.example/dist/%s.html?id=%s";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
