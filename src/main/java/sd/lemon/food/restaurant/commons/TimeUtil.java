/*
 * Date helpers that read server timestamps written as "yyyy-MM-dd'T'HH:mm:ss" in GMT and render
 * them as text or relative time, plus a helper for the current GMT wall-clock. Each method builds
 * its own SimpleDateFormat objects, so no formatter state is shared between calls.
 */
package sd.lemon.food.restaurant.commons;

import org.ocpsoft.prettytime.PrettyTime;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
    public static final String TAG = TimeUtil.class.getSimpleName();

    public static Date getCurrentGMTDate() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.US);

        // The GMT wall-clock time is parsed back in the default time zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String strDate = dateFormat.format(new Date());
        // This second format keeps the default zone; at UTC+3 a local 12:00:00 is written as
        // 09:00:00 and parsed back as 09:00:00 local.
        DateFormat expandedDate = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.US);
        try {
            return (expandedDate.parse(strDate));
        } catch (ParseException ex) {
            ex.printStackTrace();
            // On a parse failure the real current instant is returned, without the GMT shift.
            return new Date();
        }
    }

    /**
     * Parses createdAt as GMT and rewrites it as "yyyy-MMM-dd HH:mm:ss" in the default zone;
     * "2020-01-05T10:00:00" at UTC+2 gives "2020-Jan-05 12:00:00".
     */
    public static String getDate(String createdAt) {

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        inputFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            Date date = inputFormat.parse(createdAt);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.US);

            return outputFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable input yields null, so callers must handle a null string.
            return null;
        }


    }


    /**
     * Turns a GMT server timestamp into relative text via PrettyTime, falling back to the raw
     * input when it cannot be parsed.
     */
    public static String getUpdatedAtPrettyTime(String updatedAt) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        inputFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {

            Date date = inputFormat.parse(updatedAt);

            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.US);
            SimpleDateFormat expandedDate = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.US);
            // Formatting and reparsing use the same pattern and default zone, so reparsedDate
            // keeps date's time to the second.
            Date reparsedDate = expandedDate.parse(outputFormat.format(date));
            String prettyTime = new PrettyTime().format(reparsedDate);


            return prettyTime;

        } catch (ParseException e) {
            e.printStackTrace();
            return updatedAt;
        }
    }
}
