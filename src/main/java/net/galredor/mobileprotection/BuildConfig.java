package net.galredor.mobileprotection;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.galredor.mobileprotection";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 223;
  public static final String VERSION_NAME = "1.223";
  public static final String BRANCH_NAME = "milestone-major-3.4";
  public static final String MARKETING_VERSION = "3.4";
  public static final String COMMIT_COUNT = "408";
}
