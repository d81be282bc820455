/*
 * Static helpers with no shared state: one splits text into fixed-length groups joined by a
 * separator, one returns the characters at indexes 2 and 3 of a year's decimal form, and one
 * writes a month from 1 to 12 as two digits, giving null outside that range.
 */
package com.obremex.acceptsdk;

class CardFormatUtils {

    public static String insertSeparator(String input, String separator, int groupLength) {

        StringBuilder sb = new StringBuilder(input.length() + separator.length() * (input.length() / groupLength) + 1);

        int index = 0;
        // The prefix starts empty so the separator falls only between groups, and a short last
        // group is kept; "abcdefghij" with " " and 4 gives "abcd efgh ij". groupLength must be
        // positive, since the capacity sum divides by it.
        String prefix = "";
        while (index < input.length()) {
            sb.append(prefix);
            prefix = separator;
            sb.append(input.substring(index, Math.min(index + groupLength, input.length())));
            index += groupLength;
        }
        return sb.toString();
    }

    public static String lastTwoDigits(int year) {
        String s = Integer.toString(year);
        return s.substring(2, 4);
    }

    public static String formatMonth(int month) {
        String result = null;

        if (1 <= month && month <= 12) {
            result = month < 10 ? "0" + Integer.toString(month) : Integer.toString(month);
        }

        return result;
    }

}
