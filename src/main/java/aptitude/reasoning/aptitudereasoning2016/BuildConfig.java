package aptitude.reasoning.aptitudereasoning2016;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "appmaker.englishgrammarhindi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "englishgrammarhindi";
  public static final int VERSION_CODE = 2016121718;
  public static final String VERSION_NAME = "1.1";
}
