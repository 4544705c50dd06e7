/*
 * Reads the default charset name once at class initialization and records whether it is SJIS or
 * EUC_JP, ignoring case.
 */
package app.scan;

import java.nio.charset.Charset;

public final class JapaneseCharset {

    public static final String CHARSET_NAME = Charset.defaultCharset().name();
    public static final boolean IS_SJIS_OR_EUC_JP = "SJIS".equalsIgnoreCase(CHARSET_NAME) || "EUC_JP".equalsIgnoreCase(CHARSET_NAME);

}
