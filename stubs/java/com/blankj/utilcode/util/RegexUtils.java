package com.blankj.utilcode.util;

/*
 * Stand-in for com.blankj.utilcode's RegexUtils (not served by the registries): the format checks
 * the app calls, each a regular expression over the whole input. Empty or null input never matches.
 *   isMobileSimple(CharSequence)       - "1" followed by ten digits
 *   isIDCard18(CharSequence)           - 18-character resident ID number
 *   isMatch(String regex, CharSequence) - any pattern against the whole input
 */

import java.util.regex.Pattern;

public final class RegexUtils {

    /** A mobile number in its simple form: 11 digits starting with 1. */
    private static final String REGEX_MOBILE_SIMPLE = "^1\\d{10}$";

    /**
     * Region code (6 digits, not starting with 0), birth date yyyyMMdd in 18xx-20xx, 3 sequence
     * digits and a check character (digit or X).
     */
    private static final String REGEX_ID_CARD18 =
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$";

    private RegexUtils() {
    }

    public static boolean isMobileSimple(CharSequence input) {
        return isMatch(REGEX_MOBILE_SIMPLE, input);
    }

    public static boolean isIDCard18(CharSequence input) {
        return isMatch(REGEX_ID_CARD18, input);
    }

    public static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
