/*
 * Masks phone numbers for display.
 */
package sddz.appointmentreg.utils;

public class StringUtils {

    /**
     * Hides the middle four digits of an 11-digit phone number: 13812341234 becomes 138****1234.
     * Any other value is returned unchanged.
     */
    public static String handPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        // substring(7) keeps the last four digits, so positions 3 to 6 are replaced.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
