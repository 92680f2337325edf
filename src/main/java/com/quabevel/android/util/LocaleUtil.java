/*
 * Holds one shared Turkish Locale, used for case conversion in QuabevelStringUtil.toLowerWithI.
 */
package com.quabevel.android.util;

import java.util.Locale;

public class LocaleUtil {

    public final static Locale TURKISH_LOCALE = new Locale("tr", "TR");
}
