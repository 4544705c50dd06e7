package locale;

/**
 * Tags use the resource-qualifier form, with r before the region.
 */
public final class SupportedLocales {
  /** All locale tags available in this app. */
  public static final String[] tags =
      new String[] {
        "de", "en", "en-rAU", "en-rGB", "es", "es-rES", "fr", "fr-rCA", "it", "ja", "ko", "nl", "pt",
        "pt-rPT", "zh-rTW"
      };
}
