package com.syrano;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean SHOW_EMERGENCY_EXTENTED_FAB = false;
  public static final String APPLICATION_ID = "com.syrano.prdkerala";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prdkerala";
  public static final String DATABASE_NAME = "prdkerala.db";
  public static final int VERSION_CODE = 29;
  public static final String VERSION_NAME = "1.3.11";
  public static final String BASE_URL = "https://apinew.backend.example/auth/";
  public static final String EMERGENCY_PHONE_NUMBER = "1056";
  public static final String USER_ID = "5b07bb5df7cdc5056eb936a0";
  public static final String PRIVACY_POLICY = "https://backend.example/x/privacy-policy.html";
  public static final String MEDIA_URL = "https://s3.amazonaws.com/media.backend.example/files";
}
