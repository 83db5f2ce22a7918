package com.calsanix.BUSINESSDIRESA.CalculadoraAreas;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calsanix.BUSINESSDIRESA.CalculadoraAreas";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "4.2.7";
  public static final int VERSION_CODE = 12;
}
