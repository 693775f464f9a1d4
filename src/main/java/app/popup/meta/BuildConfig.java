package app.popup.meta;

/**
 * Build constants.
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.lxj.xpopup";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
