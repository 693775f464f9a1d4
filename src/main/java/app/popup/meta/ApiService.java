package app.popup.meta;

/**
 * Build constants.
 */
public final class ApiService {
  public static final String APPLICATION_ID = "com.lxj.xpopup";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
