/*
 * Formats second counts as hours and zero-padded minutes, reusing one StringBuilder and Formatter
 * per instance.
 */
package sd.lemon.food.restaurant.commons;

import java.util.Formatter;
import java.util.Locale;

public final class StringFormatter {
    private static final String TAG = "StringFormatter";
    private StringBuilder stringBuilder;
    private Formatter formatter;

    {
        stringBuilder = new StringBuilder();
        formatter = new Formatter(stringBuilder, Locale.ENGLISH);
    }


    // Formats a duration in seconds as hours:minutes.
    public String formatTime(long seconds) {
        // Seconds left over are dropped: 3725 gives hours 1 and minutes 125 / 60 = 2, printed
        // "1:02".
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        // Clears the shared buffer; without it each result would be appended to the text of
        // earlier calls.
        stringBuilder.setLength(0);
        return formatter.format(Locale.ENGLISH, "%d:%02d", hours, minutes).toString();
    }
}
