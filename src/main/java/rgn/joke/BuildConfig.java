package rgn.joke;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.topbaby.app";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "topbaby_prod";
    public static final int VERSION_CODE = 115;
    public static final String VERSION_NAME = "1.1.5";
}
